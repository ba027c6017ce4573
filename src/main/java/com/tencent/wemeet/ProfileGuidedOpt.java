/*
 * Guards profile-guided optimization calls behind an Android 7 (API 24) check. Each public method
 * asks isSupported first and forwards to ProfileGuidedOptWrapper only when it passes, to read the
 * odex file size, flush a report or reset.
 */
package com.tencent.wemeet;

import android.os.Build;

import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;
import com.tencent.wemeet.sdk.util.log.LoggerWrapperKt;

public final class ProfileGuidedOpt {

    public static final ProfileGuidedOpt instance = new ProfileGuidedOpt();

    private ProfileGuidedOpt() {
        // prevent others from instantiating
    }

    /**
     * Logs on every failed check, so each call on an older device writes another log line.
     */
    private final boolean isSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LogTag tag = LogTag.Companion.getDEFAULT();
            LoggerHolder.log(6, tag.getName(), "[PGO] " + "only supports android 7 and above.", null, "ProfileGuidedOpt.kt", "isSupportOpt", 36);
            return false;
        }
        return true;
    }

    public final long queryStatus() {
        if (!isSupported()) {
            // Returns -2 so callers can tell an unsupported device apart from a size read by the
            // wrapper.
            return -2L;
        } else {
            return ProfileGuidedOptWrapper.INSTANCE.readOdexFileSize();
        }
    }

    public final void init() {
        LoggerWrapperKt.logInfo("[PGO] init", "ProfileGuidedOpt.kt", "init", 12);
        // On older devices only the init log line is written.
        if (!isSupported()) {
        } else {
            ProfileGuidedOptWrapper.INSTANCE.flushReport();
        }
    }

    public final void reset() {
        LoggerWrapperKt.logInfo("[PGO] reset", "ProfileGuidedOpt.kt", "reset", 20);
        if (!isSupported()) {
        } else {
            ProfileGuidedOptWrapper.INSTANCE.reset();
        }
    }
}
