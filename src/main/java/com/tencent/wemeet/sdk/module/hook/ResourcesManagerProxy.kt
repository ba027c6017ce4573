/*
 * Subclasses ResourcesManager so that each asset manager it creates is passed to the static
 * observer before being returned.
 */
package com.tencent.wemeet.sdk.module.hook

import android.app.ResourcesManager
import android.content.res.AssetManager
import android.content.res.ResourcesKey
import com.tencent.wemeet.sdk.util.log.LogTag

/** ResourcesManager静态代理 */
class ResourcesManagerProxy(val target: ResourcesManager) : ResourcesManager() {

    override fun createAssetManager(key: ResourcesKey): AssetManager? {
        LogTag.DEFAULT.info("key = $key ")
        // The manager comes from the inherited implementation on this proxy; the observer sees it,
        // possibly null, and it is returned unchanged.
        val manager = super.createAssetManager(key)
        observer?.onAssetManagerCreate(manager)
        return manager
    }

    override fun appendLibAssetsForMainAssetPath(assetPath: String, libAssets: Array<String>) {
        super.appendLibAssetsForMainAssetPath(assetPath, libAssets)
        LogTag.DEFAULT.info("assetPath = $assetPath , libAssets= $libAssets")
    }

    /**
     * The observer is shared by all proxy instances; setting it to null stops notifications.
     */
    companion object {

        /**
         * 观察者
         */
        var observer: AssetManagerCreateObserver? = null
    }
}
