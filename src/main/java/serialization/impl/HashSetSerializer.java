/*
 * Reference-array serializer over an element descriptor that reports the type name
 * kotlin.collections.HashSet; every other behaviour comes from ReferenceArraySerializerBase.
 */
package serialization.impl;

import descriptors.SerialDescriptor;

public final class HashSetSerializer extends ReferenceArraySerializerBase {

    @Override
    public final String typeName() {
        return "kotlin.collections.HashSet";
    }

    public HashSetSerializer(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
