// Stand-in for the push service SDK: a registration result.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    String token = "";
    long accessId;
    String account = "";
    String ticket = "";
    int pushChannel;

    public String getToken() { return token; }
    public long getAccessId() { return accessId; }
    public String getAccount() { return account; }
    public String getTicket() { return ticket; }
    public int getPushChannel() { return pushChannel; }
}
