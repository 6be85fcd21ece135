// Stand-in for PRDownloader (com.downloader): only the members this app calls; not the library's code.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download. {@link #start} runs it on PRDownloader's threads: the body is written to
 * "<fileName>.temp" in the folder and renamed to fileName when complete. Listeners are called on
 * the main thread. A paused download keeps its partial file and resumes with an HTTP Range request
 * (starting over when the server ignores the range).
 */
public class DownloadRequest {

    private static final int CONNECT_TIMEOUT_MS = 20_000;
    private static final int READ_TIMEOUT_MS = 20_000;
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnDownloadListener onDownloadListener;

    private volatile boolean pauseRequested;
    private volatile boolean cancelRequested;
    private volatile boolean running;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        // The same url, folder and file name give the same id, as one download.
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    /** Starts the download and returns its id (for PRDownloader.pause/resume/cancel). */
    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        PRDownloader.register(this);
        submit();
        return downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    /** Called by PRDownloader.pause. */
    public void pause() {
        pauseRequested = true;
    }

    /** Called by PRDownloader.resume. */
    public synchronized void resume() {
        if (!running) {
            submit();
        }
    }

    /** Called by PRDownloader.cancel. */
    public void cancel() {
        cancelRequested = true;
        if (!running) {
            finishCancelled();
        }
    }

    private synchronized void submit() {
        pauseRequested = false;
        cancelRequested = false;
        running = true;
        PRDownloader.executor().execute(this::run);
    }

    private File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    private void run() {
        File dir = new File(dirPath);
        File temp = tempFile();
        HttpURLConnection connection = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create folder " + dirPath);
            }
            long already = temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            if (already > 0) {
                connection.setRequestProperty("Range", "bytes=" + already + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                deliverServerError(code, readError(connection));
                return;
            }
            boolean append = already > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                already = 0;
            }
            long length = contentLength(connection);
            long total = length < 0 ? -1 : length + already;
            post(() -> {
                if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
            });

            long current = already;
            long lastProgressAt = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelRequested) {
                        break;
                    }
                    if (pauseRequested) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (now - lastProgressAt >= PROGRESS_INTERVAL_MS) {
                        lastProgressAt = now;
                        deliverProgress(current, total);
                    }
                }
            }
            if (cancelRequested) {
                finishCancelled();
                return;
            }
            if (pauseRequested) {
                running = false;
                post(() -> {
                    if (onPauseListener != null) onPauseListener.onPause();
                });
                return;
            }
            deliverProgress(current, total == -1 ? current : total);
            File target = new File(dirPath, fileName);
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            running = false;
            PRDownloader.unregister(this);
            post(() -> {
                if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
            });
        } catch (IOException | RuntimeException e) {
            running = false;
            PRDownloader.unregister(this);
            Error error = new Error();
            error.setConnectionError(true);
            error.setConnectionException(e);
            post(() -> {
                if (onDownloadListener != null) onDownloadListener.onError(error);
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliverProgress(long current, long total) {
        Progress progress = new Progress(current, total);
        post(() -> {
            if (onProgressListener != null) onProgressListener.onProgress(progress);
        });
    }

    private void deliverServerError(int code, String message) {
        running = false;
        PRDownloader.unregister(this);
        Error error = new Error();
        error.setServerError(true);
        error.setResponseCode(code);
        error.setServerErrorMessage(message);
        post(() -> {
            if (onDownloadListener != null) onDownloadListener.onError(error);
        });
    }

    private void finishCancelled() {
        running = false;
        PRDownloader.unregister(this);
        //noinspection ResultOfMethodCallIgnored
        tempFile().delete();
        post(() -> {
            if (onCancelListener != null) onCancelListener.onCancel();
        });
    }

    /** The Content-Length of the response, or -1 when it is not given. */
    private static long contentLength(HttpURLConnection connection) {
        String header = connection.getHeaderField("Content-Length");
        if (header == null) {
            return -1;
        }
        try {
            return Long.parseLong(header.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String readError(HttpURLConnection connection) {
        try (InputStream err = connection.getErrorStream()) {
            if (err == null) {
                return connection.getResponseMessage();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = err.read(buffer)) != -1 && bytes.size() < 64 * 1024) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            return e.toString();
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
