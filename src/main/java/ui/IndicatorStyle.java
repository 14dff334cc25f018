/*
 * Enum of indicator styles keyed by an integer code, with byCode mapping each code to its constant
 * for lookups by stored code.
 */
package ui;

import java.util.LinkedHashMap;

public enum IndicatorStyle {
    UNKNOWN(-1),
    EMPTY(0),
    ARC(1),
    BARS(2),
    BATTERY(3),
    CLICKABLE(4),
    CODING(5),
    DATETIME(6),
    E_DEX_TEXT(7),
    HUD(8),
    MEMORY(9),
    RADAR(10),
    ROLLING_CODE(11),
    SPIN(12),
    STATUS_CIRCLE(13),
    TACKING(14),
    WAVEFORM(15),
    HEX_GRID(16),
    DNA_HELIX(17);

    public static final LinkedHashMap byCode = new LinkedHashMap();
    public final int code;

    static {
        // Enum constants are built before this block runs, so values() is complete. The codes here
        // are distinct, so no entry overwrites another, and a code with no constant gets null from
        // byCode.
        for (IndicatorStyle value : values()) {
            byCode.put(Integer.valueOf(value.code), value);
        }
    }

    IndicatorStyle(int code) {
        this.code = code;
    }
}
