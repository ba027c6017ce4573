/*
 * Declares int property ids for several view models, each in its own numeric block: invite tabs at
 * 60000 to 60007, PSTN guide in the 60500s, meeting room selection in the 60600s, PSTN banner at
 * 60800, and a share property at 60407, inside the gap between the tab and guide blocks. All ids
 * in this class are distinct, so within it one id identifies both the view model and the property.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.invite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropInviteTabVmInviteTabVm {}

    /** 标签页按钮 */
    public static final int InviteTabVm_kTabs = 60000;

    public static final int InviteTabVm_kTabsVisible = 60001;

    /** 标题 */
    public static final int InviteTabVm_kTitle = 60002;

    /** 是否显示按钮红标  */
    public static final int InviteTabVm_kShowTabBtnCornerTip = 60003;

    /** 显示新样式 */
    public static final int InviteTabVm_kShowNewStyle = 60004;

    /** 是否从scheme进入 */
    public static final int InviteTabVm_kFromScheme = 60005;

    public static final int InviteTabVm_kSetOwnerShipToParent = 60006;

    /** 是否显示按钮引导提示 */
    public static final int InviteTabVm_kShowTabBtnGuideTips = 60007;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPstnGuideVmPstnGuideVm {}

    /** 会议项  */
    public static final int PstnGuideVm_kMeetingItem = 60500;

    /** 快速拨入号码  */
    public static final int PstnGuideVm_kQuickDialNumber = 60501;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropShareVmShareVm {}

    /** 分享到日历  */
    public static final int ShareVm_kShareToCalendar = 60407;

    /**
     * The room list is 60601 and the batched UI data is 60600, declared in reverse order, so
     * source order is not value order here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingRoomSelectVmMeetingRoomSelectVm {}

    /** 获取会议会议室UI展示列表  */
    public static final int MeetingRoomSelectVm_kMeetingRoomList = 60601;

    /** 批量更新会议和会议室UI数据(MeetingRoomSelect.UiData)  */
    public static final int MeetingRoomSelectVm_kUiData = 60600;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPstnBannerVmPstnBannerVm {}

    /** 更新banner所需要的字段  */
    public static final int PstnBannerVm_kUiData = 60800;
}
