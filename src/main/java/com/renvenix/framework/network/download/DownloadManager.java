/*
 * Each getInstance call builds a separate manager. Files queued with addHandler start only when
 * startManage submits them to a fixed pool of maxThreads workers. Each worker runs load, which
 * builds the URL, may resume from the file's length with a Range header, streams into the file,
 * and reports through post. close sets the closed flag and interrupts the workers, which makes
 * both the copy loop and post drop any further reports. A later startManage reopens the manager
 * with a new pool.
 */
package com.renvenix.framework.network.download;

import android.os.Handler;
import android.os.Looper;

import com.hw.baseproject.config.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads queued files over HTTP (GET, the params as query) into their folders, a few at a time,
 * and reports progress, success and failure to one DownLoadCallback on the main thread. With
 * breakpoint on, a partly loaded file continues from its length.
 */
public class DownloadManager {
    private static final int BUFFER = 8192;

    private final int maxThreads;
    private final List<DownloadParam> queue = new ArrayList<>();
    private final List<Future<?>> running = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private volatile DownLoadCallback callback;
    private volatile boolean closed;

    private DownloadManager(int maxThreads) {
        // Zero or negative counts still give one worker.
        this.maxThreads = Math.max(1, maxThreads);
    }

    /** A new manager that loads at most maxThreads files at once. */
    public static DownloadManager getInstance(int maxThreads) {
        return new DownloadManager(maxThreads);
    }

    public void setDownLoadCallback(DownLoadCallback callback) {
        this.callback = callback;
    }

    public synchronized void addHandler(DownloadParam param) {
        queue.add(param);
    }

    /** Starts every queued file. */
    public synchronized void startManage() {
        // Clearing the flag lets a closed manager be started again.
        closed = false;
        if (executor == null) {
            executor = Executors.newFixedThreadPool(maxThreads);
        }
        for (DownloadParam param : queue) {
            running.add(executor.submit(() -> load(param)));
        }
        // Clearing after submitting means a second call does not load the same files again. Files
        // added later wait for the next call.
        queue.clear();
    }

    /** True while a started file is still loading. */
    public synchronized boolean isRunning() {
        // After close this is false even if a worker has not yet stopped.
        if (closed) {
            return false;
        }
        for (Future<?> f : running) {
            if (!f.isDone()) {
                return true;
            }
        }
        return false;
    }

    /** Stops every file; no more reports follow. */
    public synchronized void close() {
        closed = true;
        queue.clear();
        running.clear();
        if (executor != null) {
            // shutdownNow interrupts the workers. The copy loop checks closed and the interrupt
            // flag after each read, so a file stops at its next buffer without a report.
            executor.shutdownNow();
            executor = null;
        }
    }

    private void load(DownloadParam param) {
        String fileName = param.getFileName();
        File dir = new File(param.getDownPath());
        File file = new File(dir, fileName);
        HttpURLConnection conn = null;
        try {
            // A folder that cannot be created fails this file through the catch below.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String url = param.getUrl();
            String query = param.getParams() == null ? "" : param.getParams().toString();
            if (!query.isEmpty()) {
                // Example: url "a/b?x=1" with params "k=v" becomes "a/b?x=1&k=v"; a url without
                // "?" gets "?k=v".
                url = url + (url.contains("?") ? "&" : "?") + query;
            }
            // With breakpoint on and 1000 bytes already on disk, start is 1000 and the request
            // asks for "bytes=1000-".
            long start = param.isEnableBreakpoint() && file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(ServerSetting.rewrite(url)).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            // A server that ignores Range answers 200, so the file is rewritten from the start and
            // counting begins at 0 rather than being appended to.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? start : 0;
            long length = conn.getContentLengthLong();
            // Example: start 1000, a 206 answer and a content length of 4000 give a total of 5000.
            // An unknown length (-1) falls back to the param's fileSize.
            long total = length > 0 ? done + length : param.getFileSize();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[BUFFER];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (closed || Thread.currentThread().isInterrupted()) {
                        // Stops without any report; the finally block still disconnects.
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    final int loaded = (int) done;
                    // The sum is never below the loaded count, so a fileSize of 0 still gives
                    // sensible progress. For example, 8192 bytes loaded gives a sum of 8192.
                    final int sum = (int) Math.max(total, done);
                    // One progress report is posted to the main thread per buffer read.
                    post(cb -> cb.onLoading(fileName, loaded, sum));
                }
            }
            post(cb -> {
                cb.onSuccess(fileName, file.getPath());
                cb.onSaveDownLoadLog(DownLoadCallback.TYPE_HTTP, 1, file.getPath(), fileName);
            });
        } catch (IOException | RuntimeException e) {
            // Errors caused by close, such as a shut connection, are dropped silently.
            if (!closed) {
                String msg = e.toString();
                post(cb -> {
                    cb.onFailure(fileName, msg);
                    cb.onSaveDownLoadLog(DownLoadCallback.TYPE_HTTP, 0, file.getPath(), fileName);
                });
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private interface Report {
        void to(DownLoadCallback callback);
    }

    private void post(Report report) {
        mainHandler.post(() -> {
            // The callback is read at delivery time on the main thread, so reports queued earlier
            // go to whichever callback is set now.
            DownLoadCallback cb = callback;
            // Reports queued before close are dropped here too.
            if (cb != null && !closed) {
                report.to(cb);
            }
        });
    }
}
