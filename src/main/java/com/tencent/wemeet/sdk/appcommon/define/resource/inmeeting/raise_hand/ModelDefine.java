/*
 * Integer codes for raise-hand events, function calls and put-down role groups. Events run from 1
 * to 18 and functions from 1 to 23, so neither run uses 0, and the two runs share the values 1 to
 * 18. Each run is followed by an empty annotation with SOURCE retention, which leaves no trace in
 * compiled classes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.raise_hand;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Numbering starts at 1, so 0 matches no event code.
     */
    public static final int RaiseHand_kEventMemberRaiseHandComplete = 1;
    public static final int RaiseHand_kEventPutHandsDownWithUserComplete = 2;
    public static final int RaiseHand_kEventPutHandsDownWithRoleGroupComplete = 3;
    public static final int RaiseHand_kEventNotifyRaiseHandListChanged = 4;
    public static final int RaiseHand_kEventNotifyPanelistRaiseHandListChanged = 5;
    public static final int RaiseHand_kEventNotifyUserBePutHandsDown = 6;
    public static final int RaiseHand_kEventNotifyRoleGroupBePutHandsDown = 7;
    public static final int RaiseHand_kEventNotifyMembersListSetActive = 8;
    public static final int RaiseHand_kEventUpdateRaiseHandListSummary = 9;
    public static final int RaiseHand_kEventLoadedAttendeeRaiseHandListCountChanged = 10;
    public static final int RaiseHand_kEventLoadedAttendeeRaiseHandListRangeUpdate = 11;
    public static final int RaiseHand_kEventAttendeeRaiseHandListTotalCountChanged = 12;
    public static final int RaiseHand_kEventAttendeeRaiseHandListLoadMoreFinished = 13;
    public static final int RaiseHand_kEventUpdateState = 14;
    public static final int RaiseHand_kEventUpdateShowRaiseHandStyle = 15;
    public static final int RaiseHand_kEventUpdateHandsupTipsInfo = 16;
    public static final int RaiseHand_kEventPriorityNotifyUpdateHandsupTipsInfo = 17;
    public static final int RaiseHand_kEventCloseHandsupTips = 18;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandRaiseHandEvent {

    }

    /**
     * Function codes also start at 1 and run without gaps to 23, so the next free code is 24.
     */
    public static final int RaiseHand_kCallFuncMemberRaiseHand = 1;
    public static final int RaiseHand_kCallFuncPutHandsDownWithUser = 2;
    public static final int RaiseHand_kCallFuncPutHandsDownWithRoleGroup = 3;
    public static final int RaiseHand_kCallFuncQueryRaiseHandListWithRange = 4;
    public static final int RaiseHand_kCallFuncGetAttendeeRaiseListInfo = 5;
    public static final int RaiseHand_kCallFuncGetPanelistRaiseListInfo = 6;
    public static final int RaiseHand_kCallFuncGetLoadedAttendeeAtIndex = 7;
    public static final int RaiseHand_kCallFuncGetRaiseHandPanelistAtIndex = 8;
    public static final int RaiseHand_kCallFuncGetIsState = 9;
    public static final int RaiseHand_kCallFuncGetRaiseHandListTotalCount = 10;
    public static final int RaiseHand_kCallFuncAttendeeListLoadMore = 11;
    public static final int RaiseHand_kCallFuncRaiseHandListSetActive = 12;
    public static final int RaiseHand_kCallFuncMembersListSetActive = 13;
    public static final int RaiseHand_kCallFuncGetMembersListIsActive = 14;
    public static final int RaiseHand_kCallFuncCheckIsShowRaiseHandStyle = 15;
    public static final int RaiseHand_kCallFuncGetState = 16;
    public static final int RaiseHand_kCallFuncIsHandsUpEnable = 17;
    public static final int RaiseHand_kCallFuncIsShowHandsUpBullet = 18;
    public static final int RaiseHand_kCallFuncCheckIsShowRaiseNotifyTips = 19;
    /**
     * Functions 20 and 21 match events 16 and 18 by name only. The numbers differ, so a function
     * code cannot stand in for its event code.
     */
    public static final int RaiseHand_kCallFuncUpdateHandsupTipsInfo = 20;
    public static final int RaiseHand_kCallFuncCloseHandsupTips = 21;
    public static final int RaiseHand_kCallFuncSetBelowShareBarHandsupTipsExistState = 22;
    public static final int RaiseHand_kCallFuncGetBelowShareBarHandsupTipsExistState = 23;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandRaiseHandFunc {

    }

    /**
     * Role-group values are single bits (1, 2, 4) rather than a sequence, so they stay distinct
     * under bitwise OR. Panelist OR attendee gives 3, which equals none of the three.
     */
    public static final int RaiseHand_kPutDownRoleGroupTypePanelist = 1;
    public static final int RaiseHand_kPutDownRoleGroupTypeAttendee = 2;
    public static final int RaiseHand_kPutDownRoleMeetingCommonUser = 4;

    /**
     * The annotation holds no values of its own, and the set it stands for is only the three
     * constants above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRaiseHandPutDownRoleGroupType {

    }

}
