/*
 * Formats a float right-aligned at the end of a caller's buffer: prefix chars fill the last slots,
 * the number sits just left of them, and suffix chars sit just left of the number. Digits come
 * from the value scaled by a b_2.a entry and rounded to a long, and the return value tells the
 * caller where the text begins.
 */
package format;

import x6.b_2;

public final class FloatDigitFormatter {
    public final char[] prefix;
    public final char[] suffix;
    public char decimalSeparator;

    public FloatDigitFormatter() {
        this.prefix = new char[0];
        this.suffix = new char[0];
        this.decimalSeparator = '.';
    }

    // Writes the number right-aligned into the buffer and returns the count of characters used
    public final int formatFloat(char[] buffer, float value, int numberOfDecimalPlaces) {
        int index;
        boolean isNegative;
        // Stays 1 on the zero path and on the 7-or-more path, because each of them writes a single
        // character.
        int decimalCharsWritten = 1;

        index = buffer.length - prefix.length;

        if (numberOfDecimalPlaces >= 7) {
            buffer[index - 1] = '.';
        } else {
            // -0.0f compares equal to 0.0f here, so negative zero prints as a plain '0' with no
            // sign.
            if (value != 0.0f) {
                isNegative = false;
                if (value < 0.0f) {
                    isNegative = true;
                    value = -value; // Work with the absolute value
                }

                int actualDecimals = numberOfDecimalPlaces;
                if (actualDecimals > 7) {
                    actualDecimals = 6;
                }

                // Scale the value by the table entry for the requested decimals
                long valueAsLong = Math.round(value * b_2.a[actualDecimals]);

                int charBufIdx = index - 1;

                // Extract digits of the scaled value from right to left
                decimalCharsWritten = 0;
                // Runs until the scaled value is used up and at least actualDecimals + 1
                // characters are written, padding with zeros. With 2 decimals, 314 gives '4', '1',
                // separator, '3', which reads 3.14; 5 gives '5', '0', separator and stops at three
                // characters, so the step below prepends '0' to make 0.05.
                while (valueAsLong != 0 || decimalCharsWritten < actualDecimals + 1) {
                    int singleDigit = (int)(valueAsLong % 10);
                    valueAsLong /= 10;
                    buffer[charBufIdx--] = (char)(singleDigit + '0');
                    decimalCharsWritten++;

                    if (decimalCharsWritten == actualDecimals) {
                        buffer[charBufIdx--] = decimalSeparator;
                        decimalCharsWritten++;
                    }
                }
                // Add a leading zero when the separator is the first character
                if (buffer[charBufIdx + 1] == decimalSeparator) {
                    buffer[charBufIdx--] = '0';
                    decimalCharsWritten++;
                }


                if (isNegative) {
                    buffer[charBufIdx--] = '-';
                    decimalCharsWritten++;
                }
            } else {
                buffer[index - 1] = '0';
            }
        }

        if (prefix.length > 0) {
            System.arraycopy(
                prefix, 0,
                buffer, buffer.length - prefix.length,
                prefix.length
            );
        }

        // The buffer must be at least count + prefix + suffix long; a shorter one drives these
        // writes below index 0, and they throw.
        if (suffix.length > 0) {
            System.arraycopy(
                suffix, 0,
                buffer, buffer.length - decimalCharsWritten - prefix.length - suffix.length,
                suffix.length);
        }
        return decimalCharsWritten + suffix.length + prefix.length;
    }
}
