/*
 * Enum of theme styles with integer codes, indexed by code in byCode once all constants exist.
 */
package ui;

import java.util.LinkedHashMap;

public enum ThemeStyle {
    UNKNOWN(-1),
    EMPTY(0),
    MY_LOCATION(1),
    GLOBE(2),
    /**
     * Codes skip 3, 4, 24, 27, 28, 30, 32 and 33, so byCode.get returns null for those, and codes
     * must not be read as ordinals: MATRIX is ordinal 4 but code 5.
     */
    MATRIX(5),
    MEMORY(6),
    CODE(7),
    TERMINAL(8),
    HACKER(9),
    RADAR(10),
    BETH(11),
    CYBER(12),
    SETH(13),
    BLUE(14),
    H2D(15),
    H2D0(16),
    H2D1(17),
    H3D(18),
    HUD(19),
    LINEAR0(20),
    LINEAR1(21),
    H2CK(22),
    TECH(23),
    IRONMAN(25),
    AGENT(26),
    BAT_SUIT(29),
    BLACK_PANTHER(31),
    ENCRYPT(34),
    EDEX(35),
    WORLD_MAP(36),
    CAMO(37),
    P38(38),
    P39(39),
    P40(40),
    P41(41),
    PROGRESS(42),
    FUTURE(43),
    WAVEFORM(44),
    HEX_GRID(45),
    DNA_HELIX(46);

    public static final LinkedHashMap byCode = new LinkedHashMap();
    public final int code;

    static {
        for (ThemeStyle value : values()) {
            byCode.put(Integer.valueOf(value.code), value);
        }
    }

    ThemeStyle(int code) {
        this.code = code;
    }
}
