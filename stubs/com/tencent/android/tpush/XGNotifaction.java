// Stand-in for the push service SDK: a notification the app may show itself.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class XGNotifaction {
    private final Context context;
    private final int notifyId;
    private final Notification notification;
    private final String title;
    private final String content;
    private final String customContent;

    public XGNotifaction(Context context, int notifyId, Notification notification, String title, String content,
                         String customContent) {
        this.context = context;
        this.notifyId = notifyId;
        this.notification = notification;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public int getNotifyId() { return notifyId; }
    public Notification getNotifaction() { return notification; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCustomContent() { return customContent; }

    public boolean doNotify() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || notification == null) return false;
        manager.notify(notifyId, notification);
        return true;
    }
}
