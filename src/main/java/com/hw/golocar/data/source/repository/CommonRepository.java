/*
 * Measures and empties the app's internal and external cache directories. Both public methods wrap
 * recursive static helpers in Observable.fromCallable, so the file walk is deferred until
 * subscription, runs on the io scheduler and delivers its single result on the main thread.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.hw.golocar.data.source.remote.ServiceManager;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's cache directories on the device.
 */
public class CommonRepository {
    @Inject
    Application mContext;

    @Inject
    public CommonRepository(ServiceManager serviceManager) {
    }

    /**
     * The bytes held in the cache directories.
     */
    public Observable<Long> getDirCacheSize() {
        // getExternalCacheDir() can return null when external storage is unavailable; size()
        // counts that as 0 bytes.
        return Observable.fromCallable(() -> size(mContext.getCacheDir()) + size(mContext.getExternalCacheDir()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes what the cache directories hold.
     */
    public Observable<Boolean> cleanCache() {
        // Non-short-circuit & so the external directory is cleaned even when cleaning the internal
        // one fails.
        return Observable.fromCallable(() -> clean(mContext.getCacheDir()) & clean(mContext.getExternalCacheDir()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sums file lengths recursively; directory entries add nothing themselves. Example: a
     * directory with files of 100 and 250 bytes and a subdirectory holding 50 gives 400. An
     * unreadable directory (listFiles() null) counts as 0.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Deletes the contents of dir but keeps dir itself; a null dir or a plain file has no children
     * and returns true.
     */
    private static boolean clean(File dir) {
        boolean cleaned = true;
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before being deleted, as File.delete() removes only empty
                // directories; & keeps going after a failure, and the result is true only if every
                // deletion succeeded.
                cleaned &= clean(child) & child.delete();
            }
        }
        return cleaned;
    }
}
