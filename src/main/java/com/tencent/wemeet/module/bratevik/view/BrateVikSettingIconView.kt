/*
 * Shows the avatar settings button in a toolbar, with its icon, title color, title, accessibility
 * text and red dot taken from a view model property map. A throttled click and a camera permission
 * event both send the same action, 424040. The view is registered on the default EventBus only
 * between view model attach and detach, and the handler also checks for an attached view model
 * first. The binding is created in onFinishInflate, so the view must come from XML inflation
 * before any property arrives.
 */
package com.tencent.wemeet.module.bratevik.view

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import bratevik.binding.BrateVikSettingIconBinding
import app.model.ToolbarPermissionGrantedEvent
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.bratevik.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "ar_avatar")
class BrateVikSettingIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() {
        return 703545721
    }

    /**
     * Bound in onFinishInflate; a property update that arrives before inflation finishes would
     * throw on access.
     */
    private lateinit var binding: BrateVikSettingIconBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BrateVikSettingIconBinding.bind(this)
        // Repeated taps within the 1500 throttle interval are ignored and send no action.
        setOnThrottleClickListener(1500) {
            viewModel.handle(424040)
        }
    }

    /**
     * The enable flag only swaps the icon and the title color; clicks still send the action when
     * it is false.
     */
    @VMProperty(name = 490729)
    fun onReceiveUiDate(date: Variant.Map) {
        val enable = date.getBoolean("BrateVikSettingIconIconInfoFields_kBooleanEnable")
        LogTag.DEFAULT
        if (enable) {
            binding.icon.setImageResource(R.drawable.wm_ar_avatar_icon_avatar)
            binding.title.setTextColor(Color.WHITE)
        } else {
            binding.icon.setImageResource(R.drawable.wm_ar_avatar_icon_avatar_disable)
            // Disabled titles use white with alpha 0x40, about 25% opacity.
            binding.title.setTextColor("#40ffffff".toColorOrDefault())
        }
        binding.redDot.setRedDotPath(date.getString("BrateVikSettingIconIconInfoFields_kStringRedDotPath"))
        binding.title.text = date.getString("BrateVikSettingIconIconInfoFields_kStringTitle")
        // The title doubles as the content description, so screen readers announce the same text
        // that is shown.
        contentDescription = date.getString("BrateVikSettingIconIconInfoFields_kStringTitle")

    }

    // Re-triggers the click once the camera permission was granted from the toolbar
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // Acts only when a view model is attached, the permission is CAMERA and the action is 2;
        // every other event is ignored.
        if (!isViewModelAttached() || event.permission != Manifest.permission.CAMERA || event.action != 2) {
            return
        }
        viewModel.handle(424040)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registration is tied to attach and undone in onViewModelDetached, so the view gets
        // events only while it has a view model.
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }
}
