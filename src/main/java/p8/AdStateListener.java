package p8;

/**
 * Marks an ad controller that keeps per-view ad state (BaseOverlayAdController).
 */
public interface AdStateListener {
}
