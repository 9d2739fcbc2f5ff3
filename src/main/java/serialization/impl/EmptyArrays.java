/*
 * Shared zero-length serializer array, so callers can reuse one instance instead of allocating a
 * new one.
 */
package serialization.impl;

import serialization.BidirectionalSerializer;

public final class EmptyArrays {

    public static final BidirectionalSerializer<?>[] EMPTY_SERIALIZERS = new BidirectionalSerializer<?>[0];
}
