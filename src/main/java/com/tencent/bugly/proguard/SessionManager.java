/*
 * Tracks a session id that changes when an activity resumes after the app has been paused longer
 * than the timeout. onPause posts a task to the monitor thread that records the pause time and
 * activity name in shared preferences. onResume posts a task that reads them back; if the gap
 * exceeds sessionTimeoutMs, it stores a fresh id and notifies listeners with switchToForeground
 * true. start() must be called first: it registers for lifecycle callbacks, loads the stored id,
 * notifies listeners, and schedules SessionRefresher.
 */
package com.tencent.bugly.proguard;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tencent.bugly.common.thread.ThreadManager;
import com.tencent.bugly.common.trace.TraceGenerator;
import com.tencent.bugly.common.utils.ContextUtil;
import com.tencent.rmonitor.common.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SessionManager implements LifecycleMonitor.ActivityLifecycleCallback {

    public interface SessionListener {
        void onSessionChanged(String sessionId, boolean switchToForeground);
    }

    /**
     * Serves both as the pause-gap threshold in onResume and as the period of SessionRefresher.
     */
    public long sessionTimeoutMs = 30 * 1000; // 30s
    /**
     * Listeners are called in list order; ones added after start() miss the initial notification.
     */
    public List<SessionListener> listeners = new ArrayList<>();
    public boolean started = false;
    public boolean enabled = false;
    /**
     * Stays empty until start() loads the stored id.
     */
    private String currentSessionId = "";

    private SessionRefresher refresher = new SessionRefresher();
    public final SharedPreferences prefs =
            PrefsProvider.getInstance().getSharedPreferences(
                    ContextUtil.getGlobalContext(), "SessionPrefs", true);

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(final Activity activity) {
        ThreadManager.runInMonitorThread(new Runnable() {
            @Override
            public void run() {
                // With no recorded pause the default 0 makes the gap the whole epoch time, so the
                // first resume after install always starts a new session.
                long lastPauseTime = prefs.getLong(PREFS_LAST_PAUSE_TIME_KEY, 0L);
                String lastPauseActName = prefs.getString(PREFS_LAST_PAUSE_ACT_NAME_KEY, "");
                long currentTime = System.currentTimeMillis();
                // Example with a 30000 ms timeout and a pause at 100000: a resume at 131000 gives
                // 31000 > 30000 and a new id, while 130000 gives exactly 30000 and keeps the
                // session.
                boolean needUpdateSessionId =
                        lastPauseTime >= 0
                                && ((currentTime - lastPauseTime) > sessionTimeoutMs);

                if (needUpdateSessionId) {
                    String sessionId = createSessionId();
                    currentSessionId = sessionId;
                    notifyListeners(sessionId, true);
                    Logger.g.i("VelleVel_SessionManager", "new session, " + "session_id: " + sessionId + ", threshold: " + sessionTimeoutMs
                            + ", currentTime: " + currentTime
                            + ", lastPauseTime: " + lastPauseTime
                            + ", lastPauseActName: " + lastPauseActName);
                }
            }
        }, 0L);
    }

    @Override
    public void onPostCreate(Activity activity) {

    }

    public final void start() {
        started = true;
        LifecycleMonitor.ActivityLifecycleHooks.register(this);
        // Falls back to "default_session_id" when nothing has been stored yet.
        currentSessionId = getStoredSessionId();
        notifyListeners(currentSessionId, false);
        // The first refresh runs one timeout period after start.
        ThreadManager.runInMonitorThread(refresher, sessionTimeoutMs);
    }

    @Override
    public void onPause(Activity activity) {
        // The class name is read on the calling thread before the write is posted to the monitor
        // thread.
        final String activityName = activity.getClass().getName();
        ThreadManager.runInMonitorThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(PREFS_LAST_PAUSE_TIME_KEY, System.currentTimeMillis());
                editor.putString(PREFS_LAST_PAUSE_ACT_NAME_KEY, activityName);
                editor.apply();
            }
        }, 0L);
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    public final String getStoredSessionId() {
        return prefs.getString(PREFS_CUR_SESSION_ID_KEY, "default_session_id");
    }

    private static volatile SessionManager instance;

    /**
     * Double-checked locking on the volatile field, so only one instance is created across
     * threads.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private SessionManager() {
        Logger.g.i("VelleVel_SessionManager", "create new session manager object");
    }

    // Periodically picks up session id changes made elsewhere and notifies listeners
    final class SessionRefresher implements Runnable {
        private SessionRefresher() {
        }

        @Override
        public final void run() {
            String storedSessionId = getStoredSessionId();
            // Catches ids written to preferences without currentSessionId being updated here; ids
            // made by onResume already match because it sets currentSessionId itself.
            if (!currentSessionId.equals(storedSessionId)) {
                notifyListeners(storedSessionId, false);
                currentSessionId = storedSessionId;
            }
            // Reschedules itself, so the check repeats every sessionTimeoutMs for as long as the
            // thread runs.
            ThreadManager.runInMonitorThread(this, sessionTimeoutMs);
        }
    }

    public final String createSessionId() {
        String sessionId = TraceGenerator.generateLaunchID();
        // The id is persisted so getStoredSessionId and a later start() see it; apply() writes
        // asynchronously.
        prefs.edit().putString(PREFS_CUR_SESSION_ID_KEY, sessionId).apply();
        return sessionId;
    }

    public final void notifyListeners(String sessionId, boolean switchToForeground) {
        for (SessionListener listener : listeners) {
            listener.onSessionChanged(sessionId, switchToForeground);
        }
    }

    private static final String PREFS_CUR_SESSION_ID_KEY = "cur_session_id";
    private static final String PREFS_LAST_PAUSE_TIME_KEY = "last_pause_time";
    private static final String PREFS_LAST_PAUSE_ACT_NAME_KEY = "last_pause_activity_name";
}
