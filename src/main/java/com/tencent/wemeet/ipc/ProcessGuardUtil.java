/*
 * Uses an exclusive file lock on main_process_guard_lock in the app's files directory to mark that
 * a main process is alive. initMainProcessGuard takes the lock with tryLock and keeps it in a
 * static field so it stays held. checkMainProcessGuard, run from another process, probes the same
 * file and reports true only when tryLock fails because the lock is already taken. The two methods
 * must use the same file name for the probe to see the guard.
 */
package com.tencent.wemeet.ipc;

import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import kotlin.ExceptionsKt;

public final class ProcessGuardUtil {

    public static final ProcessGuardUtil INSTANCE = new ProcessGuardUtil();

    private ProcessGuardUtil() {

    }

    /**
     * Kept in a static field so the lock, and the open channel behind it, are not released while
     * the process runs; it stays null when locking failed or tryLock returned null.
     */
    private static FileLock mainProcessLock;

    public void initMainProcessGuard() {
        LibraryLoader.load("ProcessGuardUtil::initMainProcessGuard");
        File file = new File(AppGlobals.INSTANCE.getApplication().getFilesDir(), "main_process_guard_lock");
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            channel = randomAccessFile.getChannel();
            // tryLock returns null instead of waiting when another process already holds the lock,
            // which leaves this process without the guard.
            mainProcessLock = channel.tryLock();
        } catch (IOException e) {
            LoggerHolder.log(1, LogTag.Companion.getDEFAULT().getName(),
                    "IOException, filePath = " + file.getAbsolutePath() + ", \n" + ExceptionsKt.stackTraceToString(e),
                    null, "ProcessGuardUtil.kt", "initMainProcessGuard", 27);
        } finally {
            // the lock is held for the process lifetime, so the file stays open once locked
            if (mainProcessLock == null) {
                closeSafely(channel);
                closeSafely(randomAccessFile);
            }
        }
        LoggerHolder.log(6, LogTag.Companion.getDEFAULT().getName(), "fileLock = " + (mainProcessLock != null),
                null, "ProcessGuardUtil.kt", "initMainProcessGuard", 34);
    }

    /**
     * 检测当前 Main 进程守护锁
     *
     * @return 守护锁是否已被其他进程持有
     */
    public synchronized boolean checkMainProcessGuard() {
        LibraryLoader.tryLoad("ProcessGuardUtil::checkMainProcessGuard");
        File file = new File(AppGlobals.INSTANCE.getApplication().getFilesDir(), "main_process_guard_lock");
        // Opening the file in rw mode would create it, so a missing file is reported as no guard
        // held, without creating it.
        if (!file.exists()) {
            LoggerHolder.log(3, LogTag.Companion.getDEFAULT().getName(),
                    "checkMainProcessGuard, file no exists, " + file.getAbsolutePath(),
                    null, "ProcessGuardUtil.kt", "checkMainProcessGuard", 43);
            return false;
        }

        boolean ret = false;
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            channel = randomAccessFile.getChannel();
            FileLock temp = channel.tryLock();
            if (temp != null) {
                // A lock taken here only proves that no one else holds it, so it is released at
                // once; the result is true exactly when tryLock returned null.
                temp.release();
            }
            ret = (temp == null);
        } catch (IOException e) {
            LoggerHolder.log(1, LogTag.Companion.getDEFAULT().getName(),
                    "checkMainProcessGuard, IOException, filePath = " + file.getAbsolutePath() + ", \n" + ExceptionsKt.stackTraceToString(e),
                    null, "ProcessGuardUtil.kt", "checkMainProcessGuard", 58);
        } finally {
            if (channel != null) {
                closeSafely(channel);
            }
            if (randomAccessFile != null) {
                closeSafely(randomAccessFile);
            }
        }
        LoggerHolder.log(6, LogTag.Companion.getDEFAULT().getName(), "checkMainProcessGuard, ret = " + ret,
                null, "ProcessGuardUtil.kt", "checkMainProcessGuard", 64);
        return ret;
    }

    private void closeSafely(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Exception e) {
            LoggerHolder.log(3, LogTag.Companion.getDEFAULT().getName(),
                    "close Exception, \n" + ExceptionsKt.stackTraceToString(e),
                    null, "ProcessGuardUtil.kt", "closeSafely", 72);
        }
    }
}
