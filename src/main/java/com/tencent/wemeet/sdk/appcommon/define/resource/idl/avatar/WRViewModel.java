/*
 * Holds three static final int constants for avatar properties; the class has no methods or state.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.avatar;

public class WRViewModel {
    public static final int Prop_Avatar_kMapAvatarPreviewAnimationData = 591677;
    public static final int Prop_Avatar_kIntegerStyleCornerIconType = 724495;
    public static final int Prop_Avatar_kBooleanStyleCornerIconVisiable = 804303; // 角标控制

}
