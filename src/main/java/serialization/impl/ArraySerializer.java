/*
 * Reference-array serializer over an element descriptor that reports the type name kotlin.Array;
 * every other behaviour comes from ReferenceArraySerializerBase.
 */
package serialization.impl;

import descriptors.SerialDescriptor;

public final class ArraySerializer extends ReferenceArraySerializerBase {

    @Override
    public final String typeName() {
        return "kotlin.Array";
    }

    public ArraySerializer(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
