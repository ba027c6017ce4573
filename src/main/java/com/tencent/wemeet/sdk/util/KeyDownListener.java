/*
 * Callback receiving a key code and its KeyEvent on key down.
 */
package com.tencent.wemeet.sdk.util;

import android.view.KeyEvent;

public interface KeyDownListener {
    void onKeyDown(int keyCode, KeyEvent event);
}
