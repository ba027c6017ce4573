// Stand-in for the workplace app's SDK: a response from the workplace app.
package com.tencent.wework.api.model;

import android.net.Uri;
import android.os.Bundle;

public abstract class WWBaseRespMessage extends BaseMessage {
    public int errCode;
    public String errMsg;
    public String transaction;

    public Uri toUri() { return new Uri.Builder().scheme("wwapi").authority("resp").build(); }

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putInt("_wwapi_baseresp_errcode", errCode);
        bundle.putString("_wwapi_baseresp_errmsg", errMsg);
        bundle.putString("_wwapi_baseresp_transaction", transaction);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wwapi_baseresp_errcode");
        errMsg = bundle.getString("_wwapi_baseresp_errmsg");
        transaction = bundle.getString("_wwapi_baseresp_transaction");
    }
}
