/*
 * Shows the in-meeting more-settings list under a header whose background starts fully
 * transparent. The header turns opaque, with a divider line, once the list has scrolled down from
 * the top. initViewBinding inflates the detached binding and sets the content view. initView then
 * reads that lateinit binding, so it needs initViewBinding to have run first. The scroll listener
 * adds each vertical delta into scrollOffset to track how far the list sits from the top.
 */
package com.tencent.wemeet.module.member.activity

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R as UtilR
import viewbinding.MoreSettingBinding

class InMeetingMoreSettingsActivity: BaseActivity() {

    override fun getLayoutId(): Int = R.layout.wm_member_more_setting_activity_inmeeting

    /**
     * Running sum of the dy values from the scroll listener. For example, scrolling down 40 and
     * then up 40 brings it back to 0, which hides the divider and clears the header again.
     */
    private var scrollOffset = 0

    private lateinit var binding: MoreSettingBinding

    override fun initView() {
        super.initView()
        binding.header.apply {
            setMiddleText(R.string.wm_member_more_meeting_setting_title)
            setDefaultAction(this@InMeetingMoreSettingsActivity)
            // mutate() gives this header its own drawable state, so the alpha change does not
            // spread to other views sharing the same drawable.
            background.mutate().alpha = 0
        }

        binding.settingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                // Any positive offset counts as scrolled; zero or below restores the transparent,
                // divider-less look.
                if (scrollOffset > 0) {
                    binding.dividerLine.visibility = View.VISIBLE
                    binding.header.background.mutate().alpha = 255
                } else {
                    binding.dividerLine.visibility = View.GONE
                    binding.header.background.mutate().alpha = 0
                }
            }
        })
    }

    override fun isViewBindingEnabled(): Boolean = true
    override fun initViewBinding() {
        super.initViewBinding()
        binding = MoreSettingBinding.inflateDetached(layoutInflater)
        setContentView(binding.root)
        // This flag is needed for the statusBarColor assignment on the next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, UtilR.color.wm_color_background_quinary)
    }
}
