/*
 * Integer codes for the raise-hand view layer: property ids, user actions, tip positions,
 * load-more states, list sections and member-menu actions. Each group restarts at 0 and is
 * followed by an empty source-retained annotation. Values therefore repeat across groups, and only
 * the group gives a number its meaning.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.raise_hand;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    public static final int InmeetingRaiseHand_kHandsShown = 0;
    public static final int InmeetingRaiseHand_kMapInfo = 1;
    public static final int InmeetingRaiseHand_kHandsDownAlertVisible = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInmeetingRaiseHandProp {

    }

    /**
     * The hands-down action has separate codes for the request (0), its second confirmation (1)
     * and cancelling the alert (2).
     */
    public static final int InmeetingRaiseHand_kActionHandsDown = 0;
    public static final int InmeetingRaiseHand_kActionHandsDownSecConfirm = 1;
    public static final int InmeetingRaiseHand_kActionHandsDownAlertCancel = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInmeetingRaiseHandAction {

    }

    public static final int RaiseHandTips_kPositionTopMember = 0;
    public static final int RaiseHandTips_kPositionBottomMember = 1;
    public static final int RaiseHandTips_kPositionScreenToolbar = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandTipsPosition {

    }

    /**
     * State 0 is the end state, so an int left at Java's default of 0 reads as End rather than
     * Loading.
     */
    public static final int RaiseHandMemberList_kStateEnd = 0;
    public static final int RaiseHandMemberList_kStateLoading = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandMemberListLoadMoreState {

    }

    /**
     * Section 0 is kSectionInvaild, so an int left at its default 0 maps to neither panelist (1)
     * nor attendee (2).
     */
    public static final int RaiseHandMemberList_kSectionInvaild = 0;
    public static final int RaiseHandMemberList_kSectionPanelist = 1;
    public static final int RaiseHandMemberList_kSectionAttendee = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandMemberListListSectionType {

    }

    /**
     * Twenty menu actions run from 0 to 19, with opposing pairs next to each other: mute 2 and
     * unmute 3, PSTN mute 4 and unmute 5, record 14 and 15, talk 16 and 17. The values are inlined
     * into the classes that use them, so renumbering means rebuilding those classes.
     */
    public static final int RaiseHandListMenu_kActionTypePutHandsDown = 0;
    public static final int RaiseHandListMenu_kActionTypeCheckAvatar = 1;
    public static final int RaiseHandListMenu_kActionTypeMute = 2;
    public static final int RaiseHandListMenu_kActionTypeUnMute = 3;
    public static final int RaiseHandListMenu_kActionTypePstnMute = 4;
    public static final int RaiseHandListMenu_kActionTypePstnUnMute = 5;
    public static final int RaiseHandListMenu_kActionTypePrivateChat = 6;
    public static final int RaiseHandListMenu_kActionTypeRename = 7;
    public static final int RaiseHandListMenu_kActionTypeSetCoHost = 8;
    public static final int RaiseHandListMenu_kActionTypeChangeHost = 9;
    public static final int RaiseHandListMenu_kActionTypeSetAttendee = 10;
    public static final int RaiseHandListMenu_kActionTypeReportViolation = 11;
    public static final int RaiseHandListMenu_kActionTypeKickout = 12;
    public static final int RaiseHandListMenu_kActionTypeStopVideo = 13;
    public static final int RaiseHandListMenu_kActionTypeRecordUnable = 14;
    public static final int RaiseHandListMenu_kActionTypeRecordEnable = 15;
    public static final int RaiseHandListMenu_kActionTypeAllowTalk = 16;
    public static final int RaiseHandListMenu_kActionTypeNotAllowTalk = 17;
    public static final int RaiseHandListMenu_kActionTypeSetPanelist = 18;
    public static final int RaiseHandListMenu_kActionTypeMoveToWaitingRoom = 19;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandListMenuActionType {

    }
}
