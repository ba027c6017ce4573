/*
 * Answers through a single boolean query whether something is currently available.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home;

public interface HomeStateProvider {
    boolean isAvailable();
}
