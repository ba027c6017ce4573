/*
 * Holds integer view identifiers for the meeting-room module, each kept as a static field and read
 * by name. The private constructor stops the class from being instantiated.
 */
package com.tencent.wemeet.module.meetingroom;

public final class R$id {
    public static int clLocation = 2131296733;
    public static int clSecretiveMeeting = 2131296771;
    public static int etScheduleLocation = 2131296939;
    public static int flMultiMeetingRoom = 2131298996;
    public static int ivExpandRoomInfo = 2131298997;
    public static int meetingRoom = 2131299355;
    public static int multiMeetingRoomInfo = 2131299000;
    public static int tvLabelLocation = 2131298293;
    public static int tvMeetingRoomTips = 2131298337;

    private R$id() {}
}
