// Stands in for emoji2's flatbuffer MetadataList table: a table at position in buffer.
package flatbuf;

import java.nio.ByteBuffer;

public final class MetadataList {
    public final Object buffer;
    public final int position;

    public MetadataList(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * Offset of a field from the table start, found through the table's vtable; 0 when the vtable
     * has no entry for it (the field is absent).
     */
    public int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
