/*
 * Package-private callback that takes the target view and a float array on each call.
 */
package com.tencent.wemeet.nxui;

import android.view.View;

interface NXViewTouchListener {
    void onTouch(View targetView, float[] pt);
}
