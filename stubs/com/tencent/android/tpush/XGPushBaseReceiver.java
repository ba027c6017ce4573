// Stand-in for the push service SDK: its message receiver. No push service runs here, so no broadcast reaches it.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    /**
     * Here onReceive is final and empty, so no broadcast ever reaches the abstract callbacks
     * below; the push SDK's receiver turns incoming intents into calls to them.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {}

    public abstract void onRegisterResult(Context context, int code, XGPushRegisterResult result);
    public abstract void onUnregisterResult(Context context, int code);
    public abstract void onSetTagResult(Context context, int code, String tag);
    public abstract void onDeleteTagResult(Context context, int code, String tag);
    public abstract void onSetAttributeResult(Context context, int code, String attr);
    public abstract void onDeleteAttributeResult(Context context, int code, String attr);
    public abstract void onQueryTagsResult(Context context, int code, String tags, String attr);
    public abstract void onSetAccountResult(Context context, int code, String account);
    public abstract void onDeleteAccountResult(Context context, int code, String account);
    public abstract void onTextMessage(Context context, XGPushTextMessage message);
    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);
    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
