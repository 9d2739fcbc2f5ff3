package http.error;

import java.io.IOException;

/** Thrown when cleartext HTTP traffic is not permitted. */
public final class CleartextNotPermittedException extends HttpSourceException {

  /**
   * @param message The message associated with the error.
   * @param cause The cause of this exception, or {@code null}.
   * @param errorCode A specific error code.
   */
  public CleartextNotPermittedException(String message, IOException cause, int errorCode) {
    // Passes the code through remapErrorCode with type 1, so a code of 2000 becomes 2001.
    super(message, cause, errorCode);
  }
}
