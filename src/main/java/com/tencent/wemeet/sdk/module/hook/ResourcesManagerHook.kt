/*
 * On Android N and later, swaps the process's ResourcesManager for a ResourcesManagerProxy that
 * wraps the original, using reflection on framework fields. The proxy is written both into the
 * current ActivityThread's mResourcesManager field and into the static
 * ResourcesManager.sResourcesManager field, so code reaching the manager through either path gets
 * the proxy. Any failure is caught, printed and logged, and fields replaced before the failure
 * stay replaced.
 */
package com.tencent.wemeet.sdk.module.hook

import android.annotation.SuppressLint
import android.app.ResourcesManager
import android.os.Build
import com.tencent.wemeet.sdk.util.log.LogTag

/**
 * Hook ResourcesManager
 */
object ResourcesManagerHook {

    fun startHookIfNeeded() {
        // Below API 24 the method returns without changing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        try {
            LogTag.DEFAULT.info("Start hook resourcesManager and replace it with ResourcesManagerProxy")
            val actThrdCls = Class.forName("android.app.ActivityThread")
            val sActThrdField = actThrdCls.getDeclaredField("sCurrentActivityThread")
            sActThrdField.isAccessible = true
            // sCurrentActivityThread is static, so it is read with a null receiver, which returns
            // the ActivityThread of this process.
            val targetObject = sActThrdField[null]
            val resourcesManagerField = actThrdCls.getDeclaredField("mResourcesManager")
            resourcesManagerField.isAccessible = true
            val originalManager = resourcesManagerField[targetObject] as ResourcesManager

            // Replace it with proxy.
            val proxyResourcesManager = ResourcesManagerProxy(originalManager)
            resourcesManagerField[targetObject] = proxyResourcesManager

            @SuppressLint("PrivateApi") val resourceManagerClz = Class.forName(
                "android.app.ResourcesManager")
            val sResourceManagerField = resourceManagerClz.getDeclaredField("sResourcesManager")
            sResourceManagerField.isAccessible = true
            // The static field is also set with a null receiver, so the proxy becomes the shared
            // instance as well as the ActivityThread's own reference.
            sResourceManagerField[null] = proxyResourcesManager
        } catch (ex: Throwable) {
            ex.printStackTrace()
            LogTag.DEFAULT.info("Hook failed")
        }
    }
}
