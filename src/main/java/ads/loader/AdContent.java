/*
 * Loaded ad content that exposes a single release method.
 */
package ads.loader;

public interface AdContent {
    void release();
}
