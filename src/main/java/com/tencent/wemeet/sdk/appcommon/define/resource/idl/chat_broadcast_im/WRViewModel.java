/*
 * Holds int identifiers and String field keys for the chat broadcast IM view model. Int ids cover
 * the broadcast actions (show, send, cancel, broadcast and content changed), the send-enable,
 * input-close and menu-show flags, the current content string, and two pointer properties. String
 * keys name fields in three maps: BroadcastUIData, BroadcastIconData and the
 * BroadcastContentChanged action.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.chat_broadcast_im;

public class WRViewModel {
	/**
	 * BroadcastUIDataFields keys are the title, placeholder, send and cancel button titles, and an
	 * integer word limit, all for the kMapBroadcastUIData property.
	 */
	public static final String Prop_ChatBroadcastIm_BroadcastUIDataFields_kStringSendButtonTitle = "ChatBroadcastImBroadcastUIDataFields_kStringSendButtonTitle";
	public static final int Prop_ChatBroadcastIm_kBooleanBroadcastContentInputClose = 702087;
	/**
	 * The only key of the kMapBroadcastContentChanged action, which carries the edited content
	 * string.
	 */
	public static final String Action_ChatBroadcastIm_BroadcastContentChangedFields_kStringContent = "ChatBroadcastImBroadcastContentChangedFields_kStringContent";
	public static final int Action_ChatBroadcastIm_kCancelBroadcast = 761661;
	public static final String Prop_ChatBroadcastIm_BroadcastUIDataFields_kStringPlaceholder = "ChatBroadcastImBroadcastUIDataFields_kStringPlaceholder";
	public static final int Prop_ChatBroadcastIm_kStringBroadcastCurrentContent = 819804;
	public static final int Prop_ChatBroadcastIm_kBooleanBroadcastSendEnable = 408263;
	/**
	 * BroadcastIconDataFields has one key, a title, for the kMapBroadcastIconData property.
	 */
	public static final String Prop_ChatBroadcastIm_BroadcastIconDataFields_kStringTitle = "ChatBroadcastImBroadcastIconDataFields_kStringTitle";
	public static final String Prop_ChatBroadcastIm_BroadcastUIDataFields_kStringTitle = "ChatBroadcastImBroadcastUIDataFields_kStringTitle";
	public static final int Action_ChatBroadcastIm_kSendBroadcast = 335322;
	public static final int Prop_ChatBroadcastIm_kMapBroadcastIconData = 614696;
	/**
	 * The two Ptr properties, this text field state and the focus requester below, are int ids
	 * with no String field keys.
	 */
	public static final int Prop_ChatBroadcastIm_kPtrBroadcastContentTextFieldState = 874839;
	public static final int Prop_ChatBroadcastIm_kMapBroadcastUIData = 401961;
	public static final int Action_ChatBroadcastIm_kShowBroadcastView = 723514;
	public static final String Prop_ChatBroadcastIm_BroadcastUIDataFields_kIntegerWordlimit = "ChatBroadcastImBroadcastUIDataFields_kIntegerWordlimit";
	public static final int Prop_ChatBroadcastIm_kBooleanBroadcastMenuShow = 755801;
	public static final int Prop_ChatBroadcastIm_kPtrBroadcastContentFocusRequester = 1021637;
	public static final int Action_ChatBroadcastIm_kBroadcast = 785335;
	public static final String Prop_ChatBroadcastIm_BroadcastUIDataFields_kStringCancelButtonTitle = "ChatBroadcastImBroadcastUIDataFields_kStringCancelButtonTitle";
	public static final int Action_ChatBroadcastIm_kMapBroadcastContentChanged = 659980;
}
