/*
 * Shows one rooms-controller icon and keeps it in step with a stateful view model. After
 * inflation, the layout is bound and throttled taps on the icon are forwarded to the view model.
 * The view model pushes three boolean states into the annotated handlers. Each handler replaces
 * the icon drawable outright, so the state that arrived last decides what is shown. Only the
 * reconnect handler starts and stops the animation held in anim.
 */
package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import databinding.RoomsControllerIconBinding

@WemeetModule(name = "misc")
class RoomsControllerIconView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    MVVMStatefulView {
    private lateinit var binding: RoomsControllerIconBinding
    private var isControllerPaired = false
    private var isReconnecting = false
    private var isInitMatch = false

    /**
     * Assigned only when a reconnect starts, so it stays uninitialised until the first true
     * reconnect state.
     */
    private lateinit var anim: AnimationDrawable

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(372102904)

    /**
     * Every handler below uses binding, so onFinishInflate must run first or the lateinit access
     * throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = RoomsControllerIconBinding.bind(this)
        // The view only forwards an action code to the view model and decides nothing about the
        // tap itself.
        binding.iconContainer.setOnThrottleClickListener {
            viewModel.handle(764066)
        }
    }

    @VMProperty(name = 273373)
    fun onInitMatchStateChanged(data: Variant.Map) {
        isInitMatch = data.getBoolean("RoomsControllerInitMatchStateFields_kBooleanIsInitMatch")
        // True shows the default icon and false the paired icon, the same image a true pair state
        // shows.
        if (isInitMatch) {
            this.binding.iconContainer.setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.wm_misc_action_icon_rooms_controller_default
                )
            )
        } else {
            this.binding.iconContainer.setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.wm_misc_action_icon_rooms_controller_paired
                )
            )
        }
    }

    @VMProperty(name = 775862)
    fun onPairStateChanged(data: Variant.Map) {
        isControllerPaired = data.getBoolean("RoomsControllerPairStateFields_kBooleanIsControllerPaired")
        // A lost pairing shows the abnormal icon, not the default one.
        if(isControllerPaired) {
            this.binding.iconContainer.setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.wm_misc_action_icon_rooms_controller_paired
                )
            )
        } else {
            this.binding.iconContainer.setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.wm_misc_action_icon_rooms_controller_abnormal
                )
            )
        }
    }

    @VMProperty(name = 977281)
    fun onReconnectStateChanged(data: Variant.Map) {
        isReconnecting = data.getBoolean("RoomsControllerReconnectStateFields_kBooleanIsReconnecting")
        if (isReconnecting) {
            this.binding.iconContainer.setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.wm_misc_anim_pairing
                )
            )
            // The cast relies on the drawable set just above being an AnimationDrawable; any other
            // type throws ClassCastException here.
            anim = (binding.iconContainer.drawable as AnimationDrawable)
            anim.start()
        } else {
            // A false reconnect state can arrive before any true one, while anim is still
            // uninitialised. Stopping does not swap the drawable, so reconnect true then false
            // leaves the pairing image until another handler sets a new icon.
            if (::anim.isInitialized && anim.isRunning) {
                anim.stop()
            }
        }
    }


}
