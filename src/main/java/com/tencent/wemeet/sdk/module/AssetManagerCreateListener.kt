/*
 * Hands each asset manager reported by the creation hook, possibly null, to the registered
 * resource loader after logging it, with no activity attached.
 */
package com.tencent.wemeet.sdk.module

import android.content.res.AssetManager
import com.tencent.wemeet.sdk.module.hook.AssetManagerCreateObserver
import com.tencent.wemeet.sdk.util.log.LogTag

/**
 * AssetManager实例一旦被创建，就增加模块的资源
 */
class AssetManagerCreateListener : AssetManagerCreateObserver {
    override fun onAssetManagerCreate(manager: AssetManager?) {
        LogTag.DEFAULT.info("AssetManager has been created: $manager")
        ModuleResourceHelper.loader?.loadResource(manager, null)
    }
}
