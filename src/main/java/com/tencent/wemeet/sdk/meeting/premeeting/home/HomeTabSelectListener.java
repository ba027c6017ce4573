/*
 * Receives the index of the selected tab, so one method serves every tab.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home;

public interface HomeTabSelectListener {
    void onTabSelected(int tabIndex);
}
