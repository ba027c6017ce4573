/*
 * Defines plain int constants for rooms-controller messages in five groups: auto-connect sources,
 * disconnect reasons, entrance types, events and call functions. Each group is followed by an
 * empty source-retention annotation named for it. Nothing here holds state or runs code, so the
 * values only mean something to the code that sends or compares them, and they must match that
 * code exactly. Every group starts again from 0, so a bare int cannot tell which group it belongs
 * to; the surrounding call decides that. The event and call-function groups use the same numbers,
 * 0 to 46 with 19 unused, and most names line up across them, but not all.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.rooms_controller;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is static, so callers read the constants as ModelDefine plus the constant name,
 * with no instance and no shared state.
 */
public class ModelDefine {

    /**
     * Auto-connect source values are 0, 6, 5 and 9. They are neither contiguous nor listed in
     * order, so code must compare against these exact constants rather than test a range or use
     * them as array indexes. 0 marks no auto-connect.
     */
    public static final int RoomsControllerMessage_kNotAutoConnect = 0;
    public static final int RoomsControllerMessage_kAutoConnectFromInviteRooms = 6;
    public static final int RoomsControllerMessage_kAutoConnectFromScreenShare = 5;
    public static final int RoomsControllerMessage_kAutoConnectFromRelationRoomsRing = 9;

    /**
     * Empty marker annotation with SOURCE retention. It is kept only in source, so it documents
     * which int parameters take the values above, but nothing can read it at run time and nothing
     * shown rejects other values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsControllerMessageAutoConnectFromType {}


    /**
     * Disconnect reasons run 0 through 6 and then jump to 19719. A check such as reason <= 6 would
     * therefore miss the last one, so compare against each constant.
     */
    public static final int RoomsControllerMessage_kReasonUnknow = 0;
    public static final int RoomsControllerMessage_kReasonRoomsExitMeeting = 1;
    public static final int RoomsControllerMessage_kReasonWemeetLeaveMeetingCarryRoomsJoin = 2;
    public static final int RoomsControllerMessage_kReasonWemeetDissolveMeetingCarryRoomsJoin = 3;
    public static final int RoomsControllerMessage_kReasonWemeetUserDisconnect = 4;
    public static final int RoomsControllerMessage_kReasonRoomsUserUnpair = 5;
    public static final int RoomsControllerMessage_kReasonRoomsUserUnpairByWebView = 6;
    public static final int RoomsControllerMessage_kReasonRoomsDisconnect = 19719;

    /**
     * Source-only marker for the disconnect reason values above; it adds no checking of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsControllerMessagePereDisconnectReason {}

    /**
     * Entrance values run 0 to 7 without gaps, with 0 as the unknown case. A received value
     * outside that range has no constant to map to here.
     */
    public static final int RoomsControllerMessage_knEntranceUnknown = 0;
    public static final int RoomsControllerMessage_knMeProfileEntrance = 1;
    public static final int RoomsControllerMessage_knInmeetingToolbarEntrance = 2;
    public static final int RoomsControllerMessage_knMainEntrance = 3;
    public static final int RoomsControllerMessage_knInmeetingApplicationEntance = 4;
    public static final int RoomsControllerMessage_knScanRoomsControllerJalvaVel = 5;
    public static final int RoomsControllerMessage_knScanLoginJalvaVel = 6;
    public static final int RoomsControllerMessage_knSaasSdkInterface = 7;

    /**
     * Source-only marker for the entrance values above. The annotation name says open source type
     * while the constants say entrance, and both refer to this one group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsControllerMessageRoomsControllerOpenSourceType {}

    /**
     * Event ids start at 0 and climb by one to 46, except that no constant takes 19. Each id must
     * stay distinct, since a duplicate would make two events indistinguishable to a receiver that
     * switches on the number.
     */
    public static final int RoomsControllerMessage_kEventIsRoomsControllerConnected = 0;
    public static final int RoomsControllerMessage_kEventSetRoomsJoinMeetingSynchronous = 1;
    public static final int RoomsControllerMessage_kEventGetRoomsDeviceName = 2;
    public static final int RoomsControllerMessage_kEventRoomsControllerPereConnectStateChanged = 3;
    public static final int RoomsControllerMessage_kEventControlRoomsJoinMeetingCompleted = 4;
    public static final int RoomsControllerMessage_kEventWebMessageHandleResult = 5;
    public static final int RoomsControllerMessage_kEventPereConnectStateChanged = 6;
    public static final int RoomsControllerMessage_kEventRoomsDeviceNameChanged = 7;
    public static final int RoomsControllerMessage_kEventInitMatchStateChanged = 8;
    public static final int RoomsControllerMessage_kEventControllerWebBringToTop = 9;
    public static final int RoomsControllerMessage_kEventRoomsBusyInMeeting = 10;
    public static final int RoomsControllerMessage_kEventQueryRoomsMeetingInfoFail = 11;
    public static final int RoomsControllerMessage_kEventPairReconnectingStateChanged = 12;
    public static final int RoomsControllerMessage_kEventShowDisconnectAlert = 13;
    public static final int RoomsControllerMessage_kEventGetIsInitMatchState = 14;
    public static final int RoomsControllerMessage_kEventHandleWebMessage = 15;
    public static final int RoomsControllerMessage_kEventSetControllerAppState = 16;
    public static final int RoomsControllerMessage_kEventControllerShare = 17;
    public static final int RoomsControllerMessage_kEventRequestPermissionClose = 18;
    /**
     * The value 19 is skipped here, so 18 is followed by 20; a new event should not assume the ids
     * are gap-free.
     */
    public static final int RoomsControllerMessage_kEventRoomsControllerClick = 20;
    public static final int RoomsControllerMessage_kEventJoinMeetingWithRoomsTogether = 21;
    public static final int RoomsControllerMessage_kEventHandleAutoConnectNearbyRooms = 22;
    public static final int RoomsControllerMessage_kEventRoomsJoinMeeting = 23;
    public static final int RoomsControllerMessage_kEventRoomsControllerUnpair = 24;
    public static final int RoomsControllerMessage_kEventNotifyJoinMeetingCanceled = 25;
    public static final int RoomsControllerMessage_kEventRoomsJoinMeetingFailed = 26;
    public static final int RoomsControllerMessage_kEventSetInvitedRoomsID = 27;
    public static final int RoomsControllerMessage_kEventCheckAndShowBleAuthorizePage = 28;
    public static final int RoomsControllerMessage_kEventGetControllerAppState = 29;
    public static final int RoomsControllerMessage_kEventControllerAppStateChanged = 30;
    public static final int RoomsControllerMessage_kEventNearbyRoomsAntiHowling = 31;
    public static final int RoomsControllerMessage_kEventIsNeedNearbyRoomsAntiHowling = 32;
    public static final int RoomsControllerMessage_kEventHowlingHasOccurred = 33;
    public static final int RoomsControllerMessage_kEventShowNearbyDiscoverGuide = 34;
    public static final int RoomsControllerMessage_kEventUpdatePairedRoomsCastCode = 35;
    public static final int RoomsControllerMessage_kEventIsDisconnectAudioByAntiHowling = 36;
    public static final int RoomsControllerMessage_kEventTypingRoomsCodeChanged = 37;
    public static final int RoomsControllerMessage_kEventAssociatedRoomsListUpdate = 38;
    public static final int RoomsControllerMessage_kEventHasAssociatedRooms = 39;
    public static final int RoomsControllerMessage_kEventGetTypingRoomsCode = 40;
    public static final int RoomsControllerMessage_kEventStopCastAndStay = 41;
    public static final int RoomsControllerMessage_kEventRemoveManualCode = 42;
    public static final int RoomsControllerMessage_kEventQueryRoomsInfoByCode = 43;
    public static final int RoomsControllerMessage_kEventResetConnectRoomsInfo = 44;
    public static final int RoomsControllerMessage_kEventSetClickFrom = 45;
    public static final int RoomsControllerMessage_kEventNotifySpeakerRestoreOnShareAudioEnd = 46;

    /**
     * Source-only marker for the event ids above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsControllerMessageEvent {}

    /**
     * Call-function ids use the same numbers as the events, 0 to 46 with 19 unused. Most share the
     * event's name at the same value, but a matching number does not guarantee a matching meaning.
     */
    public static final int RoomsControllerMessage_kCallFuncGetRoomsControllerIsConnected = 0;
    public static final int RoomsControllerMessage_kCallFuncSetRoomsJoinMeetingSynchronous = 1;
    public static final int RoomsControllerMessage_kCallFuncGetRoomsDeviceName = 2;
    public static final int RoomsControllerMessage_kCallFuncControllerConnectStateChange = 3;
    public static final int RoomsControllerMessage_kCallFuncControlRoomsJoinMeetingCompleted = 4;
    public static final int RoomsControllerMessage_kCallFuncWebMessageHandleResult = 5;
    public static final int RoomsControllerMessage_kCallFuncPereConnectStateChanged = 6;
    public static final int RoomsControllerMessage_kCallFuncRoomsDeviceNameChanged = 7;
    public static final int RoomsControllerMessage_kCallFuncInitMatchStateChanged = 8;
    public static final int RoomsControllerMessage_kCallFuncControllerWebBringToTop = 9;
    public static final int RoomsControllerMessage_kCallFuncRoomsBusyInMeeting = 10;
    public static final int RoomsControllerMessage_kCallFuncQueryRoomsMeetingInfoFail = 11;
    public static final int RoomsControllerMessage_kCallFuncPairReconnectingStateChanged = 12;
    public static final int RoomsControllerMessage_kCallFuncShowDisconnectAlert = 13;
    public static final int RoomsControllerMessage_kCallFuncGetIsInitMatchState = 14;
    public static final int RoomsControllerMessage_kCallFuncHandleWebMessage = 15;
    public static final int RoomsControllerMessage_kCallFuncSetControllerAppState = 16;
    public static final int RoomsControllerMessage_kCallFuncControllerShare = 17;
    public static final int RoomsControllerMessage_kCallFuncRequestPermissionClose = 18;
    public static final int RoomsControllerMessage_kCallFuncRoomsControllerClick = 20;
    public static final int RoomsControllerMessage_kCallFuncJoinMeetingWithRoomsTogether = 21;
    /**
     * At 22 the two groups diverge: the event is HandleAutoConnectNearbyRooms while the call
     * function is ConnectRoomsByCastCode. Mapping one group to the other by number alone would
     * pair these two.
     */
    public static final int RoomsControllerMessage_kCallFuncConnectRoomsByCastCode = 22;
    public static final int RoomsControllerMessage_kCallFuncRoomsJoinMeeting = 23;
    public static final int RoomsControllerMessage_kCallFuncRoomsControllerUnpair = 24;
    public static final int RoomsControllerMessage_kCallFuncNotifyJoinMeetingCanceled = 25;
    public static final int RoomsControllerMessage_kCallFuncNotifyRoomsJoinMeetingFailed = 26;
    public static final int RoomsControllerMessage_kCallFuncSetInvitedRoomsID = 27;
    public static final int RoomsControllerMessage_kCallFuncCheckAndShowBleAuthorizePage = 28;
    public static final int RoomsControllerMessage_kCallFuncGetControllerAppState = 29;
    public static final int RoomsControllerMessage_kCallFuncControllerAppStateChanged = 30;
    public static final int RoomsControllerMessage_kCallFuncNotifytNearbyRoomsAntiHowling = 31;
    public static final int RoomsControllerMessage_kCallFuncIsNeedNearbyRoomsAntiHowling = 32;
    public static final int RoomsControllerMessage_kCallFuncNotifyHowlingHasOccurred = 33;
    public static final int RoomsControllerMessage_kCallFuncShowNearbyDiscoverGuide = 34;
    public static final int RoomsControllerMessage_kCallFuncUpdatePairedRoomsCastCode = 35;
    public static final int RoomsControllerMessage_kCallFuncIsDisconnectAudioByAntiHowling = 36;
    // 关联设备手输码变化
    public static final int RoomsControllerMessage_kCallFuncTypingRoomsCodeChanged = 37;
    public static final int RoomsControllerMessage_kCallFuncAssociatedRoomsListUpdate = 38;
    public static final int RoomsControllerMessage_kCallFuncHasAssociatedRooms = 39;
    public static final int RoomsControllerMessage_kCallFuncGetTypingRoomsCode = 40;
    public static final int RoomsControllerMessage_kCallFuncNotifyStopCastAndStay = 41;
    public static final int RoomsControllerMessage_kCallFuncRemoveManualCode = 42;
    /**
     * The groups also diverge at 43 and 44. Events 43 and 44 are QueryRoomsInfoByCode and
     * ResetConnectRoomsInfo, while here they are UpdateConnectRoomsInfo and QueryIsRoomsInMeeting.
     */
    public static final int RoomsControllerMessage_kCallFuncUpdateConnectRoomsInfo = 43;
    public static final int RoomsControllerMessage_kCallFuncQueryIsRoomsInMeeting = 44;
    public static final int RoomsControllerMessage_kCallFuncSetClickFrom = 45;
    public static final int RoomsControllerMessage_kCallFuncNotifySpeakerRestoreOnShareAudioEnd = 46;


    /**
     * Source-only marker for the call-function ids above; like the others it carries no members
     * and no run-time retention.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsControllerMessageCallFunc {}
}
