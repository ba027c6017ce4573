/*
 * Custom layout that inflates its binding into itself and takes part in the MVVM framework as a
 * stateful view whose view model is named by the metadata below. When the view model pushes
 * property 831538 with a map, bringToFront reads a scheme string from it and launches it as a view
 * intent. Any failure there is caught and logged, never thrown back. After inflation the view logs
 * the visibility of its extension child.
 */
package com.tencent.wemeet.module.beldalio.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import beldalio.binding.VoiceRecordPenViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 录音笔软件端的扩展信息
 */
@WemeetModule("quick_record")
class VoiceRecordPenExtensionView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle),
    MVVMStatefulView {

    /**
     * Inflated with this view as parent during construction, so binding exists before
     * onFinishInflate reads it.
     */
    private val binding: VoiceRecordPenViewBinding =
        VoiceRecordPenViewBinding.inflate(LayoutInflater.from(context), this)


    /**
     * 按下发的scheme打开录音笔App，并将其带到前台。
     */
    @VMProperty(831538)
    fun bringToFront(data: Variant.Map) {
        try {
            val kStringScheme = "VoiceRecordPenExtensionBringToFrontFields_kStringScheme"
            // A failure in parsing, or in startActivity when no activity handles the URI, drops
            // into the catch below.
            val uri = Uri.parse(data.getString(kStringScheme))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK is needed because a view's context may not be an Activity. CLEAR_TOP with
            // SINGLE_TOP reuses an existing top instance instead of stacking a new one.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            // The error is only logged, so the view model gets no signal that the app failed to
            // open.
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "HandleJumpToRecordVoicePen: activity Exception:${e.message}", null,
                "VoiceRecordPenExtensionView.kt", "bringToFront", 46
            )
        }
    }


    /**
     * A new metadata object is built on each read of this property.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(196429263)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Logs the extension child's raw visibility value once inflation has finished.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "VoiceRecordPenExtensionView ${binding.voiceRecordPenExtension.visibility}", null,
            "VoiceRecordPenExtensionView.kt", "onFinishInflate", 29
        )
    }
}
