// Stand-in for the ad SDK (no ad is shown): the activity-lifecycle notifier of its widgets. No
// lifecycle state is delivered to listeners.
package com.tencent.ams.fusion.widget.utils;

import android.content.Context;

public class OnActivityLifecycleChanged {
    public interface OnActivityLifecycleChangedListener {
        void onChanged(int state);
    }

    public static void addListener(Context context, OnActivityLifecycleChangedListener listener) {
    }
}
