/*
 * Streams an HTTP response body straight to a file in 8 KB chunks, blocking the caller. Success
 * and failure both end in the same finally block, so the listener only learns that the work is
 * over. Whether the file exists tells the outcome.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file on the calling thread; the listener is told when the download ended, whether
 * or not it succeeded. A partly written file is deleted.
 */
public final class FileDownloader {
    private FileDownloader() {
    }

    public interface Listener {
        void onFinished();
    }

    public static void download(String url, String directory, String fileName, Listener listener) {
        File target = new File(directory, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Gives up after 15 s trying to connect, or after 30 s without data between reads.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Both streams close here, before finally disconnects.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            target.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // A null listener is allowed; the download then runs silently.
            if (listener != null) {
                listener.onFinished();
            }
        }
    }
}
