// Stand-in for the push service SDK: its settings (kept, not used: no push service runs here).
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class XGPushConfig {
    private static final Map<String, Object> settings = new HashMap<>();

    /**
     * Each public setter below ignores its Context and only records the value in this in-memory
     * map under its own key. Nothing is applied to a push service.
     */
    private static void put(String key, Object value) { synchronized (settings) { settings.put(key, value); } }

    public static void enableDebug(Context context, boolean debug) { put("debug", debug); }
    public static void enableHttpAccountOperate(Context context, boolean enable) { put("httpAccount", enable); }
    public static void enablePullUpOtherApp(Context context, boolean enable) { put("pullUp", enable); }
    public static void enableOtherPush(Context context, boolean enable) { put("otherPush", enable); }
    public static void enableOppoNotification(Context context, boolean enable) { put("oppoNotification", enable); }
    public static void setMiPushAppId(Context context, String id) { put("miAppId", id); }
    public static void setMiPushAppKey(Context context, String key) { put("miAppKey", key); }
    public static void setOppoPushAppId(Context context, String id) { put("oppoAppId", id); }
    public static void setOppoPushAppKey(Context context, String key) { put("oppoAppKey", key); }
    public static boolean setAccessId(Context context, long accessId) { put("accessId", accessId); return true; }
    public static boolean setAccessKey(Context context, String accessKey) { put("accessKey", accessKey); return true; }
    public static void setBadgeNum(Context context, int num) { put("badge", num); }
    public static void resetBadgeNum(Context context) { put("badge", 0); }
}
