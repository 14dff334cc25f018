/*
 * Mutable counter record with flags, an offset, a mode and an untyped payload; advance updates the
 * count and the checked flag together.
 */
package parcel;

import F1.j_2;

import com.google.android.gms.internal.ads.HC;

public final class CounterState {
    public boolean checked;
    public int count;
    public int offset;
    public boolean done;
    public int mode;
    public Object payload;
    public boolean closed;

    public CounterState() {
        this.checked = false;
        this.count = -1;
        this.offset = 0;
        this.done = false;
        this.mode = 1;
        this.closed = false;
    }


    /**
     * Sets only payload, and the other fields keep Java defaults, so count is 0 and mode is 0
     * here, unlike the -1 and 1 set by the no-argument constructor.
     */
    public CounterState(HC hc) {
        this.payload = hc;
    }
    public CounterState(CounterState other) {
        this.checked = other.checked;
        this.count = other.count;
        this.offset = other.offset;
        this.done = other.done;
        this.mode = other.mode;
        // The copy requires payload to be null or a j_2, or the cast throws ClassCastException.
        this.payload = (j_2) other.payload;
        this.closed = other.closed;
    }


    public void advance(int delta) {
        // checked ends true only when checked-as-int OR delta equals 1: false with 1 gives true,
        // and true with 0 stays true, but a delta of 2 gives 2 or 3 and clears it.
        this.checked = 1 == ((this.checked ? 1 : 0) | delta);
        this.count += delta;
    }
}
