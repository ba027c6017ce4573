/*
 * Holds quick-entry integer codes for events and for call functions, plus five string labels. Both
 * integer sets are sparse, in bands starting at 1, 100 and 200, and their later entries are listed
 * out of numeric order, so finding the next free value means scanning the whole set. An event and
 * a call function of the same name often carry different numbers, so neither set maps onto the
 * other by value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.quick_entry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Empty and kept only in source; the event codes below are grouped by position, not by this
     * annotation being applied to them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQuickEntryQuickEntryEvent {

    }

    public final static int QuickEntry_kEventQuickStartMeeting = 1;
    public final static int QuickEntry_kEventQuickLeaveMeeting = 2;
    public final static int QuickEntry_kEventKickOutReasonKicked = 3;
    public final static int QuickEntry_kEventScreenLockedOrSystemSleep = 4;
    /**
     * Sits in the 200 band though it is listed with the low codes; its call-function counterpart
     * is 5.
     */
    public final static int QuickEntry_kEventQuickJoinScheduleMeeting = 212;
    public final static int QuickEntry_kEventQuickAcceptInvite = 100;
    public final static int QuickEntry_kEventQuickRejectInvite = 101;
    public final static int QuickEntry_kEventQuickMuteMic = 200;
    public final static int QuickEntry_kEventQuickCameraOperation = 201;
    public final static int QuickEntry_kEventQuickLockVideo = 202;
    public final static int QuickEntry_kEventQuickStopOtherShare = 203;
    public final static int QuickEntry_kEventQuickRemoveMember = 204;
    public final static int QuickEntry_kEventQuickHost = 205;
    public final static int QuickEntry_kEventHistoryMessage = 206;
    public final static int QuickEntry_kEventChatPermissions = 207;
    public final static int QuickEntry_kEventQuickOperationMenuVisible = 208;
    public final static int QuickEntry_kEventShowScheduleWindow = 209;
    public final static int QuickEntry_kEventShowLobbyGuideTips = 210;

    /**
     * With this block the event band 200 to 220 holds each value exactly once, so 221 is the next
     * free value there.
     */
    public final static int QuickEntry_kEventQuickShowHomeView = 218;
    public final static int QuickEntry_kEventQuickSwtichAnnotation = 220;
    public final static int QuickEntry_kEventQuickSwitchCamera = 216;
    public final static int QuickEntry_kEventQuickShareScreen = 211;
    public final static int QuickEntry_kEventQuickBringRoomsToTop = 217;
    public final static int QuickEntry_kEventQuickShowVisitorAbilityAlert = 213;
    public final static int QuickEntry_kEventQuickSwitchMic = 215;
    public final static int QuickEntry_kEventQuickCloseWhiteboard = 219;
    /**
     * The call function for hang-up is 102, not 214.
     */
    public final static int QuickEntry_kEventQuickHangUp = 214;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQuickEntryQuickEntryCallFunc {

    }

    /**
     * Call-function numbering is independent of the events: ShowHomeView is 214 here but 218 as an
     * event.
     */
    public final static int QuickEntry_kCallFuncQuickStartMeeting = 1;
    public final static int QuickEntry_kCallFuncQuickLeaveMeeting = 2;
    public final static int QuickEntry_kCallFuncKickOutReasonKicked = 3;
    public final static int QuickEntry_kCallFuncScreenLockedOrSystemSleep = 4;
    public final static int QuickEntry_kCallFuncQuickJoinScheduleMeeting = 5;
    public final static int QuickEntry_kCallFuncQuickAcceptInvite = 100;
    public final static int QuickEntry_kCallFuncQuickRejectInvite = 101;
    public final static int QuickEntry_kCallFuncQuickHangUp = 102;
    public final static int QuickEntry_kCallFuncQuickMuteMic = 200;
    public final static int QuickEntry_kCallFuncQuickCameraOperation = 201;
    public final static int QuickEntry_kCallFuncQuickLockVideo = 202;
    public final static int QuickEntry_kCallFuncQuickStopOtherShare = 203;
    public final static int QuickEntry_kCallFuncQuickRemoveMember = 204;
    public final static int QuickEntry_kCallFuncQuickHost = 205;
    public final static int QuickEntry_kCallFuncQuickHistoryMessage = 206;
    public final static int QuickEntry_kCallFuncQuickChatPermissions = 207;
    public final static int QuickEntry_kCallFuncQuickOperationMenuVisible = 208;
    public final static int QuickEntry_kCallFuncShowScheduleWindow = 209;
    public final static int QuickEntry_kCallFuncShowLobbyGuideTips = 210;

    /**
     * This block fills 211 to 221 once each, out of order. GetHomeViewParam, GetMenuAnchor and
     * UpdateMenuAnchor have no event of the same name.
     */
    public final static int QuickEntry_kCallFuncQuickShowHomeView = 214;
    public final static int QuickEntry_kCallFuncQuickSwitchMic = 213;
    /**
     * The K in KCallFunc is capitalised, unlike the rest of the set, so a search by the lowercase
     * prefix misses it.
     */
    public final static int QuickEntry_KCallFuncQuickGetHomeViewParam = 215;
    public final static int QuickEntry_kCallFuncQuickCloseWhiteboard = 216;
    public final static int QuickEntry_kCallFuncQuickGetMenuAnchor = 221;
    public final static int QuickEntry_kCallFuncQuickShareScreen = 218;
    public final static int QuickEntry_kCallFuncQuickSwitchAnnotation = 217;
    public final static int QuickEntry_kCallFuncQuickSwitchCamera = 219;
    public final static int QuickEntry_kCallFuncQuickUpdateMenuAnchor = 220;
    public final static int QuickEntry_kCallFuncQuickBringRoomsToTop = 211;
    public final static int QuickEntry_kCallFuncQuickShowVisitorAbilityAlert = 212;



    /**
     * These String constants fall under neither annotation. When compared against strings built at
     * run time they need equals rather than ==.
     */
    public final static String kQuickFromHidDevice = "hid_device";
    public final static String kQuickFromFloatToolbar = "float_toolbar";
    public final static String kQuickFromStartAppToolbar = "start_app_toolbar";
    public final static String kQuickFromCSAPI = "csapi";
    public final static String kQuickFromRooms = "rooms";
}
