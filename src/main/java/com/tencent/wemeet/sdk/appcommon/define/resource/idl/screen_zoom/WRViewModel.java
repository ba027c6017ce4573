/*
 * Defines the numeric ids that address the screen-zoom view model. Its properties and actions use
 * int ids, and the fields inside its structured properties use long ids. Every value is an
 * explicit literal, so declaration order has no effect. Ids are unique across the file: properties
 * use 810009–810016, actions use 810048–810053, and fields fall between 810019 and 810041. As
 * static final primitives set by literals, they are compile-time constants copied into each class
 * that reads them, so a changed value reaches that class only when it is recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.screen_zoom;

public class WRViewModel {
    /// 缩放模块使用的数据
    public static final int Prop_ScreenZoom_kBooleanCloseMenu = 810013;//  关闭缩放菜单
    /**
     * The property constants are declared out of numeric order; 810009 here is the lowest of the
     * eight, which fill 810009–810016 with no gap.
     */
    public static final int Prop_ScreenZoom_kBooleanZoomImmersiveStatus = 810009;//  沉浸/非沉浸模式
    public static final int Prop_ScreenZoom_kArrayMenuList = 810014;//  菜单列表
    public static final int Prop_ScreenZoom_kMapAudioStatus = 810010;//  音频状态
    public static final int Prop_ScreenZoom_kMapZoomStatusBarMessage = 810015;//  缩放状态提示
    public static final int Prop_ScreenZoom_kMapZoomStatusBarTips = 810016;//  缩放tips文案
    public static final int Prop_ScreenZoom_kBooleanZoomMenuSwitch = 810011;//  是否显示缩放菜单按钮
    public static final int Prop_ScreenZoom_kBooleanZoomStatusBarShow = 810012;//  是否显示缩放状态条

    /// 缩放操作
    public static final int Action_ScreenZoom_kIntegerZoomOptionMenuItemClick = 810048;//  缩放操作菜单项目点击
    /**
     * The six action ids fill 810048–810053 without gaps, so a new action needs an id outside that
     * run to stay unique.
     */
    public static final int Action_ScreenZoom_kIntegerZoomOptionMenuClose = 810050;//  关闭缩放操作菜单
    public static final int Action_ScreenZoom_kIntegerZoomOptionMenuClick = 810049;//  点击缩放菜单按钮
    public static final int Action_ScreenZoom_kIntegerSetWindowType = 810053;//  设置当前窗口模式
    public static final int Action_ScreenZoom_kIntegerRequestEnterImmersiveMode = 810051;//  切换为沉浸式模式
    public static final int Action_ScreenZoom_kIntegerRequestLeaveImmersiveMode = 810052;//  退出沉浸式模式

    /// 字段
    public static final long Prop_ScreenZoom_MenuListFields_kBooleanListItemIsSelect = 810028L;//  是否选中

    /**
     * Field ids are long while property and action ids are int; the two AudioStatus fields take
     * 810019 and 810020.
     */
    public static final long Prop_ScreenZoom_AudioStatusFields_kBooleanAudioInfoAudioShareState = 810020L;//  音频共享状态

    public static final long Prop_ScreenZoom_ZoomStatusBarTipsFields_kBooleanShow = 810040L;//  是否显示
    public static final long Prop_ScreenZoom_ZoomStatusBarTipsFields_kStringText = 810041L;//  提示文本

    public static final long Prop_ScreenZoom_AudioStatusFields_kBooleanAudioInfoIsOnlyAudio = 810019L;//  是否为纯音频模式

    /**
     * The seven MenuList field ids form the unbroken run 810024–810030, even though their
     * declarations are scattered.
     */
    public static final long Prop_ScreenZoom_MenuListFields_kIntegerListItemId = 810024L;//  列表项ID

    public static final long Prop_ScreenZoom_MenuListFields_kBooleanListItemEnable = 810026L;//  是否启用

    public static final long Prop_ScreenZoom_MenuListFields_kStringListItemTips = 810030L;//  列表提示文案

    public static final long Prop_ScreenZoom_MenuListFields_kIntegerListItemCellType = 810025L;//  列表项类型

    public static final long Prop_ScreenZoom_MenuListFields_kStringListItemTitle = 810029L;//  列表项标题

    public static final long Prop_ScreenZoom_ZoomStatusBarMessageFields_kStringTitle = 810034L;//  标题

    public static final long Prop_ScreenZoom_MenuListFields_kBooleanListItemVisible = 810027L;//  是否可见

    public static final long Prop_ScreenZoom_ZoomStatusBarMessageFields_kBooleanIsEllipses = 810036L;//  是否为省略号

    public static final long Prop_ScreenZoom_ZoomStatusBarMessageFields_kStringTitleTips = 810035L;//  标题提示
}
