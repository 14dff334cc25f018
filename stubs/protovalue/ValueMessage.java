// Stands in for Firestore's Value proto: one of null, boolean, integer, double, timestamp, string, bytes, reference, geo point, array, map.
package protovalue;

import com.google.protobuf.LiteMessage;
import com.google.protobuf.k_2;
import com.google.protobuf.w0_2;

import java.util.Objects;

import geo.LatLngMessage;

public final class ValueMessage extends LiteMessage {
    public static final int NOT_SET = 0, NULL = 1, BOOLEAN = 2, INTEGER = 3, DOUBLE = 4, TIMESTAMP = 5, STRING = 6,
            BYTES = 7, REFERENCE = 8, GEO_POINT = 9, ARRAY = 10, MAP = 11;

    /** Which of the kinds above is set. */
    public int kind = NOT_SET;
    /** Boolean, Long, Double, w0_2, String, k_2, String, LatLngMessage, ArrayValueMessage or MapValueMessage. */
    public Object value;

    public static ValueMessageBuilder newBuilder() {
        return new ValueMessageBuilder(new ValueMessage());
    }

    void set(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static void setTimestampValue(ValueMessage message, w0_2 timestamp) {
        message.set(TIMESTAMP, timestamp);
    }

    public static void setNullValue(ValueMessage message) {
        message.set(NULL, null);
    }

    public static void setIntegerValue(ValueMessage message, long value) {
        message.set(INTEGER, value);
    }

    public static void setBooleanValue(ValueMessage message, boolean value) {
        message.set(BOOLEAN, value);
    }

    public static void setStringValue(ValueMessage message, String value) {
        message.set(STRING, value);
    }

    public static void setGeoPointValue(ValueMessage message, LatLngMessage value) {
        message.set(GEO_POINT, value);
    }

    public static void setBytesValue(ValueMessage message, k_2 value) {
        message.set(BYTES, value);
    }

    public static void setReferenceValue(ValueMessage message, String value) {
        message.set(REFERENCE, value);
    }

    /** Note the order: the array comes first, the message it is set on second. */
    public static void setArrayValue(ArrayValueMessage array, ValueMessage message) {
        message.set(ARRAY, array);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueMessage && ((ValueMessage) o).kind == kind && Objects.equals(((ValueMessage) o).value, value);
    }

    @Override
    public int hashCode() {
        return kind * 31 + Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return kind == NULL ? "null" : kind == STRING || kind == REFERENCE ? "\"" + value + "\"" : String.valueOf(value);
    }
}
