package app.log;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/**
 * A {@link Logger} implementation that sends log messages to
 * Android's logging subsystem.
 */
public class AndroidLogger implements Logger {

	/**
	 * Resolved once at class load so callers can test for the Android log class without triggering
	 * a failure per call.
	 */
	private static final boolean ANDROID_LOG_AVAILABLE;
	static {
		boolean available = false;
		try {
			Class.forName("android.util.Log");
			available = true;
		} catch (ClassNotFoundException e) {
		}
		ANDROID_LOG_AVAILABLE = available;
	}

	public static boolean isAndroidLogAvailable() {
		return ANDROID_LOG_AVAILABLE;
	}

	private final String tag;

	/**
	 * Create {@link Logger} which sends messages to the system log.
	 *
	 * @param name the log tag.
	 */
	public AndroidLogger(String name) {
		this.tag = name;
	}

	@Override
	public void log(Level level, String msg, Throwable ex) {
		if (level == Level.OFF) {
			return;
		}
		// Log.getStackTraceString returns an empty string for a null throwable, so only a trailing
		// newline is added then.
		String logMessage = msg + '\n' + Log.getStackTraceString(ex);
		Log.println(toAndroidPriority(level), tag, logMessage);
	}

	@Override
	public void log(Level level, String msg) {
		if (level == Level.OFF) {
			return;
		}
		Log.println(toAndroidPriority(level), tag, msg);
	}

	/**
	 * Thresholds are the java.util.logging integer levels: below FINE (500) is VERBOSE, FINE and
	 * CONFIG are DEBUG, INFO up to WARNING is INFO, WARNING is WARN, SEVERE and above is ERROR.
	 */
	private int toAndroidPriority(Level levelToMap) {
		int value = levelToMap.intValue();
		if(value < Level.INFO.intValue()) {// CONFIG, FINE, FINER or FINEST
			if(value < Level.FINE.intValue()) {// FINER/FINEST map to VERBOSE
				return Log.VERBOSE;
			} else {
				return Log.DEBUG;
			}
		} else if(value < Level.WARNING.intValue()) {
			return Log.INFO;
		} else if(value < Level.SEVERE.intValue()) {
			return Log.WARN;
		} else {
			return Log.ERROR;
		}
	}
}
