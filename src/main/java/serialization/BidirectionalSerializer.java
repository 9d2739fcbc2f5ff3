package serialization;

/**
 * A serializer and deserializer of an element of type [T].
 *
 * @param <T> the type of element treated by this serializer.
 */
public interface BidirectionalSerializer<T> extends Serializer<T>, Deserializer<T> {}
