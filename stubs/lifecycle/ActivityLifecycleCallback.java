// Stand-in for the performance-monitor SDK (relocated lifecycle package): a listener of the
// activities' lifecycle and of the app going to the foreground or background.
package lifecycle;

import android.app.Activity;

public interface ActivityLifecycleCallback {
    void onCreate(Activity activity);

    void onPostCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onForeground();

    void onBackground();
}
