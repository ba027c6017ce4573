/*
 * Declares three int property ids for caption font size (title, dot count and current index) and
 * one index selection action id.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_font_size_view_model;

public class WRViewModel {
    public final static int Prop_CaptionFontSize_kStringTitle = 134988;
    public final static int Prop_CaptionFontSize_kIntegerDotCount = 459999;
    public final static int Prop_CaptionFontSize_kIntegerCurSelectIndex = 684654;

    public final static int Action_CaptionFontSize_kIntegerSelectIndex = 468831;
}
