/*
 * Implements a toolbar hands-up button driven by a view model: VMProperty methods push the icon
 * state, the label text and guide-popover data into the view, and clicks go back to the view model
 * as a throttled action. The popover is a SimpleBubbleFloatingManager kept in bubbleManager.
 * releaseBubble or the bubble's own dismiss listener tears it down, and PIPController is told each
 * time a bubble is added or removed. While the view is attached, a global layout listener
 * repositions or invalidates the bubble as the view's on-screen visibility changes.
 */
package com.tencent.wemeet.module.handsup.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.module_icon_ability.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.uikit.tips.SimpleBubbleFloatingManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import viewbinding.HandsupIconBinding

@WemeetModule(name = "member")
class HandsupIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata(74933569)
    }

    private lateinit var binding: HandsupIconBinding
    /**
     * Non-null only while a guide bubble exists; it is set when a popover is built and cleared by
     * releaseBubble or the dismiss listener.
     */
    private var bubbleManager: SimpleBubbleFloatingManager? = null
    private val clickIntervalMs = 1000

    @SuppressLint("InflateParams")
    @VMProperty(name = 738469732)
    fun onShowGuidePopover(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "HandsupIconView.kt", "onShowGuidePopover", 80)
        // Only an explicit false closes the popover; a missing key counts as show. For example,
        // {"popover_show": false} releases and returns, while {} goes on to build a new bubble.
        if (data.has("popover_show") && !data.getBoolean("popover_show")) {
            releaseBubble()
            return
        }
        // Any bubble already on screen is removed first, so this view holds at most one.
        releaseBubble()
        // 创建气泡的 contentView
        val contentView: View = LayoutInflater.from(
            this@HandsupIconView.getActivity()).inflate(
            R.layout.layout_webinar_trail_handsup_tips, null
        )
        val btnNext = contentView.findViewById<AppCompatTextView>(R.id.tvNext)
        btnNext.text = data.getString("popover_button_text")
        val tvContent = contentView.findViewById<AppCompatTextView>(R.id.tvContent)
        tvContent.text = data.getString("popover_tips")
        val tvPercentage = contentView.findViewById<AppCompatTextView>(R.id.tvPercentage)
        tvPercentage.text = data.getString("popover_page")

        val llContent = contentView.findViewById<LinearLayoutCompat>(R.id.llContent)
        // The manager is stored before the chain goes on, so the dismiss listener and
        // releaseBubble can reach it. Auto-dismiss is off, so the bubble stays until dismissed or
        // touched outside.
        SimpleBubbleFloatingManager(this@HandsupIconView.getActivity())
            .also { bubbleManager = it }
            .setContentView(contentView)
            ?.setCenterView(llContent)
            ?.showAt(this@HandsupIconView)
            ?.setPosition(SimpleBubbleFloatingManager.Position.TOP)
            ?.setDismissListener(object : SimpleBubbleFloatingManager.DismissListener {
                override fun dismiss() {
                    // On dismiss, unregister from PIPController, clear the field and report
                    // has_dismiss = true to the view model through doOnAttach.
                    PIPController.removeBubbleTipsFor(context, bubbleManager)
                    bubbleManager = null
                    this@HandsupIconView.doOnAttach {
                        this@HandsupIconView.getViewModel().handle(
                            1187556512,
                            Variant.CREATOR.newMap().apply {
                                set("has_dismiss", true)
                            })
                    }
                }
            })?.setAutoDismiss(false)?.setOutsideTouchCallback {
                // A touch outside closes the bubble and sends the cancel-block-immersive-mode
                // action.
                releaseBubble()
                this@HandsupIconView.doOnAttach {
                    this@HandsupIconView.getViewModel().handle(WRViewModel.Action_ModuleIconAbility_kCancelBlockImmersiveMode)
                }
            }?.show()

        // Pairs with the removeBubbleTipsFor calls in releaseBubble and the dismiss listener.
        PIPController.addBubbleTipsFor(bubbleManager, contentView)
    }

    @VMProperty(name = 267091525)
    fun updateHandsupIconState(state: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateHandsupIconState state = $state", null, "HandsupIconView.kt", "updateHandsupIconState", 64)
        // A state of 1 shows the hands-down icon; any other value, for example 0, shows the
        // hands-up icon.
        val drawableId =
            if (state == 1) R.drawable.handsdown_toolbar_icon else R.drawable.handsup_toolbar_icon
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
    }

    @VMProperty(name = 592468820)
    fun updateHandsupIconState(txt: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateHandsupIconState state = $txt", null, "HandsupIconView.kt", "updateHandsupIconState", 73)
        binding.nameText.text = txt
    }

    /**
     * Runs on every global layout pass while attached. getGlobalVisibleRect returns false when no
     * part of the view is visible, and then the bubble is invalidated instead of moved.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        bubbleManager?.run {
            val isShow = this@HandsupIconView.getGlobalVisibleRect(Rect())
            updateBubbleVisibility(isShow)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added here and removed on detach, so the listener never outlives the window attachment.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit and set only here, so the update methods must not run before
        // inflation finishes.
        binding = HandsupIconBinding.bind(this)
        // clickIntervalMs is passed as the throttle interval for the click action.
        this.setOnThrottleClickListener(clickIntervalMs) {
            this.getViewModel().handle(567268938)
        }
    }

    private fun releaseBubble() {
        // The null check makes repeated calls harmless, for example from the hide branch and then
        // from the outside-touch callback.
        if (bubbleManager != null) {
            PIPController.removeBubbleTipsFor(context, bubbleManager)
            bubbleManager?.dismissBubble(false)
            bubbleManager = null
        }
    }

    /**
     * When the view is visible, the bubble is repositioned and raised; when it is not, the bubble
     * is only invalidated.
     */
    private fun updateBubbleVisibility(isShow: Boolean) {
        if (isShow) {
            if (bubbleManager != null) {
                bubbleManager?.updatePosition()
                bubbleManager?.bringBubbleToFront()
            }
        } else {
            if (bubbleManager != null) {
                bubbleManager?.invalidateBubble()
            }
        }
    }
}
