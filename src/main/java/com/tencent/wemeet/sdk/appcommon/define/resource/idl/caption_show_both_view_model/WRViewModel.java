/*
 * Four int identifiers for the caption show-both view model, three tagged Prop_ and one Action_,
 * with no String field keys.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_show_both_view_model;

public class WRViewModel {
	public static final int Prop_CaptionShowBoth_kStringTitle = 664400;
	public static final int Action_CaptionShowBoth_kClickShowBoth = 292948;
	public static final int Prop_CaptionShowBoth_kBooleanIsEnable = 668568;
	public static final int Prop_CaptionShowBoth_kBooleanIsCheck = 255818;
}
