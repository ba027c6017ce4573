package immersive;

import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout;

/**
 * A view laid out with the meeting screen's immersive bars (the whiteboard): it is told when the
 * bars hide or show, and hands its own bars to the immersive layout.
 */
public interface ViewStateListener {
    boolean isVisible();

    void onImmersiveStateChanged(boolean isShowingBar);

    ImmersiveBarsLayout.LayoutProxy getPortraitExitBarItem();

    ImmersiveBarsLayout.LayoutProxy getEditBarItem();

    ImmersiveBarsLayout.LayoutProxy getToolbarBarItem();
}
