// Stands in for protobuf's ByteString (immutable bytes with value equality).
package com.google.protobuf;

import java.util.Arrays;

public final class k_2 {
    private final byte[] bytes;

    public k_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k_2 && Arrays.equals(((k_2) o).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Shows only the size, while protobuf's ByteString also shows the contents.
        return "ByteString(size=" + bytes.length + ")";
    }
}
