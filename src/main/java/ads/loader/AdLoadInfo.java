package ads.loader;

public final class AdLoadInfo {
    public int state; // 1 starts the timer, 2 counts a retry

    public int retryCount;
    public long timeoutMillis; // timeout in milliseconds after starting an ad request.

    public long startTimeMillis; // -1 if timer not set.
    public long lastCheckMillis;

    public String message;

    public final boolean isExpired() {
        long lifespan = System.currentTimeMillis() - startTimeMillis;
        return state == 1
                && startTimeMillis > 0 && timeoutMillis > 0
                && lifespan >= timeoutMillis;
    }

}
