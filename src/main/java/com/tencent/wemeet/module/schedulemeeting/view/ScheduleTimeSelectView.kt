/*
 * Links the time-selection UI to a view model. The input methods forward begin time, duration,
 * end-time clicks and submit to the attached view model as numbered commands. The two VMProperty
 * methods pass begin-time and duration updates from the view model to the HandupListCallback.
 * Input is dropped when no view model is attached, and updates are dropped when no listener is
 * set.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "schedule_meeting")
class ScheduleTimeSelectView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0,
) :
    LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * A new metadata object is built on each read, always with the same id.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(729300117)


    var listener: HandupListCallback? = null

    /**
     * This has the same effect as assigning listener directly, and a later call replaces the
     * earlier listener.
     */
    fun setOnTimeValidChangedListener(listener: HandupListCallback) {
        this.listener = listener
    }

    // Runs the block only while a view model is attached to this view
    private fun runIfViewModelAttached(block: () -> Unit) {
        if (isViewModelAttached()) {
            block()
        }
    }


    /**
     * Init and scroll-idle calls send the same integer payload under different command ids.
     */
    fun onBeginTimeInit(beginTime: Long) = runIfViewModelAttached {
        viewModel.handle(815433, Variant.ofInteger(beginTime))
    }

    fun onBeginTimeScrollIdle(beginTime: Long) = runIfViewModelAttached {
        viewModel.handle(876701, Variant.ofInteger(beginTime))
    }

    fun onDurationInit(duration: Long) = runIfViewModelAttached {
        viewModel.handle(347082, Variant.ofInteger(duration))
    }

    fun onDurationScrollIdle(duration: Long) = runIfViewModelAttached {
        viewModel.handle(1084669, Variant.ofInteger(duration))
    }

    /**
     * End-time click and submit send a command with no argument.
     */
    fun onEndTimeClick() = runIfViewModelAttached {
        viewModel.handle(683038)
    }

    fun onSubmitAction() = runIfViewModelAttached {
        viewModel.handle(749152)
    }


    /**
     * Receives begin times pushed from the view model, as a Long, and hands them on unchanged.
     */
    @VMProperty(name = 458426)
    fun onBeginTimeChanged(beginTime: Long) {
        listener?.onBeginTimeSelected(beginTime)
    }

    @VMProperty(name = 554852)
    fun onDurationChanged(duration: Long) {
        listener?.onDurationSelected(duration)
    }

}
