/*
 * Layout that acts as the MVVM view for an image-download view model: it forwards a URL to the
 * view model and reports the resulting local file path to a PathCallback. loadUrl may run before
 * the view model is attached, so the URL is parked in pendingUrl and sent from
 * onViewModelAttached. Results arrive through the VMProperty-bound onReceiveFilePath, where an
 * empty path counts as failure.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.image_download.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WebImageViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(52)

    /**
     * Has to be set before the file path arrives; a result delivered while it is null is dropped.
     */
    var callback: PathCallback? = null
    /**
     * Holds only the latest URL, so a second loadUrl before attachment replaces the first.
     */
    private var pendingUrl: String? = null

    fun loadUrl(url: String) {
        if (isViewModelAttached()) {
            sendUrlToViewModel(url)
        } else {
            pendingUrl = url
        }
    }

    @VMProperty(name = WRViewModel.Prop_ImageViewModel_kStringFilePath)
    fun onReceiveFilePath(payload: String) {
        // A non-empty path means success; an empty one is logged and reported as failure with the
        // empty string.
        if (payload.isNotEmpty()) {
            callback?.onPathReady(true, payload)
        } else {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "web_image preview file path is empty.", null,
                "WebImageViewContainer.kt", "onReceiveFilePath", 60
            )
            callback?.onPathReady(false, payload)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // The base attach runs first so getViewModel works, then the parked URL is sent and
        // cleared so a later re-attach does not resend it.
        super<MVVMStatefulView>.onViewModelAttached(vm)
        pendingUrl?.let(::sendUrlToViewModel)
        pendingUrl = null
    }

    private fun sendUrlToViewModel(url: String) {
        // The URL goes to the view model in a new map under the url key.
        getViewModel().handle(1, Variant.CREATOR.newMap().apply { set("url", url) })
    }

    interface PathCallback {
        fun onPathReady(success: Boolean, path: String)
    }
}
