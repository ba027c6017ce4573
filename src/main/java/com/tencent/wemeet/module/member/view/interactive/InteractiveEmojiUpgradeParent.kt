/*
 * A LinearLayout that lets children implementing InteractiveLayoutListener adjust their own
 * LayoutParams to match the screen orientation. This runs when a child is added and again on every
 * configuration change. In landscape the child gets applyInteractiveLayout, otherwise
 * applyInteractiveMargin; other children are left untouched.
 */
package com.tencent.wemeet.module.member.view.interactive

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class InteractiveEmojiUpgradeParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The orientation is read from the resources of view; both callers pass the child itself as
     * view.
     */
    private fun adjustChildLayoutParams(view: View, child: View?, params: LayoutParams) {
        if (child !is InteractiveLayoutListener) {
            return
        }
        val listener = child
        if (view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            listener.applyInteractiveLayout(params)
        } else {
            listener.applyInteractiveMargin(params)
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // A child added with no layout params is skipped here.
        if (child == null || child.layoutParams == null) {
            return
        }
        val currentView = this
        val subView = child
        // Children must carry LinearLayout.LayoutParams; any other params type makes this cast
        // throw ClassCastException.
        val existParam = child.layoutParams as LayoutParams
        currentView.adjustChildLayoutParams(subView, child, existParam)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Every child is checked again, so listeners update their params after rotation.
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            adjustChildLayoutParams(child, child, child.layoutParams as LayoutParams)
        }
    }
}
