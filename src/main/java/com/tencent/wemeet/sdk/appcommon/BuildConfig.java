package com.tencent.wemeet.sdk.appcommon;

/**
 * Build constants of this module, as the Android build would generate them for a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {}
}
