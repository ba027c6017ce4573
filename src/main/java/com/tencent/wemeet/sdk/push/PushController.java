/*
 * Declares the push operations an implementation must supply: initialization, starting and
 * stopping, account registration, notification and badge handling, event reporting, and turning a
 * received object into a Variant.Map. Only cancelNotification(Context, int) has a body.
 */
package com.tencent.wemeet.sdk.push;

import android.app.Application;
import android.content.Context;

import com.tencent.wemeet.sdk.appcommon.Variant;

import pushmessage.PushMessage;

public interface PushController {
    void cancelNotification(int id);

    /**
     * The default ignores the Context and forwards to cancelNotification(int), so an
     * implementation may supply only the one-argument form.
     */
    default void cancelNotification(Context context, int id) { cancelNotification(id); }
    void initialize(Application application);
    void setCallback(Context context, PushMessage message);
    void start(Context context);
    void stop(Context context);
    void register(Context context, Object account);
    void unregister(Context context);
    void setAccessidAndKey(String envId, Context context);
    void setBadgeCount(Context context, Integer id);
    void setPriority(Context context, int priority);
    void reportEvent(Context context, String eventName, String extra);
    void cancelAllNotification(Context context);
    /** Reports the push state (the home screen calls it once push is set up and the system dialog answered). */
    void reportPushState(Context context);
    Variant.Map parseMessage(Context context, Object object);
}
