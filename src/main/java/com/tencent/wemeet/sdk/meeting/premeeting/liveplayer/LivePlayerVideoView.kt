/*
 * Shows live video playback state in a LivePlayerActivity, driven by a view model of type 166.
 * requestRefresh sends a bare action to the view model. onStateChange maps state codes to activity
 * calls. State -1 reports the controller's play state and shows an error with an optional button
 * title. State 2 shows loading, and state 3 hides it. Updates are dropped once the activity is
 * finishing.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.liveplayer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
class LivePlayerVideoView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 166
    private var livePlayerActivity: LivePlayerActivity? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        livePlayerActivity = getActivity() as LivePlayerActivity
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
    }

    fun requestRefresh() {
        getViewModel().handle(950014)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        (getActivity() as? LivePlayerActivity)?.apply {
            // logged only in non-release builds
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log","isFinishing = ${isFinishing}")
            }
            // Once the activity is finishing, no state is applied, so no UI is touched during
            // teardown.
            if (isFinishing) {
                return
            }

            val state = value.getInt("state")
            val data = value.getMap("data")
            // The value is null when either the data map or its describe entry is missing.
            val error = data?.getString("describe")
            WeMeetLog.i("Log","state changed: ${state}")
            when (state) {
                -1 -> {
                    // Inside apply, livePlayerActivity means the field cached in onFinishInflate,
                    // and the play state comes from the shared controller rather than from this
                    // map.
                    livePlayerActivity?.onPlayStateChanged( LivePlayerController.getPlayState())
                    val btnText = data?.getString("button_title")
                    livePlayerActivity?.showError(error, btnText)

                }
                2-> {
                    // The playing text is set only when describe is non-empty, but the loading
                    // indicator is shown either way.
                    if (!error.isNullOrEmpty()) livePlayerActivity?.setPlayingState(error)
                    livePlayerActivity?.showLoading()
                }
                3-> {
                    livePlayerActivity?.hideLoading()
                }
            }
        }
    }
}
