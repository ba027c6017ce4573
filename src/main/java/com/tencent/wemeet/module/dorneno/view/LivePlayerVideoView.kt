/*
 * A ConstraintLayout inside LivePlayerActivity that turns view-model state maps into calls on that
 * activity. State 2 shows loading, with an optional message. State 3 hides loading. State -1
 * switches the activity to its error layout, and every other state is ignored. onFinishInflate
 * caches the activity, while onStateChange checks the live activity on each update. requestLeave
 * sends the opposite direction, passing a leave action to the view model.
 */
package com.tencent.wemeet.module.dorneno.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.meetinglive.activity.LivePlayerActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "meeting_live")
class LivePlayerVideoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),MVVMView<StatefulViewModel> {

    companion object{
        private const val LEAVE_SELF: Int = 841059
    }

    override val viewModelType: Int get() {
        return 595474458
    }

    private var liveActivity: LivePlayerActivity? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This cast requires the host activity to be a LivePlayerActivity; it is cached for the
        // state handlers below.
        liveActivity = activity as LivePlayerActivity
    }

    fun requestLeave(){
        // Nothing is sent if no view model is attached yet.
        viewModel?.handle(LEAVE_SELF)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val activity = this.activity
        // Updates are dropped when the host is not a LivePlayerActivity or is already finishing.
        if (activity !is LivePlayerActivity || activity.isFinishing) {
            return
        }
        val stateInt = value.getInt("state")
        val stateData = value.getMap("data")

        // The optional "data" map may carry a "describe" message, and it is null when either the
        // map or the key is missing.
        val errMsg: String? = stateData?.getString("describe")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state changed: $stateInt", null, "LivePlayerVideoView.kt", "onStateChange", 49)
        when (stateInt) {
            2 -> {
                // A null or empty message keeps the previous state text; loading is shown either
                // way.
                if (null != errMsg && errMsg.isNotEmpty()) {
                    liveActivity?.setStateText(errMsg)
                }
                liveActivity?.showLoading()
            }

            3 -> liveActivity?.hideLoading()

            -1 -> {
                // Loading is hidden first, then layout mode 4 is set, and the error text and
                // button title are passed on, even if they are null.
                liveActivity?.hideLoading()
                liveActivity?.switchLayoutMode(4)
                liveActivity?.setErrorText(errMsg, stateData?.getString("button_title"))
            }
            else -> {
            }
        }

    }

}
