/*
 * Declares int codes for video-area views: BeautyButtonView, HideMeetingUser, Render,
 * VideoFloatingListView, VideoItem and Video. Each prefix has sub-kinds such as properties,
 * actions, scene types, item types, icon sizes, states, orientations, page types, frame types and
 * user levels. Numbering restarts at 0 or 1 for each sub-kind, so the same int appears under many
 * names. A value only has meaning together with the prefix and the kind of call that carries it.
 * The nested annotations carry no elements and do not restrict any of these ints.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    /**
     * SOURCE retention means the compiler discards this annotation and the ones below. Reflection
     * cannot see them at runtime, and with no elements they hold no list of allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeautyButtonViewProp {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeautyButtonViewAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoFloatingListViewAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHideMeetingUserAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemTopStatusIconSizeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemSceneType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemVideoItemType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoItemAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRenderAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoDeviceOrientation {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoMobileSecondPageType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoFrameType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoUserLevel {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoAction {
    }

    /**
     * BeautyButtonView
     */
    /**
     * 更新视图是否可见
     */
    public static final int BeautyButtonView_kShowBeautyBtn = 0;
    /**
     * 美颜引导
     */
    public static final int BeautyButtonView_kUpdateBeautyBtnTips = 1;
    /**
     * BeautyButtonView properties run 0 to 3 and its actions also run 0 to 3. For example, 2 is
     * either kUpdateAlwaysShowBeautyBtn or kActionVideoItemShowBeautyPanel, depending only on
     * which path it is passed through.
     */
    public static final int BeautyButtonView_kUpdateAlwaysShowBeautyBtn = 2;
    /**
     * 会议整体进入沉浸态时
     */
    public static final int BeautyButtonView_kUpdateImmersiveStatus = 3;
    /**
     * 修改当前窗口是否展示美颜图标【定时刷新+一次性更新】
     */
    public static final int BeautyButtonView_kActionUpdateVideoItemInfo = 0;
    /**
     * The value 1 is shared with BeautyButtonView_kUpdateBeautyBtnTips,
     * HideMeetingUser_kActionShowNoVideoMembersClick,
     * VideoFloatingListView_kActionShowHideOnlySpeaker, Render_kActionSetStreamId and others.
     */
    public static final int BeautyButtonView_kActionVideoItemCheckShowBeautyBtn = 1;
    /**
     * 点击按钮-展示美颜面板
     */
    public static final int BeautyButtonView_kActionVideoItemShowBeautyPanel = 2;
    /**
     * 子美颜按钮可见性发生变化（影响是否展示大图的美颜按钮）
     */
    public static final int BeautyButtonView_kActionBeautyBtnVisibleChanged = 3;
    /**
     * 检查是否需要修改常显美颜按钮
     */
    public static final int BeautyButtonView_kActionCheckBeautyBtnAlwaysShow = 4;

    /**
     * HideMeetingUser
     */
    public static final int HideMeetingUser_kActionHideNoVideoMeetingUserMoreClick = 0;
    /**
     * 开启/关闭已静音成员 屏蔽优化: 展示已静音成员的开关Clicked
     */
    public static final int HideMeetingUser_kActionShowNoVideoMembersClick = 1;
    /**
     * 屏蔽优化, 仅展示摄像头成员和发言成员窗口清理点击
     */
    public static final int HideMeetingUser_kActionShowAllMembersCilck = 2;
    /**
     * 沉浸模式引导界面自定义View点击区域方法
     */
    public static final int HideMeetingUser_kActionRequestEnterImmersiveMode = 3;
    /**
     * 开启/关闭已静音成员 屏蔽优化: 展示已静音成员的开关Clicked(控制本地窗口展示)
     */
    public static final int HideMeetingUser_kActionShowSelfClick = 4;

    /**
     * Render
     */
    /**
     * Render设置streamId
     */
    public static final int Render_kActionSetStreamId = 1;

    /**
     * VideoFloatingListView
     */
    /**
     * 修改mShowHideMoreVideos
     */
    public static final int VideoFloatingListView_kActionShowHideMoreVideos = 0;
    /**
     * VideoFloatingListView actions occupy 0 to 3 without gaps; 4 is the first value not taken in
     * this group.
     */
    public static final int VideoFloatingListView_kActionShowHideOnlySpeaker = 1;
    public static final int VideoFloatingListView_kActionPullVisibleVideos = 2;
    public static final int VideoFloatingListView_kActionUpdateActivatedState = 3;

    /**
     * VideoItem
     */
    /**
     * 默认
     */
    public static final int VideoItem_kSceneTypeUnknown = 0;
    /**
     * 浮窗-成员
     */
    public static final int VideoItem_kSceneTypeFloatWndMember = 1;
    /**
     * 浮窗-视频列表
     */
    public static final int VideoItem_kSceneTypeFloatWndVideoList = 2;
    /**
     * 普通视图（会议画面所有的视图都是该类型）
     */
    public static final int VideoItem_kVideoItemTypeNormal = 0;
    /**
     * 外预分屏时的速记面板内刚出来的视图
     */
    public static final int VideoItem_kVideoItemTypeTile = 1;
    /**
     * 外预分屏时的视频大图
     */
    public static final int VideoItem_kVideoItemTypeBigView = 2;
    /**
     * 静默视图
     */
    public static final int VideoItem_kVideoItemTypeVoiceActivated = 3;
    /**
     * Icon sizes rise with their value: 0 small, 1 medium, 2 big, 3 huge. A test such as size >=
     * VideoItem_kTopStatusIconSizeBig therefore matches both big (2) and huge (3).
     */
    public static final int VideoItem_kTopStatusIconSizeSmall = 0;
    public static final int VideoItem_kTopStatusIconSizeMedium = 1;
    public static final int VideoItem_kTopStatusIconSizeBig = 2;
    public static final int VideoItem_kTopStatusIconSizeHuge = 3;
    /**
     * VideoItem states start at 1, not 0. An int left at Java's default 0 matches none of
     * kStateNone, kStateInMeeting or kStateLeaveMeeting.
     */
    public static final int VideoItem_kStateNone = 1;
    /**
     * 入会状态
     */
    public static final int VideoItem_kStateInMeeting = 2;
    /**
     * 离会状态
     */
    public static final int VideoItem_kStateLeaveMeeting = 3;
    /**
     * VideoItem actions start at 1 and run without gaps to 29 at kActionVideoWindowUpdateReport.
     * No action uses 0, which is why VideoItem_kSceneTypeUnknown and
     * VideoItem_kVideoItemTypeNormal can hold 0 without clashing inside the action range.
     */
    public static final int VideoItem_kActionSetUserInfo = 1;
    /**
     * 根据上下文内容 更新组件中的视图类型
     */
    public static final int VideoItem_kActionSetVideoItemType = 2;
    /**
     * Each action id here is one more than the previous line, so inserting a name in the middle
     * would require renumbering everything after it.
     */
    public static final int VideoItem_kActionUpdateVideoInfo = 3;
    public static final int VideoItem_kActionUpdateWatermarkSize = 4;
    public static final int VideoItem_kActionLogIpadSmallVideoViewHeight = 5;
    public static final int VideoItem_kActionSetVideoItemRootViewID = 6;
    public static final int VideoItem_kActionSaveCooperationImage = 7;
    public static final int VideoItem_kActionSetWindowSize = 8;
    public static final int VideoItem_kActionSetVideoSize = 9;
    public static final int VideoItem_kActionSetItemRect = 10;
    public static final int VideoItem_kActionResetNameBadgeStatusInfo = 11;
    public static final int VideoItem_kActionUpdateScreenZoomScale = 12;
    public static final int VideoItem_kActionReportScreenGestureScroll = 13;
    public static final int VideoItem_kActionCaptureHeadInfoComplete = 14;
    public static final int VideoItem_kActionCaptureNameBadgeInfoComplete = 15;
    public static final int VideoItem_kActionVideoItemShowQuickOperationMenu = 16;
    public static final int VideoItem_kActionVideoItemCheckTogetherMode = 17;
    public static final int VideoItem_kActionVideoItemCheckShowQuickOperationBtn = 18;
    public static final int VideoItem_kActionVideoScaleTypeChange = 19;
    public static final int VideoItem_kActionPipBeforeMeetingFloatVideoChanged = 20;
    public static final int VideoItem_kActionCloseMraStepInfoTips = 21;
    public static final int VideoItem_kActionSetFromNative = 22;
    public static final int VideoItem_kActionSetHover = 23;
    public static final int VideoItem_kActionSetCooperationScaleState = 24;
    /**
     * Value 25 sits between kActionSetCooperationScaleState at 24 and kActionReportErrorClass at
     * 26.
     */
    public static final int VideoItem_kActionUpdateWindowFitScale = 25;
    /**
     * 上报错误
     */
    public static final int VideoItem_kActionReportErrorClass = 26;
    public static final int VideoItem_kActionNameBadgeShowIntroduction = 27;
    /**
     * 名牌背景
     */
    public static final int VideoItem_kActionNameBadgeBackgroundStyleUpdated = 28;
    /**
     * This is the highest VideoItem action; 30 is the first unused value in this group.
     */
    public static final int VideoItem_kActionVideoWindowUpdateReport = 29;

    /**
     * Video
     */
    public static final int Video_kDeviceOrientationUnknown = -1;
    /**
     * 竖向上
     */
    public static final int Video_kDeviceOrientationPortraitUp = 0;
    /**
     * 横向左
     */
    public static final int Video_kDeviceOrientationLandscapeLeft = 1;
    /**
     * 竖向下
     */
    public static final int Video_kDeviceOrientationPortraitDown = 2;
    /**
     * 横向右
     */
    public static final int Video_kDeviceOrientationLandscapeRight = 3;
    /**
     * Second-page modes are 0 hidden, 1 big/small view and 2 tile. Because hidden is 0, an int
     * still at Java's default 0 reads as hidden.
     */
    public static final int Video_kMobileSecondPageHidden = 0;
    public static final int Video_kMobileSecondPageBigSmallView = 1;
    public static final int Video_kMobileSecondPageTile = 2;
    /**
     * Frame types start at 1; the value 0 matches neither kFrameTypeVideoFrame nor
     * kFrameTypeVideolayer.
     */
    public static final int Video_kFrameTypeVideoFrame = 1;
    public static final int Video_kFrameTypeVideolayer = 2;
    /**
     * User levels rise in the order audio 0, video 1, screen 2. A check such as level >=
     * Video_kUserLevelVideo therefore covers both video and screen.
     */
    public static final int Video_kUserLevelAudio = 0;
    public static final int Video_kUserLevelVideo = 1;
    public static final int Video_kUserLevelScreen = 2;
    /**
     * Video actions run from 1 to 32 with no gaps and none at 0. The value 1 here is also
     * VideoItem_kActionSetUserInfo and Render_kActionSetStreamId.
     */
    public static final int Video_kActionSwap = 1;
    public static final int Video_kActionUpdateVisibleVideo = 2;
    public static final int Video_kActionSwitchVideoMode = 3;
    /**
     * 进入沉浸态
     */
    public static final int Video_kActionRequestEnterImmersiveMode = 4;
    /**
     * 退出沉浸态
     */
    public static final int Video_kActionRequestLeaveImmersiveMode = 5;
    /**
     * kActionTakeScreenshot (6) and kActionSetScreenShot (20) are separate codes despite their
     * similar names.
     */
    public static final int Video_kActionTakeScreenshot = 6;
    /**
     * 点击屏幕旋转
     */
    public static final int Video_kActionClickToggleLandscape = 7;
    /**
     * kActionToggleLandscape (8) is separate from kActionClickToggleLandscape (7) just above.
     */
    public static final int Video_kActionToggleLandscape = 8;
    public static final int Video_kActionUpdateDeviceOrientation = 9;
    public static final int Video_kActionClickBigViewLockButton = 10;
    public static final int Video_kActionClickPullButtonInRightGallery = 11;
    public static final int Video_kActionClickPullButtonInTopGallery = 12;
    public static final int Video_kActionSetVerticalListViewWidth = 13;
    public static final int Video_kActionSetPresenterViewSize = 14;
    public static final int Video_kActionSetPadVideoLayoutMode = 15;
    /**
     * kActionSetGridMaxCount (16), kActionSetFirstPageSize (17) and kActionSetCurrMaxRowColumn
     * (25) are separate ids even though their names overlap.
     */
    public static final int Video_kActionSetGridMaxCount = 16;
    public static final int Video_kActionSetFirstPageSize = 17;
    public static final int Video_kActionSetLineVisibleUserinfo = 18;
    public static final int Video_kActionBigViewChangedOnMixView = 19;
    public static final int Video_kActionSetScreenShot = 20;
    public static final int Video_kActionSetCustomLayoutBigView = 21;
    public static final int Video_kActionSetSmallViewWithBigView = 22;
    public static final int Video_kActionClickSmallViewWithBigView = 23;
    /**
     * Values 22 and 23 differ only by Set versus Click in their names; each keeps its own id.
     */
    public static final int Video_kActionSetHalfScreenMode = 24;
    /**
     * 设置当前布局行列
     */
    public static final int Video_kActionSetCurrMaxRowColumn = 25;
    /**
     * 设置当前页码
     */
    public static final int Video_kActionSetCurrGridPage = 26;
    /**
     * 控制UV是否正在响应多窗口状态变化
     */
    public static final int Video_kActionUpdateMultiWindowStatus = 27;
    /**
     * kActionVideoGridZoomToLimit (28) is separate from kActionGridZoom (29) declared just below.
     */
    public static final int Video_kActionVideoGridZoomToLimit = 28;
    /**
     * 支持拖拽，格子大小调整
     */
    public static final int Video_kActionGridZoom = 29;
    /**
     * This offset action is 30; the presenter size actions kActionSetPresenterViewSize (14) and
     * kActionSetPresenterBigViewSize (31) are unrelated ids.
     */
    public static final int Video_kActionSetIpadTopModeOffset = 30;
    /**
     * Value 31 is the second-highest Video action. kActionVerticalSplitterDragEnded follows at 32,
     * and 33 is the first unused Video action value.
     */
    public static final int Video_kActionSetPresenterBigViewSize = 31;
    /**
     * 横向拖动 结束
     */
    public static final int Video_kActionVerticalSplitterDragEnded = 32;
}
