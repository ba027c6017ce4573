/*
 * Callback receiving a new keyboard height and a navigation height value.
 */
package com.tencent.wemeet.sdk.util;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int heightDp,int navHeight);
}
