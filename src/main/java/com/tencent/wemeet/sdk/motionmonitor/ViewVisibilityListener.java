/*
 * Callback contract that is notified with a view and its new visibility value.
 */
package com.tencent.wemeet.sdk.motionmonitor;

import android.view.View;

public interface ViewVisibilityListener {
    void onVisibilityChanged(View view, int visibility);
}
