/*
 * Reports the status bar height in dp, exposes a hook that clears web data, and init calls the
 * native initializer. getStatusBarHeight builds on getStandardStatusBarHeight, which chooses
 * between the plain status bar height and an inset-checked height, then adds a fixed amount for
 * one device model. Heights are read in pixels and converted to dp last.
 */
package com.tencent.wemeet.components.webcore.utils

import android.os.Build
import androidx.annotation.Keep
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.NotchUtil
import com.tencent.wemeet.websdk.util.UrlUtils
import java.util.Locale
import kotlin.math.max

@Keep
internal object WebCoreUtils {
    private const val XIAOMI_MODEL: String = "24053PY09C"
    private const val GOOGLE_BRAND: String = "google"

    @JvmStatic
    private external fun initNative()

    fun init() {
        initNative()
    }

    @JvmStatic
    @Keep
    private fun clearAllWebData(): Boolean {
        return UrlUtils.clearAllWebFiles()
    }


    /**
     * 获取statusBar高度 dp格式
     */
    @JvmStatic
    @Keep
    private fun getStandardStatusBarHeight(): Int {
        if (AppGlobals.topActivity != null) {
            // Notched screens use the inset-checked height instead of the plain status bar height.
            if (NotchUtil.hasNotch(AppGlobals.topActivity!!)) {
                val px = getStatusBarWithCheckInsetTop()
                return DimenUtil.pxToDp(px * 1f)
            }
            val sbarHeight = NavigationBarUtil.getStatusBarHeight()
            return DimenUtil.pxToDp(sbarHeight.toFloat())
        }
        // Without a foreground activity, fall back to the inset-based height
        return DimenUtil.pxToDp(getStatusBarWithCheckInsetTop() * 1f)
    }

    @JvmStatic
    @Keep
    private fun getStatusBarHeight(): Int {
        var statusBarHeight = getStandardStatusBarHeight()
        val model = DeviceUtil.deviceModel
        // The 12 is added after the dp conversion, so it counts as dp; a null model just fails the
        // match.
        if (XIAOMI_MODEL.equals(model)) {
            statusBarHeight += 12
        }
        return statusBarHeight
    }

    /**
     * google 刘海屏 叠加 status bar
     */
    private fun getStatusBarWithCheckInsetTop(): Int {
        // On google devices the larger value wins, e.g. a 66 px status bar and a 90 px cutout give
        // 90 px.
        val isGoogle: Boolean = Build.BRAND.lowercase(Locale.getDefault()) == GOOGLE_BRAND
        if (isGoogle) {
            val activity = AppGlobals.topActivity
            if (null != activity) {
                return max(
                    NavigationBarUtil.getStatusBarHeight(),
                    DensityUtil.getCutoutHeight(activity)
                )
            }
        }
        return NavigationBarUtil.getStatusBarHeight()
    }
}
