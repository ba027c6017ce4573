// Stand-in for the push service SDK: a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult extends XGPushMessageBase {
    String activity;
    int notifactionId;
    int notificationActionType;

    public String getActivity() { return activity; }
    public int getNotifactionId() { return notifactionId; }
    public int getNotificationActionType() { return notificationActionType; }
}
