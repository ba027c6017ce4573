/*
 * Holds integer ids for the events and call functions of two in-meeting AI assistant interfaces,
 * the AiAssistant group and the TortaRaAssistantApp group, plus source-only annotations named
 * after each id kind. Events and call functions each number from 0 within their own group, so the
 * same value recurs across kinds and groups. An id is therefore meaningful only together with its
 * group and kind, never as a bare int.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.ai_assistant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only static constants and nested annotation types live here; nothing is computed at run time.
 */
public class ModelDefine {
    // event
    public static final int AiAssistant_kEventNotifyAiSummaryThoughtWindowStatus = 0;

    // method
    // - 首页头像挂载与卸载
    public static final int AiAssistant_kCallFuncHomeAvatarAttached = 0;
    /**
     * Attach and detach form a pair on ids 0 and 1, the first two of the contiguous AiAssistant
     * call range 0 to 9.
     */
    public static final int AiAssistant_kCallFuncHomeAvatarDetached = 1;

    // method
    // - 玉米棒可以控制悬浮球进入收起、展开和贴边隐藏状态
    // - 悬浮球收起或者隐藏时，手掌贴边收起，用户主动贴边隐藏（玉米棒由handUp没接到handDown）
    /// - 通过 AiSummaryThoughtWindowStatusCallBack 监听窗口是否是点击窗口还是表情窗口，以此判断是手掌还是玉米棒
    /// - 1. Open 消息，表示窗口打开，收起按钮出现，可以改变为收起状态。如果是因为主动点收起导致打开，玉米棒点的话会变成隐藏态且无法展开。否则是默认状态，玉米棒点不会导致状态变更。
    /// - 2. Closed 消息，表示窗口被收起，如果是因为贴边收起，玉米棒点的话会变成隐藏态且无法展开。否则是点击收起，或者被其他因素触发收起效果，玉米棒点不会导致状态变更。
    /// - 3. Hidden 消息，表示因为鼠标移开窗口超时，发生自动收起，不能触发任何状态转换。
    /// - 4. Slideout 消息，表示用户在图标处按住鼠标往左移动，窗口出现进度条，进度贴边后松开鼠标，窗口缩小到图标大小
    /// - 5. SlideoutCanceled 消息，表示用户在图标处按住鼠标往左移动，窗口出现进度条，未贴边，鼠标松开后，窗口回弹到原大小。必须跟在消息4后面使用，否则消息4会触发失败。
    /// - 6. Slidein 消息，表示用户在贴边的图标处按住鼠标往右移动，窗口出现进度条，进度贴边后松开鼠标，窗口展开收起按钮出现，可以改变为收起状态。
    /// - 7. SlideinCanceled 消息，表示用户在贴边的图标处按住鼠标往右移动，窗口出现进度条，未贴边，鼠标松开后，窗口回弹到原大小。必须跟在消息6后面使用，否则消息6会触发失败。
    public static final int AiAssistant_kCallFuncSetAiSummaryThoughtWindowStatus = 2;

    // method
    // - 获取当前悬浮窗的状态
    public static final int AiAssistant_kCallFuncGetAiSummaryThoughtWindowStatus = 3;

    // method
    // - 鼠标是否移动到悬浮球内
    public static final int AiAssistant_kCallFuncSetThoughtIconHoverStatus = 4;
    /**
     * Each Set call is followed by its Get counterpart on the next id, here 4 and 5; the same
     * pattern gives 6/7 and 8/9.
     */
    public static final int AiAssistant_kCallFuncGetThoughtIconHoverStatus = 5;

    // method
    // - AI助手打开状态与打开时间
    public static final int AiAssistant_kCallFuncSetAiAssistantOpened = 6;
    /**
     * Unlike the other pairs, the getter returns the opening time rather than echoing the opened
     * flag set through id 6.
     */
    public static final int AiAssistant_kCallFuncGetAiAssistantOpenedTime = 7;

    // method
    // - AI总结引导窗口的状态
    public static final int AiAssistant_kCallFuncSetAiSummaryGuidWindowStatus = 8;
    /**
     * Id 9 ends the AiAssistant call range, so a new call in this group would take 10.
     */
    public static final int AiAssistant_kCallFuncGetAiSummaryGuidWindowStatus = 9;

    /**
     * The default priority and the first event below both equal 0; they belong to different kinds,
     * priority versus event, so the clash is harmless only while they are not mixed.
     */
    public static final int TortaRaAssistantApp_kEventDefaultPriority = 0;
    /**
     * Event ids run contiguously from 0 to 19, opened by HostingBegin and closed by HostingEnd.
     */
    public static final int TortaRaAssistantApp_kEventMelvitroHostingBegin = 0;
    public static final int TortaRaAssistantApp_kEventFuncStartHostingReq = 1;
    public static final int TortaRaAssistantApp_kEventFuncStopHostingReq = 2;
    public static final int TortaRaAssistantApp_kEventFuncStartHostingRes = 3;
    public static final int TortaRaAssistantApp_kEventFuncStopHostingRes = 4;
    public static final int TortaRaAssistantApp_kEventHostingStateSelectVisibleChange = 5;
    public static final int TortaRaAssistantApp_kEventTortaRaAssistantResourceReq = 6;
    public static final int TortaRaAssistantApp_kEventUpdateExternalDrawableRes = 7;
    public static final int TortaRaAssistantApp_kEventCloseHostingStateSelectView = 8;
    public static final int TortaRaAssistantApp_kEventHostingStateSwitched = 9;
    public static final int TortaRaAssistantApp_kEventCloseHostingStateTips = 10;
    public static final int TortaRaAssistantApp_kEventHostingStateTipsVisibleChange = 11;
    public static final int TortaRaAssistantApp_kEventHostingStateTextForReportReq = 12;
    public static final int TortaRaAssistantApp_kEventExitPipBeforeAiHosting = 13;
    public static final int TortaRaAssistantApp_kEventOpenAskMelviTroSideBar = 14;
    public static final int TortaRaAssistantApp_kEventGetInmeetingAskMelviTroEntryStatus = 15;
    public static final int TortaRaAssistantApp_kEventInmeetingAskMelvitroEntryStatusUpdate = 16;
    public static final int TortaRaAssistantApp_kEventProfileAskMelvitroEntryStatusUpdate = 17;
    public static final int TortaRaAssistantApp_kEventCheckAskMelvitroAuthCode = 18;
    public static final int TortaRaAssistantApp_kEventMelvitroHostingEnd = 19;

    /**
     * Call ids run from 0 to 20, one more than the events, because GetStartHostingCache at 5 has
     * no event; from there the numbers of same-named events and calls drift apart, so match them
     * by name.
     */
    public static final int TortaRaAssistantApp_kCallFuncMelvitroHostingBegin = 0;
    public static final int TortaRaAssistantApp_kCallFuncStartHosting = 1;
    public static final int TortaRaAssistantApp_kCallFuncStopHosting = 2;
    public static final int TortaRaAssistantApp_kCallFuncStartHostingResNotify = 3;
    public static final int TortaRaAssistantApp_kCallFuncStopHostingResNotify = 4;
    public static final int TortaRaAssistantApp_kCallFunGetStartHostingCache = 5;
    public static final int TortaRaAssistantApp_kCallFuncNotifyHostingStateSelectVisible = 6;
    public static final int TortaRaAssistantApp_kCallFuncNotifyHostingStateSwitched = 7;
    public static final int TortaRaAssistantApp_kCallFuncGetTortaRaAssistantResource = 8;
    public static final int TortaRaAssistantApp_kCallFuncNotifyTortaRaAssistantResourceCompleted = 9;
    /**
     * Declared out of numeric order: 11 precedes 10, yet each value from 0 to 20 is used exactly
     * once.
     */
    public static final int TortaRaAssistantApp_kCallFuncCloseHostingStateTips = 11;
    public static final int TortaRaAssistantApp_kCallFuncNotifyCloseHostingStateSelect = 10;
    public static final int TortaRaAssistantApp_kCallFuncNotifyHostingStateTipsVisible = 12;
    public static final int TortaRaAssistantApp_kCallFuncGetHostingStateTextForReport = 13;
    public static final int TortaRaAssistantApp_kCallFuncExitPipBeforeAiHosting = 14;
    public static final int TortaRaAssistantApp_kCallFuncOpenAskMelviTroSideBar = 15;
    public static final int TortaRaAssistantApp_kCallFuncGetInmeetingAskMelviTroEntryStatus = 16;
    public static final int TortaRaAssistantApp_kCallFuncNotifyInmeetingAskMelvitroEntryStatusUpdate = 17;
    public static final int TortaRaAssistantApp_kCallFuncNotifyProfileAskMelvitroEntryStatusUpdate = 18;
    public static final int TortaRaAssistantApp_KCallFuncCheckAskMelvitroAuthCode = 19;
    public static final int TortaRaAssistantApp_kCallFuncMelvitroHostingEnd = 20;


    /**
     * With SOURCE retention this annotation is dropped at compile time and has no run-time effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAiAssistantAiAssistantEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAiAssistantAiAssistantCallFunc {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTortaRaAssistantAppEventPriority {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTortaRaAssistantAppTortaRaAssistantCallFunc {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTortaRaAssistantAppTortaRaAssistantEvent {}

}
