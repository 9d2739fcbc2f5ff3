/*
 * Unchecked Error carrying only a message, which callers need not declare and which ordinary
 * Exception handlers do not catch.
 */
package error;

public final class StringError extends Error {
    public StringError(String str) {
        super(str);
    }
}
