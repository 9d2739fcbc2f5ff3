package serialization;

/**
 * Thrown when serialization or deserialization fails.
 *
 * @param message Human-readable explanation. Used as a message for this [Exception].
 */
public class SerializationException extends IllegalArgumentException {
    /**
     * Extends IllegalArgumentException, so catch blocks for that type also catch these failures.
     */
    public SerializationException(String message) {
        super(message);}

    public SerializationException(String message, Throwable cause) {
        super(message, cause);}
}
