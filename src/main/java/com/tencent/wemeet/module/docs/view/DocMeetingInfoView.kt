/*
 * Shows a meeting-docs row driven by a view model, which supplies its title on stateless init,
 * plus its visibility, description text and attachment flag. The binding is created in
 * onFinishInflate, so property callbacks depend on inflation having finished. The hasContent and
 * hasAttachment fields let the text and flag arrive in either order and still end with the right
 * icon. Taps on the row are throttled and passed to the view model.
 */
package com.tencent.wemeet.module.docs.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.setVisible
import databinding.MeetingDocUiMeetingInfoViewBinding

@WemeetModule(name = "docs")
class DocMeetingInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(326812378)

    /**
     * Two spaces go before every description, so text "3" is shown as "  3".
     */
    private val descPrefix = "  "
    private var hasContent = false
    private var hasAttachment = false
    private lateinit var binding: MeetingDocUiMeetingInfoViewBinding

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.ctDoc.tableTitleText = value.getString("text_meeting_docs")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Assigning the lateinit binding here means any earlier callback that touches it would
        // throw.
        binding = MeetingDocUiMeetingInfoViewBinding.bind(this)
        binding.ctDoc.setOnThrottleClickListener {
            getViewModel().handle(5804861)
        }
    }

    private fun updateDocsDesc(text: String) {
        // Setting this lets later attachment-flag updates change the icon directly.
        hasContent = true
        binding.ctDoc.descText = descPrefix + text
        //更新Attachment图标
        val leftImgResId = if (hasAttachment) R.drawable.wm_attachment else 0
        binding.ctDoc.setDescTextLeftCompoundDrawables(leftImgResId)
    }

    @VMProperty(name = 1202)
    fun onDocViewUpdate(visibility: Boolean) {
        binding.ctDoc.setVisible(visibility)
    }

    @VMProperty(name = 1201)
    fun onDocsCountUpdate(text: String) {
        // Empty text is ignored, so the previous description and hasContent stay as they were.
        if (!TextUtils.isEmpty(text)) {
            updateDocsDesc(text)
        }
    }

    @VMProperty(name = 1204)
    fun onDocsCountUpdate(hasAttachment: Boolean) {
        this.hasAttachment = hasAttachment
        // Before any text arrives only the flag is stored; updateDocsDesc applies the icon later.
        // A false value while text exists clears any current icon.
        if (hasContent) {
            val leftImgResId = if (hasAttachment) R.drawable.wm_attachment else 0
            binding.ctDoc.setDescTextLeftCompoundDrawables(leftImgResId)
        }
    }
}
