// Stand-in for the messaging app's sign-in and share SDK: makes the API handle. The messaging app is not installed here: nothing registers,
// no request is sent and no intent is handled.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) { return createWXAPI(context, appId, false); }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) { return false; }
            @Override public void unregisterApp() {}
            @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) { return false; }
            @Override public boolean isWXAppInstalled() { return false; }
            @Override public int getWXAppSupportAPI() { return 0; }
            @Override public boolean openWXApp() { return false; }
            @Override public boolean sendReq(BaseReq req) { return false; }
            @Override public boolean sendResp(BaseResp resp) { return false; }
            @Override public void detach() {}
        };
    }
}
