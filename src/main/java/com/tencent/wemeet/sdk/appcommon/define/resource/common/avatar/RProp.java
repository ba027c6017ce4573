/*
 * Property ids for two avatar view models: the preview screen's properties in the 20100 block and
 * the avatar view's display kinds in the 20000 block. The blocks do not overlap, so each id is
 * distinct across both annotations. Both are source-retained IntDefs checked by lint only.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.avatar;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    @IntDef({
            AvatarPreviewVm_kAvatarImg,
            AvatarPreviewVm_kTitleText,
            AvatarPreviewVm_kMenuMoreVisible,
            AvatarPreviewVm_kAvatarImgEditTips,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAvatarPreviewVmAvatarPreviewProp {
    }
    public static final int AvatarPreviewVm_kAvatarImg = 20100;
    public static final int AvatarPreviewVm_kTitleText = 20101;
    public static final int AvatarPreviewVm_kMenuMoreVisible = 20102;
    public static final int AvatarPreviewVm_kAvatarImgEditTips = 20103;

    @IntDef({
            AvatarVm_kShowNameAvatar,
            AvatarVm_kShowDefaultAvatar,
            AvatarVm_kShowPstnAvatar,
            AvatarVm_kShowSipAvatar,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAvatarVmAvatarVm {
    }
    /**
     * Display kinds run from 20000 to 20003, so 20004 to 20099 are unused below the preview block.
     */
    public static final int AvatarVm_kShowNameAvatar = 20000;
    public static final int AvatarVm_kShowDefaultAvatar = 20001;
    public static final int AvatarVm_kShowPstnAvatar = 20002;
    public static final int AvatarVm_kShowSipAvatar = 20003;

}
