/*
 * Holds int identifiers and String field keys for the chat view model. Int ids cover the bullet
 * panel and chat view toggles, split screen, sending a message, placeholder text, unread and
 * unfold state, and picture-in-picture mode. The Strings name fields in two maps: the SendMessage
 * action and the ShowOrHideBulletMsg property.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.chat;

public class WRViewModel {
	public static final int Action_Chat_kBooleanHideOrShowChatView = 413725;
	public static final int Prop_Chat_kStringPlaceholder = 597363;
	/**
	 * ShowOrHideBulletMsgFields keys hold booleans for emoji, the bullet panel, chat and immersive
	 * mode. They belong to the kMapShowOrHideBulletMsg property, so here a Prop_ constant carries
	 * a map, not only an Action_ constant.
	 */
	public static final String Prop_Chat_ShowOrHideBulletMsgFields_kBooleanIsShowEmoji = "ChatShowOrHideBulletMsgFields_kBooleanIsShowEmoji";
	/**
	 * SendMessageFields keys make up the kMapSendMessage payload: text, image path, item type, and
	 * image format and level.
	 */
	public static final String Action_Chat_SendMessageFields_kStringMsgText = "ChatSendMessageFields_kStringMsgText";
	public static final String Prop_Chat_ShowOrHideBulletMsgFields_kBooleanShowBulletmsgPanel = "ChatShowOrHideBulletMsgFields_kBooleanShowBulletmsgPanel";
	public static final String Action_Chat_SendMessageFields_kIntegerImageElemFormat = "ChatSendMessageFields_kIntegerImageElemFormat";
	public static final String Action_Chat_SendMessageFields_kStringMsgImagePath = "ChatSendMessageFields_kStringMsgImagePath";
	public static final String Action_Chat_SendMessageFields_kIntegerItemType = "ChatSendMessageFields_kIntegerItemType";
	public static final int Action_Chat_kSwitchSplitScreen = 803960;
	public static final int Action_Chat_kMapSendMessage = 1071283;
	public static final String Action_Chat_SendMessageFields_kIntegerImageElemLevel = "ChatSendMessageFields_kIntegerImageElemLevel";
	public static final String Prop_Chat_ShowOrHideBulletMsgFields_kBooleanIsShowChat = "ChatShowOrHideBulletMsgFields_kBooleanIsShowChat";
	public static final int Action_Chat_kBooleanHideOrShowBulletPanel = 411894;
	public static final String Prop_Chat_ShowOrHideBulletMsgFields_kBooleanIsImmersive = "ChatShowOrHideBulletMsgFields_kBooleanIsImmersive";
	public static final int Prop_Chat_kBooleanTimerCardVisible = 569056;
	public static final int Prop_Chat_kUnfoldBreathe = 882046;
	public static final int Prop_Chat_kPipModeChange = 668054;
	/**
	 * Int id of the property map whose fields use the ShowOrHideBulletMsgFields keys.
	 */
	public static final int Prop_Chat_kMapShowOrHideBulletMsg = 321459;
	public static final int Prop_Chat_kBooleanMsgNewUnread = 469157;
	public static final int Prop_Chat_kBooleanUnfoldState = 288152;
}
