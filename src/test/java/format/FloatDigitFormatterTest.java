/*
 * `formatFloat` writes right-aligned into the end of the buffer and returns the number of chars
 * used. `format` slices exactly those last chars.
 */
package format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FloatDigitFormatterTest {

    private static String format(FloatDigitFormatter formatter, float value, int decimals) {
        // 16 chars hold every value formatted here.
        char[] buffer = new char[16];
        int used = formatter.formatFloat(buffer, value, decimals);
        return new String(buffer, buffer.length - used, used);
    }

    @Test
    public void writesDigitsSeparatorAndSignRightAligned() {
        FloatDigitFormatter formatter = new FloatDigitFormatter();
        // 3.14159 to 2 decimals gives "3.14" and 42.4 to 0 decimals gives "42". -0.0 prints "0"
        // with no sign and no fraction, while -0.25 keeps its sign and pads to "-0,250".
        assertEquals("3.14", format(formatter, 3.14159f, 2));
        assertEquals("0.05", format(formatter, 0.05f, 2));
        assertEquals("-12.5", format(formatter, -12.5f, 1));
        assertEquals("42", format(formatter, 42.4f, 0));
        assertEquals("0", format(formatter, -0.0f, 3));
        formatter.decimalSeparator = ',';
        assertEquals("-0,250", format(formatter, -0.25f, 3));
        // the empty prefix and suffix add nothing
        assertEquals(0, formatter.prefix.length + formatter.suffix.length);
    }
}
