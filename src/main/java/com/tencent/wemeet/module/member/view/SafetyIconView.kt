/*
 * Shows the meeting-safety shield entry as a view bound to a view model through the numeric id in
 * viewModelMetadata. After inflation it binds its layout and sends taps to the view model. The
 * view model pushes the title through onUpdateUI and asks for a tips bubble through
 * showBalloonTips. onUpdateUI needs onFinishInflate to have run first, because binding is only
 * assigned there. Both bubble callbacks send the same request back to the view model once the view
 * is attached.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import viewbinding.SafetyIconBinding

/**
 * 会议安全shield按钮view, mvvm原生view
 */
@WemeetModule(name = "member")
class SafetyIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

  /**
   * Assigned in onFinishInflate; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: SafetyIconBinding

  override val viewModelMetadata get(): ViewModelMetadata {
    return ViewModelMetadata(289722165)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Bound after super.onFinishInflate, so the inflated children already exist when the binding
    // looks them up.
    binding = SafetyIconBinding.bind(this)
    setOnThrottleClickListener {
      viewModel.handle(425014177)
    }
  }

  /**
   * ui数据更新
   */
  @VMProperty(name = 943073031)
  fun onUpdateUI(params: Variant.Map) {
    // The same title string is used as the accessibility description and as the visible label.
    setContentDescription(params["title"].asString())
    binding.text.text = params["title"].asString()
  }

  /**
   * 显示气泡提示
   */
  @VMCall(name = 16013226)
  fun showBalloonTips(params: Variant.Map): Boolean {
    val tag = LogTag.DEFAULT
    LoggerHolder.log(6, tag.name, "safety_icon: $params", null, "SafetyIconView.kt", "showBalloonTips", 41)
    // The helper's check runs first. The bubble also needs a tips_show key whose value is true,
    // and a missing key counts as false.
    if (!ToolBarTipsHelper.shouldShowTips(this, params)) {
      return false
    }
    if (!params.has("tips_show") || !params.getBoolean("tips_show")) return false
    // The value -1 means no close icon. It is replaced only when tips_with_close_btn is present
    // and true.
    var closeIcon = -1
    if (params.has("tips_with_close_btn") && params.getBoolean("tips_with_close_btn")) {
      closeIcon = R.drawable.icon_tips_close
    }
    ToolBarTipsHelper.setupArrowTipsBubble(
        ToolBarTipsHelper.createArrowTipsBubbleToolbar(
            params, {
                showTipsWhenAttached()
            }, {
                showTipsOnClick(it)
            },
            autoDismissMilliSeconds = 0L
        ).apply { setRightIcon(closeIcon) }, this
    )
    // Whatever this helper call returns becomes the answer the view model gets for the call.
    return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
  }

  private fun showTipsWhenAttached() {
    doOnAttach {
      viewModel.handle(829306064)
    }
  }

  private fun showTipsOnClick(v: View) {
    doOnAttach {
      viewModel.handle(829306064)
      // The popup windows are dismissed only when a bubble is showing for this view.
      if (ToolBarTipsHelper.isBubbleShowing(this@SafetyIconView)) {
        ToolBarTipsHelper.dismissPopupWindows()
      }
    }
  }
}
