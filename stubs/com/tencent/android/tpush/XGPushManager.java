// Stand-in for the push service SDK: no push service runs here. Registration and account or tag calls report a failure
// to their callback; notification calls act on the system NotificationManager.
package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.List;
import java.util.Set;

public class XGPushManager {
    public static final int ERROR_NO_PUSH_SERVICE = -1;

    public enum AccountType {
        UNKNOWN(0), CUSTOM(1);

        private final int value;

        AccountType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    public interface OnNotifactionCallback { void handleNotify(XGNotifaction notification); }

    private static OnNotifactionCallback notifactionCallback;
    private static boolean serviceEnabled = true;

    /**
     * Registration, account upserts and tag replacement all end here. The callback gets onFail
     * with ERROR_NO_PUSH_SERVICE at once, on the calling thread, and nothing is sent; with a null
     * callback these calls do nothing.
     */
    private static void fail(XGIOperateCallback callback) {
        if (callback != null) callback.onFail(null, ERROR_NO_PUSH_SERVICE, "push service not available");
    }

    public static void registerPush(Context context, XGIOperateCallback callback) { fail(callback); }
    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) { fail(callback); }
    public static void clearAndAppendTags(Context context, String operateName, Set<String> tags, XGIOperateCallback callback) { fail(callback); }
    /**
     * The callback is only stored; nothing in this stub calls it, so notifications never pass
     * through it.
     */
    public static void setNotifactionCallback(OnNotifactionCallback callback) { notifactionCallback = callback; }
    public static void enableService(Context context, boolean enable) { serviceEnabled = enable; }

    public static void cancelNotifaction(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(id);
    }

    public static void cancelAllNotifaction(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }

    public static void createNotificationChannel(Context context, String channelId, String channelName, boolean enableVibration,
                                                 boolean enableLights, boolean enableSound, Uri soundUri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(enableVibration);
        channel.enableLights(enableLights);
        if (!enableSound) channel.setSound(null, null);
        else if (soundUri != null) channel.setSound(soundUri, null);
        manager.createNotificationChannel(channel);
    }
}
