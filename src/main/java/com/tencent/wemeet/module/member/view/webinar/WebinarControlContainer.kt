/*
 * Hosts the webinar host-control view and, as a user-list tab listener, changes its control target
 * whenever the tabs switch; the binding inflates the layout straight into this frame.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import viewbinding.WebinarControlContainerBinding

// If you update layout view in the future, please use binding.
@WemeetModule(name = "member")
class WebinarControlContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),WebinarUserListTabs.TabListener {
    val binding = WebinarControlContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Tab zero selects control target 1 and tab one selects target 0, so the target numbers are
     * swapped relative to the tab indices.
     */
    override fun onTabZeroSelected() {
      binding.hostControlView.setControlTarget(1)
    }

    override fun onTabOneSelected() {
      binding.hostControlView.setControlTarget(0)
    }
}
