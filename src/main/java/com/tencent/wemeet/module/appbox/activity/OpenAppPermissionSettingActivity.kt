/*
 * Screen that shows the app permission settings list under a header that starts transparent and
 * turns opaque once the list scrolls. initViewBinding inflates the view binding and makes the
 * status bar transparent, and initView then wires up the header and a scroll listener. The list
 * view reports back through updateEmptyState to switch between the list and the empty message. The
 * binding is lateinit, so initView and updateEmptyState depend on initViewBinding having run
 * first.
 */
package com.tencent.wemeet.module.appbox.activity

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.base.reportEvent
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.view.ViewSizeUtil
import viewbinding.OpenAppPermissionSettingBinding

class OpenAppPermissionSettingActivity constructor(
    private val layoutId :Int = R.layout.wm_appbox_permission_setting_activity
) : BaseActivity() {

    private lateinit  var binding: OpenAppPermissionSettingBinding
    /**
     * Running total of vertical scroll in pixels. Scrolling down 30 and back up 30 brings it back
     * to 0, which restores the transparent look.
     */
    private var scrollOffset = 0
    private var immersiveEnabled = true

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    fun isImmersiveEnabled(): Boolean = immersiveEnabled

    override fun isViewBindingEnabled(): Boolean = true

    /**
     * Shows exactly one of the list and the empty container. The text is set even when the list is
     * shown, so a call with the default clears any earlier message.
     */
    fun updateEmptyState(isEmpty: Boolean, content: String = "") {
        ViewSizeUtil.setVisible(binding.settingList, !isEmpty)
        ViewSizeUtil.setVisible(binding.emptyContainer, isEmpty)
        binding.emptyText.text = content
    }

    override fun initView() {
        val headerView = binding.headerView
        headerView.setMiddleText(R.string.wm_appbox_permission_setting_title)
        //初始背景为透明
        binding.headerView.background.mutate().alpha = 0
        headerView.setDefaultAction(this)
        headerView.setLeftClickListener { v -> onHeaderBackClicked(v) }
        // Each scroll event picks between the two header looks, so the opaque look holds for as
        // long as the offset stays above zero.
        binding.settingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //竖向滚动距离累加
                scrollOffset += dy
                //如果滚动了，则header变白、状态栏变白、header底部分界线显示
                if (scrollOffset > 0) {
                    binding.headerShadow.visibility = View.VISIBLE
                    // mutate() keeps this alpha change on this header's drawable and does not
                    // change the shared drawable state.
                    binding.headerView.background.mutate().alpha = 255
                    window.statusBarColor = Color.WHITE
                } else {
                    //如果未滚动，则header透明、状态栏透明、header底部分界线隐藏
                    binding.headerShadow.visibility = View.GONE
                    binding.headerView.background.mutate().alpha = 0
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        })
    }
    /**
     * Runs the base setup first, then inflates the binding and uses its root as the content view.
     * The status bar color is only drawn because of the system bar background flag set here.
     */
    override  fun initViewBinding(){
        super.initViewBinding()
        binding = OpenAppPermissionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //允许绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //状态栏修改为透明
        window.statusBarColor = Color.TRANSPARENT
    }
    /**
     * Finishes the screen, then reports a statistic event through StartupTimeStatisticUtil.
     */
    private fun onHeaderBackClicked(view: View){
        finish()
        StartupTimeStatisticUtil.reportEvent(3, 0)
    }
}
