// Stand-in for the hot-patch framework's file helpers (plain file operations on patch paths).
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

public class SharePatchFileUtil {
    public static File getPatchDirectory(Context context) {
        return new File(context.getApplicationInfo().dataDir, "tinker");
    }

    public static File getPatchInfoFile(String patchDirectory) {
        return new File(patchDirectory + "/patch.info");
    }

    public static File getPatchInfoLockFile(String patchDirectory) {
        return new File(patchDirectory + "/info.lock");
    }

    public static String getPatchVersionDirectory(String version) {
        if (version == null || version.length() != 32) return null;
        return "patch-" + version.substring(0, 8);
    }

    public static boolean isLegalFile(File file) {
        return file != null && file.exists() && file.canRead() && file.isFile() && file.length() > 0;
    }

    public static long getFileOrDirectorySize(File directory) {
        if (directory == null || !directory.exists()) return 0;
        if (directory.isFile()) return directory.length();
        long total = 0;
        File[] children = directory.listFiles();
        if (children != null) for (File child : children) total += getFileOrDirectorySize(child);
        return total;
    }

    /**
     * Always puts name.odex in optimizedDirectory. On Android O and later, the framework's version
     * uses oat/<instruction set>/ beside the dex file instead.
     */
    public static String optimizedPathFor(File path, File optimizedDirectory) {
        String fileName = path.getName();
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) fileName = fileName.substring(0, dot);
        return new File(optimizedDirectory, fileName + ".odex").getPath();
    }

    public static boolean safeDeleteFile(File file) {
        if (file == null) return true;
        return !file.exists() || file.delete();
    }

    public static boolean deleteDir(String dir) {
        return dir != null && deleteDir(new File(dir));
    }

    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteDir(child);
        return safeDeleteFile(file);
    }

    public static void closeQuietly(Object obj) {
        if (obj instanceof Closeable) {
            try { ((Closeable) obj).close(); } catch (Throwable ignored) { }
        }
    }
}
