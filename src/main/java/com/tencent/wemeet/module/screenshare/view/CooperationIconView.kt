/*
 * Shows a screen-share cooperation entry as an icon with a label whose look follows view-model
 * properties, and reports accessibility touch state back to that view model. After inflation the
 * binding is created and clicks are forwarded. When a view model attaches, the current
 * accessibility state is sent and two system listeners are registered; they are removed again on
 * detach. Both property callbacks funnel into one method that picks gray or normal styling.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.screenshare.binding.CooperationIconViewBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "screen_share")
class CooperationIconView @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    // Assigned in onFinishInflate; a property callback that runs before that would throw
    // UninitializedPropertyAccessException.
    private lateinit var binding: CooperationIconViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CooperationIconViewBinding.bind(this)
        // Clicks are throttled, and each one only forwards a fixed command to the view model with
        // no data.
        setOnThrottleClickListener {
            viewModel.handle(205648509)
        }
    }

    /**无障碍状态改变监听器*/
    private val accessibilityStateListener = AccessibilityManager.AccessibilityStateChangeListener { isTouchResp ->
        if (!isViewModelAttached) return@AccessibilityStateChangeListener
        // The callback argument is ignored and both flags are re-read, because the reported value
        // must be true only when accessibility and touch exploration are both on.
        viewModel.handle(653472612, Variant.ofBoolean(isAccessibilityTouchEnabled()))
    }

    /**触摸探索状态改变监听器*/
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isAccessibilityEnabled ->
            if (!isViewModelAttached) return@TouchExplorationStateChangeListener
            viewModel.handle(653472612, Variant.ofBoolean(isAccessibilityTouchEnabled()))
        }

    @VMProperty(name = 1033186014)
    fun onCooperationPermissionChanged(result: Variant.Map) {
        binding.nameText.text = result.getString("cooperation_entrance_text")
        val isGray = result.getBoolean("cooperation_entrance_is_gray")
        ViewUtils.setVisible(
            binding.newIcon,
            result.getBoolean("show_annotation_new_tag")
        )
        // The label and new-tag visibility are applied first, then the gray flag recolors the text
        // and swaps the icon.
        updateCooperationIconEnable(isGray)
    }

    @VMProperty(name = 1033654624)
    fun onCooperationIconEnable(result: Variant.Map) {
        logInfo("onCooperationIconEnable = $result")
        val isGray = result.getBoolean("cooperation_entrance_is_gray")
        updateCooperationIconEnable(isGray)
    }

    private fun updateCooperationIconEnable(isGray: Boolean) {
        // With isGray true the text uses #40ffffff, white at alpha 0x40 (64 of 255, about 25%
        // opaque); otherwise it is plain white.
        binding.nameText.setTextColor(
            if (isGray) "#40ffffff".toColorOrDefault()
            else Color.WHITE
        )
        try {
            binding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isGray) R.drawable.toolbar_icon_postil_disable
                    else R.drawable.toolbar_icon_postil_normal
                )
            )
        } catch (e: OutOfMemoryError) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CooperationIconView.kt", "updateCooperationIconEnable", 75)
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(71489294)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The current state is sent before the listeners are registered, because they report only
        // later changes.
        viewModel.handle(653472612, Variant.ofBoolean(isAccessibilityTouchEnabled()))
        registerAccessibilityListeners()
    }

    private fun isAccessibilityTouchEnabled(): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return accessibilityManager.run { isTouchExplorationEnabled && isEnabled }
    }

    private fun registerAccessibilityListeners() {
        // Returns silently if the service is missing; the same listener instances are passed here
        // and in unregisterAccessibilityListeners so removal matches registration.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateListener)
        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener)
    }

    private fun unregisterAccessibilityListeners() {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return
        accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateListener)
        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Removing the listeners on detach stops their callbacks once no view model is attached.
        unregisterAccessibilityListeners()
    }
}
