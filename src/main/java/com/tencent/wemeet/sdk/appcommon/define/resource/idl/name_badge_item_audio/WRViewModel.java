/*
 * Defines four int ids for an audio name badge item and, for the UpdateUi id, a group of 25 String
 * keys. Each key value is its Java name with "Prop_" removed and NameBadgeItemAudio joined to
 * UpdateUiFields. For example, Prop_NameBadgeItemAudio_UpdateUiFields_kStringNickname maps to
 * NameBadgeItemAudioUpdateUiFields_kStringNickname. Because these are static final compile-time
 * constants, classes that use them hold copies of the values and must be recompiled after any
 * change here.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.name_badge_item_audio;

public class WRViewModel {
    /**
     * All 25 keys that follow, down to kBooleanIsNewVersion, carry this id's UpdateUi segment. The
     * four int ids in the class are distinct.
     */
    public static final int Prop_NameBadgeItemAudio_kMapUpdateUi = 517099;
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanNeedShow = "NameBadgeItemAudioUpdateUiFields_kBooleanNeedShow";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kIntegerRoleType = "NameBadgeItemAudioUpdateUiFields_kIntegerRoleType";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kStringCorpSuffix = "NameBadgeItemAudioUpdateUiFields_kStringCorpSuffix";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kStringCertifyPosition = "NameBadgeItemAudioUpdateUiFields_kStringCertifyPosition";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kStringBotIconContent = "NameBadgeItemAudioUpdateUiFields_kStringBotIconContent";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanDarkMode = "NameBadgeItemAudioUpdateUiFields_kBooleanDarkMode";
    /**
     * The Has* keys from here to kBooleanHasBot are separate entries, each with its own key
     * string, rather than one combined value.
     */
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasRole = "NameBadgeItemAudioUpdateUiFields_kBooleanHasRole";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasCorpSuffix = "NameBadgeItemAudioUpdateUiFields_kBooleanHasCorpSuffix";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasCertifyPosition = "NameBadgeItemAudioUpdateUiFields_kBooleanHasCertifyPosition";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasMic = "NameBadgeItemAudioUpdateUiFields_kBooleanHasMic";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasMicLeft = "NameBadgeItemAudioUpdateUiFields_kBooleanHasMicLeft";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasSignal = "NameBadgeItemAudioUpdateUiFields_kBooleanHasSignal";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasBot = "NameBadgeItemAudioUpdateUiFields_kBooleanHasBot";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanIsPositionLeft = "NameBadgeItemAudioUpdateUiFields_kBooleanIsPositionLeft";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasRenamePermission = "NameBadgeItemAudioUpdateUiFields_kBooleanHasRenamePermission";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanUseNewDefault = "NameBadgeItemAudioUpdateUiFields_kBooleanUseNewDefault";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kIntegerNetworkState = "NameBadgeItemAudioUpdateUiFields_kIntegerNetworkState";
    /**
     * Nickname and introduction each appear twice, as a plain key and an Origin key, so the group
     * has separate keys for both strings.
     */
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kStringNickname = "NameBadgeItemAudioUpdateUiFields_kStringNickname";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kStringIntroduction = "NameBadgeItemAudioUpdateUiFields_kStringIntroduction";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kStringAssociatorName = "NameBadgeItemAudioUpdateUiFields_kStringAssociatorName";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kStringOriginIntroduction = "NameBadgeItemAudioUpdateUiFields_kStringOriginIntroduction";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kStringOriginNickname = "NameBadgeItemAudioUpdateUiFields_kStringOriginNickname";
    /**
     * A field added to this group needs a unique string, since two constants with the same value
     * would be the same key.
     */
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanHasAssociatorName = "NameBadgeItemAudioUpdateUiFields_kBooleanHasAssociatorName";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanShowBotInSecondaryItem = "NameBadgeItemAudioUpdateUiFields_kBooleanShowBotInSecondaryItem";
    public static final String Prop_NameBadgeItemAudio_UpdateUiFields_kBooleanIsNewVersion = "NameBadgeItemAudioUpdateUiFields_kBooleanIsNewVersion";
    /**
     * The last three ints sit outside the UpdateUi group, and this class declares no String keys
     * for them.
     */
    public static final int Prop_NameBadgeItemAudio_kBooleanAISummaryIconVisible = 910281;
    public static final int Action_NameBadgeItemAudio_kIntegerSetFloatAudioMeasuredHeight = 278241;
    /**
     * Like the other Action_ id, this is a bare int; only the name prefix sets it apart from the
     * Prop_ ids.
     */
    public static final int Action_NameBadgeItemAudio_kMapSetUserInfo = 673337;
}
