package app.media;

/**
 * When the last debounced click was handled, shared by every DebouncedClickListener.
 */
final class ClickGuard {
    static long lastClickTime;

    private ClickGuard() {
    }
}
