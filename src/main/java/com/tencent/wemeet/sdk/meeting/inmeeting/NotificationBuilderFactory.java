/*
 * Wraps the Notification.Builder constructor that takes a channel id, which exists only from API
 * 26.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilderFactory {
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
