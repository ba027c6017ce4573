/*
 * Hosts a web page in a gesture-enabled web view activity and lets the page change its navigation
 * bar and trigger file actions. Four setter overrides store values in private fields, and the
 * matching getter overrides return them, so the more-menu, refresh and swipe settings are held
 * here. gestureSwipeEnabled has no setter and stays true. Property updates arrive in
 * bindPropHandler, which reads callback_action. For two codes, it takes a path from the param map
 * and either saves or opens that file.
 */
package com.tencent.wemeet.module.idea.activity

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.idea.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import ideafile.FileOpener

open class MeetingIdeaActivity : GestureUIWebViewActivity() {

    private var menuTitleRes: Int = R.string.abt_common_more
    private var menuIconRes: Int = R.drawable.icon_more_normal
    private var menuVisible: Boolean = true
    private var gestureSwipeEnabled: Boolean = true
    private var canRefresh: Boolean = true

    override fun setupNavBar() {
        // Runs after super so that these two settings are applied on top of the base navigation
        // bar setup.
        super.setupNavBar()
        getNavBar()?.apply {
            setRefreshBtnVisible(false)
            setBackButton(R.drawable.back_normal, R.string.abt_common_back)
        }
    }

    override fun onViewModelAttached(viewModel: RemoteViewModel) {
        super.onViewModelAttached(viewModel)
        setPageType("2")
    }

    override fun isRefreshEnabled(): Boolean = canRefresh

    override fun getMoreMenuIcon(): Int = menuIconRes

    override fun getMoreMenuTitle(): Int = menuTitleRes

    override fun isMoreMenuVisible(): Boolean = menuVisible

    override fun isGestureSwipeEnabled(): Boolean = gestureSwipeEnabled

    override fun setMoreMenuTitle(titleStringId: Int) {
        menuTitleRes = titleStringId
    }

    override fun setMoreMenuIcon(resourceId: Int) {
        menuIconRes = resourceId
    }

    override fun setMoreMenuVisible(visible: Boolean) {
        menuVisible = visible
    }

    override fun setRefreshEnabled(visible: Boolean) {
        canRefresh = visible
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // The cast throws if callback_action is missing or is not a Long. The value is narrowed to
        // Int before it is matched against the codes below.
        val action = (newValue["callback_action"] as Long).toInt()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "callback_action:$action", null, "MeetingIdeaActivity.kt", "bindPropHandler", 35)
        when (action) {
            // save the file at the given path
            473 -> {
                val param = newValue["param"] as Map<*, *>
                // The param map must hold a String under path, or this cast throws.
                val path = param["path"] as String
                val msg = "${getString(R.string.idea_file_save_to_sdcard)}:$path"
                LoggerHolder.log(6, LogTag.DEFAULT.name, "msg = $msg", null, "MeetingIdeaActivity.kt", "bindPropHandler", 52)
                // The image check goes by suffix, and each endsWith test is case-sensitive, so a
                // path ending in an upper-case extension goes to saveFile.
                val isImage = path.endsWith(".png") || path.endsWith("jpg") || path.endsWith(".jpeg") || path.endsWith(
                    ".bmp"
                )
                if (isImage)
                    saveBitMap(path)
                else
                    saveFile(path)
            }
            // open the file at the given path
            475 -> {
                val param = newValue["param"] as Map<*, *>
                val path = param["path"] as String
                // An empty path is dropped instead of being handed to FileOpener.
                if (path.isNotEmpty())
                    FileOpener.openFile(this, path)
            }
        }
    }

    companion object
}
