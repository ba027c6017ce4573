/*
 * Holds constants for a chat message base. Int constants identify each Prop_ or Action_ entry, and
 * String constants serve as keys inside the entries whose names contain kMap. Each key's value is
 * its own constant name with the Prop_ or Action_ prefix dropped and the underscore after
 * ChatMsgBase removed, so the segment before Fields names the map it belongs to. The word after k
 * in each key, such as String, Integer or Boolean, tags the field's type. The class only fixes
 * values, so changing one changes what every reader of that constant sees.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.chat_message_base;

public class WRViewModel {
    // 聊天记录基本信息
    public static final int Prop_ChatMsgBase_kMapInfo = 512886;
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoPrivateLabel = "ChatMsgBaseInfoFields_kStringBaseInfoPrivateLabel";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoNickName = "ChatMsgBaseInfoFields_kStringBaseInfoNickName";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoAvatarInfo = "ChatMsgBaseInfoFields_kStringBaseInfoAvatarInfo";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoTime = "ChatMsgBaseInfoFields_kStringBaseInfoTime";
    /**
     * Message status is the only Integer-tagged key in this group; the keys around it are tagged
     * String or Boolean.
     */
    public static final String Prop_ChatMsgBase_InfoFields_kIntegerBaseInfoMsgStatus = "ChatMsgBaseInfoFields_kIntegerBaseInfoMsgStatus";
    public static final String Prop_ChatMsgBase_InfoFields_kBooleanBaseInfoIsFromSelf = "ChatMsgBaseInfoFields_kBooleanBaseInfoIsFromSelf";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoSay = "ChatMsgBaseInfoFields_kStringBaseInfoSay";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoMsgId = "ChatMsgBaseInfoFields_kStringBaseInfoMsgId";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoSendTo = "ChatMsgBaseInfoFields_kStringBaseInfoSendTo";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoReceiverName = "ChatMsgBaseInfoFields_kStringBaseInfoReceiverName";
    public static final String Prop_ChatMsgBase_InfoFields_kBooleanBaseInfoIsTargetedMsg = "ChatMsgBaseInfoFields_kBooleanBaseInfoIsTargetedMsg";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoTargetedFirstUsername = "ChatMsgBaseInfoFields_kStringBaseInfoTargetedFirstUsername";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoTargetedSayToMultiPerson = "ChatMsgBaseInfoFields_kStringBaseInfoTargetedSayToMultiPerson";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoMyselfSendTo = "ChatMsgBaseInfoFields_kStringBaseInfoMyselfSendTo";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoTipsText = "ChatMsgBaseInfoFields_kStringBaseInfoTipsText";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoSayToMe = "ChatMsgBaseInfoFields_kStringBaseInfoSayToMe";
    public static final String Prop_ChatMsgBase_InfoFields_kBooleanBaseInfoShowRobotLabel = "ChatMsgBaseInfoFields_kBooleanBaseInfoShowRobotLabel";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoRobotLabelContent = "ChatMsgBaseInfoFields_kStringBaseInfoRobotLabelContent";
    public static final String Prop_ChatMsgBase_InfoFields_kStringBaseInfoMoreOptBtnTips = "ChatMsgBaseInfoFields_kStringBaseInfoMoreOptBtnTips";

    // 撤回消息
    public static final int Prop_ChatMsgBase_kRevokedMsg = 445527;

    // 聊天消息更新
    public static final int Action_ChatMsgBase_kMapSetMsgId = 822579;
    /**
     * Keys for the set-message-id map above: a message id string and an integer template type.
     */
    public static final String Action_ChatMsgBase_SetMsgIdFields_kStringSetMsgIdMsgId = "ChatMsgBaseSetMsgIdFields_kStringSetMsgIdMsgId";
    public static final String Action_ChatMsgBase_SetMsgIdFields_kIntegerSetMsgIdTemplateType = "ChatMsgBaseSetMsgIdFields_kIntegerSetMsgIdTemplateType";

    // 消息更新
    public static final int Action_ChatMsgBase_kMapUpdateMsg = 309318;
    /**
     * These update-message keys reuse the SetMsgId wording of the keys above but begin with
     * UpdateMsgFields, so their string values differ from those and the two maps do not share
     * keys.
     */
    public static final String Action_ChatMsgBase_UpdateMsgFields_kStringSetMsgIdMsgId = "ChatMsgBaseUpdateMsgFields_kStringSetMsgIdMsgId";
    public static final String Action_ChatMsgBase_UpdateMsgFields_kIntegerSetMsgIdTemplateType = "ChatMsgBaseUpdateMsgFields_kIntegerSetMsgIdTemplateType";

    // 消息重发
    public static final int Action_ChatMsgBase_kReSendMessage = 731950;

}
