// Stand-in for the performance-monitor SDK (relocated lifecycle package): its stack of the app's
// activities. No lifecycle is hooked, so no activity is known.
package lifecycle;

import android.app.Activity;

public class ActivityStack {
    public static Activity getCurrentActivity() {
        return null;
    }
}
