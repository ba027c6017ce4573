/*
 * Wraps the four-argument RemoteAction constructor, available from API 26, taking an icon, a
 * title, a content description and the PendingIntent to send.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActionFactory {
    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
