/*
 * Linear layout bound to a view model: a tap on the whole layout sends one action to the view
 * model, with clicks throttled at an interval of 1000, and the buttonJoin icon is sized to 80 dp
 * on a large screen outside split multi-window, or 48 dp otherwise. The size is set once after
 * inflation and again on every configuration change, so rotating or entering split mode updates
 * it.
 */
package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.DpUtil
import com.tencent.wemeet.sdk.view.ViewSizeUtil
import com.tencent.wemeet.sdk.windowmanager.AbnormalDeviceUtil
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

@WemeetModule(name = "misc")
class JoinMeetingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val clickThrottleInterval = 1000

    private fun refreshIconSize() {
        val splitWindowManager = SplitWindowManager
        // A large screen alone is not enough: in split multi-window the small size is used;
        // activity may be null, so both it and its content resolver are passed as nullable.
        val splitActivity = AbnormalDeviceUtil.isLargeScreen && !splitWindowManager.isInSplitMultiWindow(activity, activity?.contentResolver)
        if (splitActivity) {
            setIconSize(DpUtil.dpToPx(80))
        } else {
            setIconSize(DpUtil.dpToPx(48))
        }
    }

    private fun setIconSize(size: Int) {
        val leftdrawable = findViewById<ImageView>(R.id.buttonJoin)
        ViewSizeUtil.setViewWidth(leftdrawable, size)
        ViewSizeUtil.setViewHeight(leftdrawable, size)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        refreshIconSize()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listener is set on the layout itself, so taps anywhere in it count.
        setOnThrottleClickListener(clickThrottleInterval) {
            // join a meeting
            viewModel.handle(1060467459)
        }
        // Sized here because buttonJoin only exists after inflation.
        refreshIconSize()
    }

    override val viewModelType: Int get() = 1065503393
}
