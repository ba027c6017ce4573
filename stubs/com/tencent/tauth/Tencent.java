// Stand-in for another app's share and sign-in SDK (QQ). The app is not installed here: isQQInstalled is false and a share reports
// an error to its listener without being sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_APP_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public static Tencent createInstance(String appId, Context context, String authorities) { return new Tencent(appId); }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) { return false; }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) { notInstalled(listener); }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) { notInstalled(listener); }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(ERROR_APP_NOT_INSTALLED, "app not installed", ""));
    }
}
