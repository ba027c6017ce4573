/*
 * Declares nine int action codes for a base item of an all-meetings tab and nothing else: no
 * property codes, String keys or methods. The values are literal static final ints, so code that
 * references them holds copies fixed when that code is compiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.all_meetings_tab_base_item;

public class WRViewModel {

    // clang-format off
    public static final int Action_AllMeetingsTabBaseItem_kMeetingListLoadMore = 575960;

    public static final int Action_AllMeetingsTabBaseItem_kPtrGoToDetail = 774519;

    public static final int Action_AllMeetingsTabBaseItem_kPtrItemDocsInfoIconClick = 112593;

    public static final int Action_AllMeetingsTabBaseItem_kPtrItemDocsInfoTextClick = 887260;

    public static final int Action_AllMeetingsTabBaseItem_kPtrMeetingCodeClick = 760468;

    public static final int Action_AllMeetingsTabBaseItem_kPtrMoreMenuItemClick = 423615;

    public static final int Action_AllMeetingsTabBaseItem_kPtrSetMeetingItemFunction = 640779;

    public static final int Action_AllMeetingsTabBaseItem_kUpdateHoverItem = 744975;

    public static final int Action_AllMeetingsTabBaseItem_kUpdateMenuVisible = 776896;
    // clang-format on
}
