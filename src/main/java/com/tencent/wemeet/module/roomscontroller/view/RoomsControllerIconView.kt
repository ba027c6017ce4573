/*
 * Shows the rooms controller icon and swaps its image as init-match, pairing and reconnect states
 * arrive. After inflation, the view binds its layout and forwards throttled icon taps to the view
 * model. Each state handler reads one boolean from its map, stores it and replaces the drawable on
 * iconContainer, so whichever handler runs last decides the image. A reconnecting state installs
 * an animation that a later non-reconnecting update stops.
 */
package com.tencent.wemeet.module.roomscontroller.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.roomscontroller.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import databinding.RoomsControllerIconViewBinding

/**
 * 控制器图标的状态切换
 */
@WemeetModule(name = "rooms_controller")
class RoomsControllerIconView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
  MVVMStatefulView {

  private lateinit var binding: RoomsControllerIconViewBinding
  private var controllerPaired: Boolean = false
  private var reconnecting: Boolean = false
  private var initMatch: Boolean = false
  private lateinit var reconnectAnim: AnimationDrawable
  override val viewModelMetadata: ViewModelMetadata
    get() = ViewModelMetadata.of(658126418)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // binding is lateinit, so a state handler that runs before inflation finishes would throw when
    // it touches iconContainer.
    binding = RoomsControllerIconViewBinding.bind(this)
    binding.iconContainer.setOnThrottleClickListener {
      viewModel.handle(764066)
    }
  }

  @VMProperty(name = 273373)
  fun onInitMatchStateChanged(data: Variant.Map) {
    initMatch = data.getBoolean("RoomsControllerInitMatchStateFields_kBooleanIsInitMatch")
    // 配对初始状态ICON
    if (initMatch) {
      // An initial match shows the default icon, while no match shows the paired icon, the same
      // one a positive pair update shows.
      binding.iconContainer.setImageDrawable(
        ContextCompat.getDrawable(
          context,
          R.drawable.action_icon_rooms_controller_default
        )
      )
    } else {
      binding.iconContainer.setImageDrawable(
        ContextCompat.getDrawable(
          context,
          R.drawable.action_icon_rooms_controller_paired
        )
      )
    }
  }

  @VMProperty(name = 775862)
  fun onPairStateChanged(data: Variant.Map) {
    controllerPaired = data.getBoolean("RoomsControllerPairStateFields_kBooleanIsControllerPaired")
    if (controllerPaired) {
      binding.iconContainer.setImageDrawable(
        ContextCompat.getDrawable(
          context,
          R.drawable.action_icon_rooms_controller_paired
        )
      )
    } else {
      // An unpaired update shows the abnormal icon, not the default one.
      binding.iconContainer.setImageDrawable(
        ContextCompat.getDrawable(
          context,
          R.drawable.action_icon_rooms_controller_abnormal
        )
      )
    }
  }

  @VMProperty(name = 977281)
  fun onReconnectStateChanged(data: Variant.Map) {
    reconnecting =
      data.getBoolean("RoomsControllerReconnectStateFields_kBooleanIsReconnecting")
    if (reconnecting) {
      binding.iconContainer.setImageDrawable(
        ContextCompat.getDrawable(
          context,
          R.drawable.anim_pairing
        )
      )
      // The cast needs anim_pairing to inflate as an AnimationDrawable, and any other drawable
      // type throws ClassCastException here.
      reconnectAnim = binding.iconContainer.drawable as AnimationDrawable
      reconnectAnim.start()
    } else {
      // The isInitialized check covers a not-reconnecting update that arrives before any animation
      // was started; stopping leaves the current frame as the icon.
      if (::reconnectAnim.isInitialized && reconnectAnim.isRunning) {
        reconnectAnim.stop()
      }
    }
  }
}
