// Stand-in for another app's share SDK (Xiaohongshu). The app is not installed here: registration reports an error and a share
// goes back to the share callback as an error, unsent.
package com.xingin.xhssharesdk.core;

import android.content.Context;

import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

public class XhsShareSdk {
    public static final int ERROR_APP_NOT_INSTALLED = -10000001;
    private static XhsShareCallback shareCallback;

    public static void registerApp(Context context, String appKey, XhsShareGlobalConfig config, XhsShareRegisterCallback callback) {
        if (callback != null) callback.onError(ERROR_APP_NOT_INSTALLED, "app not installed", null);
    }

    public static void setShareCallback(XhsShareCallback callback) { shareCallback = callback; }

    public static String shareNote(Context context, XhsNote note) {
        String sessionId = String.valueOf(System.currentTimeMillis());
        XhsShareCallback callback = shareCallback;
        if (callback != null) callback.onError2(sessionId, ERROR_APP_NOT_INSTALLED, ERROR_APP_NOT_INSTALLED, "app not installed", null);
        return sessionId;
    }
}
