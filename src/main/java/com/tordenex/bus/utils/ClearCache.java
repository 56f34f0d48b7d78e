/*
 * Walks the app's cache directories recursively, either summing file lengths or deleting entries
 * bottom-up. Both public methods treat a missing external cache, null from getExternalCacheDir, as
 * empty.
 */
package com.tordenex.bus.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache, asked for by the web pages (getAppCache/clearAppCache).
 * The cache is the internal cache directory plus the external one when it exists.
 */
public class ClearCache {

    /**
     * Total size in bytes of all files under the cache directories.
     */
    public static long getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return size;
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearCaches(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A file adds its length and a directory the sum of its children. For example, a directory
     * holding files of 100 and 250 bytes plus an empty subdirectory gives 350; directories
     * themselves add 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, so such a directory counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null, missing or non-directory path does nothing.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
