/*
 * Reference-array serializer over an element descriptor that reports the type name
 * kotlin.collections.LinkedHashSet; every other behaviour comes from ReferenceArraySerializerBase.
 */
package serialization.impl;

import descriptors.SerialDescriptor;

public final class LinkedHashSetSerializer extends ReferenceArraySerializerBase {

    @Override
    public final String typeName() {
        return "kotlin.collections.LinkedHashSet";
    }

    public LinkedHashSetSerializer(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
