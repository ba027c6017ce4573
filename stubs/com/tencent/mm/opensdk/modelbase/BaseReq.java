// Stand-in for the messaging app's sign-in and share SDK: a request to the messaging app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public boolean checkArgs() { return true; }
}
