/*
 * Declares what an invite-tips host must offer: a popup with text, a dismiss callback, a position
 * and bubble images.
 */
package com.tencent.wemeet.sdk.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface InviteTipsHost {
    void showPopup(View mPopup, String tips);

    void setDismissListener(Function0<Unit> callback);

    void setPosition(int buttonTop);

    void setBubbleImages(int imgsPath);

}
