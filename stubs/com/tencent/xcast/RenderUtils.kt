// Stand-in for the media engine's render helpers: which platform features the renderer may use.
package com.tencent.xcast

import android.os.Build

object RenderUtils {
    @JvmField
    val HAS_POST_ON_ANIMATION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
}
