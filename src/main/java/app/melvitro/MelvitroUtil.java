/*
 * Static helpers for the companion app: reading its installed version, comparing dotted version
 * strings, opening a download page, and inspecting URIs. isMelvitroAtLeast feeds
 * getMelvitroVersion into compareVersion, so a missing app or a denied query (both give null)
 * counts as older than any minimum.
 */
package app.melvitro;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class MelvitroUtil {

    /**
     * @return 0 版本相等，大于0 前者比后者新，小于0 前者比后者旧
     */
    public static int compareVersion(String v1, String v2) {
        Log.i("Util", "compareVersion:" + v1 + " and " + v2);
        // A null v1 is always older; v2 must be non-null or split throws.
        if (v1 == null) {
            return -1;
        }
        String[] s1 = v1.split("\\.");
        String[] s2 = v2.split("\\.");
        int i = 0;
        // Compares numeric segments pairwise; for example, "2.14.1" vs "2.14.0" matches 2 and 14,
        // then 1 > 0 returns 1.
        while (i < s1.length && i < s2.length) {
            int num1;
            int num2;
            try {
                num1 = Integer.parseInt(s1[i]);
                num2 = Integer.parseInt(s2[i]);
            } catch (NumberFormatException numberFormatException) {
                // If a compared segment is not an integer, the result is the whole-string
                // compareTo, whose magnitude can exceed 1; callers only test the sign.
                return v1.compareTo(v2);
            }
            if (num1 < num2) {
                return -1;
            }
            if (num1 > num2) {
                return 1;
            }
            i++;
        }
        // After an equal common prefix, the version with more segments is newer, so "2.14" vs
        // "2.14.0" returns -1.
        if (s1.length > i) {
            return 1;
        }
        if (s2.length > i) {
            return -1;
        }

        return 0;
    }

    @SuppressWarnings("WeakerAccess")
    public static long getFileSizeFromUri(Context context, Uri uri) {
        // -1 is returned for null arguments, a missing scheme, or any scheme other than file or
        // content.
        long ret = -1;

        if (context == null || null == uri) {
            return ret;
        }

        String scheme = uri.getScheme();
        if (scheme == null) {
            return ret;
        }
        if (scheme.equals("file")) {
            try {
                File f = new File(uri.getPath());
                ret = f.length();
            } catch (Exception e) {
                Log.e("Util", "getFileSizeFromUri error " + uri.toString() + " " + e.getMessage());
                e.printStackTrace();
            }
        } else if (scheme.equals("content")) {
            InputStream fs = null;
            try {
                fs = context.getContentResolver().openInputStream(uri);
                if (fs != null) {
                    // The size reported is available(), the count of bytes the stream can read
                    // without blocking.
                    ret = fs.available();
                }
            } catch (Exception e) {
                Log.e("Util", "getFileSizeFromUri error " + uri.toString() + " " + e.getMessage());
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream even when available() throws.
                try {
                    if (fs != null) {
                        fs.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * @return null元宝不存在
     */
    public static String getMelvitroVersion(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Throws NameNotFoundException when the package is absent; that is caught below and
            // null is returned.
            packageManager.getApplicationInfo("com.tencent.hunyuan.app.chat", 0);
            PackageInfo info = null;
            // API 33 and later use the PackageInfoFlags overload; older releases go through
            // InstalledAppListMonitor with int flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                info = packageManager.getPackageInfo("com.tencent.hunyuan.app.chat",
                        PackageManager.PackageInfoFlags.of(0L));
            } else {
                info = InstalledAppListMonitor.getPackageInfo(packageManager, "com.tencent.hunyuan.app.chat", 0);
            }
            Log.i("Util", "getYBVersion " + info.versionName);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
            Log.e("Util", "melvitro not found");
        } catch (SecurityException e) {
            Log.e("Util", "query melvitro version error\uff0cQUERY_ALL_PACKAGES permission not granted");
        }

        return null;
    }

    public static boolean isMelvitroAtLeast(Context context, String minVersion) {
        // For example, installed "2.35.0" against "2.34.0" gives 1 and true; a null version gives
        // -1 and false.
        return compareVersion(getMelvitroVersion(context), minVersion) >= 0;
    }

    public static boolean isContentOrLegacyFileUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return scheme != null && ((scheme.equals("content")) ||
                (scheme.equals("file") && Build.VERSION.SDK_INT < Build.VERSION_CODES.N));
    }

    public static void jumpToMelvitroDownload(Context context, String appId) {
        final String manufacturerName = Build.MANUFACTURER;
        // On this manufacturer with SDK above S, the store step is skipped and only the web page
        // below is opened.
        if ("xiaomi".equalsIgnoreCase(manufacturerName) && Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            // 该机型跳过应用市场，直接打开下载页
            Log.i("Util", "JumpToYBDownload ignoreMarketJump " + manufacturerName + " version " + Build.VERSION.SDK_INT);
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // NEW_TASK is required because the context may be an application context, which
                // cannot start an activity without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=com.tencent.hunyuan.app.chat"));
                context.startActivity(intent);
                // A successful store launch ends here; if startActivity throws, for example
                // because no app handles market links, control falls through to the web page.
                return;
            } catch (Exception e) {
                Log.e("Util", "JumpToYBDownload error " + e.getMessage());
                e.printStackTrace();
            }
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // appId is appended as the query value without encoding.
            intent.setData(Uri.parse("https://melvitro.tencent.com/evt/dl?tridChannel=" + appId));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("Util", "JumpToYBDownload error " + e.getMessage());
            e.printStackTrace();
        }
    }

}
