// Stands in for the builder of Firestore's Value proto.
package protovalue;

import com.google.protobuf.B_2;

public final class ValueMessageBuilder extends B_2 {
    ValueMessageBuilder(ValueMessage message) {
        super(message);
    }

    public ValueMessageBuilder setMapValueFrom(MapValueBuilder map) {
        return setMapValue((MapValueMessage) map.b());
    }

    public ValueMessageBuilder setMapValue(MapValueMessage map) {
        d();
        ((ValueMessage) c).set(ValueMessage.MAP, map);
        return this;
    }

    public ValueMessageBuilder setDoubleValue(double value) {
        d();
        ((ValueMessage) c).set(ValueMessage.DOUBLE, value);
        return this;
    }
}
