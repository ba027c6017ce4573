/*
 * Defines integer ids for the events, call functions, result codes, leave reasons, button types
 * and subscribe types of the rooms remote-control and control-system scopes, each group under the
 * comment that names its scope. Each group is first a run of public static final int constants,
 * and further down the same constants are listed again in an @IntDef annotation type with SOURCE
 * retention, so lint can check that an int marked with that annotation only gets values from its
 * own group. The constants are compile-time constants, so Java inlines their values into every
 * class that reads them, and changing a value means recompiling those classes. Numbering restarts
 * in each group, so 0 and 1 appear in many groups and a value only means something together with
 * the group it came from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.control_system;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//@formatter:off
public class ModelDefine {

    // control_system.rooms.remote_control.RoomsRemoteControl::Event
    public static final int RoomsRemoteControl_kEventNewDeviceConnect = 0;
    /**
     * These event ids run 0 to 6 and overlap the CallFunc ids of the same scope below, which run 0
     * to 16, so the number 1 is DeviceDisConnect as an event but RegisterModelType as a call;
     * which list an id came from has to be known from context.
     */
    public static final int RoomsRemoteControl_kEventDeviceDisConnect = 1;
    public static final int RoomsRemoteControl_kEventDeviceRefreshToken = 2;
    /**
     * ShowUnPairDialog is event 3 here and call 8 in the CallFunc list below, and
     * ShowWemeetSwitchDialog is event 4 here and call 9 there, so an id cannot be carried from the
     * event list to the call list by name.
     */
    public static final int RoomsRemoteControl_kEventShowUnPairDialog = 3;
    public static final int RoomsRemoteControl_kEventShowWemeetSwitchDialog = 4;
    /**
     * UpdateWemeetSwitchStatus is event 5, while the calls that set and read the switch state are
     * 6 and 7 below, so the event and those calls share no number.
     */
    public static final int RoomsRemoteControl_kEventUpdateWemeetSwitchStatus = 5;
    public static final int RoomsRemoteControl_kEventUpdateWemeetNearlyFindRoomsSwitchStatus = 6;

    // control_system.rooms.remote_control.RoomsRemoteControl::CallFunc
    public static final int RoomsRemoteControl_kCallFuncRegisterModelTypeCallFuncEventId = 0;
    /**
     * The CallFunc list starts at 0 with RegisterModelTypeCallFuncEventId, and RegisterModelType
     * itself is 1; they are two separate ids and one cannot be passed where the other is meant.
     */
    public static final int RoomsRemoteControl_kCallFuncRegisterModelType = 1;
    /**
     * There are three disconnect calls in this group, DisconnectAllConn at 2, Disconnect at 14 and
     * DisconnectForMeeting at 15, each with its own id.
     */
    public static final int RoomsRemoteControl_kCallFuncDisconnectAllConn = 2;
    /**
     * Start is 3 and Stop is 13; they are not adjacent, so neither id can be derived from the
     * other by adding or subtracting a fixed step.
     */
    public static final int RoomsRemoteControl_kCallFuncStart = 3;
    /**
     * The connection queries sit at 4 (GetConnectionCount), 10 (GetAllDisconnectConnection) and 16
     * (HasConnectionType), so no single range test such as id >= 4 && id <= 10 selects all of them
     * and nothing else.
     */
    public static final int RoomsRemoteControl_kCallFuncGetConnectionCount = 4;
    public static final int RoomsRemoteControl_kCallFuncGetWemeetNearlyFindInfo = 5;
    /**
     * SetWemeetSwitchState is 6 and GetWemeetSwitchState is 7, but the list does not pair setters
     * with getters in general, so no id should be found from another by adding 1.
     */
    public static final int RoomsRemoteControl_kCallFuncSetWemeetSwitchState = 6;
    public static final int RoomsRemoteControl_kCallFuncGetWemeetSwitchState = 7;
    /**
     * The Show...Dialog calls are 8 and 9 here, while the Show...Dialog events of the same scope
     * are 3 and 4 above; a call id passed where an event id is expected would name a different
     * event.
     */
    public static final int RoomsRemoteControl_kCallFuncShowUnPairDialog = 8;
    public static final int RoomsRemoteControl_kCallFuncShowWemeetSwitchDialog = 9;
    public static final int RoomsRemoteControl_kCallFuncGetAllDisconnectConnection = 10;
    /**
     * The subscribe types are declared as a separate ControlSystemSubscribeType group near the end
     * of the constants, and nothing in this class ties them to SetSubscribe.
     */
    public static final int RoomsRemoteControl_kCallFuncSetSubscribe = 11;
    public static final int RoomsRemoteControl_kCallFuncSubProcessExt = 12;
    public static final int RoomsRemoteControl_kCallFuncStop = 13;
    public static final int RoomsRemoteControl_kCallFuncDisconnect = 14;
    public static final int RoomsRemoteControl_kCallFuncDisconnectForMeeting = 15;
    /**
     * Sixteen is the highest call id of this scope, and all call ids are 0 or above, so
     * PARAM_ERROR at -1 below can never equal one of them.
     */
    public static final int RoomsRemoteControl_kCallFuncHasConnectionType = 16;

    // control_system.rooms.remote_control.RoomsRemoteControl::CommonError
    public static final int RoomsRemoteControl_PARAM_ERROR = -1;

    // control_system.rooms.remote_control.RoomsRemoteControlWhiteboard::CallFunc
    public static final int RoomsRemoteControlWhiteboard_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    /**
     * The Whiteboard, Invite, Share, Application, Device, Members, Ability, MeetingControl,
     * Account and Meeting scopes each have the same two-entry CallFunc list, Query 0 and Call 1,
     * so the numbers alone never show which scope a call was meant for.
     */
    public static final int RoomsRemoteControlWhiteboard_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlCall::CallFunc
    public static final int RoomsRemoteControlCall_kCallFuncREMOTE_CONTROL_FFEE_PREFIXElvoRia = 0;
    /**
     * In this Call scope ElvoRia is 0 and JoinMeeting is 1, while in the PreMeeting CallFunc list
     * the prefixed Join is 0 and the prefixed ElvoRia is 3, so like names carry different ids in
     * different scopes.
     */
    public static final int RoomsRemoteControlCall_kCallFuncREMOTE_CONTROL_FFEE_PREFIXJoinMeeting = 1;
    public static final int RoomsRemoteControlCall_kCallFuncREMOTE_CONTROL_FFEE_PREFIXDissolveMeeting = 2;
    /**
     * This scope has four calls, 0 to 3, and no Event list of its own in this class.
     */
    public static final int RoomsRemoteControlCall_kCallFuncREMOTE_CONTROL_FFEE_PREFIXLeaveMeeting = 3;

    // control_system.rooms.remote_control.RoomsRemoteControlInvite::CallFunc
    public static final int RoomsRemoteControlInvite_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlInvite_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlShare::CallFunc
    public static final int RoomsRemoteControlShare_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlShare_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlApplication::CallFunc
    public static final int RoomsRemoteControlApplication_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlApplication_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlDevice::CallFunc
    public static final int RoomsRemoteControlDevice_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    /**
     * These Device call ids 0 and 1 are separate from ControlSystemSubscribeType_Device, which is
     * 1, and from the device subtypes 0 to 3 further down, although the numbers overlap.
     */
    public static final int RoomsRemoteControlDevice_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlDialog::Event
    public static final int RoomsRemoteControlDialog_kEventREMOTE_CONTROL_FFEE_PREFIXAlertShowComplete = 0;
    /**
     * Unlike the InMeeting and PreMeeting groups, these Complete events do not carry the number of
     * their calls: AlertShow is call 2 and AlertResult is call 4 below, while their Complete
     * events are 0 and 1.
     */
    public static final int RoomsRemoteControlDialog_kEventREMOTE_CONTROL_FFEE_PREFIXAlertResultComplete = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlDialog::CallFunc
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;
    /**
     * Each alert operation has a plain and a Rooms form with adjacent ids, Show 2 and 3, Result 4
     * and 5, Update 7 and 8, and SetRecordWidgetId at 6 sits between the Result and Update pairs,
     * so the ids do not follow one even step.
     */
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXAlertShow = 2;
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXRoomsAlertShow = 3;
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXAlertResult = 4;
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXRoomsAlertResult = 5;
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXSetRecordWidgetId = 6;
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXAlertUpdate = 7;
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXRoomsAlertUpdate = 8;
    public static final int RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXToastShow = 9;

    // control_system.rooms.remote_control.RoomsRemoteControlMembers::CallFunc
    public static final int RoomsRemoteControlMembers_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlMembers_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlAbility::CallFunc
    public static final int RoomsRemoteControlAbility_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlAbility_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlMeetingControl::CallFunc
    public static final int RoomsRemoteControlMeetingControl_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlMeetingControl_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlAccount::CallFunc
    public static final int RoomsRemoteControlAccount_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlAccount_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlMeeting::CallFunc
    public static final int RoomsRemoteControlMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery = 0;
    public static final int RoomsRemoteControlMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlAlert::Event
    public static final int RoomsRemoteControlAlert_kEventREMOTE_CONTROL_FFEE_PREFIXShowComplete = 1;
    /**
     * ActionComplete is declared after ShowComplete but has the lower value, 0; with the Alert
     * calls Action 0 and Show 1 below, each Complete event has the same number as the call it is
     * named for.
     */
    public static final int RoomsRemoteControlAlert_kEventREMOTE_CONTROL_FFEE_PREFIXActionComplete = 0;

    // control_system.rooms.remote_control.RoomsRemoteControlAlert::CallFunc
    public static final int RoomsRemoteControlAlert_kCallFuncREMOTE_CONTROL_FFEE_PREFIXAction = 0;
    public static final int RoomsRemoteControlAlert_kCallFuncREMOTE_CONTROL_FFEE_PREFIXShow = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlInMeeting::VolumeMeetingResult
    public static final int RoomsRemoteControlInMeeting_kVolumeMeetingResultSuccess = 0;
    /**
     * Only two results are defined, and Success is 0, so an int field left at Java's default of 0
     * reads as Success.
     */
    public static final int RoomsRemoteControlInMeeting_kVolumeMeetingResultFailed = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlInMeeting::LeaveMeetingReason
    public static final int RoomsRemoteControlInMeeting_kLeaveReasonSelfExit = 1;
    /**
     * This InMeeting leave reason list starts at 1 and has no 0 entry; 1 to 3 match SelfExit,
     * Kicked and DissolveMeeting in the MeetingLeaveReason group below, which adds 0 for Unknown
     * and 4 for MultiClientMeeting.
     */
    public static final int RoomsRemoteControlInMeeting_kLeaveReasonKicked = 2;
    public static final int RoomsRemoteControlInMeeting_kLeaveReasonDisslove = 3;

    // control_system.rooms.remote_control.RoomsRemoteControlInMeeting::Event
    public static final int RoomsRemoteControlInMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXCameraComplete = 0;
    /**
     * Events 0 to 3 are the Complete events for the InMeeting calls 0 to 3 below (Camera, Leave,
     * Dissolve, Info), so in this scope each Complete event has the same number as its call.
     */
    public static final int RoomsRemoteControlInMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXLeaveComplete = 1;
    public static final int RoomsRemoteControlInMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXDissolveComplete = 2;
    public static final int RoomsRemoteControlInMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXInfoComplete = 3;
    /**
     * From 4 on the events have no call of the same number: InmeetingDissolve is 4, while the
     * prefixed Dissolve call and its Complete event are both 2.
     */
    public static final int RoomsRemoteControlInMeeting_kEventInmeetingDissolve = 4;
    public static final int RoomsRemoteControlInMeeting_kEventInmeetingMic = 5;
    /**
     * InmeetingMic at 5 and InmeetingCamera at 6 have no call in this group, and the Camera call
     * and its CameraComplete event are both 0.
     */
    public static final int RoomsRemoteControlInMeeting_kEventInmeetingCamera = 6;
    public static final int RoomsRemoteControlInMeeting_kEventStopShare = 7;
    public static final int RoomsRemoteControlInMeeting_kEventToolBarClicked = 8;
    public static final int RoomsRemoteControlInMeeting_kEventEnableBringToTop = 9;

    // control_system.rooms.remote_control.RoomsRemoteControlInMeeting::CallFunc
    public static final int RoomsRemoteControlInMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCamera = 0;
    public static final int RoomsRemoteControlInMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXLeave = 1;
    /**
     * Dissolve is 2 here, 2 in the RoomsRemoteControlCall group and 0 in the
     * ControlSystemInMeeting group, and Leave is 1 here, 3 and 1 in those groups, so ids of
     * like-named operations cannot be carried across groups.
     */
    public static final int RoomsRemoteControlInMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXDissolve = 2;
    public static final int RoomsRemoteControlInMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXInfo = 3;

    // control_system.rooms.remote_control.RoomsRemoteControlWaitingRoom::Event
    public static final int RoomsRemoteControlWaitingRoom_kEventREMOTE_CONTROL_FFEE_PREFIXInfoComplete = 0;
    /**
     * The waiting room has one call, Info at 0, and its Complete event is also 0;
     * MoveToWaitingRoom at 1 and LeaveWaitingRoom at 2 have no matching calls.
     */
    public static final int RoomsRemoteControlWaitingRoom_kEventMoveToWaitingRoom = 1;
    public static final int RoomsRemoteControlWaitingRoom_kEventLeaveWaitingRoom = 2;

    // control_system.rooms.remote_control.RoomsRemoteControlWaitingRoom::CallFunc
    public static final int RoomsRemoteControlWaitingRoom_kCallFuncREMOTE_CONTROL_FFEE_PREFIXInfo = 0;

    // control_system.rooms.remote_control.RoomsRemoteControlPreMeeting::ButtonType
    public static final int RoomsRemoteControlPreMeeting_kButtonTypeElvoRia = 0;
    /**
     * ElvoRia is 0 and Join is 1 for the button type. These numbers are separate from the
     * PreMeeting call ids that have similar names.
     */
    public static final int RoomsRemoteControlPreMeeting_kButtonTypeJoin = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlPreMeeting::Event
    public static final int RoomsRemoteControlPreMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXJoinComplete = 0;
    /**
     * Events 0 to 3 are Complete events that match the PreMeeting call ids 0 to 3 (Join, Cast,
     * QueryInfo, ElvoRia). From 4 on, the event ids and call ids follow different lists.
     */
    public static final int RoomsRemoteControlPreMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXCastComplete = 1;
    public static final int RoomsRemoteControlPreMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXQueryInfoComplete = 2;
    public static final int RoomsRemoteControlPreMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXElvoRiaComplete = 3;
    /**
     * Apart from the prefixed JoinComplete at 0 there are two more join completion events,
     * ControlSystemJoinMeetingCompleted at 4 and JoinMeetingCompleted at 8, each its own id.
     */
    public static final int RoomsRemoteControlPreMeeting_kEventControlSystemJoinMeetingCompleted = 4;
    public static final int RoomsRemoteControlPreMeeting_kEventCSQrCodeVisibleChanged = 5;
    /**
     * UpdateQrCodeInfo is event 6 and CSQrCodeVisibleChanged is event 5, while the call
     * GetQrCodeInfo is 8 below.
     */
    public static final int RoomsRemoteControlPreMeeting_kEventUpdateQrCodeInfo = 6;
    /**
     * JoinWaitingRoom is a PreMeeting event at 7, separate from the WaitingRoom group above, whose
     * events are 0 to 2.
     */
    public static final int RoomsRemoteControlPreMeeting_kEventJoinWaitingRoom = 7;
    public static final int RoomsRemoteControlPreMeeting_kEventJoinMeetingCompleted = 8;
    public static final int RoomsRemoteControlPreMeeting_kEventBringRoomsToTop = 9;
    /**
     * CloseWhiteboard at 10 and SaveWhiteboard at 11 have the same numbers as the PreMeeting calls
     * of those names below.
     */
    public static final int RoomsRemoteControlPreMeeting_kEventCloseWhiteboard = 10;
    public static final int RoomsRemoteControlPreMeeting_kEventSaveWhiteboard = 11;
    /**
     * Event 12 and call 12 carry unrelated names: ShowPrivacyDataOverseaAlert here and
     * DoHandlePrerequisiteCheck in the call list.
     */
    public static final int RoomsRemoteControlPreMeeting_kEventShowPrivacyDataOverseaAlert = 12;
    /**
     * DisconnectByRooms is 13 both as an event and as a call, and 13 is the last event of this
     * group.
     */
    public static final int RoomsRemoteControlPreMeeting_kEventDisconnectByRooms = 13;

    // control_system.rooms.remote_control.RoomsRemoteControlPreMeeting::CallFunc
    public static final int RoomsRemoteControlPreMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXJoin = 0;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCast = 1;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQueryInfo = 2;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXElvoRia = 3;
    /**
     * From 4 on, the calls use names without the prefix. ElvoRia (5) and JoinMeeting (6) are
     * separate ids from the prefixed ElvoRia (3) and Join (0).
     */
    public static final int RoomsRemoteControlPreMeeting_kCallFuncSetDefaultElvoRiaType = 4;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncElvoRia = 5;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncJoinMeeting = 6;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncGetMiniProgramAbility = 7;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncGetQrCodeInfo = 8;
    /**
     * EndQuickShare at 9 has no event of the same name; the PreMeeting event numbered 9 is
     * BringRoomsToTop.
     */
    public static final int RoomsRemoteControlPreMeeting_kCallFuncEndQuickShare = 9;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncCloseWhiteboard = 10;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncSaveWhiteboard = 11;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncDoHandlePrerequisiteCheck = 12;
    public static final int RoomsRemoteControlPreMeeting_kCallFuncDisconnectByRooms = 13;
    /**
     * Fourteen is the highest PreMeeting call id, one above the highest PreMeeting event id of 13,
     * so the call list and the event list also differ in length.
     */
    public static final int RoomsRemoteControlPreMeeting_kCallFuncScheduleErrNotify = 14;

    // control_system.rooms.remote_control.RoomsRemoteControlMeetingLeaveReason::Reason
    public static final int RoomsRemoteControlMeetingLeaveReason_LeaveMeetingReasonCodeUnknown = 0;
    /**
     * This Reason list starts at 0 with LeaveMeetingReasonCodeUnknown, so a value that was never
     * set reads as Unknown, while the InMeeting LeaveMeetingReason group above has no entry for 0.
     */
    public static final int RoomsRemoteControlMeetingLeaveReason_SelfExit = 1;
    public static final int RoomsRemoteControlMeetingLeaveReason_Kicked = 2;
    public static final int RoomsRemoteControlMeetingLeaveReason_DissolveMeeting = 3;
    /**
     * MultiClientMeeting at 4 exists only in this list; the InMeeting leave reasons stop at 3.
     */
    public static final int RoomsRemoteControlMeetingLeaveReason_MultiClientMeeting = 4;

    // control_system.rooms.control_system.RoomsControlSystemInMeeting::CallFunc
    public static final int RoomsControlSystemInMeeting_kCallFuncDissolveMeeting = 0;
    public static final int RoomsControlSystemInMeeting_kCallFuncLeaveMeeting = 1;
    /**
     * ControlSystemInMeeting calls run 0 to 2, and SwitchCamera at 2 is a different id from the
     * RemoteControl InMeeting Camera call at 0.
     */
    public static final int RoomsControlSystemInMeeting_kCallFuncSwitchCamera = 2;

    // control_system.rooms.control_system.RoomsControlSystemMeeting::CallFunc
    public static final int RoomsControlSystemMeeting_kCallFuncSaveMeetingList = 0;

    // control_system.rooms.control_system.RoomsControlSystemSubscribeType::ControlSystemSubscribeType
    public static final int ControlSystemSubscribeType_Device = 1;
    public static final int ControlSystemSubscribeType_Share = 2;
    public static final int ControlSystemSubscribeType_Ability = 3;
    public static final int ControlSystemSubscribeType_Account = 4;
    public static final int ControlSystemSubscribeType_Members = 5;
    public static final int ControlSystemSubscribeType_MeetingControl = 6;
    public static final int ControlSystemSubscribeType_Setting = 7;
    /**
     * Whiteboard 8 and Application 9 here are subscribe types, not the Whiteboard and Application
     * CallFunc ids 0 and 1 above.
     */
    public static final int ControlSystemSubscribeType_Whiteboard = 8;
    public static final int ControlSystemSubscribeType_Application = 9;
    /**
     * Meeting is declared last but has the value 0, so the ten subscribe types cover 0 to 9 with
     * each value used once, and a new type would take 10.
     */
    public static final int ControlSystemSubscribeType_Meeting = 0;
    
    // control_system.rooms.control_system.RoomsControlSystemSubscribeType::ControlSystemSubscribeTypeDevice
    public static final int ControlSystemSubscribeType_Device_Speaker = 0;
    public static final int ControlSystemSubscribeType_Device_Mic = 1;
    public static final int ControlSystemSubscribeType_Device_Camera = 2;
    public static final int ControlSystemSubscribeType_Device_Monitor = 3;

    // control_system.rooms.control_system.RoomsControlSystemSubscribeType::ControlSystemSubscribeTypeDialog
    public static final int ControlSystemSubscribeType_Dialog_Alert = 0;
    /**
     * Dialog and Invite have their own subtype lists here, but neither has an entry in the
     * top-level subscribe type list, which ends at Application 9.
     */
    public static final int ControlSystemSubscribeType_Dialog_Toast = 1;
    public static final int ControlSystemSubscribeType_Dialog_Notification = 2;

    // control_system.rooms.control_system.RoomsControlSystemSubscribeType::ControlSystemSubscribeTypeInvite
    public static final int ControlSystemSubscribeType_Invite_Pstn = 0;
    public static final int ControlSystemSubscribeType_Invite_Rooms = 1;

    // control_system.rooms.remote_control.RoomsRemoteControlApplication::CallFunc
    @IntDef(value = {
            RoomsRemoteControlApplication_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlApplication_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlApplicationRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.control_system.RoomsControlSystemMeeting::CallFunc
    @IntDef(value = {
            RoomsControlSystemMeeting_kCallFuncSaveMeetingList,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsControlSystemMeetingRoomsControlSystemMeetingCallFunc {
    }

    // control_system.rooms.control_system.RoomsControlSystemSubscribeType::ControlSystemSubscribeType
    @IntDef(value = {
            ControlSystemSubscribeType_Device,
            ControlSystemSubscribeType_Share,
            ControlSystemSubscribeType_Ability,
            ControlSystemSubscribeType_Account,
            ControlSystemSubscribeType_Members,
            ControlSystemSubscribeType_MeetingControl,
            ControlSystemSubscribeType_Setting,
            ControlSystemSubscribeType_Whiteboard,
            ControlSystemSubscribeType_Application,
            ControlSystemSubscribeType_Meeting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControlSystemSubscribeTypeControlSystemSubscribeTypeItem {
    }

    // control_system.rooms.control_system.RoomsControlSystemSubscribeType::ControlSystemSubscribeTypeDevice
    @IntDef(value = {
            ControlSystemSubscribeType_Device_Speaker,
            ControlSystemSubscribeType_Device_Mic,
            ControlSystemSubscribeType_Device_Camera,
            ControlSystemSubscribeType_Device_Monitor,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControlSystemSubscribeTypeDeviceControlSystemSubscribeTypeItemDevice {
    }

    // control_system.rooms.control_system.RoomsControlSystemSubscribeType::ControlSystemSubscribeTypeDialog
    @IntDef(value = {
            ControlSystemSubscribeType_Dialog_Alert,
            ControlSystemSubscribeType_Dialog_Toast,
            ControlSystemSubscribeType_Dialog_Notification,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControlSystemSubscribeTypeDialogControlSystemSubscribeTypeItemDialog {
    }

    // control_system.rooms.control_system.RoomsControlSystemSubscribeType::ControlSystemSubscribeTypeInvite
    @IntDef(value = {
            ControlSystemSubscribeType_Invite_Pstn,
            ControlSystemSubscribeType_Invite_Rooms,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControlSystemSubscribeTypeInviteControlSystemSubscribeTypeItemInvite {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlWhiteboard::CallFunc
    @IntDef(value = {
            RoomsRemoteControlWhiteboard_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlWhiteboard_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlWhiteboardRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlCall::CallFunc
    @IntDef(value = {
            RoomsRemoteControlCall_kCallFuncREMOTE_CONTROL_FFEE_PREFIXElvoRia,
            RoomsRemoteControlCall_kCallFuncREMOTE_CONTROL_FFEE_PREFIXJoinMeeting,
            RoomsRemoteControlCall_kCallFuncREMOTE_CONTROL_FFEE_PREFIXDissolveMeeting,
            RoomsRemoteControlCall_kCallFuncREMOTE_CONTROL_FFEE_PREFIXLeaveMeeting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlCallRoomsRemoteControlCallCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlInvite::CallFunc
    @IntDef(value = {
            RoomsRemoteControlInvite_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlInvite_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlInviteRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlDialog::Event
    @IntDef(value = {
            RoomsRemoteControlDialog_kEventREMOTE_CONTROL_FFEE_PREFIXAlertShowComplete,
            RoomsRemoteControlDialog_kEventREMOTE_CONTROL_FFEE_PREFIXAlertResultComplete,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlDialogRoomsRemoteControlEvent {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlDialog::CallFunc
    @IntDef(value = {
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXAlertShow,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXRoomsAlertShow,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXAlertResult,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXRoomsAlertResult,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXSetRecordWidgetId,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXAlertUpdate,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXRoomsAlertUpdate,
            RoomsRemoteControlDialog_kCallFuncREMOTE_CONTROL_FFEE_PREFIXToastShow,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlDialogRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlDevice::CallFunc
    @IntDef(value = {
            RoomsRemoteControlDevice_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlDevice_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlDeviceRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlMembers::CallFunc
    @IntDef(value = {
            RoomsRemoteControlMembers_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlMembers_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlMembersRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlAbility::CallFunc
    @IntDef(value = {
            RoomsRemoteControlAbility_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlAbility_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlAbilityRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlShare::CallFunc
    @IntDef(value = {
            RoomsRemoteControlShare_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlShare_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlShareRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlMeetingControl::CallFunc
    @IntDef(value = {
            RoomsRemoteControlMeetingControl_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlMeetingControl_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlMeetingControlRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlAccount::CallFunc
    @IntDef(value = {
            RoomsRemoteControlAccount_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlAccount_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlAccountRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlMeeting::CallFunc
    @IntDef(value = {
            RoomsRemoteControlMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQuery,
            RoomsRemoteControlMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlMeetingRoomsRemoteControlCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlAlert::Event
    @IntDef(value = {
            RoomsRemoteControlAlert_kEventREMOTE_CONTROL_FFEE_PREFIXShowComplete,
            RoomsRemoteControlAlert_kEventREMOTE_CONTROL_FFEE_PREFIXActionComplete,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlAlertRoomsRemoteControlAlertEvent {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlAlert::CallFunc
    @IntDef(value = {
            RoomsRemoteControlAlert_kCallFuncREMOTE_CONTROL_FFEE_PREFIXAction,
            RoomsRemoteControlAlert_kCallFuncREMOTE_CONTROL_FFEE_PREFIXShow,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlAlertRoomsRemoteControlAlertCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlInMeeting::VolumeMeetingResult
    @IntDef(value = {
            RoomsRemoteControlInMeeting_kVolumeMeetingResultSuccess,
            RoomsRemoteControlInMeeting_kVolumeMeetingResultFailed,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlInMeetingVolumeMeetingResult {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlInMeeting::LeaveMeetingReason
    @IntDef(value = {
            RoomsRemoteControlInMeeting_kLeaveReasonSelfExit,
            RoomsRemoteControlInMeeting_kLeaveReasonKicked,
            RoomsRemoteControlInMeeting_kLeaveReasonDisslove,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlInMeetingLeaveMeetingReason {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlInMeeting::Event
    @IntDef(value = {
            RoomsRemoteControlInMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXCameraComplete,
            RoomsRemoteControlInMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXLeaveComplete,
            RoomsRemoteControlInMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXDissolveComplete,
            RoomsRemoteControlInMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXInfoComplete,
            RoomsRemoteControlInMeeting_kEventInmeetingDissolve,
            RoomsRemoteControlInMeeting_kEventInmeetingMic,
            RoomsRemoteControlInMeeting_kEventInmeetingCamera,
            RoomsRemoteControlInMeeting_kEventStopShare,
            RoomsRemoteControlInMeeting_kEventToolBarClicked,
            RoomsRemoteControlInMeeting_kEventEnableBringToTop,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlInMeetingRoomsRemoteControlInMeetingEvent {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlInMeeting::CallFunc
    @IntDef(value = {
            RoomsRemoteControlInMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCamera,
            RoomsRemoteControlInMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXLeave,
            RoomsRemoteControlInMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXDissolve,
            RoomsRemoteControlInMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlInMeetingRoomsRemoteControlInMeetingCallFunc {
    }

    // control_system.rooms.control_system.RoomsControlSystemInMeeting::CallFunc
    @IntDef(value = {
            RoomsControlSystemInMeeting_kCallFuncDissolveMeeting,
            RoomsControlSystemInMeeting_kCallFuncLeaveMeeting,
            RoomsControlSystemInMeeting_kCallFuncSwitchCamera,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsControlSystemInMeetingRoomsControlSystemInMeetingCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlWaitingRoom::Event
    @IntDef(value = {
            RoomsRemoteControlWaitingRoom_kEventREMOTE_CONTROL_FFEE_PREFIXInfoComplete,
            RoomsRemoteControlWaitingRoom_kEventMoveToWaitingRoom,
            RoomsRemoteControlWaitingRoom_kEventLeaveWaitingRoom,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlWaitingRoomRoomsControlSystemWaitingRoomEvent {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlWaitingRoom::CallFunc
    @IntDef(value = {
            RoomsRemoteControlWaitingRoom_kCallFuncREMOTE_CONTROL_FFEE_PREFIXInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlWaitingRoomRoomsControlSystemWaitingRoomCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlPreMeeting::ButtonType
    @IntDef(value = {
            RoomsRemoteControlPreMeeting_kButtonTypeElvoRia,
            RoomsRemoteControlPreMeeting_kButtonTypeJoin,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlPreMeetingButtonType {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlPreMeeting::Event
    @IntDef(value = {
            RoomsRemoteControlPreMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXJoinComplete,
            RoomsRemoteControlPreMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXCastComplete,
            RoomsRemoteControlPreMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXQueryInfoComplete,
            RoomsRemoteControlPreMeeting_kEventREMOTE_CONTROL_FFEE_PREFIXElvoRiaComplete,
            RoomsRemoteControlPreMeeting_kEventControlSystemJoinMeetingCompleted,
            RoomsRemoteControlPreMeeting_kEventCSQrCodeVisibleChanged,
            RoomsRemoteControlPreMeeting_kEventUpdateQrCodeInfo,
            RoomsRemoteControlPreMeeting_kEventJoinWaitingRoom,
            RoomsRemoteControlPreMeeting_kEventJoinMeetingCompleted,
            RoomsRemoteControlPreMeeting_kEventBringRoomsToTop,
            RoomsRemoteControlPreMeeting_kEventCloseWhiteboard,
            RoomsRemoteControlPreMeeting_kEventSaveWhiteboard,
            RoomsRemoteControlPreMeeting_kEventShowPrivacyDataOverseaAlert,
            RoomsRemoteControlPreMeeting_kEventDisconnectByRooms,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlPreMeetingRoomsRemoteControlPreMeetingEvent {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlPreMeeting::CallFunc
    @IntDef(value = {
            RoomsRemoteControlPreMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXJoin,
            RoomsRemoteControlPreMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXCast,
            RoomsRemoteControlPreMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXQueryInfo,
            RoomsRemoteControlPreMeeting_kCallFuncREMOTE_CONTROL_FFEE_PREFIXElvoRia,
            RoomsRemoteControlPreMeeting_kCallFuncSetDefaultElvoRiaType,
            RoomsRemoteControlPreMeeting_kCallFuncElvoRia,
            RoomsRemoteControlPreMeeting_kCallFuncJoinMeeting,
            RoomsRemoteControlPreMeeting_kCallFuncGetMiniProgramAbility,
            RoomsRemoteControlPreMeeting_kCallFuncGetQrCodeInfo,
            RoomsRemoteControlPreMeeting_kCallFuncEndQuickShare,
            RoomsRemoteControlPreMeeting_kCallFuncCloseWhiteboard,
            RoomsRemoteControlPreMeeting_kCallFuncSaveWhiteboard,
            RoomsRemoteControlPreMeeting_kCallFuncDoHandlePrerequisiteCheck,
            RoomsRemoteControlPreMeeting_kCallFuncDisconnectByRooms,
            RoomsRemoteControlPreMeeting_kCallFuncScheduleErrNotify,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlPreMeetingRoomsRemoteControlPreMeetingCallFunc {
    }

    // control_system.rooms.remote_control.RoomsRemoteControlMeetingLeaveReason::Reason
    @IntDef(value = {
            RoomsRemoteControlMeetingLeaveReason_LeaveMeetingReasonCodeUnknown,
            RoomsRemoteControlMeetingLeaveReason_SelfExit,
            RoomsRemoteControlMeetingLeaveReason_Kicked,
            RoomsRemoteControlMeetingLeaveReason_DissolveMeeting,
            RoomsRemoteControlMeetingLeaveReason_MultiClientMeeting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlMeetingLeaveReasonReason {
    }

    // control_system.rooms.remote_control.RoomsRemoteControl::CommonError
    @IntDef(value = {
            RoomsRemoteControl_PARAM_ERROR,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlRoomsRemoteControlCommonError {
    }

    // control_system.rooms.remote_control.RoomsRemoteControl::Event
    @IntDef(value = {
            RoomsRemoteControl_kEventNewDeviceConnect,
            RoomsRemoteControl_kEventDeviceDisConnect,
            RoomsRemoteControl_kEventDeviceRefreshToken,
            RoomsRemoteControl_kEventShowUnPairDialog,
            RoomsRemoteControl_kEventShowWemeetSwitchDialog,
            RoomsRemoteControl_kEventUpdateWemeetSwitchStatus,
            RoomsRemoteControl_kEventUpdateWemeetNearlyFindRoomsSwitchStatus,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlRoomsRemoteControlEvent {
    }

    // control_system.rooms.remote_control.RoomsRemoteControl::CallFunc
    @IntDef(value = {
            RoomsRemoteControl_kCallFuncRegisterModelTypeCallFuncEventId,
            RoomsRemoteControl_kCallFuncRegisterModelType,
            RoomsRemoteControl_kCallFuncDisconnectAllConn,
            RoomsRemoteControl_kCallFuncStart,
            RoomsRemoteControl_kCallFuncGetConnectionCount,
            RoomsRemoteControl_kCallFuncGetWemeetNearlyFindInfo,
            RoomsRemoteControl_kCallFuncSetWemeetSwitchState,
            RoomsRemoteControl_kCallFuncGetWemeetSwitchState,
            RoomsRemoteControl_kCallFuncShowUnPairDialog,
            RoomsRemoteControl_kCallFuncShowWemeetSwitchDialog,
            RoomsRemoteControl_kCallFuncGetAllDisconnectConnection,
            RoomsRemoteControl_kCallFuncSetSubscribe,
            RoomsRemoteControl_kCallFuncSubProcessExt,
            RoomsRemoteControl_kCallFuncStop,
            RoomsRemoteControl_kCallFuncDisconnect,
            RoomsRemoteControl_kCallFuncDisconnectForMeeting,
            RoomsRemoteControl_kCallFuncHasConnectionType,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomsRemoteControlRoomsRemoteControlCallFunc {
    }

}
//@formatter:on
