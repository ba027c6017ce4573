/*
 * Holds integer IDs for breakout-room messages in two groups, events and call functions, plus a
 * source-only marker annotation for each group. Each event constant shares its number with the
 * call-function constant of the same suffix. A number alone therefore does not say which group it
 * came from, and callers must know from context whether they hold an event or a call.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.breakout_room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Call and event IDs run in matching pairs from 0 to 5, then jump to 8 through 10; no constant
     * here takes 6 or 7.
     */
    public static final int BreakoutRoomMessage_kCallFuncIMBroadcastGroupIDChanged = 0;
    public static final int BreakoutRoomMessage_kEventIMBroadcastGroupIDChanged = 0;
    public static final int BreakoutRoomMessage_kEventBreakoutCountDown = 1;
    public static final int BreakoutRoomMessage_kCallFuncBreakoutCountDown = 1;
    public static final int BreakoutRoomMessage_kEventBreakoutRoomStateUpdated = 2;
    public static final int BreakoutRoomMessage_kCallFuncBreakoutRoomStateUpdated = 2;
    public static final int BreakoutRoomMessage_kEventCallBreakoutRoomFunction = 3;
    public static final int BreakoutRoomMessage_kCallFuncCallBreakoutRoomFunction = 3;
    public static final int BreakoutRoomMessage_kEventCloudRecordStatePush = 4;
    public static final int BreakoutRoomMessage_kCallFuncCloudRecordStatePush = 4;
    public static final int BreakoutRoomMessage_kEventBreakoutRoomUserAllExit = 5;
    public static final int BreakoutRoomMessage_kCallFuncBreakoutRoomUserAllExit = 5;
    public static final int BreakoutRoomMessage_kCallFuncAllInMeetingUserCount = 8;
    public static final int BreakoutRoomMessage_kEventAllInMeetingUserCount = 8;
    public static final int BreakoutRoomMessage_kCallFuncMultilDeviceAskForSync = 9;
    public static final int BreakoutRoomMessage_kEventMultilDeviceAskForSync = 9;
    public static final int BreakoutRoomMessage_kCallFuncSwitchingMeeting = 10;
    public static final int BreakoutRoomMessage_kEventSwitchingMeeting = 10;

    /**
     * Source retention drops this annotation at compile time, so it cannot be read by reflection
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBreakoutRoomMessageBreakoutRoomMessageEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBreakoutRoomMessageBreakoutRoomMessageCallFunc {}
}
