/*
 * Adds a Long version code property to PackageInfo, read through PackageInfoCompat.
 */
package app.packageinfo

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

val PackageInfo.longVersionCode: Long
    get() = PackageInfoCompat.getLongVersionCode(this)
