/*
 * Holds the attendee and panelist lists in one frame and, as a user-list tab listener, shows one
 * list and hides the other on each tab switch. WebinarMembersView registers it with the same tabs
 * as the control container, so both react to every switch.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setVisible
import viewbinding.WebinarListContainerBinding

// If you update layout view in the future, please use binding.
@WemeetModule(name = "member")
class WebinarListContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WebinarUserListTabs.TabListener {
    val binding = WebinarListContainerBinding.inflate(LayoutInflater.from(context), this)

    override fun onTabZeroSelected() {
        // The panelists' floating view is hidden explicitly, because this switch only toggles the
        // visibility of the two panels.
        binding.panelistsView.hideFloatingView()
        binding.attendeesView.setVisible(true)
        binding.panelistsView.setVisible(false)
    }

    override fun onTabOneSelected() {
        binding.panelistsView.setVisible(true)
        binding.attendeesView.setVisible(false)
        // Exposure is refreshed only after the panelists view has been made visible, so it runs
        // against the list that is now shown.
        binding.panelistsView.refreshExposure()
    }
}
