/*
 * Runs one HTTP GET on a background thread and streams the body into filePath. Progress in percent
 * goes through publishProgress to onProgress when the size is known. The result is true only after
 * a 200 response has been copied in full, and onPostExecute turns it into onSuccess or onError on
 * the main thread.
 */
package download;

import android.os.AsyncTask;

import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a chat video from its URL into a local file, then tells the listener on the main
 * thread: onSuccess, or onError when the download failed.
 */
public final class VideoDownloadTask extends AsyncTask<Object, Integer, Boolean> {
    public final String fileUrl;
    public final String filePath;
    public final StatusListener listener;

    public VideoDownloadTask(String fileUrl, String filePath, StatusListener listener) {
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Object... args) {
        // A null URL fails without opening a connection.
        if (fileUrl == null) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            try {
                // Any status other than 200 is treated as a failure, and the file is not created.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // This is -1 when the server sends no length, and then no progress is published.
                long total = connection.getContentLength();
                // try-with-resources closes both streams even when a read or write throws.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(filePath)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // The long arithmetic avoids overflow for large files. For example,
                            // 4096 bytes done of 8192 gives 50.
                            publishProgress((int) (done * 100 / total));
                        }
                    }
                }
                return true;
            } finally {
                // Disconnect runs on every path, including the early return for a bad status.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the main thread, and values[0] is the latest percent.
        listener.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            listener.onSuccess();
        } else {
            // Every failure is reported with the same code, -1, and the same message.
            listener.onError(new MilatroError(-1, "Failed to download file"));
        }
    }
}
