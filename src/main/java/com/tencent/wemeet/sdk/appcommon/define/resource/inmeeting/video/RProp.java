/*
 * Declares int ids for view-model properties in four groups, each in its own block: 3700xx for
 * VideoVm, 3701xx for VideoItemVm, 3703xx for HideMeetingUserVm and 3706xx for RenderVm. The four
 * nested annotations have no elements and SOURCE retention. The compiler drops them, so nothing at
 * runtime can read them, and they do not check which int is passed.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Component RProp
 */
public class RProp {

    /**
     * HideMeetingUserVm
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropHideMeetingUserVmHideMeetingUserVm {
    }

    /**
     * RenderVm
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropRenderVmRenderVm {
    }

    /**
     * VideoItemVm
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoItemVmVideoItemVm {
    }

    /**
     * VideoVm
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoVmVideoVm {
    }

    /**
     * HideMeetingUserVm
     */
    public static final int HideMeetingUserVm_kUIData = 370300;
    /**
     * HideMeetingUserVm ids run 370300, 370301, 370302 with no gap. Every value in this class is
     * distinct, so one id names exactly one property across all four groups.
     */
    public static final int HideMeetingUserVm_kShowHideMeetingUserOpt = 370301;
    public static final int HideMeetingUserVm_kShowHideMeetingUserShowTips = 370302;

    /**
     * RenderVm
     */
    public static final int RenderVm_kMirrorHorizSwitch = 370600;

    /**
     * VideoItemVm
     */
    public static final int VideoItemVm_kUserInfo = 370100;
    /**
     * 申请权限Notication  后台  扫码开始共享 开启推送提示通知
     */
    public static final int VideoItemVm_kNotifactionUserRequestOnBackground = 370101;
    /**
     * 开启推送提示通知
     */
    public static final int VideoItemVm_kNotifactionUserPushLocalNotification = 370102;

    /**
     * VideoVm
     */
    /**
     * 是否展示品牌Logo(商家logo)
     */
    public static final int VideoVm_kShowBrandIcon = 370012;

    /**
     * iPad 布局切换视图之下，用户当前所选布局类型
     */
    public static final int VideoVm_kIpadLayoutMode = 370029;

    /**
     * 现在pad pro是否支持布局切换
     */
    public static final int VideoVm_kIpadLayoutModeLayoutModesEnable = 370038;
    /**
     * VideoVm ids are not contiguous: 370012, 370029, 370032–370033, 370036–370040 and
     * 370046–370047. Declaration order also differs from numeric order, since 370037 comes after
     * this line. The next free id cannot be found by adding one to the last declared value.
     */
    public static final int VideoVm_kIpadLayoutModeSetLayoutModeAlert = 370039;

    /**
     * Ipad 会话截流逻辑 更新视图展示刷新
     */
    public static final int VideoVm_kIpadLayoutModeUpdateShowList = 370037;

    /**
     * 手机平板切换黑色弹框里面一状态是否选中   是否第一页 是否设置过
     */
    public static final int VideoVm_kMobileLayoutModeState = 370032;

    /**
     * 手机平板切换黑色弹框SelectView 是否展示
     */
    public static final int VideoVm_kShowMobileLayoutModeSelectView = 370033;

    /**
     * 置顶共享大窗口黑色背景  是否要显示 显示为可点击状态  不显示为不可点击状态  默认是显示
     */
    public static final int VideoVm_kPresenterBigViewForSidebarVisible = 370036;

    /**
     * 窗口可动图标控制
     */
    public static final int VideoVm_kPropWindowless = 370040;
    /**
     * 支持动小窗看小程序 且共享小程序小窗口固定位置不动
     */
    public static final int VideoVm_kFixSmallVideoLocationShowWebApp = 370046;

    /**
     * 共享wng状态
     */
    public static final int VideoVm_kWebAppChildWindowless = 370047;

}
