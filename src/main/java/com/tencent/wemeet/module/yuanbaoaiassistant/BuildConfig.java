package com.tencent.wemeet.module.yuanbaoaiassistant;

/**
 * Build constants of this module, as the Android build would generate them for a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {}
}
