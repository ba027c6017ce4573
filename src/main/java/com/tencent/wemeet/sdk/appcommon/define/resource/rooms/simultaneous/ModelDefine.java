/*
 * Defines integer codes for the remote calls and events of a simultaneous interpretation module.
 * It also defines a sentinel channel index and three source-only annotations that let Android lint
 * restrict an int to one of these sets. Unlike the small sequential codes of the sibling
 * definition classes, these values are large and unordered, so a caller can rely only on the named
 * constants and not on any range or arithmetic over the numbers. Call codes, event codes and the
 * channel index are each checked by their own annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.rooms.simultaneous;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every value here is a static final int literal, which Java inlines into each class that reads
 * it. Changing a number therefore takes effect in a caller only after that caller is recompiled.
 * Each value is positive and below Integer.MAX_VALUE except the channel sentinel, which is -1. No
 * call code equals an event code, so a code can be placed in its set by lookup alone. Four call
 * codes take the adjacent values 36187404 to 36187407, and three event codes take 625632257 to
 * 625632259. Always use the names, because a one-digit slip selects a neighbouring code without
 * any error.
 */
public class ModelDefine {
    // rpc SimultaneousCallFunc
    // 同传引导是否可用
    public static final int Simultaneous_kCallFunIsSimultaneousGuideEnable = 56552342;
    // 同传中文通道使用编号
    public static final int Simultaneous_kCallFuncChannelUseIndex = 831870721;
    // 查询成员SI能力集合
    public static final int Simultaneous_kCallFuncCheckMemberSupport = 472657821;
    // 清空[入会前]SI准备信息
    public static final int Simultaneous_kCallFuncClearPreMeetingSiMemberList = 302082044;
    // 关闭同声传译设置页面
    public static final int Simultaneous_kCallFuncCloseInterpretSetting = 676161178;
    // 关闭智慧硬件同传分屏
    public static final int Simultaneous_kCallFuncCloseSiSettingSplitScene = 271664835;
    // 根据编号获取通道详情
    public static final int Simultaneous_kCallFuncGetChannelInfoByIndex = 1007862861;
    // 获取当前语言的同传通道列表
    public static final int Simultaneous_kCallFuncGetChannelList = 143681368;
    // 根据SIUserinfo中的语言Code查询对应语言
    public static final int Simultaneous_kCallFuncGetLanguageByUid = 659729671;
    // 同步获取同传语言列表
    public static final int Simultaneous_kCallFuncGetLanguageList = 1046532925;
    // 根据SIUserinfo中的语言Code查询 语言列表
    public static final int Simultaneous_kCallFuncGetLanguageListByUid = 446359596;
    // 会中同声传译是否开启
    public static final int Simultaneous_kCallFuncGetMeetingSiEnable = 48788775;
    // kCallFuncGetPermission
    public static final int Simultaneous_kCallFuncGetPermission = 619440566;
    // 获取[入会前]同传设置的管理页面
    public static final int Simultaneous_kCallFuncGetPreMeetingSiMemberManagerUrl = 619234710;
    // 获取同传人员列表
    public static final int Simultaneous_kCallFuncGetSIMemberList = 255132891;
    // 根据kEventSIMemberCheckComplete返回进行条件判断当有同传权限时, 查询[入会前]设置人员列表
    public static final int Simultaneous_kCallFuncGetScheduleMeetingSiIsEnable = 36187404;
    // 获取智慧硬件会议同传分屏样式状态
    public static final int Simultaneous_kCallFuncGetSiSettingSplitSceneStatus = 741931953;
    // 获取当前同传开启状态
    public static final int Simultaneous_kCallFuncGetSimultaneousStartPushStatus = 36187407;
    // 获取同传开启或关闭状态
    public static final int Simultaneous_kCallFuncGetSimultaneousStartStatus = 809773368;
    // 是否可以展示同传入口（该入口包括开始、关闭同传入口）
    public static final int Simultaneous_kCallFuncGetSimultaneousStatus = 36187406;
    // 获取host或alternative host设置的设置原声语言id
    public static final int Simultaneous_kCallFuncGetSpeakList = 917113427;
    // SI信息初始化
    public static final int Simultaneous_kCallFuncInit = 9261399;
    // 当前是否开启了同传
    public static final int Simultaneous_kCallFuncIsMeetingSiEnable = 444590849;
    // kCallFuncIsTranslator
    public static final int Simultaneous_kCallFuncIsTranslator = 677059239;
    // 入会信息初始化完毕
    public static final int Simultaneous_kCallFuncOnJoinMeetingComplete = 42029638;
    // 离开会议
    public static final int Simultaneous_kCallFuncOnLeaveMeetingComplete = 149649023;
    // 用户信息更新
    public static final int Simultaneous_kCallFuncOnUserUpdate = 738974174;
    // 打开同声传译设置页面
    public static final int Simultaneous_kCallFuncOpenInterpretSetting = 725311212;
    // 公共静音
    public static final int Simultaneous_kCallFuncPublicMute = 1129815682;
    // 查询语言使用
    public static final int Simultaneous_kCallFuncQueryLanguageName = 242467305;
    // 根据规则条件展示设置翻译弹窗
    public static final int Simultaneous_kCallFuncReShowTips = 530750103;
    // 重新加载同传语言本地
    public static final int Simultaneous_kCallFuncReloadSiLanguageResource = 845365031;
    // 同步或异步位置设置[入会前]同传权限&支持信息是否初始化
    public static final int Simultaneous_kCallFuncSetSimultaneousStatus = 36187405;
    // 同步或异步位置设置成员选用的同传语言
    public static final int Simultaneous_kCallFuncSetSpeakLanguage = 1003503552;
    // 语言排序
    public static final int Simultaneous_kCallFuncSortLanguageList = 213207760;
    // 开始同传
    public static final int Simultaneous_kCallFuncStartSI = 779873348;
    // 停止同传
    public static final int Simultaneous_kCallFuncStopSI = 1040740906;
    // 根据规则条件开启设置翻译弹窗
    public static final int Simultaneous_kCallFuncTryShowSettingTips = 539414416;
    // 更新同传人员列表
    public static final int Simultaneous_kCallFuncUpdateSIMemberList = 904806986;
    // rpc SimultaneousCallFunc

    // evt SimultaneousEvent
    // 入会前同传人员列表获取完成
    public static final int Simultaneous_kEventPreMeetingSiMemberListChanged = 43354566;
    // 非主持人错误
    public static final int Simultaneous_kEventNotHostError = 895888926;
    // 根据rule中配置的条件判断是否展示设置翻译的弹窗
    public static final int Simultaneous_kEventTryShowSettingTips = 691882906;
    // 同声传译翻译角色被授予
    public static final int Simultaneous_kEventSIRoleBeGranted = 923611348;
    // 同声传译翻译角色被撤销
    public static final int Simultaneous_kEventSIRoleBeCanceld = 56763468;
    // 翻译人员添加成功或删除成功
    public static final int Simultaneous_kEventSIMemberListChanged = 922022684;
    // 语种列表变更通知
    public static final int Simultaneous_kEventLanguageListChanged = 470758086;
    // 同声传译成员更新完成
    public static final int Simultaneous_kEventSIMemberCheckComplete = 401975281;
    // 语言数据更新
    public static final int Simultaneous_kEventSILanguageChanged = 235969243;
    // 开始同传
    public static final int Simultaneous_kEventSIStart = 546687325;
    // 关闭同传
    public static final int Simultaneous_kEventSIStop = 421360397;
    // 监听是否显示展示查看同传字幕的icon
    public static final int Simultaneous_kEventUpdateIconInfo = 528545860;
    // 监听是否显示设置原声状态开关的操作按钮
    public static final int Simultaneous_kEventUpdateSpeakSwitchInfo = 633100331;
    // 设置查看同传字幕的icon是否可见
    public static final int Simultaneous_kEventSetIconEnable = 1202125349;
    // 语言设置完成
    public static final int Simultaneous_kEventSetLangComplete = 625632257;
    // 设置同传开启或关闭状态
    public static final int Simultaneous_kEventSimultaneousStatus = 625632258;
    // 语言接口查询完成
    public static final int Simultaneous_kEventSiLanguageQueryComplete = 625632259;
    // 设置翻译的弹窗监视
    public static final int Simultaneous_kEventReShowTips = 539484213;
    // 打开同声传译设置弹窗事件
    public static final int Simultaneous_kEventOpenInterpretSetting = 344616329;
    // 关闭同声传译设置弹窗事件
    public static final int Simultaneous_kEventCloseInterpretSetting = 690553241;
    // 设置原声语种列表状态开关
    public static final int Simultaneous_kEventSetSpeakSwitchVisible = 484262376;
    // evt SimultaneousEvent

    public static final int Simultaneous_kChannelIndexDefaultLanguage = -1;

    /**
     * Restricts an int to the channel index constant declared just above. The default-language
     * value -1 is the only member, so at a site marked with this annotation lint accepts that
     * constant and flags any other listed index constant.
     */
    @IntDef(
        {
            // A further named channel index has to be declared as a constant and also listed here.
            // Otherwise parameters and returns that carry this annotation reject it during lint.
            Simultaneous_kChannelIndexDefaultLanguage,
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSimultaneousLanguageChannel {}

    /**
     * Marks ints that must be one of the call codes declared above. IntDef tests only membership,
     * so the order of the entries, which differs from the declaration order, has no effect. The
     * annotation uses SOURCE retention, so no trace of it exists at runtime. Any path that stores,
     * sends or reflects on a call code sees only the raw int.
     */
    @IntDef(
		{
            // A new call constant has to be added here as well as declared above. Otherwise lint
            // reports "must be one of" at each annotated site that passes the new code, even
            // though the value itself is valid.
            Simultaneous_kCallFuncGetSiSettingSplitSceneStatus,
            Simultaneous_kCallFuncChannelUseIndex,
            Simultaneous_kCallFuncCheckMemberSupport,
            Simultaneous_kCallFuncClearPreMeetingSiMemberList,
            Simultaneous_kCallFuncCloseInterpretSetting,
            Simultaneous_kCallFuncCloseSiSettingSplitScene,
            Simultaneous_kCallFuncGetChannelInfoByIndex,
            Simultaneous_kCallFuncGetChannelList,
            Simultaneous_kCallFuncGetLanguageByUid,
            Simultaneous_kCallFuncGetLanguageList,
            Simultaneous_kCallFuncGetLanguageListByUid,
            Simultaneous_kCallFuncGetMeetingSiEnable,
            Simultaneous_kCallFuncGetPermission,
            Simultaneous_kCallFuncGetPreMeetingSiMemberManagerUrl,
            Simultaneous_kCallFuncGetSIMemberList,
            Simultaneous_kCallFuncGetScheduleMeetingSiIsEnable,
            Simultaneous_kCallFuncGetSiSettingSplitSceneStatus,
            Simultaneous_kCallFuncGetSimultaneousStartPushStatus,
            Simultaneous_kCallFuncGetSimultaneousStartStatus,
            Simultaneous_kCallFuncGetSimultaneousStatus,
            Simultaneous_kCallFuncGetSpeakList,
            Simultaneous_kCallFuncInit,
            Simultaneous_kCallFuncIsMeetingSiEnable,
            Simultaneous_kCallFuncIsTranslator,
            Simultaneous_kCallFuncOnJoinMeetingComplete,
            Simultaneous_kCallFuncOnLeaveMeetingComplete,
            Simultaneous_kCallFuncOnUserUpdate,
            Simultaneous_kCallFuncOpenInterpretSetting,
            Simultaneous_kCallFuncPublicMute,
            Simultaneous_kCallFuncQueryLanguageName,
            Simultaneous_kCallFuncReShowTips,
            Simultaneous_kCallFuncReloadSiLanguageResource,
            Simultaneous_kCallFuncSetSimultaneousStatus,
            Simultaneous_kCallFuncSetSpeakLanguage,
            Simultaneous_kCallFuncSortLanguageList,
            Simultaneous_kCallFuncStartSI,
            Simultaneous_kCallFuncStopSI,
            Simultaneous_kCallFuncTryShowSettingTips,
            Simultaneous_kCallFuncUpdateSIMemberList,
            Simultaneous_kCallFunIsSimultaneousGuideEnable,
		}
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetSimultaneousCallFunc {}
    
	/**
	 * Marks ints that must be one of the event codes declared above. This set is kept apart from
	 * the call codes, so a handler parameter annotated with it is flagged by lint if it is handed
	 * a call constant. As with the call annotation, the check exists only at source level and is
	 * not enforced at runtime.
	 */
	@IntDef(
		{
            // Lists all twenty-one event constants declared above. A newly declared event has to
            // be appended here for annotated handlers to accept it without a lint warning.
            Simultaneous_kEventPreMeetingSiMemberListChanged,
            Simultaneous_kEventNotHostError,
            Simultaneous_kEventTryShowSettingTips,
            Simultaneous_kEventSIRoleBeGranted,
            Simultaneous_kEventSIRoleBeCanceld,
            Simultaneous_kEventSIMemberListChanged,
            Simultaneous_kEventLanguageListChanged,
            Simultaneous_kEventSIMemberCheckComplete,
            Simultaneous_kEventSILanguageChanged,
            Simultaneous_kEventSIStart,
            Simultaneous_kEventSIStop,
            Simultaneous_kEventUpdateIconInfo,
            Simultaneous_kEventUpdateSpeakSwitchInfo,
            Simultaneous_kEventSetIconEnable,
            Simultaneous_kEventSetLangComplete,
            Simultaneous_kEventSimultaneousStatus,
            Simultaneous_kEventSiLanguageQueryComplete,
            Simultaneous_kEventReShowTips,
            Simultaneous_kEventOpenInterpretSetting,
            Simultaneous_kEventCloseInterpretSetting,
            Simultaneous_kEventSetSpeakSwitchVisible,
		}
	)
	@Retention(RetentionPolicy.SOURCE)
	public @interface wemeetSimultaneousEvent {}
}
