/*
 * Lists the integer codes a touch bar module uses: function-call codes, event codes, and the
 * alert, record sub-type, cancel sub-type and item-type enumerations. Each group is numbered on
 * its own, so one int means different things in different groups and must be read with its group.
 * The annotation interfaces have SOURCE retention, so they are absent from the compiled class and
 * cannot be found by reflection.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.touch_bar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTouchBarTouchBarCallFunc {
    }

    /**
     * Call codes run 0 to 16 without gaps; a new call takes 17, because renumbering an existing
     * value would break any code compiled against the old one.
     */
    public static final int TouchBar_kCallInit = 0;
    public static final int TouchBar_kCallWillShowAlert = 1;
    public static final int TouchBar_kCallUpdateItemInfo = 2;
    public static final int TouchBar_kCallDidDismissAlert = 3;
    public static final int TouchBar_kCallActionOnAlert = 4;
    public static final int TouchBar_kCallClickCancelAlert = 5;
    public static final int TouchBar_kCallClickJoinMeetingBtn = 6;
    public static final int TouchBar_kCallClickElvoRiaBtn = 7;
    public static final int TouchBar_kCallClickScheduleMeetingBtn = 8;
    public static final int TouchBar_kCallClickRoomsScreenShareBtn = 9;
    public static final int TouchBar_kCallClickAudioBtn = 10;
    public static final int TouchBar_kCallClickInMeetingRecord = 11;
    public static final int TouchBar_kCallClickInMeetingVideoButton = 12;
    public static final int TouchBar_kCallClickInMeetingScreenShareButton = 13;
    public static final int TouchBar_kCallClickStartLocalRecord = 14;
    public static final int TouchBar_kCallClickStopOrResumeRecord = 15;
    public static final int TouchBar_kCallClickLeaveMeeting = 16;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTouchBarTouchBarEvent {
    }

    /**
     * Event codes do not follow the call order: the video button is call 12 but event 14, and
     * alert-will-show is event 0 while its call is 1, so a call code cannot be reused as an event
     * code.
     */
    public static final int TouchBar_kEventAlertWillShown = 0;
    public static final int TouchBar_kEventAlertDidDismiss = 1;
    public static final int TouchBar_kEventUpdateItemInfo = 2;
    public static final int TouchBar_kEventActionOnAlert = 3;
    public static final int TouchBar_kEventClickCancelAlert = 4;
    public static final int TouchBar_kEventClickJoinMeetingBtn = 5;
    public static final int TouchBar_kEventClickElvoRiaBtn = 6;
    public static final int TouchBar_kEventClickScheduleMeetingBtn = 7;
    public static final int TouchBar_kEventClickRoomsScreenShareBtn = 8;
    public static final int TouchBar_kEventClickInMeetingScreenShareButton = 9;
    public static final int TouchBar_kEventClickAudioBtn = 10;
    public static final int TouchBar_kEventClickInMeetingRecord = 11;
    public static final int TouchBar_kEventClickStartLocalRecord = 12;
    public static final int TouchBar_kEventClickStopOrResumeRecord = 13;
    public static final int TouchBar_kEventClickInMeetingVideoButton = 14;
    public static final int TouchBar_kEventClickLeaveMeeting = 15;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTouchBarAlertType {
    }

    /**
     * Alert types start at 1, leaving 0 outside the set.
     */
    public static final int TouchBar_kAlertTypeLeaveMeeting = 1;
    public static final int TouchBar_kAlertTypeRecord = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTouchBarRecordSubType {
    }

    /**
     * Sub-type 0 is the None entry here and in the cancel sub-types below.
     */
    public static final int TouchBar_kRecordSubTypeNone = 0;
    public static final int TouchBar_kRecordSubTypeCloud = 1;
    public static final int TouchBar_kRecordSubTypeLocal = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTouchBarCancelSubType {
    }

    public static final int TouchBar_kCancelSubTypeNone = 0;
    public static final int TouchBar_kCancelSubTypeRounded = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTouchBarItemType {
    }

    /**
     * Regular item types run 1 to 12; the last two jump to 9999 and 10000, so a check that accepts
     * only 1 to 12 would reject them.
     */
    public static final int TouchBar_kItemTypeJoinMeeting = 1;
    public static final int TouchBar_kItemTypeElvoRia = 2;
    public static final int TouchBar_kItemTypeScheduleMeeting = 3;
    public static final int TouchBar_kItemTypeRoomsScreenShare = 4;
    public static final int TouchBar_kItemTypeJoiningInProgress = 5;
    public static final int TouchBar_kItemTypeAudio = 6;
    public static final int TouchBar_kItemTypeVideo = 7;
    public static final int TouchBar_kItemTypeRecord = 8;
    public static final int TouchBar_kItemTypeScreenShare = 9;
    public static final int TouchBar_kItemTypeLeaveMeeting = 10;
    public static final int TouchBar_kItemTypeSetting = 11;
    public static final int TouchBar_kItemTypeCancel = 12;
    public static final int TouchBar_kItemTypeAlertAction = 9999;
    public static final int TouchBar_kItemTypeSpacer = 10000;

}
