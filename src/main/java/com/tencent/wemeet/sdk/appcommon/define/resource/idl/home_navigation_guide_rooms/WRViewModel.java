/*
 * Holds int identifiers for a home navigation guide-rooms view model. Its tips set follows the
 * same pattern as the avatar file: a tips-info prop, a visibility boolean, close and action
 * clicks, and a shown-state action. It also has one map field key.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.home_navigation_guide_rooms;

public class WRViewModel {
    public static final int Prop_HomeNavigationGuideRooms_kMapUIData = 912986;

    /**
     * Its value drops the Prop_ prefix and the next underscore, as the other field keys do.
     */
    public static final String Prop_HomeNavigationGuideRooms_UIDataFields_kStringReddotPath = "HomeNavigationGuideRoomsUIDataFields_kStringReddotPath";

    public static final int Prop_HomeNavigationGuideRooms_kGuideRoomsTipsInfo = 273580;

    public static final int Prop_HomeNavigationGuideRooms_kBooleanGuideRoomsTipsVisible = 103019;

    public static final int Action_HomeNavigationGuideRooms_kGuideRoomsTipsCloseClick = 522244;

    public static final int Action_HomeNavigationGuideRooms_kGuideRoomsTipsActionClick = 682420;

    public static final int Action_HomeNavigationGuideRooms_kButtonClick = 132298;

    public static final int Action_HomeNavigationGuideRooms_kBooleanGuideRoomsTipsWindowShownState = 386658;

    public static final int Prop_HomeNavigationGuideRooms_kBooleanHomeWndIsActivate = 813063;

    public static final int Prop_HomeNavigationGuideRooms_kStringKShowGuideRoomsHoverTips = 812470;
}
