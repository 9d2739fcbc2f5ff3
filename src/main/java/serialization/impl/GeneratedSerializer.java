/*
 * Serializer type that also exposes the serializers of its children and of its type parameters.
 */
package serialization.impl;

import serialization.BidirectionalSerializer;

public interface GeneratedSerializer<T> extends BidirectionalSerializer<T> {

    BidirectionalSerializer<?>[] childSerializers();

    BidirectionalSerializer<?>[] typeParametersSerializers();
}
