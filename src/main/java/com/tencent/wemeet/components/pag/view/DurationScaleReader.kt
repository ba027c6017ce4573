/*
 * Reads the system animator duration scale from global settings, returning 1 when the setting is
 * absent.
 */
package com.tencent.wemeet.components.pag.view

import android.content.Context
import android.provider.Settings

object DurationScaleReader {
    fun getDurationScale(context: Context): Float = Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f
    )
}
