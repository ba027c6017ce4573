// Stand-in for the third-party web kernel: its entry point. There is no X5 kernel here: every WebView runs on the system
// kernel (android.webkit), so the kernel version is 0 and pre-init finishes at once with isX5 false.
package com.tencent.smtt.sdk;

import android.content.Context;

import com.tencent.smtt.utils.TbsLogClient;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    public enum PrivateCDNMode { STANDARD_IMPL, CUSTOM_IMPL }

    public interface PreInitCallback {
        void onCoreInitFinished();
        void onViewInitFinished(boolean isX5);
    }

    private static volatile boolean coreInited;
    private static volatile boolean sysWebViewForced;
    private static volatile boolean downloadWithoutWifi;
    private static final Map<String, Object> settings = new HashMap<>();
    private static TbsListener tbsListener;
    private static TbsLogClient logClient;
    private static SystemCoreProtector coreProtector;
    private static PrivateCDNMode privateCDNMode;

    /**
     * Both callbacks run before this returns, on the caller's thread, with context and useX5
     * ignored; the real SDK calls them after loading its kernel.
     */
    public static void preInit(Context context, boolean useX5, PreInitCallback callback) {
        coreInited = true;
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static boolean isTbsCoreInited() { return coreInited; }
    public static boolean isX5Core() { return false; }
    public static int getTbsVersion(Context context) { return 0; }
    public static int getTbsSdkVersion() { return 0; }
    public static boolean getTBSInstalling() { return false; }
    public static void initTbsSettings(Map<String, Object> values) { if (values != null) settings.putAll(values); }
    public static void disableAutoCreateX5Webview() {}
    public static void enableX5WithoutRestart() {}
    public static void usePrivateCDN(PrivateCDNMode mode) { privateCDNMode = mode; }
    public static void forceSysWebView() { sysWebViewForced = true; }
    public static void unForceSysWebView() { sysWebViewForced = false; }
    public static boolean getIsSysWebViewForcedByOuter() { return sysWebViewForced; }
    public static void setDownloadWithoutWifi(boolean enable) { downloadWithoutWifi = enable; }
    /**
     * Never called here, as nothing downloads; the real SDK reports download progress to it.
     */
    public static void setTbsListener(TbsListener listener) { tbsListener = listener; }
    public static void setTbsLogClient(TbsLogClient client) { logClient = client; }
    public static void setSystemCoreProtector(SystemCoreProtector protector) { coreProtector = protector; }
}
