package serialization;

/**
 * This exception can be thrown when serialization failed for some class due to
 * unknown field.
 *
 * @param index index of the field in descriptor.
 */
public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        // The index is the position in the descriptor that matched no known field.
        super("An unknown field for index " + index);}
}
