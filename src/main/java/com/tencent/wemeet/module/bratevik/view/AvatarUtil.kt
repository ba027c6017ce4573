/*
 * Holds one avatar layout provider, chosen when the object first loads. The choice depends on the
 * screen-size bits of the application's configuration, and reading it later only logs and returns
 * it.
 */
package com.tencent.wemeet.module.bratevik.view

import android.content.res.Configuration
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object AvatarUtil {

    /**
     * Layout provider chosen once, depending on whether the screen counts as a tablet.
     */
    var device: AvatarLayoutProvider = if (isTablet()) OrientationAwareAvatarSpacing() else DefaultAvatarSpacing()
        get() {
            // Each read logs the provider fixed at object init. The private setter means outside
            // code cannot swap it after a rotation or resize.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "the Device is: $field", null, "AvatarUtil.kt", "getDevice", 15)
            return field
        }
        private set

    private fun isTablet(): Boolean {
        // Masked size bits of LARGE or XLARGE count as tablet. For example, a NORMAL screen fails
        // the >= check and gets DefaultAvatarSpacing.
        return (AppGlobals.getApplication().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    enum class HalfType {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        ALL
    }
}
