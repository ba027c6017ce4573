// Stand-in for the browser base library bundled with the workplace SDK: holds the application context.
package org.wwchromium.base;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initApplicationContext(Context context) { applicationContext = context; }

    public static Context getApplicationContext() { return applicationContext; }
}
