/*
 * Reference-array serializer over an element descriptor that reports the type name
 * kotlin.collections.ArrayList; every other behaviour comes from ReferenceArraySerializerBase.
 */
package serialization.impl;

import descriptors.SerialDescriptor;

public final class ArrayListSerializer extends ReferenceArraySerializerBase {

    @Override
    public final String typeName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListSerializer(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
