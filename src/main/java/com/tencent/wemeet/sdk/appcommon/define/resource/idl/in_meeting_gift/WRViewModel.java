/*
 * Lists identifiers for the in-meeting like feature: int ids for actions and properties, then
 * string keys for the like-message and text-color field groups. Each string value is the constant
 * name without the Prop_ prefix and the underscore after InMeetingGift. For example,
 * Prop_InMeetingGift_TextColorFields_kStringColor holds InMeetingGiftTextColorFields_kStringColor.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_gift;

public class WRViewModel {
    /**
     * The ten int ids here are all distinct, with actions and properties drawn from the same
     * range. Any new value must stay unique across both kinds.
     */
    public static final int Action_InMeetingGift_kLikeEndLongPress = 528413;
    public static final int Action_InMeetingGift_kLikeStartLongPress = 1072382;
    public static final int Action_InMeetingGift_kBooleanLikeAnimationComplete = 1068018;
    public static final int Prop_InMeetingGift_kMapLikeMsg = 193334;
    public static final int Prop_InMeetingGift_kBooleanLikeIconDisable = 1019520;
    public static final int Prop_InMeetingGift_kBooleanLikeEnableLog = 770710;
    public static final int Prop_InMeetingGift_kBooleanLikeAllEntranceVisible = 650355;
    public static final int Prop_InMeetingGift_kStringLikeCountUpdate = 897189;
    /**
     * Id of the text-color property; the two TextColorFields keys at the end of the class share
     * its TextColor name part.
     */
    public static final int Prop_InMeetingGift_kMapTextColor = 481620;
    public static final int Prop_InMeetingGift_kMapWMLayerInfo = 234403;
    /**
     * In meeting like msg
     */
    public static final String Prop_InMeetingGift_LikeMsgFields_kIntegerDeviceType = "InMeetingGiftLikeMsgFields_kIntegerDeviceType";
    /**
     * Twelve keys belong to the LikeMsgFields group. Their values all start with
     * InMeetingGiftLikeMsgFields_ and differ only after that prefix.
     */
    public static final String Prop_InMeetingGift_LikeMsgFields_kStringLottieJson = "InMeetingGiftLikeMsgFields_kStringLottieJson";
    public static final String Prop_InMeetingGift_LikeMsgFields_kStringImagePath = "InMeetingGiftLikeMsgFields_kStringImagePath";
    public static final String Prop_InMeetingGift_LikeMsgFields_kBooleanShowAvatar = "InMeetingGiftLikeMsgFields_kBooleanShowAvatar";
    public static final String Prop_InMeetingGift_LikeMsgFields_kStringAvatarName = "InMeetingGiftLikeMsgFields_kStringAvatarName";
    public static final String Prop_InMeetingGift_LikeMsgFields_kStringAvatarToken = "InMeetingGiftLikeMsgFields_kStringAvatarToken";
    public static final String Prop_InMeetingGift_LikeMsgFields_kStringAppId = "InMeetingGiftLikeMsgFields_kStringAppId";
    public static final String Prop_InMeetingGift_LikeMsgFields_kStringAppUid = "InMeetingGiftLikeMsgFields_kStringAppUid";
    public static final String Prop_InMeetingGift_LikeMsgFields_kIntegerInstanceId = "InMeetingGiftLikeMsgFields_kIntegerInstanceId";
    public static final String Prop_InMeetingGift_LikeMsgFields_kIntegerUserType = "InMeetingGiftLikeMsgFields_kIntegerUserType";
    public static final String Prop_InMeetingGift_LikeMsgFields_kIntegerUserDistrict = "InMeetingGiftLikeMsgFields_kIntegerUserDistrict";
    public static final String Prop_InMeetingGift_LikeMsgFields_kIntegerAvatarType = "InMeetingGiftLikeMsgFields_kIntegerAvatarType";
    /**
     * 字体颜色
     */
    public static final String Prop_InMeetingGift_TextColorFields_kStringColor = "InMeetingGiftTextColorFields_kStringColor";
    public static final String Prop_InMeetingGift_TextColorFields_kBooleanIsHight = "InMeetingGiftTextColorFields_kBooleanIsHight";
}
