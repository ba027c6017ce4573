/*
 * Contract for an extension view set up from a runtime handle, view type and parameter Variant.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.Variant

interface NXExtensionView {
    fun init(runtime: Long, viewType: String, extensionViewParams: Variant)
}
