/*
 * Declares the integer codes and string keys for the social profile avatar preview screen as plain
 * public constants with no behaviour. Prop_ and Action_ ints share one number space, and all
 * twenty values differ, so a code alone names one member. Each String value is its own name
 * without the leading "Prop_" and without the underscore after the screen name. By naming, each
 * string sits under the kMap code whose group word it carries. Java copies such compile-time
 * constants into the classes that use them, so a changed value reaches a caller only once that
 * caller is rebuilt.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.social_profile_avatar_preview;

public class WRViewModel {

    /**
     * The eight keys that follow carry the AvatarAnimationData group word: two offsets (left, top)
     * plus X, Y, W, H, Width and Height. W and Width are separate keys with different strings, so
     * they must not be swapped.
     */
    public static final int Prop_SocialProfileAvatarPreview_kMapAvatarAnimationData = 953477;
    /**
     * Worked example of the value rule: removing "Prop_" and the underscore from
     * "SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleOffsetLeft" gives exactly this
     * string.
     */
    public static final String Prop_SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleOffsetLeft = "SocialProfileAvatarPreviewAvatarAnimationDataFields_kDoubleOffsetLeft";
    public static final String Prop_SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleOffsetTop = "SocialProfileAvatarPreviewAvatarAnimationDataFields_kDoubleOffsetTop";
    public static final String Prop_SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleX = "SocialProfileAvatarPreviewAvatarAnimationDataFields_kDoubleX";
    public static final String Prop_SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleY = "SocialProfileAvatarPreviewAvatarAnimationDataFields_kDoubleY";
    public static final String Prop_SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleW = "SocialProfileAvatarPreviewAvatarAnimationDataFields_kDoubleW";
    public static final String Prop_SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleH = "SocialProfileAvatarPreviewAvatarAnimationDataFields_kDoubleH";
    public static final String Prop_SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleWidth = "SocialProfileAvatarPreviewAvatarAnimationDataFields_kDoubleWidth";
    public static final String Prop_SocialProfileAvatarPreview_AvatarAnimationDataFields_kDoubleHeight = "SocialProfileAvatarPreviewAvatarAnimationDataFields_kDoubleHeight";
    /**
     * The kBoolean, kString, kDouble and kMap words in these names are naming only, since nothing
     * in this class ties a code to a value type.
     */
    public static final int Prop_SocialProfileAvatarPreview_kBooleanUseSelfAvatar = 628917;
    public static final int Prop_SocialProfileAvatarPreview_kBooleanAvatarPreviewVisible = 146694;
    public static final int Prop_SocialProfileAvatarPreview_kStringAvatarEditTips = 531288;
    /**
     * Its three text keys follow directly, and the two Action_ menu codes after them sit beside it
     * by position only, as nothing here joins an action to a property.
     */
    public static final int Prop_SocialProfileAvatarPreview_kMapAvatarRestoreMenuInfo = 510172;
    public static final String Prop_SocialProfileAvatarPreview_AvatarRestoreMenuInfoFields_kStringCancelText = "SocialProfileAvatarPreviewAvatarRestoreMenuInfoFields_kStringCancelText";
    public static final String Prop_SocialProfileAvatarPreview_AvatarRestoreMenuInfoFields_kStringConfirmText = "SocialProfileAvatarPreviewAvatarRestoreMenuInfoFields_kStringConfirmText";
    public static final String Prop_SocialProfileAvatarPreview_AvatarRestoreMenuInfoFields_kStringContent = "SocialProfileAvatarPreviewAvatarRestoreMenuInfoFields_kStringContent";
    public static final int Action_SocialProfileAvatarPreview_kMenuCancel = 201221;
    public static final int Action_SocialProfileAvatarPreview_kMenuRestore = 690043;
    /**
     * The loading group has a title key and a kBooleanVisible key; that key is a string, separate
     * from the int code kBooleanAvatarPreviewVisible above.
     */
    public static final int Prop_SocialProfileAvatarPreview_kMapAvatarPreviewLoading = 554568;
    public static final String Prop_SocialProfileAvatarPreview_AvatarPreviewLoadingFields_kStringTitle = "SocialProfileAvatarPreviewAvatarPreviewLoadingFields_kStringTitle";
    public static final String Prop_SocialProfileAvatarPreview_AvatarPreviewLoadingFields_kBooleanVisible = "SocialProfileAvatarPreviewAvatarPreviewLoadingFields_kBooleanVisible";
    public static final int Prop_SocialProfileAvatarPreview_kBooleanEnableTransitionAnimate = 622986;
    /**
     * Values in this class run from 146694 to this 1036213, so six- and seven-digit codes both
     * occur.
     */
    public static final int Prop_SocialProfileAvatarPreview_kBooleanAvatarSetDefaultVisible = 1036213;
    public static final int Prop_SocialProfileAvatarPreview_kBooleanAvatarSyncWechatVisible = 521152;
    public static final int Prop_SocialProfileAvatarPreview_kBooleanAvatarMenuVisible = 713904;
    public static final int Prop_SocialProfileAvatarPreview_kBooleanAvatarMenuActionButtonEnable = 257140;
    public static final int Prop_SocialProfileAvatarPreview_kDoubleAvatarMenuBottomOffset = 190056;
    public static final int Action_SocialProfileAvatarPreview_kPageClick = 672626;
    public static final int Action_SocialProfileAvatarPreview_kUpLoad = 1023341;
    public static final int Action_SocialProfileAvatarPreview_kClickSyncWechat = 364174;
    public static final int Action_SocialProfileAvatarPreview_kClickMoreMenu = 826932;
    /**
     * Seven text keys follow. GalleryConfirmBtn also appears in the change-cover class, but under
     * a different prefix, so the two strings differ.
     */
    public static final int Prop_SocialProfileAvatarPreview_kMapAvatarMoreMenuInfo = 368813;
    public static final String Prop_SocialProfileAvatarPreview_AvatarMoreMenuInfoFields_kStringGalleryText = "SocialProfileAvatarPreviewAvatarMoreMenuInfoFields_kStringGalleryText";
    public static final String Prop_SocialProfileAvatarPreview_AvatarMoreMenuInfoFields_kStringTitle = "SocialProfileAvatarPreviewAvatarMoreMenuInfoFields_kStringTitle";
    public static final String Prop_SocialProfileAvatarPreview_AvatarMoreMenuInfoFields_kStringCameraText = "SocialProfileAvatarPreviewAvatarMoreMenuInfoFields_kStringCameraText";
    public static final String Prop_SocialProfileAvatarPreview_AvatarMoreMenuInfoFields_kStringCancelText = "SocialProfileAvatarPreviewAvatarMoreMenuInfoFields_kStringCancelText";
    public static final String Prop_SocialProfileAvatarPreview_AvatarMoreMenuInfoFields_kStringWechatText = "SocialProfileAvatarPreviewAvatarMoreMenuInfoFields_kStringWechatText";
    public static final String Prop_SocialProfileAvatarPreview_AvatarMoreMenuInfoFields_kStringGalleryConfirmBtn = "SocialProfileAvatarPreviewAvatarMoreMenuInfoFields_kStringGalleryConfirmBtn";
    public static final String Prop_SocialProfileAvatarPreview_AvatarMoreMenuInfoFields_kStringCustomText = "SocialProfileAvatarPreviewAvatarMoreMenuInfoFields_kStringCustomText";
    public static final int Prop_SocialProfileAvatarPreview_kBooleanAvatarMenuButtonVisible = 1007340;
}
