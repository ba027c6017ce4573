/*
 * Tracks whether the app as a whole is in the foreground by counting started and resumed
 * activities reported over Binder. register obtains the application activity manager and adds a
 * lifecycle callback object. Each started, resumed, paused or stopped event is posted to the main
 * thread, where it adjusts the static counters and notifies the Callback list. The first resume
 * while not in the foreground turns foreground on and calls onForeground. A stop that leaves no
 * started and no resumed activities turns it off and calls onBackground.
 */
package com.tencent.wemeet.sdk.app;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class ApplicationActivityStateObserver {

    public interface Logger {

        void error(String tag, String fmt, Object... av);

        void debug(String tag, String fmt, Object... av);
    }

    public interface Callback {

        void onForeground();

        void onBackground();
    }

    /**
     * startedCount, resumeCount and foreground change only inside runnables posted to mainHandler,
     * so updates run one at a time on the main thread.
     */
    private static int startedCount = 0;

    private static int resumeCount = 0;

    private static boolean foreground = false;

    /**
     * Holds the Callback objects to notify; addCallback skips duplicates, and nothing in this
     * class removes entries.
     */
    private static final List callbacks = new ArrayList();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void register(Logger logger) {
        ApplicationActivityManagerInterface appActivityMgr = ApplicationActivityManager.Companion.getOrNull();
        // Without a manager nothing is registered, and foreground stays false.
        if (appActivityMgr == null) {
            return;
        }
        try {
            appActivityMgr.addLifecycleCallbacks(new ApplicationActivityLifecycleCallbacks() {
                @Override
                public IBinder asBinder() {
                    return null;
                }

                @Override
                public void onActivityCreated(ActivityRecord activity) {

                }

                @Override
                public void onActivityStarted(ActivityRecord activity) {
                    // Posting moves the update onto the main thread, whatever thread delivered the
                    // event.
                    mainHandler.post(() -> {
                        startedCount += 1;
                        if (logger != null) {
                            logger.debug("ApplicationActivityStateObserver", "current started count:%d", startedCount);
                        }
                    });
                }

                @Override
                public void onActivityResumed(ActivityRecord activity) {
                    mainHandler.post(() -> {
                        resumeCount += 1;
                        // Example: A resumes (count 1, onForeground fires), A pauses (0), B
                        // resumes (1 again), and nothing fires because foreground is still true.
                        if (resumeCount == 1 && !foreground) {
                            foreground = true;
                            // 触发回调
                            for (Object object : callbacks) {
                                Callback item = (Callback) object;
                                if (item != null) {
                                    item.onForeground();
                                }
                            }
                        }
                        if (logger != null) {
                            logger.debug("ApplicationActivityStateObserver", "current resume count:%d", resumeCount);
                        }
                    });
                }

                @Override
                public void onActivityPaused(ActivityRecord activity) {
                    mainHandler.post(() -> {
                        resumeCount -= 1;
                        // count went negative: park it at a large value so the background check no longer fires
                        if (resumeCount < 0) {
                            if (logger != null) {
                                logger.error("ApplicationActivityStateObserver", "err!,we are in bad case,give up native judge");
                            }
                            resumeCount = 2147482647;
                        }
                        if (logger != null) {
                            logger.debug("ApplicationActivityStateObserver", "current resume count:%d", resumeCount);
                        }
                    });
                }

                @Override
                public void onActivityStopped(ActivityRecord activity) {
                    mainHandler.post(() -> {
                        startedCount -= 1;
                        if (logger != null) {
                            logger.debug("ApplicationActivityStateObserver", "current started count:%d", startedCount);
                        }
                        // Example with one activity: the pause makes resumeCount 0, the stop makes
                        // startedCount 0, and because foreground is true onBackground fires once
                        // and foreground resets. Once resumeCount has been parked, this test
                        // cannot pass.
                        if (startedCount <= 0 && resumeCount == 0 && foreground) {
                            foreground = false;
                            for (Object object : callbacks) {
                                Callback item = (Callback) object;
                                if (item != null) {
                                    item.onBackground();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onActivityDestroyed(ActivityRecord activity) {

                }
            });
        } catch (RemoteException e) {
            // A registration that fails with RemoteException is only logged, and the counters then
            // never change.
            if (logger != null) {
                logger.error("ApplicationActivityStateObserver", Log.getStackTraceString(e));
            }
        }
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static void addCallback(Callback callback) {
        // Duplicates by equals are ignored; a null callback can be added once and is skipped when
        // callbacks are notified.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
