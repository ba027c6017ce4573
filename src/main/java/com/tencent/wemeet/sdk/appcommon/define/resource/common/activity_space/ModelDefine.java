/*
 * Integer ids for the activity space module: functions that can be called, events received back,
 * and the place a follow-organizer request came from. Functions and events share names such as
 * query organizer info, follow, unfollow, activity event info and open lobby page, but their
 * values differ. A function id therefore cannot stand in for the matching event id. Each set is a
 * source-retained IntDef, checked by Android lint only and not at runtime.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.activity_space;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * The list order here differs from the order of the values. The annotation only checks
     * membership, so this order has no effect.
     */
    @IntDef({
            ActivitySpace_kCallFuncQueryOrganizerInfoCompleted,
            ActivitySpace_kCallFuncGetActivityEventInfo,
            ActivitySpace_kCallFuncQueryActivityEventInfo,
            ActivitySpace_kCallFuncQueryActivityEventInfoCompleted,
            ActivitySpace_kCallFuncOpenLobbyPage,
            ActivitySpace_kCallFuncUnFollowOrganizer,
            ActivitySpace_kCallFuncQueryOrganizerInfo,
            ActivitySpace_kCallFuncUnFollowOrganizerCompleted,
            ActivitySpace_kCallFuncGetOrganizerInfo,
            ActivitySpace_kCallFuncFollowOrganizer,
            ActivitySpace_kCallFuncUpdateOrganizerInfo,
            ActivitySpace_kCallFuncOrganizerInfoUpdated,
            ActivitySpace_kCallFuncFollowOrganizerCompleted,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetActivitySpaceCallFunc {
    }

    /**
     * The first five function ids are consecutive, 446437121 to 446437125. The other eight follow
     * no order, so a value has to be checked against every entry to be sure it is unique.
     */
    public static final int ActivitySpace_kCallFuncQueryOrganizerInfoCompleted = 446437121;
    public static final int ActivitySpace_kCallFuncGetActivityEventInfo = 446437122;
    public static final int ActivitySpace_kCallFuncQueryActivityEventInfo = 446437123;
    public static final int ActivitySpace_kCallFuncQueryActivityEventInfoCompleted = 446437124;
    public static final int ActivitySpace_kCallFuncOpenLobbyPage = 446437125;
    public static final int ActivitySpace_kCallFuncUnFollowOrganizer = 5457753;
    public static final int ActivitySpace_kCallFuncQueryOrganizerInfo = 609690864;
    public static final int ActivitySpace_kCallFuncUnFollowOrganizerCompleted = 418165260;
    public static final int ActivitySpace_kCallFuncGetOrganizerInfo = 464341160;
    public static final int ActivitySpace_kCallFuncFollowOrganizer = 213924851;
    public static final int ActivitySpace_kCallFuncUpdateOrganizerInfo = 854183488;
    public static final int ActivitySpace_kCallFuncOrganizerInfoUpdated = 620394041;
    public static final int ActivitySpace_kCallFuncFollowOrganizerCompleted = 165005139;

    /**
     * There are twelve events for thirteen functions; the GetOrganizerInfo function has no event
     * with a matching name.
     */
    @IntDef({
            ActivitySpace_kEventQueryOrganizerInfoCompleted,
            ActivitySpace_kEventGetActivityEventInfo,
            ActivitySpace_kEventQueryActivityEventInfo,
            ActivitySpace_kEventQueryActivityEventInfoCompleted,
            ActivitySpace_kEventOpenLobbyPage,
            ActivitySpace_kEventFollowOrganizer,
            ActivitySpace_kEventUnFollowOrganizer,
            ActivitySpace_kEventUnFollowOrganizerCompleted,
            ActivitySpace_kEventQueryOrganizerInfo,
            ActivitySpace_kEventUpdateOrganizerInfo,
            ActivitySpace_kEventFollowOrganizerCompleted,
            ActivitySpace_kEventOrganizerInfoUpdated,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetActivitySpaceEvent {
    }

    /**
     * As with the functions, the first five event ids are consecutive, 975968789 to 975968793, in
     * the same name order. No event id in this class equals any function id.
     */
    public static final int ActivitySpace_kEventQueryOrganizerInfoCompleted = 975968789;
    public static final int ActivitySpace_kEventGetActivityEventInfo = 975968790;
    public static final int ActivitySpace_kEventQueryActivityEventInfo = 975968791;
    public static final int ActivitySpace_kEventQueryActivityEventInfoCompleted = 975968792;
    public static final int ActivitySpace_kEventOpenLobbyPage = 975968793;
    public static final int ActivitySpace_kEventFollowOrganizer = 805422454;
    public static final int ActivitySpace_kEventUnFollowOrganizer = 60369980;
    public static final int ActivitySpace_kEventUnFollowOrganizerCompleted = 839266898;
    public static final int ActivitySpace_kEventQueryOrganizerInfo = 842005093;
    public static final int ActivitySpace_kEventUpdateOrganizerInfo = 514874872;
    public static final int ActivitySpace_kEventFollowOrganizerCompleted = 82074801;
    public static final int ActivitySpace_kEventOrganizerInfoUpdated = 121476678;

    /**
     * Origins run from 1 to 4 with no member for 0, so lint flags a literal 0 passed where this
     * annotation is required.
     */
    @IntDef({
            ActivitySpace_kFromPremeeting,
            ActivitySpace_kFromInmeeting,
            ActivitySpace_kFromQuatezo,
            ActivitySpace_kFromHomePage,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetActivitySpaceFollowOrganizerFrom {
    }

    // 入会前
    public static final int ActivitySpace_kFromPremeeting = 1;

    // 会中
    public static final int ActivitySpace_kFromInmeeting = 2;

    // 会后
    public static final int ActivitySpace_kFromQuatezo = 3;

    // 首页
    public static final int ActivitySpace_kFromHomePage = 4;
}
