/*
 * Runs once as a Runnable: download reads the body as text, parse maps it to an AppConfig, and run
 * stores the result on the loader and then calls the callback. Any exception, from the network, an
 * error status or malformed JSON, ends as a null config. On the main thread the platform's network
 * check throws, and that also ends as null.
 */
package fetch;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.norrovia.AppConfig;
import app.norrovia.LocalizedEntry;
import app.norrovia.RemoteConfigLoader;
import callbacks.ConfigCallback;

/**
 * Downloads the update-dialog configuration (a JSON object named after AppConfig's fields, its
 * entries named after LocalizedEntry's) and hands it to the callback; any failure reports none.
 */
public final class FetchTask implements Runnable {
    public final RemoteConfigLoader loader;
    public final String url;
    public final ConfigCallback callback;

    public FetchTask(RemoteConfigLoader loader, String url, ConfigCallback callback) {
        this.loader = loader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppConfig config;
        try {
            config = parse(new JSONObject(download(url)));
        } catch (Exception e) {
            e.printStackTrace();
            config = null;
        }
        // The loader gets the config before the callback runs, so the callback can read it there.
        loader.config = config;
        // A null config leads to onAdLoaded with no argument; a parsed one goes to onAdFailed.
        if (config == null) {
            callback.onAdLoaded();
        } else {
            callback.onAdFailed(config);
        }
    }

    private static String download(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // All bytes are collected before decoding, so a UTF-8 character split between two reads
        // still decodes whole.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    static AppConfig parse(JSONObject json) {
        AppConfig config = new AppConfig();
        // Missing keys take the JSON defaults, false for flags and an empty string for text.
        // minVersionCode falls back to -1.
        config.enabled = json.optBoolean("enabled");
        config.forced = json.optBoolean("forced");
        config.targetVersions = json.optString("targetVersions");
        config.minVersionCode = json.optInt("minVersionCode", -1);
        config.encoded = json.optBoolean("encoded");
        JSONArray entries = json.optJSONArray("entries");
        // A missing array gives no entries, and items that are not objects are skipped, e.g. [{},
        // 5] yields one entry.
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject item = entries.optJSONObject(i);
            if (item == null) {
                continue;
            }
            LocalizedEntry entry = new LocalizedEntry();
            entry.language = item.optString("language");
            entry.title = item.optString("title");
            entry.message = item.optString("message");
            entry.positive = item.optString("positive");
            entry.negative = item.optString("negative");
            config.entries.add(entry);
        }
        return config;
    }
}
