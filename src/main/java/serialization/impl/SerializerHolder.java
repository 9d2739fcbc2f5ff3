/*
 * Holds one serializer reference, fixed at construction, so it can be passed around or stored as a
 * single object.
 */
package serialization.impl;

import serialization.BidirectionalSerializer;

public final class SerializerHolder<T> {
    public final BidirectionalSerializer<T> serializer;

    public SerializerHolder(BidirectionalSerializer<T> serializer) {
        this.serializer = serializer;
    }
}
