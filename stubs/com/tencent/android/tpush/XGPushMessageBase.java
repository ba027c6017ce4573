// Stand-in for the push service SDK: the fields that its pushed messages share.
package com.tencent.android.tpush;

public abstract class XGPushMessageBase {
    long msgId;
    String title = "";
    String content = "";
    String customContent;
    int pushChannel;

    public long getMsgId() { return msgId; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCustomContent() { return customContent; }
    public int getPushChannel() { return pushChannel; }
}
