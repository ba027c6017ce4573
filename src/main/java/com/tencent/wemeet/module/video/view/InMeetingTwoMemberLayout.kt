/*
 * Hosts a big/small video view and passes view-model property updates on to it. When the view
 * model pushes big-view parameters, a copy is stored and handed to the inner view once that view's
 * own view model is attached. The stored copy can also be appended to a caller's list. The binding
 * is set in onFinishInflate, so the setter and the speaker-view getter assume inflation has
 * finished.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.video.binding.TwoMemberLayoutBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "video")
class InMeetingTwoMemberLayout : FrameLayout, MVVMView<StatefulViewModel>, InMeetingVideoProvider {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var bigViewParams: Variant.Map? = null

    private lateinit var binding: TwoMemberLayoutBinding

    override val viewModelType get(): Int = 636421199

    /**
     * Runs func at once if the view's view model is attached; otherwise it posts one retry, and if
     * the view is still unattached on that retry, it logs and drops func.
     */
    private fun runOnAttach(view: MVVMView<*>, lastTry: Boolean = false, func: () -> Unit) {
        if (view.isViewModelAttached()) {
            func()
        } else if (!lastTry) {
            AppGlobals.postAction {
                // Retry once after the posted action runs
                runOnAttach(view, true, func)
            }
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "$view is not attached even after post, abort", null, "InMeetingTwoMemberLayout.kt", "runOnAttach", 55)
        }
    }

    /**
     * Appends nothing when no big-view parameters have been set yet.
     */
    fun addBigViewParams(result: Variant.List) {
        bigViewParams?.let {
            result.add(it)
        }
    }

    fun dispatchViewModelEvent() {
        getViewModel().handle(67976258)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = TwoMemberLayoutBinding.bind(this)
    }

    @VMProperty(name = 773609135)
    fun setBigView(bigView: Variant.Map) {
        bigViewParams = bigView.copy()
        // The block reads bigViewParams when it runs rather than bigView, so a deferred run uses
        // the latest parameters set before it fires.
        runOnAttach(binding.bigSmallView, false) {
            bigViewParams?.let {
                binding.bigSmallView.updateUser(it)
            }
        }
    }

    override fun getInMeetingSpeakerView(): InMeetingVideosSpeakerView = binding.bigSmallView
}
