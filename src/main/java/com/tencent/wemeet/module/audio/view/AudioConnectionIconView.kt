/*
 * A toolbar icon for disconnecting audio, driven by a stateful view model. The view model pushes
 * the connection mode through the property handler, which sets clickability, label and enabled or
 * disabled styling. It also calls the balloon tips method, which shows an arrow bubble only when
 * every check passes. Taps and hardware volume keys go back to the view model as numbered events.
 * The volume listener helper is created when the view model attaches and released when it
 * detaches.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getDrawableCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.VolumeListenerHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.view.ViewUtils
import databinding.AudioConnectionIconBinding
import app.torvirio.getBaseActivity

@WemeetModule(name = "audio")
class AudioConnectionIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>, VolumeListenerHelper.VolumeListener {
    /**
     * Bound in onFinishInflate, and handleAudioConnectMode writes through it, so inflation must
     * finish before any connect-mode update arrives.
     */
    private lateinit var binding: AudioConnectionIconBinding


    @VMCall(name = 391308665)
    fun showBalloonTips(params: Variant.Map): Boolean {
        // The checks run in order, and the first one that fails returns false to report that no
        // tip was shown.
        if (!ToolBarTipsHelper.shouldShowTips(this, params)) {
            return false
        }
        // Tips of type 25 skip the toolbar check and are centered horizontally
        val isWarningTips = params.run {
            has("tips_type") && getInt("tips_type") == 25
        }
        if (!isWarningTips && ToolBarTipsHelper.isViewInToolBar(this)) {
            return false
        }
        if (!ViewUtils.canShow(this)) {
            return false
        }
        // For example, tips_type 25 places the bubble top and centered; any other type places it
        // top and start.
        val gravityPri = if (isWarningTips) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.TOP or Gravity.START
        val balloonToolTips = ToolBarTipsHelper.createArrowTipsBubbleToolbar(
            params,
            { showTipsOnAttach(this) },
            gravity = gravityPri)
        // The bubble starts hidden and is then anchored to this view by the helper.
        balloonToolTips.setTipsVisible(false)
        ToolBarTipsHelper.setupArrowTipsBubble(balloonToolTips, this)
        return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
    }


    /**
     * Wraps the event in doOnAttach on the given view instead of sending it straight away.
     */
    private fun showTipsOnAttach(it: MVVMView<*>) {
        it.doOnAttach {
            getViewModel().handle(1054808064)
        }
    }


    /**
     * Non-null only between onViewModelAttached and onViewModelDetached.
     */
    private var volumeListenerHelper: VolumeListenerHelper? = null


    /**
     * The attach check keeps key events from reaching a view model that is not attached.
     */
    override fun onVolumeUp(params: Variant.Map) {
        if (isViewModelAttached()) {
            getViewModel().handle(581165090, params)
        }
    }

    @VMProperty(name = 1058986353)
    fun handleAudioConnectMode(params: Variant.Map) {
        val targetClickable = params.getBoolean("clickable")
        val phoneCalling = params.getBoolean("phone_calling")
        // The view stays clickable during a phone call even if clickable is false.
        isClickable = targetClickable || phoneCalling
        // The accessibility description and the visible title use the same string.
        contentDescription = context.getString(BaseR.string.in_meeting_bottom_panel_more_disconnect_audio)
        binding.title.text = context.getString(BaseR.string.in_meeting_bottom_panel_more_disconnect_audio)
        // For example, clickable true with phone_calling true gives a clickable view that still
        // shows the disabled icon and text color.
        if (!targetClickable || phoneCalling) {
            // 禁用态
            binding.icon.setImageDrawable(context.getDrawableCompat(R.drawable.wm_audio_disconnect_disable))
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.wm_audio_icon_color_text_disabled))
        } else {
            binding.icon.setImageDrawable(context.getDrawableCompat(R.drawable.wm_audio_disconnect_icon))
            binding.title.setTextColor(Color.WHITE)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AudioConnectionIconBinding.bind(this)
        // Throttled taps send event 883328063 to the view model.
        setOnThrottleClickListener {
            getViewModel().handle(883328063)
        }
    }

    override val viewModelType get(): Int = 816990962

    override fun onVolumeDown(params: Variant.Map) {
        if (isViewModelAttached()) {
            getViewModel().handle(429231492, params)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Each attach makes a new helper for the base activity and registers this view as its
        // listener.
        volumeListenerHelper = VolumeListenerHelper(getBaseActivity()).apply {
            this.addListener(this@AudioConnectionIconView)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // The helper is released before the reference is cleared, so the next attach starts with a
        // new one.
        volumeListenerHelper?.release()
        volumeListenerHelper = null
    }
}
