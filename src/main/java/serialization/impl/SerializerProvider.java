package serialization.impl;

import reflection.TypeContext;
import serialization.BidirectionalSerializer;

/**
 * Returns a serializer for the type described by the given context.
 */
public interface SerializerProvider<T> {
    @SuppressWarnings("unchecked")
    BidirectionalSerializer<T> serializerFor(TypeContext<Object> context);
}
