package adtypes;

/**
 * Marks a request that may load without a network connection.
 */
public interface ExemptRequest {
}
