/*
 * Shows the list of app preference settings under a header that is transparent at the top of the
 * list and turns opaque once the list scrolls. onScrolled adds each vertical delta to scrollOffset
 * and uses the running total to pick the header style. updateEmptyState switches between the list
 * and an empty placeholder with a description. Like the permission detail page, the binding is set
 * in initViewBinding and used by the other methods.
 */
package com.tencent.wemeet.module.appbox.activity

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import appbox.binding.PreferenceSettingBinding
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.view.visible

class OpenAppPreferenceSettingActivity(
    private val layoutId: Int = R.layout.wm_appbox_perference_setting_activity
) : BaseActivity() {

    private lateinit var binding: PreferenceSettingBinding
    /**
     * Running sum of vertical scroll deltas. It is not reset, so it reflects the total distance
     * scrolled since the listener was added.
     */
    private var scrollOffset = 0
    private var fullScreen = true

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isViewBindingEnabled(): Boolean {
        return fullScreen
    }

    /**
     * Shows exactly one of the list or the empty container. The description text is always
     * replaced, and it defaults to an empty string when no text is passed.
     */
    fun updateEmptyState(emptyState: Boolean, emptyText: String = "") {
        binding.settingList.visible = !emptyState
        binding.emptyContainer.visible = emptyState
        binding.tvEmptyDesc.text = emptyText
    }

    override fun initView() {
        binding.headerView.setMiddleText(R.string.wm_appbox_permission_setting_title)
        binding.headerView.background.mutate().alpha = 0
        binding.headerView.setDefaultAction(this)
        binding.headerView.setLeftClickListener { finish() }
        binding.settingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: scrolling down 40 and then back up 40 brings the offset to 0, which
                // restores the transparent header and hides the divider.
                scrollOffset += dy
                if (scrollOffset <= 0) {
                    binding.dividerLine.visibility = View.GONE
                    binding.headerView.background.mutate().alpha = 0
                    window.statusBarColor = Color.TRANSPARENT
                } else {
                    binding.dividerLine.visibility = View.VISIBLE
                    binding.headerView.background.mutate().alpha = 255
                    window.statusBarColor = Color.WHITE
                }
            }
        })
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = PreferenceSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
