/*
 * A lazily created singleton that holds the fetched remote value and the parsed AppConfig. load
 * either starts a FetchTask on the scheduler's executor or, when no URL is available, clears
 * config and posts onAdLoaded. getLocalizedEntry picks the entry matching the device language,
 * falling back to an entry in a fixed default language, and Base64-decodes its texts when
 * config.encoded is set.
 */
package app.norrovia;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import callbacks.ConfigCallback;
import fetch.FetchTask;
import scheduler.TaskScheduler;

public final class RemoteConfigLoader {

    /**
     * Holds the value read by RemoteConfigCallback; empty after a failed fetch.
     */
    public String remoteConfig;

    /**
     * Read by getLocalizedEntry; load sets it to null when there is no URL to fetch.
     */
    public AppConfig config;

    public static volatile RemoteConfigLoader instance;
    /**
     * When non-empty, this replaces any URL passed to load. The constructor sets it empty, so the
     * argument is used.
     */
    public final String overrideUrl;

    static {
        // decodes an obfuscated string whose value is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        new String(data, StandardCharsets.UTF_8);
    }

    public RemoteConfigLoader() {
        overrideUrl = "";
        remoteConfig = "";
        config = null;
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static RemoteConfigLoader getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigLoader.class) {
                if (instance == null) {
                    instance = new RemoteConfigLoader();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty URL still completes the round through callback.onAdLoaded, so callers always
     * hear back.
     */
    public final void load(String url, ConfigCallback callback) {
        if (!overrideUrl.isEmpty()) {
            url = overrideUrl;
        }
        if (url == null || url.isEmpty()) {
            config = null;
            TaskScheduler.getInstance().post(callback::onAdLoaded);
            return;
        }
        TaskScheduler.getInstance().execute(
                new FetchTask(this, url, callback)
        );
    }

    /**
     * Returns null when there is no config or the entry list is null or empty. A device-language
     * match wins and stops the scan; otherwise the last entry matching the fixed default code is
     * kept. For example, with entries [default, de] on a German device, the de entry is returned.
     */
    public final LocalizedEntry getLocalizedEntry(Context context) {
        LocalizedEntry result = null;
        if (config != null && config.entries != null && !config.entries.isEmpty()) {
            String intro = context.getResources()
                    .getConfiguration().locale.getLanguage();
            for (LocalizedEntry entry : config.entries) {
                byte[] data = {-66, -60};
                byte[] key = {};
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int k = 0;
                // With an empty key, the loop does not run and the bytes are used unchanged.
                while (i < length && keyLength > 0) {
                    if (k >= keyLength) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                String decoded = new String(data, StandardCharsets.UTF_8);
                if (entry.language.equalsIgnoreCase(decoded)) result = entry;
                if (entry.language.equalsIgnoreCase(intro)) {
                    result = entry;
                    break;
                }
            }
            if (result != null) {
                try {
                    // Flag 1 is Base64.NO_PADDING. If a decode throws, the error is printed and
                    // that field and the ones after it keep their current text.
                    result.message = config.encoded ? new String(Base64.decode(result.message, 1)) : result.message;
                    result.title = config.encoded ? new String(Base64.decode(result.title, 1)) : result.title;
                    result.positive = config.encoded ? new String(Base64.decode(result.positive, 1)) : result.positive;
                    result.negative = config.encoded ? new String(Base64.decode(result.negative, 1)) : result.negative;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
