// Stands in for Firestore's Blob.
package api;

import com.google.protobuf.k_2;

public final class ByteBlob {
    public final k_2 bytes;

    public ByteBlob(byte[] bytes) {
        this.bytes = new k_2(bytes);
    }
}
