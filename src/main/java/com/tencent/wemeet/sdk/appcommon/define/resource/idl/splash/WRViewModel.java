/*
 * Defines the numeric ids for the splash page view model: int ids for its three properties
 * (820009–820011) and its five click and load actions (820028–820032), plus long ids for the
 * fields of its UI data map. Values are explicit, so the unsorted declaration order has no effect.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.splash;

public class WRViewModel {
    /// 广告页面UI数据
    public static final int Prop_Splash_kArrayPathList = 820010;//  路径列表
    public static final int Prop_Splash_kMapUiData = 820011;//  Ui 数据
    public static final int Prop_Splash_kStringSkipButtonText = 820009;//  跳过按钮文本

    /// 广告页面点击事件
    public static final int Action_Splash_kClickSkip = 820030;//  点击按钮跳过
    public static final int Action_Splash_kClickBackground = 820029;//  点击广告页背景
    public static final int Action_Splash_kLoadResourceFailed = 820031;//  加载资源出错
    public static final int Action_Splash_kSelectPageChanged = 820032;//  页面切换回调
    public static final int Action_Splash_kClickButton = 820028;//  点击按钮

    /// UiData
    public static final long Prop_Splash_UiDataFields_kStringButtonImgPath = 820017L;//  按钮图片路径
    public static final long Prop_Splash_UiDataFields_kBooleanHasButton = 820016L;//  是否有按钮
    public static final long Prop_Splash_UiDataFields_kStringSplashResPath = 820020L;//  资源路径
    public static final long Prop_Splash_UiDataFields_kBooleanHasUrl = 820021L;//  是否有url
    public static final long Prop_Splash_UiDataFields_kStringAdsSignText = 820015L;//  广告标签文本
    public static final long Prop_Splash_UiDataFields_kIntegerSplashType = 820019L;//  使用静图还是视频
    public static final long Prop_Splash_UiDataFields_kStringUrl = 820018L;//  按钮点击跳往的url
    public static final long Prop_Splash_UiDataFields_kIntegerAdsSignType = 820014L;//  广告标签类别
}
