/*
 * Builds an HttpSourceException from a message and error code, so its type is 1 and code 2000
 * becomes 2001.
 */
package http.error;

public final class HttpRequestException extends HttpSourceException {
  public HttpRequestException(String message, int errorCode) {
    super(message, errorCode);
  }
}
