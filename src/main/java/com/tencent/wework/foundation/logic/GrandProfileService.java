/*
 * Wraps the profile manager's native handle to request a Tgt for an SDK scope string. getCurrent
 * reaches it through the Application singleton, so it must be called on the main thread, and the
 * string result arrives through the callback.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.callback.ICommonStringCallback;

import app.util.AppLogger;

class GrandProfileService extends NativeHandleHolder {

    protected GrandProfileService(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    static GrandProfileService getCurrent() {
        return Application.getInstance().GetProfileManager().getGrandProfileService();
    }


    protected void getTgtBySdkCode(String sScope, ICommonStringCallback callback) {
        AppLogger.logVerbose("GrandProfileService", "sdkCode", sScope);
        nativeGetTgtBySDKCode(mNativeHandle, sScope, callback);
    }

    private native void nativeGetTgtBySDKCode(long nativeHandle, String scope, ICommonStringCallback callback);
}
