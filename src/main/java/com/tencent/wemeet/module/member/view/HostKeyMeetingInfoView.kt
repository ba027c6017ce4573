/*
 * Shows a host key section whose visibility, title and content come from view model data, and
 * copies host key text to the clipboard. The binding is created in onFinishInflate, and
 * onBindUiData and onCopyHostKey both use it or the context, so they rely on inflation having
 * finished. A tap on the content sends its shown text to the view model through handle.
 * onCopyHostKey copies whatever non-empty string the view model pushes.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import viewbinding.HostKeyMeetingInfoBinding

@WemeetModule(name = "member")
class HostKeyMeetingInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Assigned only in onFinishInflate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HostKeyMeetingInfoBinding

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(83527974)
    }

    @VMProperty(name = 295673028)
    fun onBindUiData(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, value=$value", null, "HostKeyMeetingInfoView.kt", "onBindUiData", 40)
        // Visibility follows the item_host_key_show flag, while title and content below are set
        // even when the section is hidden.
        ViewUtils.setVisible(binding.layoutHostKey, value.getBoolean("item_host_key_show"))
        binding.title.text = value.getString("item_host_key_title")
        binding.tvHostKeyContent.text = value.getString("item_host_key_content")
    }

    @VMProperty(name = 226454703)
    fun onCopyHostKey(value: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, value=$value", null, "HostKeyMeetingInfoView.kt", "onCopyHostKey", 50)
        // An empty string skips the copy, so the clipboard keeps its previous content.
        if(value.asString().isNotEmpty())
            ClipboardUtil.copyTextToClipboard(context, value.asString())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = HostKeyMeetingInfoBinding.bind(this).apply {
            // The throttled listener limits repeated taps, and each tap sends the text last set by
            // onBindUiData.
            tvHostKeyContent.setOnThrottleClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, copy host key = ${tvHostKeyContent.text}", null, "HostKeyMeetingInfoView.kt", "invoke", 29)
                getViewModel().handle(
                    1186878513,
                    Variant.ofString(binding.tvHostKeyContent.text.toString())
                )
            }
        }
    }
}
