// Stands in for the chart library's powers-of-ten table read by format.FloatDigitFormatter.
package x6;

public final class b_2 {
    /** a[i] == 10^i for i = 0..6. */
    public static final int[] a = {1, 10, 100, 1000, 10000, 100000, 1000000};
}
