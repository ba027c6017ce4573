package com.tencent.wemeet.ktextensions

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** This app's own version code; throws when the package manager cannot find the package. */
fun Context.getVersionCode(): Long =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
