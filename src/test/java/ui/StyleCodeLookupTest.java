/*
 * Checks each style enum's `byCode` map. Its size equals the number of constants, and each
 * constant's code maps back to that constant.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StyleCodeLookupTest {

    @Test
    public void indicatorCodesMapBackToTheirStyle() {
        // Equal size plus the loop means the codes are exactly -1 through 17, one constant each.
        assertEquals(IndicatorStyle.values().length, IndicatorStyle.byCode.size());
        for (int code = -1; code <= 17; code++) {
            assertEquals(code, ((IndicatorStyle) IndicatorStyle.byCode.get(code)).code);
        }
        assertEquals(IndicatorStyle.HEX_GRID, IndicatorStyle.byCode.get(16));
    }

    @Test
    public void themeCodesMapBackAndGapsAreNull() {
        assertEquals(ThemeStyle.values().length, ThemeStyle.byCode.size());
        for (ThemeStyle style : ThemeStyle.values()) {
            assertEquals(style, ThemeStyle.byCode.get(style.code));
        }
        // Theme codes are not contiguous; these codes have no constant and look up as null.
        for (int gap : new int[]{3, 4, 24, 27, 28, 30, 32, 33}) {
            assertNull(ThemeStyle.byCode.get(gap));
        }
    }
}
