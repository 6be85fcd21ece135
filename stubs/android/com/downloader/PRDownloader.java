// Stand-in for PRDownloader (com.downloader): only the members this app calls; not the library's code.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads files over HTTP(S) into a folder, on background threads, reporting to listeners on
 * the main thread. Call {@link #initialize} once (the app does it in its Application).
 */
public final class PRDownloader {

    private static volatile Context appContext;
    private static volatile ExecutorService executor;
    private static final AtomicInteger threadCount = new AtomicInteger();
    private static final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    /** Sets up the download threads. */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3, r -> {
                Thread t = new Thread(r, "PRDownloader-" + threadCount.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
        }
    }

    /** Starts describing a download of {@code url} into {@code dirPath}/{@code fileName}. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Pauses a running download; its partial file is kept for {@link #resume}. */
    public static void pause(int downloadId) {
        DownloadRequest request = running.get(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    /** Continues a paused download from where it stopped. */
    public static void resume(int downloadId) {
        DownloadRequest request = running.get(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    /** Stops a download and deletes its partial file. */
    public static void cancel(int downloadId) {
        DownloadRequest request = running.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    /** For DownloadRequest: the threads downloads run on. */
    public static ExecutorService executor() {
        ExecutorService e = executor;
        if (e == null || appContext == null) {
            throw new IllegalStateException("PRDownloader.initialize(context) has not been called");
        }
        return e;
    }

    /** For DownloadRequest: tracks the downloads that can be paused, resumed or cancelled. */
    public static void register(DownloadRequest request) {
        running.put(request.getDownloadId(), request);
    }

    /** For DownloadRequest: a download that finished, failed or was cancelled. */
    public static void unregister(DownloadRequest request) {
        running.remove(request.getDownloadId(), request);
    }
}
