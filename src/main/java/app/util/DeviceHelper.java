/*
 * Static app and device helpers, most of which need appContext assigned first. They cover
 * resource, string and dimension lookups, status bar color and height, night mode, locale,
 * launching activities without throwing, and a persistent id. getImei resolves that id from
 * memory, then a cache file, then the extra value, and finally a generated string, saving it back
 * to the cache file. The SDK level, OS version and status bar height are cached on first use.
 * Errors are mostly logged through AppLogger and turned into defaults.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.wwlink.R;

import java.util.Collection;
import java.util.Locale;
import java.util.Random;

public abstract class DeviceHelper {

    /**
     * AppLogger appends this to every log line, right after the timestamp.
     */
    public static String versionName = "1.0.0.32";
    public static String packageName = "com.tencent.wemeet.app";
    public static String appName;
    public static Context appContext;
    private static SparseArray sparseCache = new SparseArray<>();
    public static Locale locale;
    private static String imei = null;
    private static String extra = "";
    /**
     * Null means not yet looked up; 0 records a failed lookup so the default height is used from
     * then on.
     */
    private static Integer statusBarHeight = null;

    /**
     * When true, getString and getStringWithArgs log failures and return "" instead of throwing.
     */
    public static boolean catchExceptions = true;
    private static int sdkVersion = Build.VERSION.SDK_INT;
    private static String osVersion = null;
    private static String cachedValue = null;

    public static int getSdkVersion() {
        // Cached copy of Build.VERSION.SDK_INT, read again only if negative.
        if (sdkVersion < 0) {
            sdkVersion = Build.VERSION.SDK_INT;
        }
        return sdkVersion;
    }

    /**
     * SDK 21 以后才能使用 {@link Window#setStatusBarColor(int)}.
     */
    public static void setStatusBarColor(Window window, int color) {
        try {
            // FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
            // for the color to be drawn. Below API 21 the call does nothing.
            if (getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            AppLogger.logInfo("WwUtil", "setSystemStatusBarBackgroundColor", e);
        }
    }

    public static String getOsVersion() {
        if (osVersion == null) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * 获取状态栏高度.
     */
    public static int getStatusBarHeight() {
        // This lookup sits outside the try, so a null appContext throws here rather than being
        // logged.
        int defaultHeight = getDimenPx(R.dimen.common_lib_status_bar_default_height);
        if (statusBarHeight != null) {
            return statusBarHeight > 0 ? statusBarHeight : defaultHeight;
        }
        try {
            int resourceId = appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // A missing system resource leaves the cache null, so the lookup is repeated on the
            // next call.
            if (resourceId > 0) {
                statusBarHeight = appContext.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable e) {
            AppLogger.logInfo("WwUtil", "getStatusBarHeight", e);
            statusBarHeight = 0;
        }

        return statusBarHeight != null && statusBarHeight > 0 ? statusBarHeight : defaultHeight;
    }

    /**
     * 暗色主题.
     */
    public static boolean isDarkMode() {
        return isNightMode(getResources());
    }

    public static String readImeiCache() {
        String imeiStr = null;
        try {
            // Null is returned when FileUtil gives no data or when reading or decoding throws.
            byte[] buf = FileUtil.readFile("imei.cache");
            if(buf == null) return null;
            imeiStr = new String(buf, "utf-8");
            AppLogger.logVerbose("imei", "load imei from cache:", imeiStr);
            return imeiStr;
        }
        catch (Exception e) {
            AppLogger.logVerbose("imei", "load imei from cache Exception:", e);
        }

        return null;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds non-negative values to nearest: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor2(int colorRes) {
        return appContext.getResources().getColor(colorRes);
    }

    public static int byteLength(byte[] bytes) {
        return bytes == null ? 0 : bytes.length;
    }


    /**
     * Builds "10000", then the epoch seconds zero-padded and cut to the last nine digits, then two
     * letters from a Random seeded with the time ("ZZ" if that fails). For seconds 1700000123 and
     * letters QK this gives "10000700000123QK", 16 characters.
     */
    private static String generateImei() {
        long current = System.currentTimeMillis();
        String day = String.format("%09d", current / 1000);
        if (day.length() > 9) {
            day = day.substring(day.length() - 9);
        }
        String random = "ZZ";
        try {
            Random r = new Random(current);
            int c1 = r.nextInt(26) + 'A';
            int c2 = r.nextInt(26) + 'A';
            random = String.format("%c%c", c1, c2);
        } catch (Exception e) {
            AppLogger.logInfo("imei", "gen randomImei exception", e);
        }

        return String.format("10000%s%s", day, random);
    }

    public static String getPlaceholderText() {
        return DeviceHelper.getPlaceholder();
    }

    public static String getPlaceholder() {
        return "";
    }

    /**
     * The log line is written before the null check, so a null id is logged and then rejected with
     * false.
     */
    private static boolean saveImeiCache(String imei) {
        AppLogger.logVerbose("imei", "save imei to cache:", imei);
        if (imei == null) return false;
        try {
            return FileUtil.writePhoneFile("imei.cache",imei.getBytes("utf-8"));
        } catch (Exception e) {
            AppLogger.logInfo("imei", "save imei to cache Exception:", e);
        }

        return false;
    }

    public static String getString(int resId) {
        if (catchExceptions) {
            try {
                return appContext.getString(resId);
            } catch (Throwable e) {
                AppLogger.logInfo("WwUtil", "getString", e);
                return "";
            }
        } else {
            return appContext.getString(resId);
        }
    }

    public static String getStringWithArgs(int resId, Object ... o) {
        if (catchExceptions) {
            try {
                return appContext.getString(resId, o);
            } catch (Throwable e) {
                AppLogger.logInfo("WwUtil", "getString", e);
                return "";
            }
        } else {
            return appContext.getString(resId, o);
        }
    }

    public static Locale getCurrentLocale() {
        return getLocale(appContext, false);
    }

    /**
     * Without appContext this falls back to system resources, which hold only framework resources
     * and none of the app's.
     */
    public static Resources getResources() {
        Context context = appContext;
        return context != null ? context.getResources() : Resources.getSystem();
    }

    /**
     * The cached locale is returned unless refresh is set or none is cached. From Android N the
     * first configured locale is read. Below N, the logging call uses getLocales(), which older
     * platforms lack, so the error is caught and Locale.getDefault() is returned. The same happens
     * when both context and appContext are null.
     */
    public static Locale getLocale(Context context, boolean refresh) {
        if (!refresh && locale != null) {
            return locale;
        }
        try {
            if (context == null) {
                context = appContext;
            }
            Locale currentLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLocale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                currentLocale = null;
            }
            AppLogger.logVerbose("WwUtil", "getDefaultLocale ", currentLocale != null ? currentLocale.getLanguage() : null,
                    context.getResources().getConfiguration().getLocales(),
                    context.getResources().getConfiguration().locale);
            return currentLocale;
        } catch (Throwable e) {
            try {
                return Locale.getDefault();
            } catch (Throwable t) {
                return null;
            }
        }
    }

    /**
     * True when any bit of flag is set in variables: 0b0110 with flag 0b0100 is true, with flag
     * 0b1001 false.
     */
    public static boolean hasFlag(final long variables, long flag) {
        return 0 != (variables & flag);
    }

    /**
     * True only when some character is not '0': null, "", "unknown" and "0000" give false, while
     * "00a1" gives true.
     */
    public static boolean isNonZero(String value) {
        if (value != null && !value.equals("") && !value.equals("unknown")) {
            for (int i = 0; i < value.length(); i++) {
                if (!String.valueOf(value.charAt(i)).equals("0")) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.size() < 1;
    }

    public static int getDimenPx(int dimen) {
        return appContext.getResources().getDimensionPixelSize(dimen);
    }

    public static String getImei() {
        // The assignment inside the condition keeps the cache file's value, so a usable cached id
        // ends the search. Only ids found through the fallbacks are written back.
        if (!isNonZero(imei) && !isNonZero(imei = readImeiCache())) {

            try {
                // The value set through setExtra is used if isNonZero accepts it; otherwise a
                // fresh id is generated below.
                imei = getExtra();
            } catch (Throwable e) {
                AppLogger.logInfo("imei", "imei fail1", e);
            }
            try {
                if (!isNonZero(imei)) {
                    imei = generateImei();
                }
            } catch (Throwable e) {
                AppLogger.logInfo("imei", "imei fail2:", e);
            }
            saveImeiCache(imei);
        }
        return imei;
    }

    public static String getExtra() {
        return extra;
    }

    public static void setExtra(String extra) {
        DeviceHelper.extra = extra;
    }

    public static String getManufacturer() {
        if (Build.MANUFACTURER == null) {
            return "UNKNOWN";
        }

        return Build.MANUFACTURER;
    }

    public static boolean isNightMode(Configuration configuration) {
        // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so this is true
        // only when the night bits say yes.
        return configuration != null && (configuration.uiMode & 48) == 32;
    }

    public static boolean isNightMode(Resources res) {
        if (res != null) {
            return isNightMode(res.getConfiguration());
        }
        return false;
    }

    /**
     * Returns true once the platform accepts the launch. Returns false after logging a null intent
     * or any exception, including a null context when appContext is also null.
     */
    public static boolean startActivitySafely4(Context context, int requestCode, Intent routeIntent) {
        if (routeIntent == null) {
            AppLogger.logInfo("activity", "startActivitySafely intent is null");
            return false;
        }
        if (context == null) {
            // 从 application启动时, 需要 new_task 标记, activity需自己的 context.
            context = appContext;
        }
        try {
            // Above API 30, a finishing Activity is replaced by appContext before launching.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing()) {
                        context = appContext;
                    }
                }
            }
            if (context instanceof Activity) {
                // Only a non-negative requestCode asks for a result; the -1 passed by
                // startActivitySafely3 starts normally.
                if (requestCode > -1) {
                    ((Activity) context).startActivityForResult(routeIntent, requestCode);
                } else {
                    ((Activity) context).startActivity(routeIntent);
                }
            } else {
                // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity; the flag
                // is added to the caller's intent object.
                routeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(routeIntent);
            }
            AppLogger.logVerbose("activity", "startActivitySafely() succ()", context instanceof Activity, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            AppLogger.logInfo("activity", "Unable to launch. intent=", routeIntent, e);
        } catch (SecurityException e) {
            AppLogger.logInfo("activity", "Launcher does not have the permission to launch ", routeIntent,
                    ". Make sure to create a MAIN intent-filter for the corresponding activity ",
                    "or use the exported attribute for this activity.  intent=", routeIntent, e);
        } catch (Throwable e) {
            AppLogger.logInfo("WwUtil", "startActivitySafely ", e);
        }
        return false;
    }

    public static boolean startActivitySafely3(Context context, Intent routeIntent) {
        return startActivitySafely4(context, -1, routeIntent);
    }

    public static boolean startActivitySafely2(Intent intent) {
        // Uses appContext, so the launch takes the new-task path unless appContext is itself an
        // Activity.
        return startActivitySafely3(appContext, intent);
    }
}
