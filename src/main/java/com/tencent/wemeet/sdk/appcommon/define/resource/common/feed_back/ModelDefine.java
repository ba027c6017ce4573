/*
 * Declares the call id and the event id for opening the feedback page. Both are 1, so a reader
 * must know whether it is handling a call or an event to interpret the value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.feed_back;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 同步协议 FeedBackMessage 协议的常量
public class ModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFeedBackMessageFeedBackCallFunc {}

    // ios / android 端调用打开反馈页方法
    public static final int FeedBackMessage_kCallOpenFeedBackPage = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFeedBackMessageFeedBackCallEvent {}

    // 打开反馈页事件
    public static final int FeedBackMessage_kEventOpenFeedBackPage = 1;

}
