/*
 * Listens for frame metrics on the window of each started activity and passes parsed frame data to
 * a FrameListener. start registers for lifecycle callbacks and watches the current activity.
 * onStart adds the listener to an activity's window, and onStop and onDestroy remove it. stop
 * unregisters and detaches from every tracked window. One FrameMetricsData object is refilled for
 * each frame, so the listener receives the same object each time and its contents are overwritten.
 * Window frame callbacks are delivered on the given handler's thread.
 */
package com.tencent.rmonitor.metrics.looper;

import android.app.Activity;
import android.os.Handler;
import android.view.FrameMetrics;
import android.view.Window;

import com.tencent.rmonitor.common.logger.Logger;

import lifecycle.ActivityCallbacks;
import lifecycle.ActivityLifecycleHooks;
import lifecycle.ActivityStack;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FrameMetricsWatcher extends ActivityCallbacks
        implements Window.OnFrameMetricsAvailableListener {
    private final FrameListener listener;
    private final Handler handler;
    /**
     * Maps an activity's hashCode to a weak reference, so tracked activities can still be garbage
     * collected.
     */
    private final HashMap activityRefs = new HashMap();
    private final FrameMetricsData frameData = new FrameMetricsData();

    private boolean started = false;

    public FrameMetricsWatcher(FrameListener frameListener, Handler handler) {
        this.listener = frameListener;
        this.handler = handler;
    }

    @Override
    public final void onStart(Activity activity) {
        this.watchActivity(activity);
    }

    @Override
    public final void onStop(Activity activity) {
        this.unwatchActivity(activity);
    }

    @Override
    public final void onDestroy(Activity activity) {
        this.unwatchActivity(activity);
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        if (Logger.verbose) {
            if (dropCountSinceLastInvocation > 0) {
                Logger.INSTANCE.v("VelleVel_FrameMetricsWatcher",
                        "onFrameMetricsAvailable dropCount: " + dropCountSinceLastInvocation);
            }
        }
        // Frames that arrive while stopped or with null metrics are ignored.
        if (started && frameMetrics != null) {
            frameData.parseMetrics(frameMetrics);
            if(listener != null) {
                listener.onFrameData(frameData);
            }
        }
    }

    protected final void watchActivity(Activity activity) {
        if (activity != null) {
            int keyHash = activity.hashCode();
            // An activity that is already tracked is skipped, so a repeated onStart or start does
            // not add a second listener.
            if(((WeakReference)activityRefs.get(keyHash)) == null) {
                activityRefs.put(keyHash, new WeakReference<Activity>(activity));

                try {
                    activity.getWindow().addOnFrameMetricsAvailableListener(this, this.handler);
                } catch (Throwable t) {
                    Logger.INSTANCE.exception("VelleVel_FrameMetricsWatcher", "addListener", t);
                }
            }
        }
    }

    protected final void unwatchActivity(Activity activity) {
        if(activity == null || activityRefs.isEmpty()) {
            return;
        }

        int keyHash = activity.hashCode();
        WeakReference<Activity> ac = (WeakReference<Activity>)activityRefs.remove(keyHash);
        if (ac != null) {
            // The listener is removed only from an activity that this watcher had tracked.
            removeListener(activity);
        }
    }

    protected final void removeListener(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            activity.getWindow().removeOnFrameMetricsAvailableListener(this);
        } catch (Throwable t) {
            Logger.INSTANCE.exception("VelleVel_FrameMetricsWatcher", "removeListenerInner", t);
        }
    }

    public final void start() {
        // Both a listener and a handler are required, and a second start is a no-op.
        if (listener == null || handler == null || started) {
            return;
        }
        started = true;

        ActivityLifecycleHooks.registerCallback(this);
        // The current activity may already be started, so onStart will not fire for it;
        // watchActivity ignores a null activity.
        watchActivity(ActivityStack.getCurrentActivity());
    }

    public final void stop(){
        if (!started) {
            return;
        }

        // Just remove listeners.
        ActivityLifecycleHooks.unregisterCallback(this);
        Iterator<Map.Entry<Integer, WeakReference<Activity>>> it =
                activityRefs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, WeakReference<Activity>> entry = it.next();
            WeakReference<Activity> ref = entry.getValue();
            // A reference whose activity was collected returns null, and removeListener then does
            // nothing.
            if(ref != null) {
                Activity ac = ref.get();
                removeListener(ac);
            }
        }
        activityRefs.clear();
        started = false;
    }

    public interface FrameListener {
        void onFrameData(FrameMetricsData data);
    }
}
