/*
 * Answers screen-related platform-channel calls under the channel name "Screen". It reads the
 * screen size and orientation, requests an orientation, and sets or clears the window's
 * keep-screen-on flag. A call is looked up by name in the handler map and forwarded through a
 * companion invoke function to a private method on the single instance. Each private method first
 * resolves the calling activity from the call. Without one it changes nothing and returns an empty
 * map, "portrait", NULLPTR or false.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.WindowManager
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ScreenMethodChannel private constructor() :
    PlatformChannelService.PlatformMethodChannel("Screen") {
    companion object {
        val instance = ScreenMethodChannel()

        /**
         * SetKeepScreenOn and GetScreenData use dedicated handler objects returning Variant, while
         * the others are wrapped by createStringMethod and createBooleanMethod.
         */
        private val methodHandlers =
            mapOf(
                "SetKeepScreenOn" to KeepScreenOnHandler,
                "GetScreenOrientation" to createStringMethod { call, param -> invokeGetScreenOrientation(instance, call, param) },
                "SetScreenOrientation" to createBooleanMethod { call, param -> invokeSetScreenOrientation(instance, call, param) },
                "GetScreenData" to ScreenDataHandler,
            )

        suspend fun invokeGetScreenData(
            channel: ScreenMethodChannel,
            call: PlatformMethodCall,
            param: Variant
        ): Variant? {
            return channel.getScreenData(call, param)
        }

        suspend fun invokeGetScreenOrientation(
            channel: ScreenMethodChannel,
            call: PlatformMethodCall,
            param: Variant
        ): String = channel.getScreenOrientation(call, param)

        suspend fun invokeSetKeepScreenOn(
            channel: ScreenMethodChannel,
            call: PlatformMethodCall,
            param: Variant
        ): Variant? = channel.setKeepScreenOn(call, param)

        suspend fun invokeSetScreenOrientation(
            channel: ScreenMethodChannel,
            call: PlatformMethodCall,
            param: Variant
        ): Boolean = channel.setScreenOrientation(call, param)
    }

    override fun getMethodHandlers() = methodHandlers

    /**
     * The result is always a map. It stays empty when the call has no activity, so callers must
     * handle missing screen_width and screen_height.
     */
    private suspend fun getScreenData(call: PlatformMethodCall, param: Variant): Variant? {
        val variant: Variant = Variant.newMap().apply {
            getActivityContext(call)?.activity?.let {
                // 判断宽高是否需要转为dp
                if (param.asBoolean()) {
                    // When param is true, pixel sizes are converted to dp and stored as floats.
                    // Otherwise they are stored as raw integer pixels.
                    this["screen_width"] = DimenUtil.pxToDp(ScreenUtil.getScreenWidth(it).toFloat())
                    this["screen_height"] = DimenUtil.pxToDp(ScreenUtil.getScreenHeight(it).toFloat())
                } else {
                    this["screen_width"] = ScreenUtil.getScreenWidth(it)
                    this["screen_height"] = ScreenUtil.getScreenHeight(it)
                }
                // This logs the values after either branch has run, so the log shows whichever
                // unit was stored.
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "screen_info, screen_width: ${this["screen_width"]}, screen_height: ${this["screen_height"]}",
                    null,
                    "ScreenMethodChannel.kt",
                    "getScreenData",
                    56
                )
            }
        }.variant

        return variant
    }

    private suspend fun getScreenOrientation(call: PlatformMethodCall, param: Variant): String {
        // Every orientation other than landscape reports "portrait", and so does a missing
        // activity, resources or configuration.
        return if (getActivityContext(call)?.activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "landscape"
        } else {
            "portrait"
        }
    }

    private suspend fun setKeepScreenOn(call: PlatformMethodCall, param: Variant): Variant {
        // param is read as a boolean: true adds the keep-screen-on flag and false clears it.
        getActivityContext(call)?.activity?.run {
            if (param.asBoolean()) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // NULLPTR is returned whether or not an activity or window was found, so the caller cannot
        // tell if the flag changed.
        return Variant.NULLPTR
    }

    private suspend fun setScreenOrientation(call: PlatformMethodCall, param: Variant): Boolean {
        // The result is true once an orientation has been requested on the activity, and false
        // only when the call has no activity.
        return getActivityContext(call)?.activity?.run {
            // Only the exact string "landscape" requests landscape. Any other value, such as
            // "Landscape", requests portrait.
            requestedOrientation = if (param.asString() != "landscape")
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            true
        } ?: false
    }
}
