/*
 * A rotation-lock control that has no drawing of its own and drives a corner button entry supplied
 * through registerButton. Two flags decide whether the entry is shown: one is set by the host view
 * and the other comes from view-model button info. Icon and visibility are kept in fields, so
 * updates that arrive before registration are applied once the entry exists.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

/**
 * 屏幕旋转锁定按钮类
 */
@WemeetModule(name = "video")
class LockButton @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) :
    View(context, attrs, style), MVVMView<StatefulViewModel>, InMeetingCornerButtonProvider,
    View.OnClickListener {
    /**
     * Stays null until registerButton runs, so earlier updates only change the fields.
     */
    private var cornerEntry: InMeetingCornerButtonProvider.CornerButton? = null
    private var viewVisible = false
    private var buttonVisible = false
    private var iconRes = R.drawable.video_btn_rotate_lock

    init {
        setOnClickListener(this)
    }

    private fun updateVisibility() {
        // Both flags must be true; for example, visible info from the view model still leaves the
        // entry hidden while viewVisible is false.
        val visible = buttonVisible && viewVisible
        cornerEntry?.setVisible(visible)
    }

    override val viewModelType: Int
        get() = 404484040

    fun setViewVisible(visible: Boolean) {
        if (viewVisible != visible) {
            viewVisible = visible
            updateVisibility()
        }
    }

    override fun registerButton(entry: InMeetingCornerButtonProvider.CornerButton) {
        // Sets the last known icon at registration, the default one until button info arrives.
        entry.setIcon(iconRes)
        cornerEntry = entry
        updateVisibility()
    }

    @VMProperty(name = 313743233)
    fun onButtonInfoChanged(param: Variant.Map) {
        contentDescription = param.getString("title")
        val visible = param.getBoolean("visible")
        if (buttonVisible != visible) {
            buttonVisible = visible
            updateVisibility()
        }
        // The locked flag picks the icon, and iconRes keeps it so a later registration uses it.
        iconRes = if (param.getBoolean("locked")) {
            R.drawable.video_btn_rotate_lock_selector
        } else {
            R.drawable.video_btn_rotate_unlock_selector
        }
        cornerEntry?.setIcon(iconRes)
    }

    override fun onClick(v: View) {
        // A click only notifies the view model; the icon changes when new button info arrives.
        viewModel.handle(10)
    }
}
