/*
 * A PAG view whose file comes from a view model rather than being set directly. A URL is sent to
 * the view model as a load action. When the view model later reports the cached state with a file
 * path, the view plays that path. pendingUrl holds a URL until a view model is attached.
 */
package com.tencent.wemeet.components.pag.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.map
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

class WemeetWebPAGView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WemeetPAGView(context, attributeSet, defStyleAttr), MVVMStatefulView {

    companion object {
        private const val ACTION_LOAD_URL = 1
        private const val STATE_CACHED = 1
    }

    private var pendingUrl: String? = null

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(52)

    /**
     * Needs an attached view model, because getViewModel is called right away. The URL travels
     * under the "url" key.
     */
    private fun loadUrl(url: String) {
        getViewModel().handle(ACTION_LOAD_URL, Variant.map {
            this["url"] = url
        })
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelAttached(vm)
        pendingUrl?.let { loadUrl(it) }
        // Cleared after sending, so attaching again does not reload the same URL.
        pendingUrl = null
    }

    override fun onStateChange(value: StatefulData) {
        super<MVVMStatefulView>.onStateChange(value)
        // Only the cached state is handled; other states fall through with no effect.
        when (value.state) {
            STATE_CACHED -> {
                val path = value.data.asMap().getString("path")
                // An empty path means there is nothing to play, so playback is skipped.
                if (path.isNotEmpty()) {
                    playFromParams(Variant.map {
                        this["path"] = path
                    })
                }
            }
        }
    }
}
