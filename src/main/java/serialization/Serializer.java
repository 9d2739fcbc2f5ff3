package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * A serializer of an element of type [T].
 *
 * @param <T> the type of element treated by this serializer.
 */
public interface Serializer<T> {
    /**
     * The descriptor with a serial form of an element serialized by this serializer.
     */
    SerialDescriptor getDescriptor();

    /**
     * Serializes the given [value] with the given [encoder].
     *
     * @param encoder the encoder.
     * @param value the serializable type object.
     */
    void serialize(Encoder encoder, T value);
}
