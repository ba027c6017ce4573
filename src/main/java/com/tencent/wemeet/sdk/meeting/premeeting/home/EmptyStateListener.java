package com.tencent.wemeet.sdk.meeting.premeeting.home;

public interface EmptyStateListener {
    /**
     * The new visibility is passed as a boolean, so one method covers both showing and hiding.
     */
    void onVisibilityChanged(boolean visible);
}
