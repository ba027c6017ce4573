package com.tencent.wemeet.sdk.push;

import android.app.Application;
import android.content.Context;

import com.tencent.wemeet.sdk.appcommon.Variant;

import push.PushMessage;

/**
 * Operations on a push service; every call except initialize and cancelNotification takes a
 * Context from the caller.
 */
public interface PushController {
    void cancelNotification(int id);
    void initialize(Application application);
    void setCallback(Context context, PushMessage message);
    void start(Context context);
    void stop(Context context);
    void register(Context context, Object account);
    void unregister(Context context);
    void bindAlias(String alias, Context context);
    void setBadgeCount(Context context, int count);
    void setPriority(Context context, Integer priority);
    void reportEvent(Context context, String eventName, String extra);
    /**
     * Converts a raw push payload into a Variant.Map for the shared code.
     */
    Variant.Map parseMessage(Context context, Object object);
}
