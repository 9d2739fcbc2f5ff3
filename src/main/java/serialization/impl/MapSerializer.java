/*
 * List-like serializer built from a serial name plus key and value descriptors; the constructor
 * only forwards them.
 */
package serialization.impl;

import descriptors.SerialDescriptor;

public final class MapSerializer extends ListLikeSerializer {

    public MapSerializer(String serialName, SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
        super(serialName, keyDescriptor, valueDescriptor);
    }
}
