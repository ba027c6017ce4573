/*
 * Gives property IDs for two chat view models: a bullet-message show or hide flag for emoji chat,
 * and three private-chat authority properties.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    public static final int EmojiChatVm_kShowOrHideBulletMsg = 180506;
    /**
     * The private-chat IDs use the 1809xx range, apart from the emoji ID in 1805xx.
     */
    public static final int PrivateChatAuthorityVm_kAllowChatList = 180900;
    public static final int PrivateChatAuthorityVm_kHideMenu = 180901;
    public static final int PrivateChatAuthorityVm_kShowChatBtnTips = 180902;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPrivateChatAuthorityVmPrivateChatAuthorityVm {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropEmojiChatVmEmojiChatVm {}
}
