/*
 * Tracks launch timing for each activity and fragment, keyed by the page object's hashCode.
 * Activity onCreate or fragment onPreAttached builds a PageSpan stamped with uptime and wall-clock
 * time. The first window focus (activities) or first resume (fragments) then stamps visibleUptime.
 * Callers can start or end spans and report full launch on a page's stored span, and going to
 * background hands a copy of every span to WebKitCallback.reportSpans and empties the map. The
 * public methods do nothing until registerListeners has set the enabled flag.
 */
package com.tencent.rmonitor.pagelaunch;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.ViewTreeObserver;

import com.tencent.rmonitor.common.logger.Logger;

import app.fragment.FragmentCallbackManager;
import app.fragment.FragmentListener;
import lifecycle.ActivityCallbacks;
import lifecycle.ActivityLifecycleHooks;
import pagereport.WebKitCallback;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class PageLaunchMonitor {

    public static final String TAG = "PageLaunchMonitor";
    /**
     * Maps page hashCode to its PageSpan and is shared by the lifecycle callbacks, the focus
     * listeners and the public span methods; onBackground empties it.
     */
    ConcurrentHashMap spans = new ConcurrentHashMap();
    private PageLifecycleCallback lifecycleCallback = new PageLifecycleCallback();
    private PageSpanListener spanListener = new PageSpanListener();
    public static final int MAX_CUSTOM_ACTIVITY_NAME = 100;
    /**
     * Holds at most 100 custom page names keyed by page hashCode, with least recently used entries
     * evicted first; every access synchronizes on this cache.
     */
    private final LruCache customNames = new LruCache(MAX_CUSTOM_ACTIVITY_NAME);
    /**
     * Gates addOrUpdateCustomName, startSpan, endSpan and reportActivityFullLaunch; the lifecycle
     * callbacks do not read it.
     */
    private AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * The instance is built when this holder class is first initialized, which happens on the
     * first getInstance call, and JVM class initialization runs it once.
     */
    abstract static class PageLaunchMonitorHolder {
        static final PageLaunchMonitor instance = new PageLaunchMonitor();

        PageLaunchMonitorHolder() {
        }
    }

    private PageLaunchMonitor() {
    }

    public static PageLaunchMonitor getInstance() {
        return PageLaunchMonitorHolder.instance;
    }

    /**
     * Falls back to defaultValue when no name is cached for the hash or the cached name is empty;
     * for example, an unknown hash returns defaultValue unchanged.
     */
    String getCustomName(int activityHash, String defaultValue) {
        String name;
        synchronized (this.customNames) {
            name = (String) this.customNames.get(activityHash);
            if (TextUtils.isEmpty(name)) {
                name = defaultValue;
            }
        }
        return name;
    }

    /**
     * Returns false while disabled or for a null page; a later call for the same page replaces the
     * earlier name.
     */
    public boolean addOrUpdateCustomName(Object page, String name) {
        boolean added = false;
        if (!this.enabled.get()) {
            return false;
        }
        if (page == null) {
            Logger.INSTANCE.e(TAG, "activity param is null");
            return false;
        }
        synchronized (this.customNames) {
            this.customNames.put(page.hashCode(), name);
            added = true;
        }
        return added;
    }

    void registerListeners() {
        // The hooks are registered before the flag is set, so public calls only take effect once
        // spans can actually be created.
        ActivityLifecycleHooks.registerCallback(this.lifecycleCallback);
        FragmentCallbackManager.getInstance().addListener(this.spanListener);
        this.enabled.compareAndSet(false, true);
    }

    void unregisterListeners() {
        // Clearing the flag first makes public calls stop acting before the hooks are removed.
        this.enabled.compareAndSet(true, false);
        ActivityLifecycleHooks.unregisterCallback(this.lifecycleCallback);
        FragmentCallbackManager.getInstance().removeListener(this.spanListener);
    }

    /**
     * Acts only on a span the lifecycle hooks already created for this page; an unknown page is
     * ignored without logging, and only a disabled monitor or null page is logged.
     */
    public void endSpan(Object page, String spanTag) {
        boolean passSpan = false;
        if (this.enabled.get() && page != null) {
            passSpan = true;
        }
        if (passSpan) {
            PageSpan span = (PageSpan) this.spans.get(page.hashCode());
            if (span != null) {
                span.endSpan(spanTag);
                return;
            }
            return;
        }
        Logger.INSTANCE.d(TAG, "endSpan, please check param");
    }

    /**
     * Same gating as endSpan; the span itself decides what full launch reporting records.
     */
    public void reportActivityFullLaunch(Object page) {
        boolean passSpan = false;
        if (this.enabled.get() && page != null) {
            passSpan = true;
        }
        if (passSpan) {
            PageSpan span = (PageSpan) this.spans.get(page.hashCode());
            if (span != null) {
                span.reportFullLaunch();
                return;
            }
            return;
        }
        Logger.INSTANCE.d(TAG, "reportActivityFullLaunch, please check param");
    }

    /**
     * Same gating as endSpan, forwarding the request URL and tag to the page's existing span.
     */
    public void startSpan(Object page, String cgiUrl, String spanTag) {
        boolean passSpan = false;
        if (this.enabled.get() && page != null) {
            passSpan = true;
        }
        if (passSpan) {
            PageSpan span = (PageSpan) this.spans.get(page.hashCode());
            if (span != null) {
                span.startSpan(cgiUrl, spanTag);
                return;
            }
            return;
        }
        Logger.INSTANCE.d(TAG, "startSpan, please check param");
    }

    class PageLifecycleCallback extends ActivityCallbacks {
        PageLifecycleCallback() {
        }

        @Override
        public void onCreate(Activity activity) {
            Integer key = Integer.valueOf(activity.hashCode());
            if (PageLaunchMonitor.this.spans.contains(key)) {
                PageLaunchMonitor.this.spans.remove(key);
            }
            // put overwrites any earlier span under this hash, so a recreated activity starts its
            // timing afresh.
            PageSpan span = new PageSpan(activity.hashCode(), activity.getClass().getName());
            // Uptime is used for durations because it is not affected by wall-clock changes; the
            // wall-clock value records when the page was created.
            span.createUptime = SystemClock.uptimeMillis();
            span.createTimestamp = System.currentTimeMillis();
            PageLaunchMonitor.this.spans.put(key, span);
        }

        @Override
        public void onPostCreate(Activity activity) {
            try {
                int hashCode = activity.hashCode();
                PageSpan span = (PageSpan) PageLaunchMonitor.this.spans.get(hashCode);
                if (span != null) {
                    // The listener is kept on the span so onStop can remove the very same
                    // instance.
                    WindowFocusListener listener = span.focusListener = new WindowFocusListener(hashCode);
                    activity.getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(listener);
                }
            } catch (Throwable th) {
                // Window or decor view access failures are logged rather than allowed to break the
                // activity's creation.
                Logger.INSTANCE.logException("PageLaunchMonitor", "addOnWindowFocusChangeListener", th);
            }
        }

        @Override
        public void onStop(Activity activity) {
            // The focus listener is removed once the activity stops, so focus changes after that
            // no longer reach it.
            PageSpan span = (PageSpan) PageLaunchMonitor.this.spans.get(activity.hashCode());
            if (span != null && span.focusListener != null) {
                try {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnWindowFocusChangeListener(span.focusListener);
                    // Cleared so a second onStop does not try to remove it again.
                    span.focusListener = null;
                } catch (Throwable th) {
                    Logger.INSTANCE.logException("PageLaunchMonitor", "removeOnWindowFocusChangeListener", th);
                }
            }
        }

        @Override
        public void onBackground() {
            // Hand the collected spans over for reporting and start afresh.
            ConcurrentHashMap spans = new ConcurrentHashMap(PageLaunchMonitor.this.spans);
            // Spans of pages still on screen are dropped too, so public span calls for them do
            // nothing until the page is created again.
            PageLaunchMonitor.this.spans.clear();
            WebKitCallback.reportSpans(spans);
        }
    }

    class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
        private final int activityHash;

        public WindowFocusListener(int activityHash) {
            this.activityHash = activityHash;
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            PageSpan pageSpan = (PageSpan) PageLaunchMonitor.this.spans.get(this.activityHash);
            // A visibleUptime of zero means not yet visible; only the first gain of focus is
            // recorded, so refocusing later keeps the original value.
            if (hasFocus && pageSpan != null && pageSpan.visibleUptime == 0) {
                pageSpan.visibleUptime = SystemClock.uptimeMillis();
            }
        }
    }

    class PageSpanListener implements FragmentListener {
        PageSpanListener() {
        }

        @Override
        public void onPreAttached(Object fragment) {
            Integer key = Integer.valueOf(fragment.hashCode());
            if (PageLaunchMonitor.this.spans.contains(key)) {
                PageLaunchMonitor.this.spans.remove(key);
            }
            // Mirrors the activity path: each attach creates a new span that replaces any span
            // already stored under this fragment's hash.
            PageSpan span = new PageSpan(fragment.hashCode(), fragment.getClass().getName());
            span.createUptime = SystemClock.uptimeMillis();
            span.createTimestamp = System.currentTimeMillis();
            PageLaunchMonitor.this.spans.put(key, span);
        }

        @Override
        public void onDestroyed(Object fragment) {
        }

        @Override
        public void onResumed(Object fragment) {
            // For fragments the first resume stands in for window focus; later resumes leave
            // visibleUptime unchanged.
            PageSpan span = (PageSpan) PageLaunchMonitor.this.spans.get(fragment.hashCode());
            if (span != null && span.visibleUptime == 0) {
                span.visibleUptime = SystemClock.uptimeMillis();
            }
        }

        @Override
        public void onViewDestroyed(Object fragment) {
        }
    }
}
