// Stand-in for the hot-patch framework's patch.info reader (a properties file read under a lock).
package com.tencent.tinker.loader.shareutil;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class SharePatchInfo {
    public String oldVersion;
    public String newVersion;
    /** The folder of a patch version that holds its optimized dex files; "odex" unless patch.info names one. */
    public String oatDir = "odex";

    public static SharePatchInfo readAndCheckPropertyWithLock(File pathInfoFile, File lockFile) {
        if (pathInfoFile == null || lockFile == null || !pathInfoFile.exists()) return null;
        ShareFileLockHelper lock = null;
        FileInputStream in = null;
        try {
            lock = ShareFileLockHelper.getFileLock(lockFile);
            in = new FileInputStream(pathInfoFile);
            Properties properties = new Properties();
            properties.load(in);
            SharePatchInfo info = new SharePatchInfo();
            info.oldVersion = properties.getProperty("old");
            info.newVersion = properties.getProperty("new");
            info.oatDir = properties.getProperty("dir", info.oatDir);
            return info.oldVersion == null || info.newVersion == null ? null : info;
        } catch (Exception e) {
            return null;
        } finally {
            SharePatchFileUtil.closeQuietly(in);
            SharePatchFileUtil.closeQuietly(lock);
        }
    }
}
