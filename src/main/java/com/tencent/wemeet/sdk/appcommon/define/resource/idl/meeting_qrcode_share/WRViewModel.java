/*
 * Declares the numeric identifiers for the actions and properties of the meeting QR code share
 * screen, together with the string keys used inside the map payloads that some of those actions
 * and properties carry. Each int constant names one action or prop. The string constants are the
 * entry keys within a particular action's or prop's map, and the comment above each key names its
 * owner. For example, the result of kMapThirdAppShareResult is read through three keys: an error
 * code, an error message and an app name. The file holds only constants, so there is no shared
 * state and no required call order.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_qrcode_share;

/**
 * Every member is a static final int or String initialised with a literal, which makes it a
 * compile-time constant that Java copies into the classes that use it; code compiled against an
 * old value keeps that old value until it is recompiled. A key string is not the Java name with
 * its prefix removed: Action_MeetingQrcodeShare_QueryByIdFields_kIntegerMeetingId maps to
 * "MeetingQrcodeShareQueryByIdFields_kIntegerMeetingId", which drops both "Action_" and the
 * underscore after MeetingQrcodeShare. Copy the literal rather than deriving a key from the
 * constant's name.
 */
public class WRViewModel {

    // key: Action.MeetingQrcodeShare.kMapQueryById
    // value: mapQueryById
    // action: 根据会议号查询会议数据
    public static final int Action_MeetingQrcodeShare_kMapQueryById = 1052605;

    // key: Action.MeetingQrcodeShare.kMapQueryByCode
    // value: mapQueryByCode
    // action: 根据会议码查询会议数据
    public static final int Action_MeetingQrcodeShare_kMapQueryByCode = 936192;

    // key: Action.MeetingQrcodeShare.kMapShareToApp
    // value: mapShareToApp
    // action: 请求分享
    public static final int Action_MeetingQrcodeShare_kMapShareToApp = 546967;

    // key: Action.MeetingQrcodeShare.kMapSaveQrcodeImage
    // value: mapSaveQrcodeImage
    // action: 请求保存图片到相册
    public static final int Action_MeetingQrcodeShare_kMapSaveQrcodeImage = 706842;

    // key: Action.MeetingQrcodeShare.kGetMailParams
    // value: 无
    // action: 获取邮箱分享所需数据
    public static final int Action_MeetingQrcodeShare_kGetMailParams = 305562;

    // key: Action.MeetingQrcodeShare.kShareToThirdApp
    // value: 无
    // action: 分享到第三方应用
    public static final int Action_MeetingQrcodeShare_kShareToThirdApp = 211610;

    // key: Action.MeetingQrcodeShare.kThirdAppShare
    // value: mapThirdAppShare
    // action: 通用层调用前端分享
    public static final int Action_MeetingQrcodeShare_kThirdAppShare = 644815;

    // key: Action.MeetingQrcodeShare.kShowMeetingShareController
    // value: kShowMeetingShareController
    // action: 打开会议分享窗口
    public static final int Action_MeetingQrcodeShare_kShowMeetingShareController = 476978;

    // key: Action.MeetingQrcodeShare.kMapThirdAppShareResult
    // value: mapThirdAppShareResult
    // action: 第三方应用分享结果
    public static final int Action_MeetingQrcodeShare_kMapThirdAppShareResult = 572797;

    // key: Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // value: mapStateDataUpdate
    // prop: 更新UI需要的数据
    public static final int Prop_MeetingQrcodeShare_kMapStateDataUpdate = 438317;

    // key: Prop.MeetingQrcodeShare.kMapStateError
    // value: mapStateError
    // prop: 错误信息
    public static final int Prop_MeetingQrcodeShare_kMapStateError = 203374;

    // key: Prop.MeetingQrcodeShare.kStateLoading
    // value: kStateLoading
    // prop: 当前是否正在加载
    public static final int Prop_MeetingQrcodeShare_kStateLoading = 968571;

    // key: Prop.MeetingQrcodeShare.kStringImageLocalPath
    // value: 无
    // prop: 图片的本地路径
    public static final int Prop_MeetingQrcodeShare_kStringImageLocalPath = 208226;

    // key: Prop.MeetingQrcodeShare.kMapHideShare
    // value: mapHideShare
    // prop: 前端要隐藏某个组件
    public static final int Prop_MeetingQrcodeShare_kMapHideShare = 726234;

    // key: Prop.MeetingQrcodeShare.kBooleanShareMoreVisible
    // value: 无
    // prop: “更多”分享icon是否可见
    public static final int Prop_MeetingQrcodeShare_kBooleanShareMoreVisible = 387643;

    // key: Prop.MeetingQrcodeShare.kBooleanShareNeteaseMailMasterVisible
    // value: 无
    // prop: “网易邮箱大师”icon
    public static final int Prop_MeetingQrcodeShare_kBooleanShareNeteaseMailMasterVisible = 160189;

    // key: Prop.MeetingQrcodeShare.kBooleanShareSinaWeiboVisible
    // value: 无
    // prop: 微博icon
    public static final int Prop_MeetingQrcodeShare_kBooleanShareSinaWeiboVisible = 752571;

    // key: Prop.MeetingQrcodeShare.kMapShareEmailParam
    // value: mapShareEmailParam
    // prop: 分享邮箱所需数据
    public static final int Prop_MeetingQrcodeShare_kMapShareEmailParam = 855870;

    // key: Prop.MeetingQrcodeShare.kIntegerShareQrcodeToPlatform
    // value: kIntegerShareQrcodeToPlatform
    // prop: 目标app平台
    public static final int Prop_MeetingQrcodeShare_kIntegerShareQrcodeToPlatform = 854349;

    // 以下为字段key的定义
    // Action.MeetingQrcodeShare.kMapQueryById
    // 会议号
    public static final String Action_MeetingQrcodeShare_QueryByIdFields_kIntegerMeetingId = "MeetingQrcodeShareQueryByIdFields_kIntegerMeetingId";

    // Action.MeetingQrcodeShare.kMapQueryByCode
    // 短会议码
    public static final String Action_MeetingQrcodeShare_QueryByCodeFields_kStringMeetingCode = "MeetingQrcodeShareQueryByCodeFields_kStringMeetingCode";

    // Action.MeetingQrcodeShare.kMapShareToApp
    // 目标app平台
    public static final String Action_MeetingQrcodeShare_ShareToAppFields_kIntegerType = "MeetingQrcodeShareShareToAppFields_kIntegerType";

    // Action.MeetingQrcodeShare.kMapSaveQrcodeImage
    // 是否保存成功
    public static final String Action_MeetingQrcodeShare_SaveQrcodeImageFields_kIntegerResult = "MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult";

    // Action.MeetingQrcodeShare.kMapThirdAppShareResult
    // 错误码
    public static final String Action_MeetingQrcodeShare_ThirdAppShareResultFields_kIntegerResult = "MeetingQrcodeShareThirdAppShareResultFields_kIntegerResult";

    // Action.MeetingQrcodeShare.kMapThirdAppShareResult
    // 错误信息
    public static final String Action_MeetingQrcodeShare_ThirdAppShareResultFields_kStringMessage = "MeetingQrcodeShareThirdAppShareResultFields_kStringMessage";

    // Action.MeetingQrcodeShare.kMapThirdAppShareResult
    // App名字
    public static final String Action_MeetingQrcodeShare_ThirdAppShareResultFields_kIntegerAppName = "MeetingQrcodeShareThirdAppShareResultFields_kIntegerAppName";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 是否是个人会议号会议
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kBooleanIsPmi = "MeetingQrcodeShareStateDataUpdateFields_kBooleanIsPmi";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 格式化后的短会议码
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringFormattedMeetingCode = "MeetingQrcodeShareStateDataUpdateFields_kStringFormattedMeetingCode";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 是否仅对已认证用户开放
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kBooleanNeedAuth = "MeetingQrcodeShareStateDataUpdateFields_kBooleanNeedAuth";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 是否需要密码
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kBooleanHasPassword = "MeetingQrcodeShareStateDataUpdateFields_kBooleanHasPassword";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 格式化后的开始日期
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringFormattedStartDate = "MeetingQrcodeShareStateDataUpdateFields_kStringFormattedStartDate";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 格式化后的结束日期
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringFormattedEndDate = "MeetingQrcodeShareStateDataUpdateFields_kStringFormattedEndDate";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 格式化后的时间：15:00
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringFormattedStartTime = "MeetingQrcodeShareStateDataUpdateFields_kStringFormattedStartTime";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 格式化后的时间：16:00
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringFormattedEndTime = "MeetingQrcodeShareStateDataUpdateFields_kStringFormattedEndTime";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 会议时长：2小时
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringDuration = "MeetingQrcodeShareStateDataUpdateFields_kStringDuration";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 会议邀请链接
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringMeetingUrl = "MeetingQrcodeShareStateDataUpdateFields_kStringMeetingUrl";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // Timezone
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringTimezone = "MeetingQrcodeShareStateDataUpdateFields_kStringTimezone";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 用于分享的主题：XXX等你视频会议
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringFormattedShareContent = "MeetingQrcodeShareStateDataUpdateFields_kStringFormattedShareContent";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 用于扫码的主题
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringScanAlert = "MeetingQrcodeShareStateDataUpdateFields_kStringScanAlert";

    // Prop.MeetingQrcodeShare.kMapStateDataUpdate
    // 不带时间的主题：XXX
    public static final String Prop_MeetingQrcodeShare_StateDataUpdateFields_kStringSubject = "MeetingQrcodeShareStateDataUpdateFields_kStringSubject";

    // Prop.MeetingQrcodeShare.kMapStateError
    // 错误文案信息
    public static final String Prop_MeetingQrcodeShare_StateErrorFields_kStringErrorMsg = "MeetingQrcodeShareStateErrorFields_kStringErrorMsg";

    // Prop.MeetingQrcodeShare.kMapHideShare
    // 是否需要隐藏
    public static final String Prop_MeetingQrcodeShare_HideShareFields_kBooleanIsHide = "MeetingQrcodeShareHideShareFields_kBooleanIsHide";

}
