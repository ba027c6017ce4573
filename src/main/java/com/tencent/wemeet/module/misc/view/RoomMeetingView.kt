/*
 * Linear layout bound to a view model: one throttled tap anywhere on it sends an action, and the
 * buttonRooms icon is 80 dp on a large screen outside split multi-window or 48 dp otherwise, set
 * after inflation and on every configuration change. It also receives a map property pushed by the
 * view model and shows that map's title entry in textRooms, logging the whole map first when
 * logging is enabled.
 */
package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DpUtil
import com.tencent.wemeet.sdk.view.ViewSizeUtil
import com.tencent.wemeet.sdk.windowmanager.AbnormalDeviceUtil
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

@WemeetModule(name = "misc")
class RoomMeetingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val clickThrottleInterval = 1000

    private fun refreshIconSize() {
        val splitWindowManager = SplitWindowManager
        // In split multi-window the small size wins even on a large screen; activity may be null,
        // so both it and its content resolver are passed as nullable.
        val splitActivity = AbnormalDeviceUtil.isLargeScreen && !splitWindowManager.isInSplitMultiWindow(activity, activity?.contentResolver)
        if (splitActivity) {
            setIconSize(DpUtil.dpToPx(80))
        } else {
            setIconSize(DpUtil.dpToPx(48))
        }
    }

    private fun setIconSize(size: Int) {
        val leftdrawable = findViewById<ImageView>(R.id.buttonRooms)
        ViewSizeUtil.setViewWidth(leftdrawable, size)
        ViewSizeUtil.setViewHeight(leftdrawable, size)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        refreshIconSize()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setOnThrottleClickListener(clickThrottleInterval) {
            // list meeting rooms
            viewModel.handle(64285678)
        }
        // Sized here because buttonRooms only exists after inflation.
        refreshIconSize()
    }

    /**
     * The view model calls this with a new map whenever the property with this id changes.
     */
    @VMProperty(name = 627705013)
    fun onRoomsVisibilityStateChanged(newValue: Variant.Map) {
        val tag = LogTag.DEFAULT
        // The map is turned into a string only when logging is on, so the cost is skipped
        // otherwise.
        if (BaseSDKContext.isLogEnabled()) {
            LoggerHolder.log(7, tag.name, newValue.toString(), null, "RoomMeetingView.kt", "onRoomsVisibilityStateChanged", 46)
        }
        // Only the title entry is used, read as a string; the other entries in the map are
        // ignored.
        findViewById<TextView>(R.id.textRooms).text = newValue["title"].asString()
    }

    override val viewModelType: Int get() = 81060267
}
