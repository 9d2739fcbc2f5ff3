package cache;

/**
 * Told of a connectivity change; event 0 means the device is connected.
 */
public interface CacheListener {
    void onEvent(int event);
}
