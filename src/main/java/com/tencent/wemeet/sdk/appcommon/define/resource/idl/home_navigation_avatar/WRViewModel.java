/*
 * Holds int identifiers for a home navigation avatar view model: four Prop_ and six Action_
 * identifiers, plus one String field key for the red-dot map. All are compile-time constants that
 * are inlined into the classes that read them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.home_navigation_avatar;

public class WRViewModel {
    public static final int Prop_HomeNavigationAvatar_kMapRedDotInfo = 358327;

    public static final String Prop_HomeNavigationAvatar_RedDotInfoFields_kStringRedDotPath = "HomeNavigationAvatarRedDotInfoFields_kStringRedDotPath";

    /**
     * This name, unlike its neighbours, has no kString, kBoolean or kMap type tag.
     */
    public static final int Prop_HomeNavigationAvatar_kAiAssistantTipsInfo = 259763;

    public static final int Prop_HomeNavigationAvatar_kBooleanAiAssistantTipsVisible = 117518;

    public static final int Prop_HomeNavigationAvatar_kBooleanShowAvatarShadow = 163661;

    public static final int Action_HomeNavigationAvatar_kBooleanAiAssistantTipsWindowShownState = 360598;

    public static final int Action_HomeNavigationAvatar_kAvatarClick = 881658;

    public static final int Action_HomeNavigationAvatar_kLobbyGuideTipsCloseClick = 110244;

    public static final int Action_HomeNavigationAvatar_kCommonTipsCloseClick = 383323;

    public static final int Action_HomeNavigationAvatar_kAiAssistantTipsCloseClick = 682234;

    public static final int Action_HomeNavigationAvatar_kAiAssistantTipsActionClick = 1081060;
}
