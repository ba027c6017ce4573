package com.tencent.wemeet.sdk.util

/**
 * Switch for BaseActivity.onConfigurationChanged: while enabled, the fixed font scale and locale
 * are not reapplied and nested calls are dropped. Nothing in the app turns it on, so it stays off
 * and every configuration change gets the fixed configuration.
 */
object ConfigurationGuard {
    fun isEnabled(): Boolean = false
}
