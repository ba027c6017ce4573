/*
 * Holds a static preload flag, false by default, and a retry limit of 3, both reached through the
 * single INSTANCE.
 */
package com.tencent.wemeet.websdk.preload;

/**
 * @brief 预加载开关与配置
 *
 */
public final class Preloader {

    public static final Preloader INSTANCE = new Preloader();

    private static boolean enabled;
    private static int maxRetries = 3;

    private Preloader() {
    }

    /**
     * This writes the static field, so the setting is shared by every reference to the class.
     */
    public final void setEnabled(boolean enabled) {
        Preloader.enabled = enabled;
    }

}
