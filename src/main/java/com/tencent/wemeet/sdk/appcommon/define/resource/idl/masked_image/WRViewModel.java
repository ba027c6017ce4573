/*
 * Declares one map prop id for a masked image, plus a single String key for the mask colour inside
 * that map.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.masked_image;

public class WRViewModel {
    public static final int Prop_MaskedImage_kMapUIData = 259884;
    public static final String Prop_MaskedImage_UIDataFields_kStringMaskColor = "MaskedImageUIDataFields_kStringMaskColor";
}
