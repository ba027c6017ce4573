/*
 * Defines plain int codes that the custom layout view-model code exchanges, one group per
 * enumeration, each followed by an empty annotation kept only in source. Those annotations vanish
 * after compilation, so nothing checks at run time that a value belongs to its group. Many groups
 * reuse 0, 1 and 2, so a stored or received int only has meaning next to the group it came from.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.custom_layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds no instances or state. Every member is a compile-time constant, so the values are inlined
 * into callers, and changing a number here means rebuilding the code that uses it.
 */
public class ViewModelDefine {

    // MeetingCustomLayoutStoredList 自定义存储列表

    /**
     * 存储列表项类型
     */
    public static final int MeetingCustomLayoutStoredList_kUnknownItem = 0;
    /**
     * Item types start at 1 and keep 0 for an unrecognised item. kCustomItem shares the value 1
     * with the list type kCustom below, though the two belong to different groups.
     */
    public static final int MeetingCustomLayoutStoredList_kCustomItem = 1;
    public static final int MeetingCustomLayoutStoredList_kTogetherModeItem = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListLayoutStoredListItemType {
    }

    /**
     * 列表类型
     */
    public static final int MeetingCustomLayoutStoredList_kCustom = 1;

    /**
     * This group has a single value, and it equals kCustomItem, so compare it only with list
     * types.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListLayoutStoredListType {
    }

    /**
     * 列表项收费类型
     */
    public static final int MeetingCustomLayoutStoredList_kPayTypeFree = 0;
    public static final int MeetingCustomLayoutStoredList_kPayTypeVipPro = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListLayoutItemPayType {
    }

    /**
     * 列表项活动类型
     */
    public static final int MeetingCustomLayoutStoredList_LayoutItemActivityType_None = 0;
    public static final int MeetingCustomLayoutStoredList_LayoutItemActivityType_Exchange = 1;
    public static final int MeetingCustomLayoutStoredList_LayoutItemActivityType_AD = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListLayoutItemActivityType {
    }

    /**
     * 列表项数量授权类型
     */
    public static final int MeetingCustomLayoutStoredList_LayoutItemAmountType_Free = 0;
    public static final int MeetingCustomLayoutStoredList_LayoutItemAmountType_Activity = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListLayoutItemAmountType {
    }

    /**
     * 列表项片段类型
     */
    public static final int MeetingCustomLayoutStoredList_kItemSegmentTypeAll = 0;
    public static final int MeetingCustomLayoutStoredList_kItemSegmentTypeRecent = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingCustomLayoutStoredListItemSegmentType {
    }

    /**
     * 权限类型
     */
    public static final int MeetingCustomLayoutStoredList_kNoPermission = 0;
    /**
     * Permission values are 0, 2 and 3 with no 1, and no annotation marks this group, so test each
     * value by name rather than by range.
     */
    public static final int MeetingCustomLayoutStoredList_LayoutActivityType_Pay = 2;
    public static final int MeetingCustomLayoutStoredList_LayoutActivityType_Limit = 3;

    /**
     * SwitchLayoutButton 布局切换按钮
     */
    public static final int SwitchLayoutButton_kLayoutModeUnknown = 0;
    public static final int SwitchLayoutButton_kLayoutModeGallery = 1;
    public static final int SwitchLayoutButton_kLayoutModeTile = 2;
    public static final int SwitchLayoutButton_kLayoutModeCustom = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchLayoutButtonLayoutMode {
    }

    public static final int SwitchLayoutButton_kButtonTypeUnknown = 0;
    public static final int SwitchLayoutButton_kButtonTypeSwitchLayout = 1;
    public static final int SwitchLayoutButton_kButtonTypeSwitchShare = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchLayoutButtonButtonType {
    }

    /**
     * SwitchDefaultLayout 默认布局
     */
    public static final int SwitchDefaultLayout_kGridLayoutTypeNine = 0;
    /**
     * Grid types are the indices 0, 1 and 2, not tile counts. The counts 9, 25 and 49 are the
     * CustomLayout_kMaxVideoTileCount constants in ModelDefine.
     */
    public static final int SwitchDefaultLayout_kGridLayoutTypeTwentyFive = 1;
    public static final int SwitchDefaultLayout_kGridLayoutTypeFortyNine = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchDefaultLayoutGridLayoutType {
    }

    /**
     * Layout ids 0 to 7 are numbered apart from the grid types above. Grid type 2 is the
     * forty-nine grid, while layout id 2 is the right-hand gallery, and the forty-nine tile layout
     * is id 7.
     */
    public static final int SwitchDefaultLayout_kDefaultLayoutIdTileLow = 0;
    public static final int SwitchDefaultLayout_kDefaultLayoutIdTileHigh = 1;
    public static final int SwitchDefaultLayout_kDefaultLayoutIdGalleryRight = 2;
    public static final int SwitchDefaultLayout_kDefaultLayoutIdGalleryTop = 3;
    public static final int SwitchDefaultLayout_kDefaultLayoutIdFloat = 4;
    public static final int SwitchDefaultLayout_kDefaultLayoutIdTopRight = 5;
    public static final int SwitchDefaultLayout_kDefaultLayoutIdBottomRight = 6;
    public static final int SwitchDefaultLayout_kDefaultLayoutIdTileFortyNine = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchDefaultLayoutLayoutId {
    }

    /**
     * SwitchLayoutItem 布局切换项状态
     */
    public static final int SwitchLayoutItem_kStateNormal = 0;
    public static final int SwitchLayoutItem_kStateSelect = 1;
    public static final int SwitchLayoutItem_kStateDisable = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSwitchLayoutItemState {
    }

    /**
     * PresenterLayout 演讲者画廊
     */
    public static final int PresenterLayout_kGalleryPositionTypeNone = -1;
    /**
     * None is -1, so 0 is a real position (right), and a zero value must not be read as no
     * gallery.
     */
    public static final int PresenterLayout_kGalleryPositionTypeRight = 0;
    public static final int PresenterLayout_kGalleryPositionTypeTop = 1;
    public static final int PresenterLayout_kGalleryPositionTypeTopRight = 2;
    public static final int PresenterLayout_kGalleryPositionTypeBottomRight = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterLayoutGalleryPositionType {
    }

    /**
     * PresenterVideoList 演讲者流列表
     */
    public static final int PresenterVideoList_kTypeHorizontal = 0;
    /**
     * Only two orientations exist, so a value outside 0 and 1 belongs to no type here.
     */
    public static final int PresenterVideoList_kTypeVertical = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPresenterVideoListType {
    }
}
