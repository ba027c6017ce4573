/*
 * Defines integer codes for a web view wrapper: web events from 4000, properties from 3000,
 * actions from 2000, and two small icon-type sets. The three numbered blocks stay apart (actions
 * 2000 to 2010, properties 3000 to 3011, events 4000 to 4010), so a single int can carry a code
 * from any of them without ambiguity. The two icon sets start near zero and overlap each other.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WebCoreViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebCoreWebEvent {}
    /**
     * Every event after kInited is kInited plus an offset, so kFullScreenModeChanged is 4000 + 10
     * = 4010.
     */
    public static final int WebCore_kInited = 4000;
    // 加载url
    public static final int WebCore_kLoadUrl = WebCore_kInited + 1;
    // 加载url前
    public static final int WebCore_kLoadUrlBefore = WebCore_kInited + 2;
    // 当前地址变化
    public static final int WebCore_kCurrentAddressChanged = WebCore_kInited + 3;
    //导航栏状态变化
    public static final int WebCore_kNavigateStateChanged = WebCore_kInited + 4;
    //页面开始加载
    public static final int WebCore_kPageStarted = WebCore_kInited + 5;
    //页面加载结束
    public static final int WebCore_kPageFinished = WebCore_kInited + 6;
    //web页面失败
    public static final int WebCore_kReceivedError = WebCore_kInited + 7;
    //dom加载前
    public static final int WebCore_kBeforeDomParse = WebCore_kInited + 8;
    // 加载拦截
    public static final int WebCore_kShouldOverrideUrlLoading = WebCore_kInited + 9;
    // 全屏状态改变
    public static final int WebCore_kFullScreenModeChanged = WebCore_kInited + 10;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebCoreProp {}

    /**
     * The plugin-loaded value 3000 sits below the base 3001 even though it is declared second. The
     * properties that follow count from 3001, so kPropGetReferenceId is 3001 + 10 = 3011.
     */
    public static final int WebCore_kPropWebEvent = 3001;
    public static final int WebCore_kPropWebPluginLoaded = 3000;
    //标题变化
    public static final int WebCore_kPropStringTitle = WebCore_kPropWebEvent + 1;
    //是否可以返回
    public static final int WebCore_kPropBoolEnableGoBack = WebCore_kPropWebEvent + 2;
    //是否可以前进
    public static final int WebCore_kPropBoolEnableGoForword = WebCore_kPropWebEvent + 3;
    //打开第三方应用确认弹窗
    public static final int WebCore_kPropOpenThirdAppDialog = WebCore_kPropWebEvent + 4;
    //加载进度的进度条是否可见
    public static final int WebCore_kPropProgressBarVisible = WebCore_kPropWebEvent + 5;
    //browser的js层配置
    public static final int WebCore_kPropBrowserConfigData = WebCore_kPropWebEvent + 6;
    //主动通知js层退出
    public static final int WebCore_kPropWemeetAppWillQuit = WebCore_kPropWebEvent + 7;
    //画中画开关变化
    public static final int WebCore_kPropPipModeChange = WebCore_kPropWebEvent + 8;
    //多任务切换
    public static final int WebCore_kPropSplitEnableState = WebCore_kPropWebEvent + 9;
    //获取ReferenceId
    public static final int WebCore_kPropGetReferenceId = WebCore_kPropWebEvent + 10;


    /**
     * Left icon types start at 1 (back, then close), so no left icon value is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebCoreWebLeftIconType {}

    //BackBtn
    public static final int WebCore_kBackBtn = 1;
    //Close
    public static final int WebCore_kCloseBtn = WebCore_kBackBtn + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebCoreWebRightIconType {}

    /**
     * Right icon types use 0 for none and count from share at 1 to invite link at 9. These values
     * overlap the left icon set, where 1 also means back, so the icon side must be known before a
     * value is interpreted.
     */
    public static final int WebCore_kNone = 0;
    public static final int WebCore_kShareMenu = 1;
    public static final int WebCore_kMeetingSettingMenu = WebCore_kShareMenu + 1;
    public static final int WebCore_kMoreMenu = WebCore_kShareMenu + 2;
    public static final int WebCore_kMenu = WebCore_kShareMenu + 3;
    public static final int WebCore_kDownload = WebCore_kShareMenu + 4;
    public static final int WebCore_kClose = WebCore_kShareMenu + 5;
    public static final int WebCore_kQrCode = WebCore_kShareMenu + 6;
    public static final int WebCore_kCustom = WebCore_kShareMenu + 7;
    public static final int WebCore_kInviteLink = WebCore_kShareMenu + 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebCoreAction{}
    /**
     * Each action adds an offset to kActionLoad, so kActionHoldOnWebLifeCycle is 2000 + 10 = 2010;
     * an offset of 1000 or more would run into the property block.
     */
    public static final int WebCore_kActionLoad = 2000;
    public static final int WebCore_kActionGoback = WebCore_kActionLoad + 1;
    public static final int WebCore_kActionGoForward = WebCore_kActionLoad + 2;
    public static final int WebCore_kActionReLoad = WebCore_kActionLoad + 3;
    public static final int WebCore_kActionCloseJsapiChannel = WebCore_kActionLoad + 4;
    //通知Web更新UI
    public static final int WebCore_kActionSetWebViewUI = WebCore_kActionLoad + 5;
    //交互上下主区域transit
    public static final int WebCore_kActionSwitchSplitScreen = WebCore_kActionLoad + 6;
    //交互上下bottomNav
    public static final int WebCore_kActionSwitchBottomNav = WebCore_kActionLoad + 7;
    //点击右侧按钮
    public static final int WebCore_kActionClickHeaderRightButton = WebCore_kActionLoad + 8;
    //点击操作按钮
    public static final int WebCore_kActionClickOperationButton = WebCore_kActionLoad + 9;
    //持有WebView，暂停web组件生命周期
    public static final int WebCore_kActionHoldOnWebLifeCycle = WebCore_kActionLoad + 10;
}
