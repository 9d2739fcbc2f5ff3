package http.error;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

import strings.StringUtil;

/**
 * Thrown when an HTTP data source operation fails.
 */
public class HttpSourceException extends DataSourceException {

  /** The type of the operation that produced the error. */
  public final int type;

  /**
   * Only the pair (2000, type 1) becomes 2001; every other code or type is returned unchanged,
   * e.g. (2000, 2) stays 2000.
   */
  public static int remapErrorCode(int errorCode,int type) {
    // Error code 2000 for an operation of type 1 is reported as 2001.
    return errorCode == 2000 && type == 1 ? 2001 : errorCode;
  }

  public static HttpSourceException createFromIOException(IOException e, int type) {
    String message = e.getMessage();
    int errorCode;
    // Order matters: SocketTimeoutException is an InterruptedIOException, so this test must come
    // first to yield 2002 rather than 1004.
    if (e instanceof SocketTimeoutException) {
      errorCode = 2002;
    } else if (e instanceof InterruptedIOException) {
      errorCode = 1004;
    } else if (message != null
        && StringUtil.toLowerInvariant(message).matches("cleartext.*not permitted.*")) {
      errorCode = 2007;
    } else {
      errorCode = 2001;
    }

    // The cleartext subclass is built without the type argument, so its type is always 1.
    return errorCode == 2007
        ? new CleartextNotPermittedException(
        "Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted",
        e,
        errorCode)
        : new HttpSourceException(e, errorCode, type);
  }


  /**
   * @param message The error message.
   * @param errorCode A specific error code.
   */
  public HttpSourceException(String message, int errorCode) {
    super(message, remapErrorCode(errorCode, 1));
    type = 1;
  }

  /**
   * @param message The error message.
   * @param cause The cause of this exception, or {@code null}.
   * @param errorCode A specific error code.
   */
  public HttpSourceException(String message, @Nullable IOException cause, int errorCode) {
    super(message, cause, remapErrorCode(errorCode, 1));
    type = 1;
  }

  /**
   * @param cause The error cause.
   * @param errorCode A specific error code.
   * @param type The type of the operation that produced the error.
   */
  public HttpSourceException(IOException cause, int errorCode, int type) {
    super(cause, remapErrorCode(errorCode, type));
    this.type = type;
  }

  /**
   * Code 2008 is unchanged by the remap, which only alters 2000.
   */
  public HttpSourceException() {
    super(remapErrorCode(2008, 1));
    type = 1;
  }
}
