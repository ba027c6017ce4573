// Stand-in for the third-party web kernel: the kernel downloader. No kernel is downloaded here: the system kernel is used.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {
    public static boolean isDownloading() { return false; }
    public static void startDownload(Context context) {}
    public static void stopDownload() {}
}
