/*
 * Declares the contract for a corner button that callers style, position, show or hide, attach to
 * a ViewGroup, and register CornerButton listeners on. The interface itself imposes no call order.
 */
package com.tencent.wemeet.module.provider;

import android.view.ViewGroup;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface CornerButtonProvider {

    void setStyle(int newStyle);

    void setButtonIndex(int newIndex);

    boolean hasButton(int mode);

    void setCornerPosition(float posX, float posY);

    void addTapListener(InMeetingCornerButtonProvider.CornerButton cornerButton);

    void setVisibilityFlags(boolean cornerButtonCapsuleVisible, boolean cornerButtonCapsuleClickable);

    void hide();

    /**
     * Returns a Runnable, the same type CornerButtonView.setOnTapCallback accepts.
     */
    Runnable getTapCallback();

    void removeTapListener(InMeetingCornerButtonProvider.CornerButton wmCornerButton);

    void removeCollectListener(InMeetingCornerButtonProvider.CornerButton cornerButton);

    void show();

    void dismiss();

    void setBottomInset(int newBottomInset);

    void attachTo(ViewGroup container);

    void detachFrom(ViewGroup container);

    void setCollectVisibleVideoCallback(VisibleVideoCallback visibleVideoCallback);

    /**
     * Reports a Variant.List of users when visible videos change and supplies a Variant.Map of
     * data; CornerButtonView exposes one through getICollectVisibleVideoCallback.
     */
    public interface VisibleVideoCallback {
        void onVisibleVideosChanged(Variant.List userList);
        Variant.Map getCallbackData();
    }
}
