/*
 * A square-ish container for a floating emoji item that resizes itself for portrait or landscape
 * through the MemberMarginListener callbacks and passes orientation-specific layout on to its
 * children. Children that implement ItemViewLayoutListener are set up when they are added and
 * again after each configuration change. Both paths read the current orientation from resources.
 * Touches are turned into hide and show notifications on the callback installed through
 * setInteractiveCallback. The view binding is attached only in onFinishInflate, so the view is
 * meant to be inflated from XML.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.MemberMarginListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import viewbinding.FloatingEmojiItemBinding

@WemeetModule(name = "member")
class FloatingEmojiItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), MemberMarginListener {
    /**
     * Set in onFinishInflate; reading it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FloatingEmojiItemBinding
    /**
     * While null, touches are still consumed but nobody is notified.
     */
    private var interactiveCallback: ItemViewActionListener? = null

    /**
     * Gives both orientation methods the same starting point: only vertical margins and size are
     * cleared, and left and right margins keep whatever the caller passed in.
     */
    private fun resetMarginParams(layoutParams: ViewGroup.MarginLayoutParams) {
        layoutParams.bottomMargin = 0
        layoutParams.topMargin = 0
        layoutParams.width = 0
        layoutParams.height = 0
    }

    /**
     * Children that do not implement ItemViewLayoutListener are left as they are. Orientation
     * comes from the current resources, so the result follows the configuration in effect at the
     * time of the call.
     */
    private fun applyChildLayoutParams(childView: View, layoutParams: LayoutParams) {
        if (childView !is ItemViewLayoutListener) return
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            childView.applyItemLayout(layoutParams)
        } else {
            childView.applyItemSpacing(layoutParams)
        }
    }

    /**
     * Width and height use the same dimension, so the item is square in portrait. The params are
     * changed in place and then reassigned so that a new layout is requested.
     */
    override fun applyPortraitLayoutParams(layoutParams: ViewGroup.MarginLayoutParams) {
        resetMarginParams(layoutParams)
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.floating_emoji_item_po_size)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.floating_emoji_item_po_size)
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.floating_emoji_po_margin_vertical)
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.floating_emoji_po_margin_vertical)
        setLayoutParams(layoutParams)
    }

    /**
     * Landscape uses separate width and height dimensions, so the item need not be square there.
     */
    override fun applyLandscapeLayoutParams(layoutParams: ViewGroup.MarginLayoutParams) {
        resetMarginParams(layoutParams)
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_bg_la_width)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_bg_la_height)
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.floating_emoji_la_margin_vertical)
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.floating_emoji_la_margin_vertical)
        setLayoutParams(layoutParams)
    }

    /**
     * Runs after super so that resources already report the new orientation. Each child is then
     * re-laid out; the cast throws ClassCastException if a child holds params of another type.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        for (index in 0 until this.childCount) {
            this.getChildAt(index)?.let {
                val layoutParams = it.layoutParams as LayoutParams
                applyChildLayoutParams(it, layoutParams)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = FloatingEmojiItemBinding.bind(this)
    }

    /**
     * Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view. Pressing
     * hides the item, and lifting or cancelling shows it again. Other actions use the default
     * handling, and a null event is not consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                interactiveCallback?.onItemHidden()
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                interactiveCallback?.onItemShown()
                true
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * Configures each child as it is added, so added views get orientation-specific layout without
     * waiting for a configuration change. A null child is ignored.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child ?: return
        applyChildLayoutParams(child, child.layoutParams as LayoutParams)
    }

    fun setInteractiveCallback(callback: ItemViewActionListener) {
        interactiveCallback = callback
    }
}
