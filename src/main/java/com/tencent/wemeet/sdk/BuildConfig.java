package com.tencent.wemeet.sdk;

/**
 * Build constants of the sdk module, as the Android build would generate them for a release build
 * without product flavors.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";

    private BuildConfig() {}
}
