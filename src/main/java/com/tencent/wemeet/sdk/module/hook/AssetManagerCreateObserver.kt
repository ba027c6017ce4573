/*
 * Declares one callback that receives an AssetManager, which may be null.
 */
package com.tencent.wemeet.sdk.module.hook

import android.content.res.AssetManager

interface AssetManagerCreateObserver {

    fun onAssetManagerCreate(assets: AssetManager?)

}
