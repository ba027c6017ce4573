/*
 * Defines int codes for the device account model: account versions, whiteboard abilities, login
 * types, account states, expiry states, activation-account kinds, events, call functions and
 * feature ability values. Most groups are followed by an empty annotation with source retention,
 * so no grouping survives compilation and any int can be passed where one of these codes is meant.
 * Numbering restarts in each group, so equal values across groups are normal.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.device_account;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Shares 0 with kVersionUnknow and sits before the version group, so the two compare equal.
     */
    public static final int RoomsDeviceAccount_kUnknow = 0;  // 未知
    public static final int RoomsDeviceAccount_kVersionUnknow = 0;  // 未知版本
    public static final int RoomsDeviceAccount_kVersionPersonal = 1;  // 基础版
    public static final int RoomsDeviceAccount_kVersionBusiness = 2;  // 商业版
    public static final int RoomsDeviceAccount_kVersionEnterprise = 3;  // 企业版
    public static final int RoomsDeviceAccount_kVersionEducation = 4;  // 教育版
    public static final int RoomsDeviceAccount_kVersionPersonalVip = 5;  // 个人vip
    /**
     * Versions run 0–6 without gaps, so the next free value is 7.
     */
    public static final int RoomsDeviceAccount_kVersionOrganizationalExpertise = 6;  // 团组直播版

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountAccountVersion {
    }

    /**
     * kWhiteboard and kWhiteboardSave are both 1, so a check for value 1 can't tell basic
     * whiteboard permission from the save ability. Add-image is 2.
     */
    public static final int RoomsDeviceAccount_kWhiteboard = 1;  // 白板基本权限
    public static final int RoomsDeviceAccount_kWhiteboardSave = 1;  // 白板保存能力
    public static final int RoomsDeviceAccount_kWhiteboardAddImg = 2;  // 白板插图能力

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountWhiteboardAbility {
    }

    public static final int RoomsDeviceAccount_kLoginTypeUnknow = 0;  // 未知
    public static final int RoomsDeviceAccount_kLoginTypeActive = 1;  // 后台激活码登录
    public static final int RoomsDeviceAccount_kLoginTypeHardwareFingerprint = 2;  // 硬件指纹登录
    public static final int RoomsDeviceAccount_kLoginTypeTrial = 3;  // 体验登录
    /**
     * Login types run 0–4. Hardware fingerprint is 2 here but 5 in the activation-account group
     * below.
     */
    public static final int RoomsDeviceAccount_kLoginTypeTempActive = 4;  // 临时激活码登录

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountLoginType {
    }

    public static final int RoomsDeviceAccount_kTrialNormal = 0;  // 体验期正常
    public static final int RoomsDeviceAccount_kTrialExpired = 1;  // 体验期过期
    /**
     * Value 2 is unused in this state group: normal trial is 0, trial expired is 1, expired is 3.
     */
    public static final int RoomsDeviceAccount_kExpired = 3;  // 已过期

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountAccountState {
    }

    /**
     * The only account ability. Its 2 equals kWhiteboardAddImg and kCast numerically, but it
     * belongs to a different group.
     */
    public static final int RoomsDeviceAccount_kRoomsBasicAccount = 2;  // 会议室权限

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountAccountAbility {
    }

    public static final int RoomsDeviceAccount_kFromUnknow = 0;  // 未知来源
    public static final int RoomsDeviceAccount_kFromMain = 1;  // 来自主页
    public static final int RoomsDeviceAccount_kFromCast = 2;  // 来自投屏入会页
    public static final int RoomsDeviceAccount_kFromWhiteboard = 3;  // 来自白板
    public static final int RoomsDeviceAccount_kFromMeetingList = 4;  // 来自快速入会列表

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountForbiddenFrom {
    }

    /**
     * This group puts expired (1) before normal (2), the reverse of the trial-state group where
     * normal is 0 and expired is 1, so values from the two groups are not interchangeable.
     */
    public static final int RoomsDeviceAccount_kAccountExpireStateUnkown = 0;  // 未知
    public static final int RoomsDeviceAccount_kAccountExpireStateExpired = 1;  // 过期
    public static final int RoomsDeviceAccount_kAccountExpireStateNormal = 2;  // 正常

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountAccountExpireState {
    }

    public static final int RoomsDeviceAccount_kActiveAccountUnknow = 0;  // 未知
    public static final int RoomsDeviceAccount_kActiveAccountBase = 1;  // 基础版
    public static final int RoomsDeviceAccount_kActiveAccountPremium = 2;  // Premium
    public static final int RoomsDeviceAccount_kActiveAccountTicketRooms = 3;  // 会议室激活码
    /**
     * Trial (4) and hardware fingerprint (5) differ from the login-type values for the same ideas
     * (3 and 2), so map between these groups by name, not by number.
     */
    public static final int RoomsDeviceAccount_kActiveAccountTrial = 4;  // 体验账号
    public static final int RoomsDeviceAccount_kActiveAccountHardwareFingerprint = 5;  // 硬件指纹

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountActiveAccountType {
    }

    /**
     * Events run 0–9 consecutively. The call-function numbering below also starts at 0, so the two
     * overlap.
     */
    public static final int RoomsDeviceAccount_kEventOnUpdateDeviceProfileError = 0;  // 通知用户配置信息更新错误（事件）
    public static final int RoomsDeviceAccount_kEventOnUpdateDeviceProfile = 1;  // 通知用户配置信息更新（事件）
    public static final int RoomsDeviceAccount_kEventOnWhiteboardAbilityChange = 2;  // 通知用户白板能力变更
    public static final int RoomsDeviceAccount_kEventOnCastAbilityChange = 3;  // 通知用户投屏能力变更（事件）
    public static final int RoomsDeviceAccount_kEventOnJoinAbilityChange = 4;  // 通知用户主页入会能力变更（事件）
    public static final int RoomsDeviceAccount_kEventOnQuickStartAbilityChange = 5;  // 通知用户快捷入会能力变更（事件）
    public static final int RoomsDeviceAccount_kEventOnNotifyAbilityForbidden = 6;  // 通知能力被禁用（事件）
    public static final int RoomsDeviceAccount_kEventCSAPIPasswordChanged = 7;  // CS API密码变化（事件）
    public static final int RoomsDeviceAccount_kEventOnUpdateRoomsAccountType = 8;  // (用于购买页面显示)用户账号类型,CloudRooms或者传统会议(事件)
    public static final int RoomsDeviceAccount_kEventRoomsConfigFinish = 9;  // rooms账号配置加载完成(事件)

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountDeviceAccountEvent {
    }

    /**
     * Call-function IDs run 0–25 without gaps. Names mix kCallFunc and kCall prefixes, but only
     * the value is compared.
     */
    public static final int RoomsDeviceAccount_kCallFuncInitDeviceProfile = 0;  // 初始化用户配置信息
    public static final int RoomsDeviceAccount_kCallFuncGetDeviceProfile = 1;  // 获取用户配置信息
    public static final int RoomsDeviceAccount_kCallFuncGetRoomsLoginType = 2;  // 获取会议室登录信息
    public static final int RoomsDeviceAccount_kCallFuncAuthorizeAsUser = 3;  // 获取authorization和user的payload用于发送http消息
    public static final int RoomsDeviceAccount_kCallIsActiveLogin = 4;  // 是否使用激活码登录
    public static final int RoomsDeviceAccount_kCallGetAbilityState = 5;  // 获取云会议室权限
    public static final int RoomsDeviceAccount_kCallGetWhiteboardAbilityState = 6;  // 获取白板权限
    public static final int RoomsDeviceAccount_kCallGetNavigateForbidenStyleState = 7;  // 获取图标显示设置信息（保存名片次数等）
    public static final int RoomsDeviceAccount_kCallForceUpdateProfile = 8;  // 强制查询一次用户权限信息
    public static final int RoomsDeviceAccount_kCallUseForbiddenAbility = 9;  // 尝试使用某功能,若不能用则会弹出提示
    public static final int RoomsDeviceAccount_kCallUnauthForbiddenInfo = 10;  // 用于获取未授权时顶部灰态显示的文案
    public static final int RoomsDeviceAccount_kCallIsShowTrialExpiredAlert = 11;  // 是否显示已失效的提示
    public static final int RoomsDeviceAccount_kCallFuncGetAccountLoginInfo = 12;  // 获取当前登录帐号信息
    public static final int RoomsDeviceAccount_kCallGetAccountInfoReportParams = 13;  // 获取帐号信息上报参数
    public static final int RoomsDeviceAccount_kCallGetCSAPIPassword = 14;  // 获取CS API密码
    public static final int RoomsDeviceAccount_kCallFuncRequestRoomsConfig = 15;  // 请求rooms账号配置
    public static final int RoomsDeviceAccount_kCallFuncGetRoomsAccountType = 16;  // (用于购买页面显示)获取用户账号类型,RoomsBasic,CloudRooms,传统会议None.(方法)
    public static final int RoomsDeviceAccount_kCallFuncGetAutoUploadLogAbility = 17;  // 获取终端日志自动上传能力
    public static final int RoomsDeviceAccount_kCallFuncGetVstAvatarInfo = 18;  // 获取vst头像配置信息
    public static final int RoomsDeviceAccount_kCallFuncGetAndroidControllerApp = 19;  // 获取vst的AndroidControllerApp设置
    public static final int RoomsDeviceAccount_kCallFuncGetRoomsConfigCompletionStatus = 20;  // 获取rooms配置信息完成状态（判断绑定界面是否可用）
    public static final int RoomsDeviceAccount_kCallFuncGetBuyWebTitle = 21;  // 获取买色url的title
    public static final int RoomsDeviceAccount_kCallFuncSetBuyWebAttribute = 22;  // 设置买色属性
    public static final int RoomsDeviceAccount_kCallFuncGetBuyWebAttribute = 23;  // 获取买色属性
    public static final int RoomsDeviceAccount_kCallFuncGetNxWebBuySwitch = 24;  // 是否开启NxWeb购买
    public static final int RoomsDeviceAccount_kCallFuncGetNxWebShareSwitch = 25;  // 是否开启入会页分享二维码

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface wemeetRoomsDeviceAccountDeviceAccountCallFunc {
    }

    /**
     * 32 is a single bit, while 33 is 32|1, so a mask test (x & 32) != 0 is true for both local
     * screen cast and app share.
     */
    public static final int RoomsDeviceAccount_kLocalScreenCast = 32;  // 本地投屏
    public static final int RoomsDeviceAccount_kLocalAppShare = 33;  // app共享
    /**
     * kCast, kJoin, kQuickStart and kQuickStartFromWhiteBoard are 2, 4, 8 and 16, distinct powers
     * of two. Each can be ORed into one mask, for example 2|8 = 10 for cast plus quick start.
     */
    public static final int RoomsDeviceAccount_kCast = 2;  // 投屏能力
    public static final int RoomsDeviceAccount_kJoin = 4;  // 加入会议能力
    public static final int RoomsDeviceAccount_kQuickStart = 8;  // 快速开始能力
    public static final int RoomsDeviceAccount_kQuickStartFromWhiteBoard = 16;  // 从白板发起快速开始
}
