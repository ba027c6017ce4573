/*
 * Integer codes for messages between the settings UI and its model: events sent to the UI, call
 * codes the UI sends back, and a matching pair for common settings queried and synced by key or
 * group. An event and a call for the same action often share a name but not a number, so each must
 * be looked up by name in its own group. The empty source-only annotations only label the groups.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingsMessageSettingsMessageEvent { }

    /**
     * Event codes run from 0 to 13, then 15, then 17 to 22; no event uses 14 or 16.
     */
    public static final int SettingsMessage_kEventSelectSettingItem = 0; // 开始选择设置项
    public static final int SettingsMessage_kEventGetSelectSettingItem = 1; // 获取此时选中的设置项
    public static final int SettingsMessage_kEventSetIsOnGuideView = 2; // 设置此时是否在引导页。
    public static final int SettingsMessage_kEventGetIsOnGuideView= 3; // 获取此时是否在引导页
    public static final int SettingsMessage_kEventGetSelectSettingItemParam = 4; // 获取此时选中的设置项的额外参数
    public static final int SettingsMessage_kEventOnJoinMeetingCameraOpenChange = 5; // 打开入会摄像头权限弹窗
    public static final int SettingsMessage_kEventGetCurrentLanguage = 6; // 首次获取当前语言
    public static final int SettingsMessage_kEventGetCurrentLanguageDesc = 7; // 获取当前语言翻译
    public static final int SettingsMessage_kEventSetLanguage = 8; // 设置语言
    public static final int SettingsMessage_kEventGetLanguageList = 9; // 获取语言列表
    public static final int SettingsMessage_kEventLanguageChanged = 10; // 语言改变通知
    public static final int SettingsMessage_kEventTrafficSceneChanged = 11; //网络质量情况改变通知
    public static final int SettingsMessage_kEventQualityDataUpdate = 12; //网络质量更新通知
    public static final int SettingsMessage_kEventGetQualityData = 13; //获取网络质量数据

    /**
     * From here on, event and call numbers drift apart: camera switch is event 17 but call 18, so
     * copying a number across groups picks the wrong message.
     */
    public static final int SettingsMessage_kEventNetworkQualityStateChanged = 15;//网络质量状态更新
    public static final int SettingsMessage_kEventCameraSwitchChange = 17;//摄像头开关状态更新
    public static final int SettingsMessage_kEventOpenMicSwitchChanged = 18;//入会开麦开关更新
    public static final int SettingsMessage_kEventAutoConnectLoacalSwitchChanged = 19;//本地内网优先开关更新
    public static final int SettingsMessage_kEventGetSettingTabIndexFromAnchor = 20;//根据锚点获取设置页签索引
    public static final int SettingsMessage_kEventXnnInitializeSuccess = 21;//xnn引擎初始化成功回调
    public static final int SettingsMessage_kEventChangeInternalState = 22;//通知Ui层修改内部状态

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingsMessageSettingsMessageCallFunc { }

    /**
     * Call codes equal their event codes only for 0 to 5, 10 to 13 and 15; there are no calls at 6
     * to 9, 14 or 16.
     */
    public static final int SettingsMessage_kCallFuncSelectSettingItem = 0; // 进入设置，选择设置项。
    public static final int SettingsMessage_kCallFuncGetSelectSettingItem = 1; // 获取此时选中的设置项
    public static final int SettingsMessage_kCallFuncSetIsOnGuideView = 2; // 设置此时是否在引导页。
    public static final int SettingsMessage_kCallFuncGetIsOnGuideView= 3; // 获取此时是否在引导页
    public static final int SettingsMessage_kCallFuncGetSelectSettingItemParam = 4; // 获取此时选中的设置项的额外参数
    public static final int SettingsMessage_kCallFuncOnJoinMeetingCameraOpenChange = 5; // 入会打开摄像头权限弹窗
    public static final int SettingsMessage_kCallFuncLanguageChanged = 10; // 语言改变通知
    public static final int SettingsMessage_kCallFuncTrafficSceneChanged = 11; //网络质量情况改变通知
    public static final int SettingsMessage_kCallFuncQualityDataUpdate = 12; //网络质量更新通知
    public static final int SettingsMessage_kCallFuncGetQualityData = 13; //获取网络质量数据
    public static final int SettingsMessage_kCallFuncNetworkQualityStateChanged = 15; //状态灯更新通知
    /**
     * Call 17 fetches the language list, while event 17 is the camera switch change and the
     * language-list event is 9.
     */
    public static final int SettingsMessage_kCallFuncGetLanguageList = 17; //获取语言列表
    public static final int SettingsMessage_kCallFuncCameraStateChange = 18; //摄像头开关状态更新
    public static final int SettingsMessage_kCallFuncOpenMicSwitchChange = 19; //入会开麦开关更新
    public static final int SettingsMessage_kCallFuncAutoConnectLoacalSwitchChanged = 20; //本地内网优先开关开关
    /**
     * Closing the write-only guide has no event counterpart, so the calls after it sit two above
     * their events: tab index 20 becomes 22, xnn 21 becomes 23, internal state 22 becomes 24.
     */
    public static final int SettingsMessage_kCallFuncDismissWriteOnlyGuide = 21; //关闭仅涂写引导气泡
    public static final int SettingsMessage_kCallFuncGetSettingTabIndexFromAnchor = 22; //根据锚点获取设置页签索引
    public static final int SettingsMessage_kCallFuncXnnInitializeSuccess = 23; //xnn引擎初始化成功
    public static final int SettingsMessage_kCallFuncChangeInternalState = 24; //通知Ui层修改内部状态

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonSettingsCommonSettingsEvent { }

    /**
     * Events 0 and 1 report a live-sync change to a single key or a whole group; event 2 signals
     * that every item has finished initial loading.
     */
    public static final int CommonSettings_kEventCommonSettingsUpdateForKey = 0; // 即时同步时，某一项设置更改了
    public static final int CommonSettings_kEventCommonSettingsUpdateForGroup = 1; // 即时同步时，某一组设置更改了
    public static final int CommonSettings_kEventCommonSettingsGetAllSettingComplete = 2; // 全部配置项初始化完成


    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCommonSettingsCommonSettingsCallFunc { }

    /**
     * Query scope is numbered key 0, all 1, group 2, which does not line up with the update
     * events, where group is 1.
     */
    public static final int CommonSettings_kCallFuncQuerySettingForKey = 0; // 查询某一项设置
    public static final int CommonSettings_kCallFuncQueryAllSettings = 1; // 查询全部设置
    public static final int CommonSettings_kCallFuncQueryGroupSettings = 2; // 查询某一组设置
    /**
     * Only this call writes; the other three calls read.
     */
    public static final int CommonSettings_kCallFuncSetSettings = 3; // 设置，需要通过该消息中的key，value信息来进行actor通信。
}
