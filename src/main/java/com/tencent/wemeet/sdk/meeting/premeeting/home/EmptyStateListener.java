package com.tencent.wemeet.sdk.meeting.premeeting.home;

public interface EmptyStateListener {
    /**
     * Whether the list is now empty is passed as a boolean, so one method covers both changes.
     */
    void onEmptyStateChanged(boolean empty);
}
