package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * A deserializer of an element of type [T].
 *
 * @param <T> the type of element treated by this deserializer.
 */
public interface Deserializer<T> {
    /**
     * The descriptor describing the serial form of an element deserialized by this serializer.
     */
    SerialDescriptor getDescriptor();

    /**
     * Deserializes an object from the [decoder].
     *
     * @param decoder the decoder to read from.
     */
    T deserialize(Decoder decoder);
}
