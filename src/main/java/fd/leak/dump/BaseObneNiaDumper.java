/*
 * Template for fd-leak dumpers: dump checks the target path and calls the subclass's dumpFile only
 * for a valid one. It then stamps the elapsed uptime on whichever result comes back. Every result
 * helper tags its result with the subclass's getType.
 */
package fd.leak.dump;

import android.os.SystemClock;

import com.tencent.rmonitor.common.util.FileUtil;
import com.tencent.rmonitor.fd.dump.FdLeakDumpResult;

import java.io.File;

import api.FdLeakDumper;
import util.MonitorLogger;

/**
 * Dump基类
 */
public abstract class BaseObneNiaDumper implements FdLeakDumper {
    @Override
    public FdLeakDumpResult dump(String absolutePath) {
        long startTime = SystemClock.uptimeMillis();
        FdLeakDumpResult result;
        // An existing path must be a regular file, and a missing one is handed to FileUtil.h. An
        // invalid path yields error code 3 with the path as the message.
        if (!isValidPath(absolutePath)) {
            MonitorLogger.error("VelleVel_ObneNia_BaseObneNiaDumper", "dump failed due to invalid file path");
            result = failureResultWithMessage(3, absolutePath);
        } else {
            result = dumpFile(absolutePath);
        }

        // Timing includes validation, so failures carry a duration too. dumpFile must not return
        // null, since the duration is set unconditionally.
        result.setDumpDurationMillis(SystemClock.uptimeMillis() - startTime);
        return result;
    }

    private boolean isValidPath(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.isFile();
        } else {
            return FileUtil.h(path);
        }
    }

    protected abstract FdLeakDumpResult dumpFile(String output);

    protected FdLeakDumpResult failureResult(int errorCode) {
        return FdLeakDumpResult.failure(getType(), errorCode);
    }

    protected FdLeakDumpResult failureResultWithMessage(int errorCode, String message) {
        return FdLeakDumpResult.failure(getType(), errorCode, message);
    }

    protected FdLeakDumpResult successResult(String path, Object data) {
        return new FdLeakDumpResult(getType(), path, data);
    }
}
