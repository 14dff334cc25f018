// Stands in for protobuf's Timestamp message (seconds and nanos).
package com.google.protobuf;

public final class w0_2 extends LiteMessage {
    public long seconds;
    public int nanos;

    public static B_2 B() {
        return new B_2(new w0_2());
    }

    public static void w(w0_2 message, long seconds) {
        message.seconds = seconds;
    }

    public static void x(w0_2 message, int nanos) {
        message.nanos = nanos;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w0_2 && ((w0_2) o).seconds == seconds && ((w0_2) o).nanos == nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        // Prints on one line, while protobuf-lite prints a header line and then one line per
        // field.
        return "Timestamp(seconds=" + seconds + ", nanos=" + nanos + ")";
    }
}
