// Stands in for protobuf-lite's GeneratedMessageLite.Builder (copy-on-write message builder).
package com.google.protobuf;

public class B_2 {
    /** The message being built. */
    public Object c;
    private boolean built;

    public B_2(LiteMessage message) {
        c = message;
    }

    /** Copies the message first when it was already handed out by b(). */
    public void d() {
        if (built) {
            c = ((LiteMessage) c).copy();
            built = false;
        }
    }

    public Object b() {
        built = true;
        return c;
    }
}
