// Stand-in for the performance-monitor SDK (relocated lifecycle package): its hook into the
// activities' lifecycle. No lifecycle is hooked (nothing is measured or reported): callbacks are
// kept and never called.
package lifecycle;

import java.util.concurrent.CopyOnWriteArraySet;

public class ActivityLifecycleHooks {
    private static final CopyOnWriteArraySet<ActivityLifecycleCallback> CALLBACKS = new CopyOnWriteArraySet<>();

    public static void registerCallback(ActivityLifecycleCallback callback) {
        if (callback != null) {
            CALLBACKS.add(callback);
        }
    }

    public static void unregisterCallback(ActivityLifecycleCallback callback) {
        CALLBACKS.remove(callback);
    }
}
