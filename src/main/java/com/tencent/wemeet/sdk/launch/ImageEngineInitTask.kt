/*
 * Chooses the default image loader at startup. It reads the enable_glide preference, logs it, and
 * sets ImageLoaderWrapper.defaultLoader to a Glide-type loader when the preference is true, or to
 * a simple-type loader otherwise.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * 图片处理库初始化 Task。
 */
class ImageEngineInitTask(name: String = "ImageEngineTask") : LaunchTask(name) {

    private fun isGlideEnabled(): Boolean {
        // A missing key counts as enabled, so Glide is chosen unless the preference is explicitly
        // false.
        return AppGlobals.getApplication().appSettingsPrefs.getBoolean("enable_glide", true)
    }

    override fun run() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable_glide ${isGlideEnabled()}", null, "ImageEngineTask.kt", "run", 19)

        val wrapper = ImageLoaderWrapper
        wrapper.defaultLoader =
            if (isGlideEnabled()) {
                wrapper.createLoader(ImageEngineType.GlideEngineType)
            } else {
                wrapper.createLoader(ImageEngineType.SimpleEngineType)
            }
    }
}
