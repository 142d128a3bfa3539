/*
 * Empties the app's internal and external cache directories by deleting their contents
 * depth-first, and then the directories themselves.
 */
package com.altedex.cft.util;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    /**
     * Deletes the app's internal and external cache dirs with everything in them.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * A null dir (no external storage) returns at once, and listFiles gives null for a plain file.
     * Delete results are ignored, so a file that cannot be removed leaves its parents in place
     * without any error.
     */
    private static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
}
