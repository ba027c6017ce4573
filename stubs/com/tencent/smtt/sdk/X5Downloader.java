// Stand-in for the third-party web kernel: a kernel download task. No kernel is downloaded here, so start() reports a failure.
package com.tencent.smtt.sdk;

import android.content.Context;

public abstract class X5Downloader {
    protected final Context context;
    protected final QbSdk.PrivateCDNMode privateCDNMode;

    public X5Downloader(Context context, QbSdk.PrivateCDNMode privateCDNMode) {
        this.context = context;
        this.privateCDNMode = privateCDNMode;
    }

    public void start() { onFailed(-1, "kernel download not available"); }

    protected int targetX5Version;

    public void setTargetX5Version(int version) { targetX5Version = version; }

    /** Installing a local kernel file needs the kernel itself, so this reports a failure too. */
    public void installX5(java.io.File kernelFile, boolean deleteAfterInstall) { onFailed(-1, "kernel install not available"); }

    public abstract void onFinished();
    public abstract void onFailed(int code, String msg);
}
