/*
 * Context helpers: finding the hosting Activity, compat color, drawable and permission lookups,
 * the app's version code, and a privacy-agreement flag. grantPrivacyAgreement writes and
 * isPrivacyAgreementGranted reads the same "KEY_PRIVACY_AGREEMENT" boolean in default shared
 * preferences, so the read gives true only once the grant has run.
 */
package com.tencent.wemeet.ktextensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager

import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor

fun Context.asActivity(): Activity? {
    var context = this
    // Walks the wrapper chain through baseContext; a context that is not a ContextWrapper ends the
    // walk with null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // baseContext 指向自身时停止，避免死循环
        if (context == context.baseContext) {
            return null
        }
        context = context.baseContext
    }
    return null
}

/**
 * 用于获取Color的兼容包。如果需要获取颜色值等，调用此方法。方便统一修改。
 */
fun Context.getColorCompat(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

val Context.versionCode: Long
    get() {
        // Flags 0 ask for no extra package details; the lookup uses the app's own package name
        // through InstalledAppListMonitor.
        val packageInfo = InstalledAppListMonitor.getPackageInfo(packageManager, packageName, 0)
        // getLongVersionCode gives one Long version code on every API level.
        return PackageInfoCompat.getLongVersionCode(packageInfo)
    }

/**
 * 授予隐私协议
 */
fun Context.grantPrivacyAgreement() {
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // read right after sees true.
    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(
        "KEY_PRIVACY_AGREEMENT", true
    ).apply()
}

/**
 * 权限是否已经被授权。
 */
fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this, permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * 是否已经同意隐私协议
 */
fun Context.isPrivacyAgreementGranted(): Boolean {
    // Defaults to false, so a fresh install or cleared app data counts as not agreed.
    return PreferenceManager.getDefaultSharedPreferences(this)
        .getBoolean("KEY_PRIVACY_AGREEMENT", false)
}
