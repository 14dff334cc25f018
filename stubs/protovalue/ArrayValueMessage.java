// Stands in for Firestore's ArrayValue proto (ordered Values).
package protovalue;

import com.google.protobuf.B_2;
import com.google.protobuf.LiteMessage;

import java.util.ArrayList;

public final class ArrayValueMessage extends LiteMessage {
    public ArrayList<ValueMessage> values = new ArrayList<>();

    public static B_2 newBuilder() {
        return new B_2(new ArrayValueMessage());
    }

    public static void addValue(ArrayValueMessage array, ValueMessage value) {
        // Null is added to the list here, while protobuf-generated adders throw
        // NullPointerException on null.
        array.values.add(value);
    }

    @Override
    protected LiteMessage copy() {
        ArrayValueMessage copy = (ArrayValueMessage) super.copy();
        copy.values = new ArrayList<>(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArrayValueMessage && ((ArrayValueMessage) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
