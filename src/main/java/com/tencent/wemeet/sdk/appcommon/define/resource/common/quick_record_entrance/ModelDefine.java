/*
 * Defines codes for a quick record entrance in three sets: events 0 to 34, call functions 0 to 36
 * and inner web view scenes 0 to 9. Each set is contiguous and sits under an empty annotation that
 * is retained only in source and applied to no field. Events and call functions mostly share
 * names, but the call-function set has two extra entries at 9 and 10, so from there on a call
 * function of a given name usually sits two above its event. The two sets therefore cannot be
 * exchanged by value. Values are compile-time constants inlined into callers, so renumbering
 * requires rebuilding every user.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.quick_record_entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 快捷记录入口服务
 */
public class ModelDefine {

    /**
     * Has no elements and marks nothing; the event codes below are grouped only by their
     * BeldaLioEntrance_kEvent prefix and their place.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeldaLioEntranceBeldaLioEntranceMessageEvent {

    }

    /**
     * Event codes run 0 to 34 with no gaps, so a new event takes 35.
     */
    public final static int BeldaLioEntrance_kEventShorcutStartStopRecord = 0;
    public final static int BeldaLioEntrance_kEventShorcutPauseResumeRecord = 1;
    public final static int BeldaLioEntrance_kEventGetShortcutKeyPathInfo = 2;
    public final static int BeldaLioEntrance_kEventGetBeldaLioEnable = 3;
    public final static int BeldaLioEntrance_kEventGetBeldaLioMixGrayEnable = 4;
    public final static int BeldaLioEntrance_kEventGetShortcutKeyMixGrayEnable = 5;
    public final static int BeldaLioEntrance_kEventKeyPressed = 6;
    public final static int BeldaLioEntrance_kEventHandleParseScheme = 7;
    public final static int BeldaLioEntrance_kEventGetAllShortcutKeyData = 8;
    /**
     * From here the call-function counterpart is two higher: this event, 9, matches call function
     * OnRedDotNumChanged at 11.
     */
    public final static int BeldaLioEntrance_kEventOnRedDotNumChanged = 9;
    /**
     * The matching call function drops the On prefix: IsBeldaLioOnAllTab at 12.
     */
    public final static int BeldaLioEntrance_kEventOnIsBeldaLioOnAllTab = 10;
    /**
     * The prefix is spelt KEvent with a capital K, unlike its neighbours.
     */
    public final static int BeldaLioEntrance_KEventGetPreloadMeetingRecord = 11;
    public final static int BeldaLioEntrance_kEventGoToBeldaLioTab = 12;
    public final static int BeldaLioEntrance_kEventGetOnlyHasMeetingLocalRecord = 13;
    public final static int BeldaLioEntrance_kEventNotifyReddotUpdate = 14;
    public final static int BeldaLioEntrance_kEventGetPreloadTabRecordList = 15;
    /**
     * The call-function counterpart drops the Handle prefix: OpenBeldaLioSetting at 18.
     */
    public final static int BeldaLioEntrance_kEventHandleOpenBeldaLioSetting = 16;
    public final static int BeldaLioEntrance_kEventMeetingRecordTabClicked = 17;
    public final static int BeldaLioEntrance_kEventTriggerPreloadTabRecordList = 18;
    /**
     * Its call-function counterpart is named HasPreloadMeetingRecord, at 21.
     */
    public final static int BeldaLioEntrance_kEventHasMeetingRecordPreloadData = 19;
    public final static int BeldaLioEntrance_kEventRecordDetailStartPreload = 20;
    public final static int BeldaLioEntrance_kEventRecordDetailGetPreload = 21;
    /**
     * The offset of two does not hold here: this event, 22, pairs with call function 25, and the
     * next event, 23, pairs with call function 24.
     */
    public final static int BeldaLioEntrance_kEventRecordDetailIsTranslucentHeaderTemplate = 22;
    public final static int BeldaLioEntrance_kEventRecordDetailIsOpenByInnerWebView = 23;
    public final static int BeldaLioEntrance_kEventRecordDetailLoadTemplateWebView = 24;
    public final static int BeldaLioEntrance_kEventRecordDetailRemoveTemplateWebView = 25;
    public final static int BeldaLioEntrance_kEventRecordDetailCleanPreload = 26;
    public final static int BeldaLioEntrance_kEventRecordDetailUpdateCache = 27;
    public final static int BeldaLioEntrance_kEventNotifyQuateZoPreload = 28;
    public final static int BeldaLioEntrance_kEventHandleDesktopTip = 29;
    public final static int BeldaLioEntrance_kEventOpenRecordDetail = 30;
    public final static int BeldaLioEntrance_kEventCloseQuateZoConclusion = 31;
    public final static int BeldaLioEntrance_kEventRecordPlayStateChanged = 32;
    public final static int BeldaLioEntrance_kEventRequestRecordPlayState = 33;
    /**
     * The last event, 34, pairs with call function OpenRecordTab at 36, so the offset of two holds
     * to the end.
     */
    public final static int BeldaLioEntrance_kEventHandleOpenRecordTab = 34;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeldaLioEntranceBeldaLioEntranceMessageCallFunc {

    }

    public final static int BeldaLioEntrance_kCallFuncShorcutStartStopRecord = 0;
    public final static int BeldaLioEntrance_kCallFuncShorcutPauseResumeRecord = 1;
    public final static int BeldaLioEntrance_kCallFuncGetShortcutKeyPathInfo = 2;
    public final static int BeldaLioEntrance_kCallFuncGetBeldaLioEnable = 3;
    public final static int BeldaLioEntrance_kCallFuncGetBeldaLioMixGrayEnable = 4;
    public final static int BeldaLioEntrance_kCallFuncGetShortcutKeyMixGrayEnable = 5;
    public final static int BeldaLioEntrance_kCallFuncKeyPressed = 6;
    public final static int BeldaLioEntrance_kCallFuncHandleParseScheme = 7;
    public final static int BeldaLioEntrance_kCallFuncGetAllShortcutKeyData = 8;
    /**
     * These two, 9 and 10, have no event of the same name, and they cause the offset of two for
     * every later call function.
     */
    public final static int BeldaLioEntrance_kCallFuncSetNeedGoToSecondPage = 9;
    public final static int BeldaLioEntrance_kCallFuncGetNeedGoToSecondPage = 10;
    public final static int BeldaLioEntrance_kCallFuncOnRedDotNumChanged = 11;
    public final static int BeldaLioEntrance_kCallFuncIsBeldaLioOnAllTab = 12;
    public final static int BeldaLioEntrance_kCallFuncGetPreloadMeetingRecord = 13;
    public final static int BeldaLioEntrance_kCallFuncGoToBeldaLioTab = 14;
    public final static int BeldaLioEntrance_kCallFuncGetOnlyHasMeetingLocalRecord = 15;
    public final static int BeldaLioEntrance_kCallFuncNotifyReddotUpdate = 16;
    public final static int BeldaLioEntrance_kCallFuncGetPreloadTabRecordList = 17;
    public final static int BeldaLioEntrance_kCallFuncOpenBeldaLioSetting = 18;
    public final static int BeldaLioEntrance_kCallFuncMeetingRecordTabClicked = 19;
    public final static int BeldaLioEntrance_kCallFuncTriggerPreloadTabRecordList = 20;
    public final static int BeldaLioEntrance_kCallFuncHasPreloadMeetingRecord = 21;
    public final static int BeldaLioEntrance_kCallFuncRecordDetailStartPreload = 22;
    public final static int BeldaLioEntrance_kCallFuncRecordDetailGetPreload = 23;
    /**
     * Listed before 24, so the source order does not follow the numbers. The set still holds 0 to
     * 36 once each, and a new call function takes 37.
     */
    public final static int BeldaLioEntrance_kCallFuncRecordDetailIsTranslucentHeaderTemplate = 25;
    public final static int BeldaLioEntrance_kCallFuncRecordDetailIsOpenByInnerWebView = 24;
    public final static int BeldaLioEntrance_kCallFuncRecordDetailLoadTemplateWebView = 26;
    public final static int BeldaLioEntrance_kCallFuncRecordDetailRemoveTemplateWebView = 27;
    public final static int BeldaLioEntrance_kCallFuncRecordDetailCleanPreload = 28;
    public final static int BeldaLioEntrance_kCallFuncRecordDetailUpdateCache = 29;
    public final static int BeldaLioEntrance_kCallFuncNotifyQuateZoPreload = 30;
    public final static int BeldaLioEntrance_kCallFuncHandleDesktopTip = 31;
    public final static int BeldaLioEntrance_kCallFuncOpenRecordDetail = 32;
    public final static int BeldaLioEntrance_kCallFuncCloseQuateZoConclusion = 33;
    public final static int BeldaLioEntrance_kCallFuncRecordPlayStateChanged = 34;
    public final static int BeldaLioEntrance_kCallFuncRequestRecordPlayState = 35;
    public final static int BeldaLioEntrance_kCallFuncOpenRecordTab = 36;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBeldaLioEntranceOpenInnerWebViewScene {

    }

    /**
     * Scene values run 0 to 9 without gaps and are read only within this set, so 0 here is
     * unrelated to event 0 or call function 0.
     */
    public final static int BeldaLioEntrance_kNone = 0;
    public final static int BeldaLioEntrance_kRecordTab = 1;
    public final static int BeldaLioEntrance_kQuateZoConclusion = 2;
    public final static int BeldaLioEntrance_kHistoricalDetail = 3;
    public final static int BeldaLioEntrance_kIxlaZaListTab = 4;
    public final static int BeldaLioEntrance_kDesktopTips = 5;
    public final static int BeldaLioEntrance_kMessageCenter = 6;
    public final static int BeldaLioEntrance_kMeetlogWebPlugin = 7;
    public final static int BeldaLioEntrance_kMeetlogVoiceRecordEnding = 8;
    public final static int BeldaLioEntrance_kMeetlogVideoRecordEnding = 9;

}
