/*
 * Holds AdLoadInfo entries in a SparseArray, but every accessor reads and writes only key 1. Only
 * getInfo and the lookup in setMessage lock the tracker; the setters change the shared AdLoadInfo
 * outside that lock. setMessage is the one method that creates an entry, so setState, setTimeout
 * and setLastCheck do nothing until it has run.
 */
package ads.loader;

import android.util.SparseArray;

public final class AdStateTracker {
    /**
     * Keyed by int; every method here uses key 1.
     */
    public final SparseArray<AdLoadInfo> infos = new SparseArray<>();

    public String message = "";

    /**
     * Empty string when no entry exists yet.
     */
    public final String getMessage() {
        AdLoadInfo info = getInfo(1);
        return info == null ? "" : info.message;
    }

    public final synchronized AdLoadInfo getInfo(int adType) {
        return infos.get(adType);
    }

    public final long getStartTime() {
        AdLoadInfo info = getInfo(1);
        return info == null ? -1 : info.startTimeMillis;
    }

    public final int getState() {
        AdLoadInfo info = getInfo(1);
        return info == null ? -1 : info.state;
    }

    /**
     * SparseArray.get with a default returns the fallback only when key 1 is missing; the fallback
     * has every time field and the state at -1.
     */
    public final void setMessage(String message) {
        AdLoadInfo info;
        synchronized (this) {
            AdLoadInfo fallback = new AdLoadInfo();
            fallback.state = -1;
            fallback.timeoutMillis = -1;
            fallback.startTimeMillis = -1;
            fallback.lastCheckMillis = -1;
            fallback.retryCount = 0;
            fallback.message = message;
            info = infos.get(1, fallback);
        }

        info.message = message;
        infos.put(1, info);
    }

    public final void refresh() {
        AdLoadInfo info = getInfo(1);
        if (info != null)
            infos.put(1, info);
    }

    public final void setLastCheck(long time) {
        AdLoadInfo info = getInfo(1);

        if (info != null) {
            info.lastCheckMillis = time;
            infos.put(1, info);
        }
    }

    public final void setTimeout(long time) {
        AdLoadInfo info = getInfo(1);

        if (info != null) {
            info.timeoutMillis = time;
            infos.put(1, info);
        }
    }

    /**
     * Status 1 resets retryCount and stamps the start time; any other status sets the start to -1,
     * and 2 also adds a retry. For example, setState(1), setState(2) and setState(2) leave
     * retryCount 2 and the start at -1.
     */
    public final void setState(int status) {
        AdLoadInfo info = getInfo(1);

        if (info != null) {
            info.state = status;

            if (1 == status) {
                info.retryCount = 0;
                info.startTimeMillis = System.currentTimeMillis();
            } else {
                info.startTimeMillis = -1;
            }

            if (status == 2) {
                info.retryCount++;
            }

            infos.put(1, info);
        }
    }
}
