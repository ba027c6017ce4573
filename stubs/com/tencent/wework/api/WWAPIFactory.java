// Stand-in for the workplace app's SDK: makes the API handle. The workplace app is not installed here: nothing
// registers, no message is sent (sendMessage answers false and calls nothing back).
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {
    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            private String sessionKey;

            @Override public boolean registerApp(String schema) { return false; }
            @Override public void unregisterApp() {}
            @Override public boolean isWWAppInstalled() { return false; }
            @Override public boolean isWWAppInstalled(WWKApiAppType type) { return false; }
            @Override public int getWWAppSupportAPI() { return 0; }
            @Override public int getWWAppSupportAPI(WWKApiAppType type) { return 0; }
            @Override public boolean sendMessage(BaseMessage msg) { return false; }
            @Override public boolean sendMessage(BaseMessage msg, IWWAPIEventHandler callback) { return false; }
            @Override public boolean sendMessage(BaseMessage msg, WWKApiAppType type, IWWAPIEventHandler callback) { return false; }
            @Override public void setSessionKey(String key) { sessionKey = key; }
            @Override public void setSessionKeyUpdateCallack(ISessionKeyUpdateCallback callback) {}
            @Override public void detach() {}
        };
    }
}
