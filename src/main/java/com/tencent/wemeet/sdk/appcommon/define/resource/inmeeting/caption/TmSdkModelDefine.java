/*
 * Lists integer IDs for SDK caption messages: caption info, language settings, caption and
 * member-permission switches, source and target language updates, and showing both languages, with
 * a completion message for each switch or update. Every call-function constant shares its number
 * with the event constant of the same suffix. They run without gaps from 1 to 13, so one value
 * names both the call and its event.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.caption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TmSdkModelDefine {
    public static final int TmSdkCaptionMessage_kCallFuncGetCaptionInfo = 1;
    public static final int TmSdkCaptionMessage_kEventGetCaptionInfo = 1;
    public static final int TmSdkCaptionMessage_kCallFuncGetLangSettingsList = 2;
    public static final int TmSdkCaptionMessage_kEventGetLangSettingsList = 2;
    public static final int TmSdkCaptionMessage_kCallFuncSwitchCaption = 3;
    public static final int TmSdkCaptionMessage_kEventSwitchCaption = 3;
    public static final int TmSdkCaptionMessage_kCallFuncSwitchMemberPermission = 4;
    public static final int TmSdkCaptionMessage_kEventSwitchMemberPermission = 4;
    public static final int TmSdkCaptionMessage_kCallFuncUpdateSourceLang = 5;
    public static final int TmSdkCaptionMessage_kEventUpdateSourceLang = 5;
    public static final int TmSdkCaptionMessage_kCallFuncUpdateTargetLang = 6;
    public static final int TmSdkCaptionMessage_kEventUpdateTargetLang = 6;
    public static final int TmSdkCaptionMessage_kCallFuncShowBothLang = 7;
    public static final int TmSdkCaptionMessage_kEventShowBothLang = 7;
    /**
     * From 8 to 12 the entries are the completions of the actions at 3 to 7, in the same order.
     * For example, SwitchCaption at 3 completes at 8 and ShowBothLang at 7 completes at 12. The
     * entry at 13 is an extra completion for a permission change.
     */
    public static final int TmSdkCaptionMessage_kCallFuncOnSwitchCaptionComplete = 8;
    public static final int TmSdkCaptionMessage_kEventOnSwitchCaptionComplete = 8;
    public static final int TmSdkCaptionMessage_kCallFuncOnSwitchMemberPermissionComplete = 9;
    public static final int TmSdkCaptionMessage_kEventOnSwitchMemberPermissionComplete = 9;
    public static final int TmSdkCaptionMessage_kCallFuncOnUpdateSourceLangComplete = 10;
    public static final int TmSdkCaptionMessage_kEventOnUpdateSourceLangComplete = 10;
    public static final int TmSdkCaptionMessage_kCallFuncOnUpdateTargetLangComplete = 11;
    public static final int TmSdkCaptionMessage_kEventOnUpdateTargetLangComplete = 11;
    public static final int TmSdkCaptionMessage_kCallFuncOnShowBothLangComplete = 12;
    public static final int TmSdkCaptionMessage_kEventOnShowBothLangComplete = 12;
    public static final int TmSdkCaptionMessage_kCallFuncOnSwitchMemberPermissionChangeComplete = 13;
    public static final int TmSdkCaptionMessage_kEventOnSwitchMemberPermissionChangeComplete = 13;

    /**
     * Both annotations have no members and are kept only in source, so they do not survive
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTmSdkCaptionMessageCaptionMessageEvent {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTmSdkCaptionMessageCaptionMessageCallFunc {}
}
