// Stands in for the builder of Firestore's MapValue proto.
package protovalue;

import com.google.protobuf.B_2;

public final class MapValueBuilder extends B_2 {
    MapValueBuilder(MapValueMessage message) {
        super(message);
    }

    /** Note the order: the value comes first, its field name second. */
    public MapValueBuilder putField(ValueMessage value, String key) {
        d();
        ((MapValueMessage) c).fields.put(key, value);
        return this;
    }
}
