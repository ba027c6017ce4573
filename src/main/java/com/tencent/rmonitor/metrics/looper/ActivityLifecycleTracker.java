/*
 * Keeps the simple class name of the most recently resumed activity and reports it to a
 * WebKitCallback on each resume and destroy, along with each foreground and background switch.
 * register and unregister attach and detach this tracker from ActivityLifecycleHooks.
 */
package com.tencent.rmonitor.metrics.looper;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lifecycle.ActivityLifecycleCallback;
import lifecycle.ActivityLifecycleHooks;

/**
 * Activity生命周期跟踪
 */
public class ActivityLifecycleTracker implements ActivityLifecycleCallback {

    private final WebKitCallback listener;
    private String currentActivityName = null;
    /**
     * A weak reference lets onDestroy compare instances without keeping the activity alive.
     */
    private WeakReference<Activity> currentActivityRef = null;

    public ActivityLifecycleTracker(WebKitCallback listener) {
        this.listener = listener;
    }

    private String getActivityName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    /**
     * 注册Activity生命周期回调
     */
    public void register() {
        ActivityLifecycleHooks.registerCallback(this);
    }

    /**
     * 取消注册Activity生命周期回调
     */
    public void unregister() {
        ActivityLifecycleHooks.unregisterCallback(this);
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onPostCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        // Each resume sets the current activity and notifies the listener, even when the name
        // matches the previous one.
        currentActivityName = getActivityName(activity);
        currentActivityRef = new WeakReference<>(activity);
        listener.onActivityChanged(currentActivityName);
    }

    @Override
    public void onDestroy(Activity activity) {
        // The current name is cleared only if the destroyed activity is the current instance. The
        // listener is notified even when nothing changed.
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            currentActivityName = null;
            currentActivityRef = null;
        }
        listener.onActivityChanged(currentActivityName);
    }

    @Override
    public void onForeground() {
        listener.onForeground();
    }

    @Override
    public void onBackground() {
        listener.onBackground();
    }

}
