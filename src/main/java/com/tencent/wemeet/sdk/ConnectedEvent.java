/*
 * Implements SessionInfoProvider as a fixed singleton. isInstalled, isLoggedIn and isSupported
 * return false unconditionally, getAppName returns the version string that BuildInfo derives from
 * the global application, and getAppVersion logs CaptionSentence's tinker id and then returns it.
 */
package com.tencent.wemeet.sdk;

import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.base.SessionInfoProvider;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;
import com.tencent.wemeet.sdk.wmp.BuildInfo;

public final class ConnectedEvent implements SessionInfoProvider {
    public static final ConnectedEvent instance = new ConnectedEvent();

    @Override // com.tencent.wemeet.sdk.base.SessionInfoProvider
    public boolean isInstalled() {
        return false;
    }

    @Override // com.tencent.wemeet.sdk.base.SessionInfoProvider
    public boolean isLoggedIn() {
        return false;
    }

    @Override // com.tencent.wemeet.sdk.base.SessionInfoProvider
    public boolean isSupported() {
        return false;
    }

    private ConnectedEvent() {
    }

    @Override // com.tencent.wemeet.sdk.base.SessionInfoProvider
    public String getAppName() {
        return BuildInfo.INSTANCE.getAppVersion(AppGlobals.INSTANCE.getApplication());
    }

    @Override // com.tencent.wemeet.sdk.base.SessionInfoProvider
    public String getAppVersion() {
        LogTag tag = LogTag.Companion.getDEFAULT();
        // getTinkerId is read twice, once for the log message and once for the return value, so
        // the logged id and the returned id can differ only if that value changes between the two
        // calls.
        String message = "tinkerPatchId: " + CaptionSentence.INSTANCE.getTinkerId();
        LoggerHolder.log(6, tag.getName(), message, null, "WemeetSession.kt", "getTinkerId", 93);
        return CaptionSentence.INSTANCE.getTinkerId();
    }
}
