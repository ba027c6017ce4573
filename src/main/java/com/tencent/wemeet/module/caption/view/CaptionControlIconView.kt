/*
 * Renders a caption control button whose label and red dot come from a view-model map, and passes
 * clicks to the view model. The binding is assigned in onFinishInflate, so onReceiveUiDate running
 * before inflation finishes would hit an uninitialised lateinit binding. After each update, if the
 * hosting activity has no caption view, a coroutine resolves the in-meeting screen provider and
 * calls getPreviewView.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.CaptionControlIconBinding
import kotlinx.coroutines.launch
import app.torvirio.MVVMViewUtils

@WemeetModule(name = "caption")
class CaptionControlIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    private lateinit var binding: CaptionControlIconBinding

    override val viewModelType: Int
        get() = 245280582

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bound here because the child views exist only after inflation.
        binding = CaptionControlIconBinding.bind(this)
        setOnThrottleClickListener {
            getViewModel().handle(373277)
        }
    }

    @VMProperty(name = 389412)
    fun onReceiveUiDate(date: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui date:$date", null,
            "CaptionControlIconView.kt", "onReceiveUiDate", 46)
        // Both values are read by key from the map; the same text serves as the accessibility
        // description and the visible label.
        val text = date.getString("CaptionControlButtonUiDataFields_kStringText")
        val reddotPath = date.getString("CaptionControlButtonUiDataFields_kStringRedDotPath")
        contentDescription = text
        binding.controlText.text = text
        // The icon is set to the same drawable on every update, whatever the map holds.
        binding.controlIcon.setImageDrawable(context.getDrawable(R.drawable.wm_caption_icon_control_caption))
        binding.redDotView.setRedDotPath(reddotPath)
        // When the context yields no activity, the caption-view check and the coroutine are
        // skipped.
        val activity = context.asActivity()
        if (activity != null) {
            getViewModelScope().launch {
                // The provider is resolved against this view's base activity, while the caption
                // view is looked up in the activity taken from the context.
                val module = ProviderRegistry.Accessor(InMeetingScreen::class.java)
                    .resolve(MVVMViewUtils.getBaseActivity(this@CaptionControlIconView))
                val captionView = activity.findViewById<CaptionView?>(BaseR.id.inMeetingCaption)

                // getPreviewView is called only when no view with that id exists, and its result
                // is discarded.
                if (captionView == null) {
                    module.getPreviewView()
                }
            }
        }
    }
}
