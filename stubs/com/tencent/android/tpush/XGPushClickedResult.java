// Stand-in for the push service SDK: a notification that was clicked.
package com.tencent.android.tpush;

public class XGPushClickedResult extends XGPushMessageBase {
    String activityName;
    long actionType;
    int notificationActionType;

    public String getActivityName() { return activityName; }
    public long getActionType() { return actionType; }
    public int getNotificationActionType() { return notificationActionType; }
}
