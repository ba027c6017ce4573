/*
 * Web view activity that loads the URL from its Intent and offers a sheet of page actions from a
 * more button in the navigation bar. The view model supplies the menu through bindMoreMenuList as
 * a list of maps, which are turned into WebChannel items and stored. Each tap on the more button
 * builds a new MoreMenuSheet from the stored list and reports the open to the view model with
 * operation_id 0. onMenuClick closes the activity for two callback actions.
 */
package com.tencent.wemeet.components.webview.activity

import android.view.View
import com.tencent.wemeet.components.webview.view.MoreMenuSheet
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.WebChannel

open class MoreMenuWebViewActivity : GestureUIWebViewActivity() {

    companion object {
        /**
         * Menu ids are single bits. bindMoreMenuList matches each id to an icon, and an id not
         * listed here gets no icon.
         */
        private const val OPERATION_COPY_URL = 0x1
        private const val OPERATION_OPEN_IN_BROWER = 0x2
        private const val OPERATION_COLLECT_URL = 0x40
        private const val OPERATION_DISCOLLECT_URL = 0x80
        private const val OPERATION_OPEN_IN_APP = 0x100
        private const val OPERATION_REMOVE_URL = 0x200
        private const val OPERATION_REFRESH_URL = 0x800
        private const val OPERATION_REPORT_URL = 0x1000

        private const val ACTION_CALLBACK_MENU_CLICK = 471
        private const val ACTION_CREATE_APP_WIDGET = 472
    }

    private var url: String? = null
    private var shareSheet: MoreMenuSheet? = null
    /**
     * Each bindMoreMenuList call replaces the contents with one list, which createShareSheet
     * spreads into the sheet as varargs.
     */
    private val menuLists = ArrayList<List<WebChannel>>()

    override fun updateNavBarButtons() {
        navBar?.apply {
            setRefreshBtnVisible(false)
            setRightBtnVisible(true)
            setRightBtnImageRes(
                com.tencent.wemeet.module.base.R.drawable.more_normal,
                com.tencent.wemeet.module.base.R.string.abt_common_more
            )
        }
    }

    private fun onMoreButtonClick(activity: MoreMenuWebViewActivity, view: View) {
        // Both the sheet and the report need the view model, so a tap before it exists does
        // nothing.
        if (!activity.isViewModelInitialized()) {
            return
        }

        activity.showShareSheet()
        activity.viewModel.handle(
            15, mapOf("operation_id" to 0)
        )
    }

    private fun initMoreMenuButton() {
        navBar?.apply {
            // Unlike updateNavBarButtons, this also sets the title text size and the click handler
            // for the more button.
            val textSize16dp = DimenUtil.getDimen(com.tencent.wemeet.module.base.R.dimen.textSize16dp)
            setRefreshBtnVisible(false)
            setTitleTextSize( textSize16dp)
            setRightBtnVisible(true);
            setRightBtnImageRes(
                com.tencent.wemeet.module.base.R.drawable.more_normal,
                com.tencent.wemeet.module.base.R.string.abt_common_more
            )
            setRightBtnClickLister(
                OnThrottleClickListener(
                    { view ->
                        onMoreButtonClick(
                            this@MoreMenuWebViewActivity,
                            view
                        )
                    },
                    300
                )
            )
        }
    }

    private fun readTitleFromIntent() {
        val title = intent.getStringExtra("title")
        // Only a non-empty title replaces the page's own title; a null or empty title leaves web
        // titles in use.
        if (title?.isNotEmpty() == true) {
            setUseWebTitle(false)
            setNavBarTitle(title)
        }
    }

    override fun handleIntent() {
        url = intent.getStringExtra("url")
        // Only a missing extra finishes the activity; an empty string still goes to loadUrl.
        if (url == null ) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null, "MoreMenuWebViewActivity.kt", "handleIntent", 122)
            finish()
            return
        } else {
            readTitleFromIntent()
        }

        url?.apply {
            loadUrl(this)
        }
    }

    private fun createShareSheet(){
        // A new sheet is built on every show, so it always reflects the latest menuLists.
        shareSheet = MoreMenuSheet(this, viewModel)
        shareSheet?.setMenuLists(*menuLists.toTypedArray())

    }

    private fun showShareSheet() {
        createShareSheet()
        shareSheet?.showSheet()
    }

    override fun initNavBar() {
        super.initNavBar()

        initMoreMenuButton()
    }

    override fun bindMoreMenuList(list: List<Any>) {
        super.bindMoreMenuList(list)
        val channels: ArrayList<WebChannel> = ArrayList()
        for (item in list) {
            if (BaseSDKContext.isDebug()) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, item.toString(), null, "MoreMenuWebViewActivity.kt", "bindMoreMenuList", 62)
            }
            // Each item must be a HashMap whose menu_id is a Long, menu_title a String and enable
            // a Boolean. Any other shape makes a cast throw. The red dot path is optional.
            val itemMap = item as HashMap<*, *>
            val channel = WebChannel()
            channel.setMenuId( (itemMap["menu_id"] as Long).toInt())
            channel.setTitle(itemMap["menu_title"] as String)
            channel.setEnabled(itemMap["enable"] as Boolean)
            if (itemMap.containsKey("menu_red_dot_path")) {
                val menuPic = itemMap["menu_red_dot_path"] as String
                channel.setRedDotPath(menuPic)
            }
            channel.setMoreMenuItem(true)
            when (channel.getMenuId()) {
                OPERATION_COPY_URL -> channel.setIconRes(com.tencent.wemeet.module.base.R.drawable.action_icon_copy_url
                )
                OPERATION_OPEN_IN_BROWER-> channel.setIconRes(
                    com.tencent.wemeet.module.base.R.drawable.action_icon_open_new_url
                )
                OPERATION_REFRESH_URL -> channel.setIconRes(
                    com.tencent.wemeet.module.base.R.drawable.action_icon_refresh_web_page
                )
                OPERATION_REMOVE_URL -> channel.setIconRes(
                    com.tencent.wemeet.module.base.R.drawable.action_icon_remove
                )
                OPERATION_COLLECT_URL -> {
                    channel.setIconRes(com.tencent.wemeet.module.base.R.drawable.action_icon_web_app_collect)
                }
                OPERATION_DISCOLLECT_URL -> {
                    channel.setIconRes(com.tencent.wemeet.module.base.R.drawable.action_icon_web_app_cancel_collect)
                }
                OPERATION_REPORT_URL -> {
                    channel.setIconRes(
                        com.tencent.wemeet.module.base.R.drawable.action_icon_report
                    )
                }
                OPERATION_OPEN_IN_APP->{
                    channel.setIconRes(
                        com.tencent.wemeet.module.base.R.drawable.icon_share_open_app
                    )
                }
            }
            channels.add(channel)
        }
        // A sheet already on screen shows the old list, so it is dismissed before the list is
        // replaced. The next tap builds a sheet with the new list.
        if (shareSheet?.isSheetShowing() == true) {
            shareSheet?.dismissSheet()
        }
        menuLists.clear()
        menuLists.add(channels)
    }

    override fun onMenuClick(newValue: Map<String, Any>) {
        super.onMenuClick(newValue)
        // callback_action must be a Long. Actions 471 and 472 end the activity after the base
        // handling.
        val id = (newValue["callback_action"] as Long).toInt()
        if (id == ACTION_CALLBACK_MENU_CLICK || id == ACTION_CREATE_APP_WIDGET) {
            finish()
        }
    }
}
