// Stand-in for the performance-monitor SDK (relocated lifecycle package): an
// ActivityLifecycleCallback that does nothing, for listeners that override only some events.
package lifecycle;

import android.app.Activity;

public abstract class ActivityCallbacks implements ActivityLifecycleCallback {
    @Override public void onCreate(Activity activity) { }
    @Override public void onPostCreate(Activity activity) { }
    @Override public void onStart(Activity activity) { }
    @Override public void onResume(Activity activity) { }
    @Override public void onPause(Activity activity) { }
    @Override public void onStop(Activity activity) { }
    @Override public void onDestroy(Activity activity) { }
    @Override public void onForeground() { }
    @Override public void onBackground() { }
}
