/*
 * Holds one property id and one action id for the caption hotword view.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_hotword_view_model;

public class WRViewModel {
    public final static int Prop_CaptionHotword_kStringTitle = 173205;

    public final static int Action_CaptionHotword_kClickMenuItem = 602254;
}
