// Stand-in for the workplace app's SDK: a request to the workplace app.
package com.tencent.wework.api.model;

import android.os.Bundle;

public abstract class WWBaseMessage extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String schema;
    public String transaction;
    protected boolean needUpdateSession;

    public WWBaseRespMessage NewRsp() { return null; }

    protected void initRsp(WWBaseRespMessage resp) { resp.transaction = transaction; }

    public void setKey(String key) { sKey = key; }

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString("_wwapi_basereq_transaction", transaction);
        bundle.putString("_wwapi_basereq_openid", appId);
        bundle.putString("_wwapi_basereq_agentid", appPkg);
        bundle.putString("_wwapi_basereq_appname", appName);
        bundle.putString("_wwapi_basereq_schema", schema);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("_wwapi_basereq_transaction");
        appId = bundle.getString("_wwapi_basereq_openid");
        appPkg = bundle.getString("_wwapi_basereq_agentid");
        appName = bundle.getString("_wwapi_basereq_appname");
        schema = bundle.getString("_wwapi_basereq_schema");
    }
}
