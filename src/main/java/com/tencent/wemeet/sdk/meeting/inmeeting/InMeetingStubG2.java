/*
 * Empty abstract class with no members, carrying no state or behavior.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public abstract class InMeetingStubG2 {}
