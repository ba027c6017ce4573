/*
 * Empty final class with no members, carrying no state or behavior.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public final class InMeetingStubT {}
