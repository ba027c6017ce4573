/*
 * Defines the id of the chat receiver's single property, 930009, which holds a new message, and
 * the long ids of that message's fields.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.watch_live_chat_receiver;

public class WRViewModel {
    /// 有了新消息
    public static final int Prop_WatchLiveChatReceiver_kMapMessageElem = 930009;//  新消息

    /// 新消息
    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageConvType = 930012L;//  会话类型（C2C，GROUP...）

    /**
     * The eleven message field ids fill 930011–930021 without gaps and are declared out of order;
     * only the values identify each field.
     */
    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kBooleanMessageMsgIsSelf = 930016L;//  是否是本人发送的

    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMessageConvId = 930011L;//  会话ID

    /**
     * Server time, random number and sequence take three consecutive ids, 930018–930020, and the
     * formatted time has its own id, 930021, separate from the raw time.
     */
    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageServerTime = 930018L;//  发送时间

    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageRand = 930019L;//  随机数

    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMessageSeq = 930020L;//  消息序号

    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kBooleanMessageSelfIsHost = 930013L;//  自己是不是主持人

    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kIntegerMessageMsgType = 930014L;//  消息类型

    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgContent = 930015L;//  消息内容

    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgFormatTime = 930021L;//  格式化时间

    public static final long Prop_WatchLiveChatReceiver_MessageElemFields_kStringMessageMsgSender = 930017L;//  发送者昵称
}
