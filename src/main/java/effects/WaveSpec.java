/*
 * Holds the four fixed values of one wave layer, all set by the constructor and never changed.
 */
package effects;

/** One layered sine wave of WaveformView. */
public final class WaveSpec {
    public final float cycles;
    public final float amplitude;
    public final float phaseOffset;
    public final int alpha;

    public WaveSpec(float cycles, float amplitude, float phaseOffset, int alpha) {
        this.cycles = cycles;
        this.amplitude = amplitude;
        this.phaseOffset = phaseOffset;
        this.alpha = alpha;
    }
}
