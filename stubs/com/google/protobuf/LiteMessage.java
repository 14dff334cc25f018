// Stands in for protobuf-lite's GeneratedMessageLite base: a message a builder can copy before changing it.
package com.google.protobuf;

public abstract class LiteMessage implements Cloneable {
    /** A copy the builder may change without touching this (already built) message. */
    protected LiteMessage copy() {
        try {
            return (LiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
