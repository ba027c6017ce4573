/*
 * Integer codes for the avatar preview and avatar view models. The preview has sizes, states and
 * actions; the avatar has corner icon types, avatar types, source types, show modes, download
 * results and states, and actions. Each set is a source-retained IntDef, so Android lint checks
 * that an annotated int comes from its list, while runtime code sees plain ints. Some sets start
 * at 0 and others at 1, which decides whether 0 is legal for a given annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.avatar;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    /**
     * Sizes run from 0 to 3 with the default at 0, so an int field left at Java's default of 0
     * already holds the default size.
     */
    @IntDef({
            AvatarPreview_kAvatarSizeDefatult,
            AvatarPreview_kAvatarSizeBig,
            AvatarPreview_kAvatarSizeMiddle,
            AvatarPreview_kAvatarSizeSmall,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarPreviewAvatarPreviewSize {
    }
    public static final int AvatarPreview_kAvatarSizeDefatult = 0;
    public static final int AvatarPreview_kAvatarSizeBig = 1;
    public static final int AvatarPreview_kAvatarSizeMiddle = 2;
    public static final int AvatarPreview_kAvatarSizeSmall = 3;

    /**
     * States run from 1 to 6 with no member for 0. Show and close action sheet are 1 and 4, and
     * loading and no loading are 5 and 6.
     */
    @IntDef({
            AvatarPreview_kStateShowActionSheet,
            AvatarPreview_kSateOpenCamera,
            AvatarPreview_kStateOpenPhotoAlbum,
            AvatarPreview_kStateCloseActionSheet,
            AvatarPreview_kStateLoading,
            AvatarPreview_kStateNoLoading,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarPreviewState {
    }
    public static final int AvatarPreview_kStateShowActionSheet = 1;
    public static final int AvatarPreview_kSateOpenCamera = 2;
    public static final int AvatarPreview_kStateOpenPhotoAlbum = 3;
    public static final int AvatarPreview_kStateCloseActionSheet = 4;
    public static final int AvatarPreview_kStateLoading = 5;
    public static final int AvatarPreview_kStateNoLoading = 6;

    /**
     * Unlike the states, actions include 0 (AvatarPreview_kActionNone), so a literal 0 passes lint
     * here but not for the state annotation.
     */
    @IntDef({
            AvatarPreview_kActionNone,
            AvatarPreview_kActionMenuCancel,
            AvatarPreview_kActionMenuSelectPhoto,
            AvatarPreview_kActionMenuSelectCamera,
            AvatarPreview_kActionMenuRestore,
            AvatarPreview_kActionInitRouterParams,
            AvatarPreview_kActionUpload,
            AvatarPreview_kActionClickMenuMore,
            AvatarPreview_kActionBack,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarPreviewAction {
    }
    public static final  int AvatarPreview_kActionNone = 0;
    public static final  int AvatarPreview_kActionMenuCancel = 1;
    public static final  int AvatarPreview_kActionMenuSelectPhoto = 2;
    public static final  int AvatarPreview_kActionMenuSelectCamera = 3;
    public static final  int AvatarPreview_kActionMenuRestore = 4;
    public static final  int AvatarPreview_kActionInitRouterParams = 5;
    public static final  int AvatarPreview_kActionUpload = 6;
    public static final  int AvatarPreview_kActionClickMenuMore = 7;
    public static final  int AvatarPreview_kActionBack = 8;
    /**
     * Icon types run from 0 to 3 with Avatar_kIconTypeDefault at 0, the same zero-default pattern
     * as the preview sizes.
     */
    @IntDef({
            Avatar_kIconTypeDefault,
            Avatar_kIconTypeFree,
            Avatar_kIconTypeMemberShip,
            Avatar_kIconEnterprise,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarCornerMarkIconType {
    }
    public  static final int Avatar_kIconTypeDefault = 0;
    public  static final int Avatar_kIconTypeFree = 1;
    public  static final int Avatar_kIconTypeMemberShip = 2;
    public  static final int Avatar_kIconEnterprise = 3;

    /**
     * Avatar types run from 1 to 7 with no 0. Avatar_kAvatarAnonymous is 7 but is declared before
     * Avatar_kAvatarTypeOldVersion at 6, so the highest value is not on the last line.
     */
    @IntDef({
            Avatar_kAvatarDefault,
            Avatar_kAvatarCustom,
            Avatar_kAvatarEnterpriseWeichat,
            Avatar_kAvatarPstn,
            Avatar_kAvatarSip,
            Avatar_kAvatarAnonymous,
            Avatar_kAvatarTypeOldVersion
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarAvatarType {
    }
    public static final int Avatar_kAvatarDefault = 1;
    public static final int Avatar_kAvatarCustom = 2;
    public static final int Avatar_kAvatarEnterpriseWeichat = 3;
    public static final int Avatar_kAvatarPstn = 4;
    public static final int Avatar_kAvatarSip = 5;
    public static final int Avatar_kAvatarAnonymous = 7;
    public static final int Avatar_kAvatarTypeOldVersion = 6;


    /**
     * Source types and actions share values only in part. TokenAndNickname is 3 and Token is 4 in
     * both sets, but Uniform is 5 as a source type and 7 as an action, so one cannot be converted
     * to the other by value.
     */
    @IntDef({
            Avatar_kAvatarSourceTypeSelf,
            Avatar_kAvatarSourceTypeUserInfo,
            Avatar_kAvatarSourceTypeUserParams,
            Avatar_kAvatarSourceTypeTokenAndNickname,
            Avatar_kAvatarSourceTypeToken,
            Avatar_kAvatarSourceTypeUniform,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarAvatarSourceType {
    }
    public static final int Avatar_kAvatarSourceTypeSelf = 0;
    public static final int Avatar_kAvatarSourceTypeUserInfo = 1;
    public static final int Avatar_kAvatarSourceTypeUserParams = 2;
    public static final int Avatar_kAvatarSourceTypeTokenAndNickname = 3;
    public static final int Avatar_kAvatarSourceTypeToken = 4;
    public static final int Avatar_kAvatarSourceTypeUniform = 5;


    /**
     * Text is 0 and image is 1, so an unset int field reads as text.
     */
    @IntDef({
            Avatar_kShowText,
            Avatar_kShowImage,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarAvatarShowType {
    }
    public static final int Avatar_kShowText = 0;
    public static final int Avatar_kShowImage = 1;


    /**
     * Download results start at 1 (success 1, failure 2), while download states start at 0 (init
     * 0, complete 1). So 1 means success in one set and complete in the other, and 0 is legal only
     * for the state annotation.
     */
    @IntDef({
            Avatar_kResultDownloadSuccess,
            Avatar_kResultDownloadFailed,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarDownloadResult {
    }

    public static final int Avatar_kResultDownloadSuccess = 1;
    public static final int Avatar_kResultDownloadFailed = 2;

    @IntDef({
            Avatar_kStateDownloadInit,
            Avatar_kStateDownloadComplete,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarDownloadState {
    }

    public static final int Avatar_kStateDownloadInit = 0;
    public static final int Avatar_kStateDownloadComplete = 1;

    @IntDef({
            Avatar_kActionInitAvatar,
            Avatar_kActionGetSelfAvatar,
            Avatar_kActionInitAvatarByTokenAndNickname,
            Avatar_kActionInitAvatarByToken,
            Avatar_kActionDynamicArgumentAvatarSource,
            Avatar_kActionAvatarClick,
            Avatar_kActionInitAvatarUniform,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAvatarAction {
    }
    /**
     * Avatar actions run from 1 to 7 with no member for 0.
     */
    public static final int Avatar_kActionInitAvatar = 1;
    public static final int Avatar_kActionGetSelfAvatar = 2;
    public static final int Avatar_kActionInitAvatarByTokenAndNickname = 3;
    public static final int Avatar_kActionInitAvatarByToken = 4;
    public static final int Avatar_kActionDynamicArgumentAvatarSource = 5;
    public static final int Avatar_kActionAvatarClick = 6;
    public static final int Avatar_kActionInitAvatarUniform = 7;

}
