// Stands in for Firestore's MapValue proto (ordered field name -> Value).
package protovalue;

import com.google.protobuf.LiteMessage;

import java.util.LinkedHashMap;

public final class MapValueMessage extends LiteMessage {
    private static final MapValueMessage EMPTY = new MapValueMessage();

    public LinkedHashMap<String, ValueMessage> fields = new LinkedHashMap<>();

    public static MapValueBuilder newBuilder() {
        return new MapValueBuilder(new MapValueMessage());
    }

    public static MapValueMessage emptyInstance() {
        return EMPTY;
    }

    @Override
    protected LiteMessage copy() {
        MapValueMessage copy = (MapValueMessage) super.copy();
        copy.fields = new LinkedHashMap<>(fields);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MapValueMessage && ((MapValueMessage) o).fields.equals(fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
