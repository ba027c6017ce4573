/*
 * Wraps the Platform logger with short level helpers, shows toasts from any thread, and builds a
 * "Class.method: line" trace of a calling method. LogTraceEntry and LogTraceExit depend on
 * _logEnable, and showToast depends on enableShowToast and a non-null context. logFile keeps one
 * lazily opened file stream in static fields.
 */
package com.tencent.xcast.audio;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.avlab.sdk.Platform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QLog {
    private static final String TAG = "TRAEJava";
    private static boolean _logEnable = true;

    public static class MyToast {
        // A short toast shows for about two seconds; the looper serves it a little longer.
        private static final long TOAST_LOOPER_MILLIS = 3500;

        private Context _ctx;
        private String _msg;

        MyToast(Context _ctx, String _msg) {
            this._ctx = _ctx;
            this._msg = _msg;
        }

        /**
         * Toast needs a Looper on the thread that shows it, so a new thread prepares one and then
         * runs it until the toast is over, when the looper quits and the thread ends.
         */
        public void show() {
            new Thread() {
                @Override
                public void run() {
                    if (_ctx == null) {
                        return;
                    }
                    Looper.prepare();
                    Toast.makeText(_ctx, _msg, Toast.LENGTH_SHORT).show();
                    Looper looper = Looper.myLooper();
                    new Handler(looper).postDelayed(looper::quitSafely, TOAST_LOOPER_MILLIS);
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * A null context is ignored here, and MyToast also checks for it again on its worker thread.
     */
    public static final void showToast(Context ctx, String msg) {
        if (enableShowToast && ctx != null) {
            MyToast toast = new MyToast(ctx, msg);
            toast.show();
        }
    }

    /**
     * Logs at info level through w. The trace names the method that called LogTraceEntry.
     */
    public static final void LogTraceEntry(String msg) {
        if (!_logEnable) return;

        String desc = getTraceInfo() + " " + "entry:" + msg;
        w(TAG, desc);
    }

    public static final void LogTraceExit() {
        if (!_logEnable) return;
        String desc = getTraceInfo() + " " + "exit";
        w(TAG, desc);
    }

    public static final void w(String tag, String info) {
        Platform.logInfo(tag, info);
    }

    public static final void e(String tag, String info) {
        Platform.logError(tag, info);
    }

    public static final void d(String tag, String info) {
        Platform.logDebug(tag, info);
    }


    /**
     * stacks[0] is this method and stacks[1] is its caller. Index 2 is the caller's caller: called
     * from LogTraceEntry, it names the method that entered; called directly from method A, it
     * names whoever called A. A stack shallower than three frames would throw.
     */
    public static String getTraceInfo() {
        StringBuffer sb = new StringBuffer();
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        int stackLen = stacks.length;
        sb.append("");
        sb.append(stacks[2].getClassName()).append(".")
                .append(stacks[2].getMethodName())
                .append(": ").append(stacks[2].getLineNumber());
        return sb.toString();
    }

    private static File _log_dump = null;
    private static FileOutputStream _log_out = null;

    /**
     * Opens the file once, truncating any earlier contents. If opening fails, _log_dump is already
     * set, so the open is never retried and writes are skipped. Text is written in the platform
     * default charset with no newline added.
     */
    private final static void logFile(String text) {
        if (_log_dump == null) {
            _log_dump = new File(Environment.getExternalStorageDirectory().getPath() + "/jnilog.txt");
            try {
                _log_out = new FileOutputStream(_log_dump);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (_log_out != null) // if the log file could not be opened, don't write to it.
        {
            try {
                _log_out.write(text.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean enableShowToast = true;
}
