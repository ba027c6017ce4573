/*
 * Gives the extension-view mapping a placeholder stub that inflates the real view only once init
 * supplies a module runtime, view type and params. createView builds an empty stub and inflates
 * nothing.
 */
package com.tencent.wemeet.nxui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.nxui.NXViewStub
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping
import com.tencent.wemeet.sdk.appcommon.mvvm.NXExtensionView

class NXExtensionViewStub @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NXViewStub(context, attrs), NXExtensionView {
    override fun init(runtime: Long, viewType: String, extensionViewParams: Variant) {
        val params = extensionViewParams.asMap()
        val vmType = params.getInt("vm_type")
        // The descriptor takes vm_type from params as view_model_type, passes the whole params
        // Variant again as init_param, and carries the runtime handle as module_runtime.
        inflateView(viewType, Variant.ofMap(
            "view_model_descriptor" to Variant.ofMap(
                "view_model_type" to vmType,
                "init_param" to extensionViewParams,
                "module_runtime" to runtime,
            )
        ).variant)
    }

    companion object : ViewMapping.ViewCreator {
        override fun createView(context: Context, parent: ViewGroup): View {
            return NXExtensionViewStub(context)
        }
    }
}
