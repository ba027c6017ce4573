/*
 * Shows the in-meeting safety settings list under a header view whose background is hidden until
 * the list is scrolled down. Once scrolled, the background turns opaque and a divider line
 * appears. initViewBinding inflates the binding and colours the status bar. initView, which needs
 * that binding already set, attaches the scroll listener.
 */
package com.tencent.wemeet.module.member.activity

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R as UtilR
import viewbinding.SafetySettingsInMeetingBinding

class InMeetingSafetySettingsActivity : BaseActivity() {
    /**
     * Asks the base activity to exit picture-in-picture automatically for this screen.
     */
    override fun shouldAutoExitPip(): Boolean = true
    override fun getLayoutId(): Int = R.layout.safety_actvity_inmeeting_settings

    override fun isViewBindingEnabled(): Boolean = true

    /**
     * Sum of every dy reported by the list; scrolling back up by the same amount returns it to 0.
     */
    private var scrollOffset = 0

    private lateinit var binding: SafetySettingsInMeetingBinding

    override fun initView() {
        super.initView()
        binding.settingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                if (scrollOffset > 0) {
                    binding.dividerLine.visibility = View.VISIBLE
                    // The header view applies the alpha itself, so 255 means an opaque background
                    // and 0 a fully transparent one.
                    binding.headerView.setBackgroundAlpha(255)
                } else {
                    binding.dividerLine.visibility = View.GONE
                    binding.headerView.setBackgroundAlpha(0)
                }
            }
        })
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = SafetySettingsInMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, UtilR.color.wm_color_background_quinary)
    }
}
