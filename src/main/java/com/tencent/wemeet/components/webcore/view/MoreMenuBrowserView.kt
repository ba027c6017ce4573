/*
 * Turns a browser view's header right button into a throttled "more" button, takes the url and
 * title from the launching activity's intent, and keeps the latest menu list pushed through
 * onMenuUIData. Each tap builds a new action sheet from that stored list, shows it and reports the
 * tap to the view model. New menu data dismisses any open sheet and replaces the stored list, so
 * the next tap shows the updated items.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import app.style.MenuItemStyle

import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 带更多按钮的浏览器view
 */
open class MoreMenuBrowserView(context: Context, attrs: AttributeSet) :
    GestureBrowserView(context, attrs) {
    /**
     * Points at the sheet from the last tap; it is replaced on every tap, so it never holds items
     * older than that tap.
     */
    private var actionSheet2: BrowserShareActionSheet? = null
    /**
     * Holds at most one list, because onMenuUIData clears it before adding. Until menu data
     * arrives it is empty, so the sheet opens with no items.
     */
    private val pendingMenuLists = mutableListOf<List<MenuItemStyle>>()

    override fun initHeaderView() {
        super.initHeaderView()
        setupHeaderButtons()
    }

    override fun initFromIntent() {
        val url = getActivity().intent.getStringExtra("url")
        // Without a "url" extra the activity is finished and the title is never read.
        if (url == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url", null,
                "MoreMenuBrowserView.kt", "handleIntent", 111)
            getActivity().finish()
            return
        }

        loadTitleFromIntent()
        loadingUrl = url
    }

    private fun loadTitleFromIntent() {
        val title: String? = getActivity().intent.getStringExtra("title")
        // 有传入标题时不使用网页标题
        if (!title.isNullOrEmpty()) {
            useWebTitle = false
            webViewTitle = title
        }
    }

    // 设置header的按钮
    private fun setupHeaderButtons() {
        webViewHeaderView.apply {
            setRefreshBtnVisible(false)
            setTitleTextSize(DimenUtil.getDimension(com.tencent.wemeet.module.base.R.dimen.textSize16dp))
            setRightBtnVisible(true)
            setRightBtnImageRes(R.drawable.more_normal, R.string.abt_common_more)
            // Taps within 300 of the previous one are dropped, so a double tap does not stack two
            // sheets.
            setRightBtnClickLister(OnThrottleClickListener({ view ->
                onMoreButtonClick(view)
            }, 300))
        }
    }

    /**
     * Restores only the button visibility and image; the title size and click listener set in
     * setupHeaderButtons stay as they are.
     */
    override fun resetHeaderView() {
        webViewHeaderView.run {
            setRefreshBtnVisible(false)
            setRightBtnVisible(true)
            setRightBtnImageRes(R.drawable.more_normal, R.string.abt_common_more)
        }
    }

    private fun onMoreButtonClick(view: View) {
        showMoreMenu()
        // This is sent only after the sheet has been shown.
        val param = Variant.ofMap("operation_id" to 0)
        getViewModel().handle(15, param)
    }

    private fun showMoreMenu() {
        createActionSheet()
        actionSheet2?.show()
    }

    private fun createActionSheet() {
        // A new sheet is made on each call; the previous reference is overwritten, not dismissed.
        actionSheet2 = BrowserShareActionSheet(this)
        actionSheet2!!.setItems(pendingMenuLists.toTypedArray())
    }

    override fun onMenuUIData(list: Variant.List) {
        super.onMenuUIData(list)
        val menuItems = mutableListOf<MenuItemStyle>()
        for (item in list) {
            val content = item.asMap()
            val dataItem = MenuItemStyle().apply {
                // menu_id serves as both order and icon key. Ids other than the nine listed below
                // keep the default iconResId.
                order = content.getInt("menu_id")
                title = content.getString("menu_title")
                isClickable = content.getBoolean("enable")
                if (content.has("menu_red_dot_path")) {
                    tooltip = content.getString("menu_red_dot_path")
                }
                // Since isEnabled is always true and only isClickable follows "enable", an entry
                // with "enable" false is still listed.
                isEnabled = true
                when (order) {
                    1 -> iconResId = com.tencent.wemeet.module.base.R.drawable.action_icon_copy_url
                    2 -> iconResId = com.tencent.wemeet.module.base.R.drawable.action_icon_open_new_url
                    64 -> iconResId = com.tencent.wemeet.module.base.R.drawable.action_icon_web_app_collect
                    128 -> iconResId = com.tencent.wemeet.module.base.R.drawable.action_icon_web_app_cancel_collect
                    256 -> iconResId = com.tencent.wemeet.module.base.R.drawable.icon_share_open_app
                    1024 -> iconResId = com.tencent.wemeet.module.base.R.drawable.action_icon_refresh_web_page
                    2048 -> iconResId = com.tencent.wemeet.module.base.R.drawable.action_icon_permission_setting
                    4096 -> iconResId = com.tencent.wemeet.module.base.R.drawable.action_icon_remove
                    8192 -> iconResId = com.tencent.wemeet.module.base.R.drawable.action_icon_report
                }
            }
            menuItems.add(dataItem)
        }
        // An open sheet shows outdated items, so it is closed here rather than updated in place.
        actionSheet2?.run {
            if (isShowing()) {
                dismiss()
            }
        }
        pendingMenuLists.clear()
        pendingMenuLists.add(menuItems)
    }
}
