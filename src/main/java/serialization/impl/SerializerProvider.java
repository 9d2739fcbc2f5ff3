/*
 * Callback that returns the serializer for a given class context.
 */
package serialization.impl;

import kotlin.reflect.KClass;
import serialization.BidirectionalSerializer;

public interface SerializerProvider<T> {
    @SuppressWarnings("unchecked")
    BidirectionalSerializer<T> serializerFor(KClass<Object> context);
}
