/*
 * Declares a host that takes a top bar offset and CornerButton share listeners, and reports the
 * bar's height and visibility.
 */
package com.tencent.wemeet.module.provider;

public interface WebShareTopBarHost {

    void setTopBarOffset(int topBarOffsetX, int topBarOffsetY);

    void addShareListener(InMeetingCornerButtonProvider.CornerButton cornerButton);

    void removeShareListener(InMeetingCornerButtonProvider.CornerButton cornerButton);

    int getWebShareTopBarHeight();

    boolean isVisible();
}
