// Stand-in for the workplace app's SDK: the API handle.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    enum WWKApiAppType { AppTypeUnUnknown, AppTypeEnt, AppTypeEntCustomized, AppTypeSaaS, AppTypeGov, AppTypeGovCustomized }

    interface IWWAPIEventHandler { void handleResp(BaseMessage resp); }

    interface ISessionKeyUpdateCallback { void onUpdate(String sessionKey); }

    boolean registerApp(String schema);
    void unregisterApp();
    boolean isWWAppInstalled();
    boolean isWWAppInstalled(WWKApiAppType type);
    int getWWAppSupportAPI();
    int getWWAppSupportAPI(WWKApiAppType type);
    boolean sendMessage(BaseMessage msg);
    boolean sendMessage(BaseMessage msg, IWWAPIEventHandler callback);
    boolean sendMessage(BaseMessage msg, WWKApiAppType type, IWWAPIEventHandler callback);
    void setSessionKey(String sessionKey);
    void setSessionKeyUpdateCallack(ISessionKeyUpdateCallback callback);
    void detach();
}
