/*
 * Registers an event tunnel with the analytics library only when its SDK version is at least
 * 3.1.2, and forwards user actions to that tunnel afterwards. init reads the version directly, or
 * by reflection when that call throws, and sets the shared static tunnelRegistered flag.
 * trackUserAction reads the flag, so init must run first or every event is dropped.
 */
package beacon.tunnel;

import android.content.Context;

import com.tencent.beacon.event.UserAction;
import com.tencent.beacon.upload.TunnelInfo;
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 上报数据到灯塔后台
 */
abstract class BeaconTunnel {

    private static final String APP_KEY = "YOUR_BEACON_APP_KEY";

    /**
     * 标志明细上报通道是否注册成功
     */
    private static boolean tunnelRegistered = false;


    public static void init(Context context) {
        try {
            // If the library class is absent, init returns early, the flag stays false and
            // tracking stays disabled.
            Class.forName("com.tencent.beacon.event.UserAction");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        String versionName = null;

        try {
            versionName = UserAction.getSDKVersion();
        } catch (Exception exception) {
            exception.printStackTrace();
            // 从异常信息中取出实际的类名和方法名，通过反射获取版本号
            try {
                String exceptionMsg = exception.getMessage();
                // Takes the qualified method name from "com" up to "(" in the message; a null
                // message or a missing marker throws here, and the outer catch leaves the version
                // null.
                String method = exceptionMsg.substring(exceptionMsg.indexOf("com"), exceptionMsg.indexOf("("));
                String className = method.substring(0, method.lastIndexOf('.'));
                String methodName = method.substring(method.lastIndexOf('.') + 1);
                Class<?> clz = Class.forName(className);
                Object instance = null;
                try {
                    // Prefers a public constructor taking Context; otherwise the instance comes
                    // from invoking the declared static method with the context.
                    Constructor<?> constructor = clz.getConstructor(Context.class);
                    constructor.setAccessible(true);
                    instance = constructor.newInstance(context);
                } catch (Exception e) {
                    Method method1 = clz.getDeclaredMethod("a", Context.class);
                    instance = ReflectMonitor.invoke(method1, null, context);
                }
                Method method1 = clz.getMethod(methodName);
                versionName = (String) ReflectMonitor.invoke(method1, instance);
            } catch (Exception reflectException) {
                reflectException.printStackTrace();
                versionName = null;
            }
        }
        // A null version never passes; otherwise the dot-separated parts are compared as numbers,
        // e.g. "3.2.0" and "3.1.10" pass and "3.1.1" does not.
        if (isVersionAtLeast(versionName, "3.1.2")) {
            tunnelRegistered = true;
            UserAction.registerTunnel(new TunnelInfo(APP_KEY, "", ""));
        }
    }

    public static void trackUserAction(String actionType, Map param, boolean prior, boolean immediately) {
        // Events sent before a successful init, or on an SDK older than 3.1.2, are silently
        // ignored.
        if (!tunnelRegistered) {
            return;
        }
        UserAction.onUserActionToTunnel(APP_KEY, actionType, param, prior, immediately);
    }

    /**
     * 按数字逐段对比版本号
     *
     * @param currentVersion 当前版本
     * @param expectVersion  期望版本
     * @return true：当前版本不低于期望版本
     */
    private static boolean isVersionAtLeast(String currentVersion, String expectVersion) {
        if (currentVersion == null) {
            return false;
        }
        String[] current = currentVersion.split("\\.");
        String[] expect = expectVersion.split("\\.");
        for (int i = 0; i < Math.max(current.length, expect.length); i++) {
            int c = i < current.length ? leadingNumber(current[i]) : 0;
            int e = i < expect.length ? leadingNumber(expect[i]) : 0;
            if (c != e) {
                return c > e;
            }
        }
        return true;
    }

    /**
     * Parses only the leading digits of a part, so "2-beta" gives 2 and "rc1" gives 0.
     */
    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && part.charAt(end) >= '0' && part.charAt(end) <= '9') {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
