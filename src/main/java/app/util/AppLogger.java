/*
 * Asynchronous file logger. The public log methods format a tag and message values into one line
 * on the caller's thread and hand it to a single background HandlerThread. That thread stamps each
 * line with a time and the app version and buffers it in memory. The thread is started lazily on
 * first use and its handler on first enqueue, so no setup call is needed. Buffered text is
 * appended as UTF-8 to a file named for the day it is first opened once the buffer passes 2 KB.
 * After more than three append failures, later messages are dropped before they are formatted.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public abstract class AppLogger {

    private static String prefix = "";
    private static final int VERBOSE = 1;
    private static final int INFO = 3;
    private static final int ERROR = 4;
    /**
     * Pending log text. It is written out and cleared past 2 KB, and reset to a marker past 20 KB.
     * Its monitor also guards creation of the writer thread.
     */
    private static StringBuilder logCache = new StringBuilder(10240);
    public static long writeCount = 0;
    private static int level = INFO;
    private static String lastTimeText;
    private static long lastTimeMillis, lastWriteTime;
    private static File logFile;
    private static volatile LogWriterThread writerThread;


    /**
     * Uses priority 2, which sits between VERBOSE and INFO; the priority travels with the message
     * as arg1.
     */
    public static void logDebug(String tag, Object... message) {
        if (tag != null && message != null && level <= 10) {
            enqueue(tag, message, 2, null);
        }
    }

    public static void logInfo(String tag, Object... message) {
        if (tag != null && message != null && level <= 10) {
            enqueue(tag, message, INFO, null);
        }
    }

    public static void logVerbose(String tag, Object... message) {
        if (tag != null && message != null && level <= 10) {
            enqueue(tag, message, VERBOSE, null);
        }
    }

    public static void logError(String tag, Object... message) {
        if (tag != null && message != null && level <= 10) {
            enqueue(tag, message, ERROR, null);
        }
    }

    /**
     * Double-checked creation: the volatile field lets later calls skip the lock, and the inner
     * null check stops two racing callers from each starting a thread. A null last argument means
     * the text is formatted from tag and message.
     */
    private static void enqueue(String tag, Object[] message, int priority, String xqmsg) {
        if (writerThread == null) {
            synchronized (logCache) {
                if (writerThread == null) {
                    writerThread = new LogWriterThread("log");
                    writerThread.start();
                }
            }
        }
        if (writerThread != null) {
            writerThread.enqueue(tag, message, priority, xqmsg);
        }
    }

    /**
     * 同一秒内不重复获取时间。
     */
    public static void appendLog(String message, int priority, boolean forceFlush) {
        // Past 20 KB the buffer is reset to a marker line and the current message is dropped. This
        // bounds memory when writes keep failing or throwing and the cache is never cleared.
        if (logCache.length() > 20 * 1024) {
            logCache.setLength(0);
            logCache.append("Log mLogCache suspend");
            return;
        }

        lastWriteTime = System.currentTimeMillis();
        // The date text is reused within one second; each line then adds the milliseconds since
        // the start of that second, e.g. 14:03:07 plus 350 ms gives "...14:03:07.350".
        if (lastTimeText == null || lastWriteTime - lastTimeMillis >= 1000) {
            lastTimeMillis = lastWriteTime - lastWriteTime % 1000;
            lastTimeText = formatDate(lastTimeMillis, "dd kk:mm:ss");
        }
        // Milliseconds are zero-padded to three digits, so 5 becomes "005" and 42 becomes "042".
        // The version name and the message follow with no separator, and each line ends in CRLF.
        logCache.append(lastTimeText).append(".").append(lastWriteTime - lastTimeMillis < 10 ? "00" : lastWriteTime - lastTimeMillis < 100 ? "0" : "").append(lastWriteTime - lastTimeMillis).append(DeviceHelper.versionName).append(message).append("\r\n");

        writeCount++;
        // The cache is cleared only after the write call returns, so an exception leaves the text
        // in place for the next flush.
        if (logCache.length() > 2 * 1024 || forceFlush) {
            try {
                boolean result = FileUtil.writeBytesToFile(getLogFile(), logCache.toString().getBytes("UTF-8"), true);
                logCache.setLength(0);

                if (!result) {
                    logCache.append("Log writeSDFileEncrpte fail");
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Appends to the given builder without clearing it, so the caller must reset it first; a null
     * builder gets a fresh one.
     */
    static String formatLog(String tag, Object[] message, StringBuilder builder) {
        return buildMessage(tag, message, builder);
    }

    /**
     * For tag "net" and values {"open", null} the result is "|open|(null)|net": a Throwable
     * becomes its stack trace and the tag comes last. An empty array gives "", which is still
     * queued as a line.
     */
    private static String buildMessage(String tag, Object[] message, StringBuilder builder) {
        if (message == null || message.length == 0) {
            return "";
        }
        StringBuilder buffer = builder;
        int length = message.length;
        if (buffer == null) {
            buffer = new StringBuilder(250);
        }

        for (int i = 0; i < length; i++) {
            Object value = message[i];
            buffer.append("|");
            buffer.append(value != null
                    ? (value instanceof Throwable ? stackTraceToString((Throwable) value) : value.toString())
                    : "(null)");
        }
        try {
            buffer.append("|").append(tag) ;
        } catch (Exception e) {
        }
        return buffer.toString();
    }

    /**
     * Outputs a loggable string representation of an exception, including its
     * stack trace.
     */
    private static String stackTraceToString(Throwable tr) {
        // The manual path below runs only if the platform formatter throws; it prints the
        // throwable and then each cause in turn.
        Throwable t = tr;
        try {

            return Log.getStackTraceString(t);

        } catch (Throwable e) {
        } finally {
        }

        Writer sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            do {
                t.printStackTrace(pw);
                t = t.getCause();
            } while (t != null);
        } catch (Throwable e) {
            logError("gyz", e);

        } finally {
            if (pw != null) {
                pw.close();
            }
            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException ioe) {
                    logError("gyz", ioe);
                }
            }
        }
        if (sw != null) {
            return sw.toString();
        }

        return "";
    }

    public static void setPrefix(String prefix) {
        AppLogger.prefix = prefix;
    }

    public static String getPrefix() {
        return prefix;
    }

    /**
     * The path is the default cache dir, a fixed prefix, yyyyMMdd and ".log". Creation failures
     * are ignored and the File is still returned, so the later write reports the failure.
     */
    private static File createLogFile() {
        StringBuffer sb = new StringBuffer(100);
        sb.append(FileUtil.getDefaultCacheDir())
                .append("wwlink_encrypt_wwlog_")
                .append(formatDate(System.currentTimeMillis(), "yyyyMMdd"))
                .append(".log");
        File file = new File(sb.toString());
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
        } catch (Exception e) {

        }
        return file;
    }

    /**
     * The file is chosen once per process, so lines written on later days still go to the first
     * day's file.
     */
    private static File getLogFile() {
        if (logFile == null) {
            logFile = createLogFile();
        }
        return logFile;
    }

    /**
     * Android DateFormat patterns are used, where kk is the 1-24 hour; any exception returns a
     * fixed fallback string.
     */
    public static String formatDate(long date, String formatText) {
        try {
            return DateFormat.format(formatText, date).toString();
        } catch (Exception e) {
            return "140212";
        }
    }

    private static class LogWriterThread extends HandlerThread implements Handler.Callback {

        private final int messageWhat = 1;
        /**
         * Shared formatting buffer that enqueue uses from the caller's thread, locked while in
         * use so concurrent callers do not mix their text.
         */
        private StringBuilder buffer = new StringBuilder(1024);
        private Handler handler;
        /**
         * Static count of appendLog failures on the writer thread; once it is above 3, enqueue
         * discards everything.
         */
        public static int errorCount;

        public LogWriterThread(String name) {
            super(name);
        }

        /**
         * Formats under the buffer lock, then posts the text with the priority in arg1. getLooper
         * waits until the started thread has its looper, so the handler can be created here.
         */
        public void enqueue(String tag, Object[] message, int priority, String text) {
            try {
                if (errorCount > 3) {

                } else {
                    if (text == null) {
                        synchronized (buffer) {
                            buffer.setLength(0);
                            text = formatLog(tag, message, buffer);
                        }
                    }
                    if (text != null) {

                        if (handler == null) {
                            handler = new Handler(getLooper(), this);
                        }
                        Message msg = Message.obtain();
                        msg.what = messageWhat;
                        msg.obj = text;
                        msg.arg1 = priority;
                        handler.sendMessage(msg);
                    }
                }
            } catch (Exception e) {
                logError("gyz", e);
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            // appendLog runs here on the writer thread, one message at a time in send order;
            // returning true marks the message handled.
            if (msg.what == messageWhat) {
                try {
                    appendLog((String) msg.obj, msg.arg1, false);
                } catch (Throwable e) {
                    errorCount++;
                }

            }
            return true;
        }
    }

}
