// Stand-in for the crash-report SDK: keeps user data, device id and attachment paths; no crash is caught or sent.
package com.tencent.feedback.eup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    private static final Map<String, String> userData = new HashMap<>();
    private static String deviceId;
    private static String[] attachmentPaths = new String[0];
    private static c_2 config;
    private static String deviceModel;
    private static String userId;
    private static String productVersion;
    private static String rdmUuid;

    public static void initCrashReport(Context context, String appId, boolean isDebug, c_2 strategy) { config = strategy; }

    public static synchronized void putUserData(Context context, String key, String value) { userData.put(key, value); }

    public static synchronized String getUserData(Context context, String key) { return userData.get(key); }

    public static void setDeviceId(Context context, String id) { deviceId = id; }

    public static void setAdditionalAttachmentPaths(String[] paths) { attachmentPaths = paths == null ? new String[0] : paths.clone(); }

    public static void setDeviceModel(Context context, String model) { deviceModel = model; }

    public static void setUserId(Context context, String id) { userId = id; }

    public static void setProductVersion(Context context, String version) { productVersion = version; }

    public static void setRdmUuid(String uuid) { rdmUuid = uuid; }

    /** Nothing is sent: the caught exception is handed back to the caller as handled. */
    public static boolean handleCatchException(Thread thread, Throwable exception, String extraMsg, byte[] extraData, boolean nativeCrashed) { return exception != null; }
}
