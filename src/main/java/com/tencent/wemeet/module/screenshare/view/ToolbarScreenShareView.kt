/*
 * Toolbar entry for screen sharing. It inflates its binding into itself at construction, and once
 * inflation finishes it relays red-dot paths from the icon view's callback to the red-dot view.
 * Its view model metadata is built once and returned on every access.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.screenshare.binding.ToolbarScreenShareBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "screen_share")
class ToolbarScreenShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata get(): ViewModelMetadata {
        return metadata
    }

    /**
     * This is initialized during construction, so viewModelMetadata returns the same instance each
     * time.
     */
    private val metadata: ViewModelMetadata = ViewModelMetadata.ofApp(369)

    private var toolbarBinding: ToolbarScreenShareBinding

    init {
        // Inflating with this as parent adds the layout as children; because init runs first, the
        // binding is already set when onFinishInflate uses it.
        toolbarBinding = ToolbarScreenShareBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each path reported by the icon view is passed straight to the red-dot view.
        toolbarBinding.screenShareIconView.setCallback(object : ScreenShareIconView.RedDotCallback {
            override fun onRedDotPath(path: String) {
                toolbarBinding.screenShareRedDotView.setRedDotPath(path)
            }
        })
    }

}
