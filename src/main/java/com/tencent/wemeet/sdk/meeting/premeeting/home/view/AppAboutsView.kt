package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.showLoading
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.meeting.premeeting.login.view.MenuView
import com.tencent.wemeet.sdk.meeting.premeeting.profile.AppAboutActivity
import com.tencent.wemeet.sdk.util.ToastFactory
import com.tencent.wemeet.sdk.uikit.toast.ToastHelper
import com.tencent.wemeet.sdk.util.LogShareUtil

@WemeetModule("app")
class AppAboutsView : ConstraintLayout, View.OnClickListener, MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 51

    /**
     * Counts taps on the version text and holds the sharing-in-progress flag for as long as this
     * view exists.
     */
    private val shareLogHelper = ShareLogHelper()

    /**
     * Both URLs stay null until onBindUIData binds them, and onClick ignores taps on the matching
     * text while they are null.
     */
    private var termServiceUrl: String? = null
    private var privateProtocolUrl: String? = null

    /**
     * Rebuilt on every onBindUIData and then handed to the MenuView again.
     */
    private val menuItems = arrayListOf<MenuView.MenuItem>()

    private fun createMenuItem(type: Int = 0) = MenuView.MenuItem(type).apply {
        title = ""
        enabled = true
    }

    /**
     * menuKeys holds one key, so the loop adds nothing and the last add gives one type-0
     * placeholder, which keeps the list the same size as menuKeys before any data arrives.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        for (i in 0 until (menuKeys.size - 1)) {
            menuItems.add(createMenuItem())
        }
        menuItems.add(createMenuItem(0))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val rvMenuItems = findViewById<MenuView>(R.id.rvAboutItems)
        rvMenuItems.setMenuItems(menuItems)
        rvMenuItems.setItemOnClickListener(MenuItemClickListener(rvMenuItems, this))
        bindClickListeners()
    }

    @WemeetModule("app")
    private class MenuItemClickListener(
        private val menuView: MenuView,
        private val appAboutsView: AppAboutsView
    ) : (Int, MenuView.MenuItem) -> Unit {
        /**
         * Items whose type is not 2 treat subtitle as the link, since onBindUIData stores the url
         * there, and do nothing when it is null; type 2 items pass the tap to the row view when
         * that row is a CheckUpdateView.
         */
        override fun invoke(index: Int, item: MenuView.MenuItem) {
            if (item.itemType != 2) {
                val url = item.subtitle ?: return
                appAboutsView.getViewModel().handle(2)
                GestureUIWebViewActivity.start(appAboutsView.getActivity(), url, true)
            } else {
                appAboutsView.getViewModel().handle(1)
                val view = menuView.findViewById<MenuView>(R.id.rvAboutItems).getChildAt(index)
                (view as? CheckUpdateView)?.doClick()
            }
        }
    }

    override fun onClick(v: View) {
        // Privacy and terms taps report their own handle code and open the bound URL; a tap before
        // onBindUIData sets the URL does nothing.
        when (v.id) {
            R.id.tvPrivateProtocol -> privateProtocolUrl?.let {
                getViewModel().handle(6)
                GestureUIWebViewActivity.start(getActivity(), it)
            }
            R.id.tvTermService -> termServiceUrl?.let {
                getViewModel().handle(7)
                GestureUIWebViewActivity.start(getActivity(), it)
            }
            R.id.tvAppVersion -> shareLogHelper.onIconClicked(v)
        }
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvPrivateProtocol).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTermService).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAppVersion).setOnClickListener(this)
    }


    fun setVersionText(verText: String) {
        val tvAppVersion = findViewById<TextView>(R.id.tvAppVersion)
        tvAppVersion.text = verText
    }

    @WemeetModule("app")
    private inner class ShareLogHelper {
        /**
         * clickCount counts taps that come less than one second apart, and isSharing blocks
         * further taps until shareLogs clears it.
         */
        private var clickCount = 0
        private var isSharing = false
        /**
         * Default threshold, replaced by the count received in onUpdateClickCountToReport.
         */
        private var clickThreshold = 8
        private val resetTask = ClickCountResetter()

        /**
         * 点击次数达到阈值后触发日志分享，1秒内没有再次点击则重置计数
         */
        fun onIconClicked(v: View) {
            if (isSharing) {
                return
            }
            // With threshold 8, taps one to eight only raise clickCount to 8, and a ninth tap
            // within one second of the eighth calls handle(8); onShareAllLogs is where the
            // resulting path is received.
            if (clickCount >= clickThreshold) {
                getViewModel().handle(8)
                isSharing = true
                // Only an AppAboutActivity host shows a loading indicator; any other host gets a
                // toast with the same text.
                if (v.context is AppAboutActivity) {
                    (v.context as AppAboutActivity).showLoading(
                        v.context.getString(R.string.profile_about_sharing_log)
                    )
                } else {
                    ToastFactory.build(this@AppAboutsView.context, R.string.profile_about_sharing_log).show()
                }
            } else {
                clickCount++
                v.removeCallbacks(resetTask)
                v.postDelayed(resetTask, 1000)
            }
        }

        fun shareLogs(context: Context, path: String) {
            if (context is AppAboutActivity) {
                // Hides the loading shown in onIconClicked, then clears both flags so the trigger
                // works again whether the share succeeds or fails.
                context.hLoading()
            }
            isSharing = false
            clickCount = 0
            // An empty zip path counts as a failed export and is reported with a toast.
            if (path.isEmpty()) {
                ToastHelper.makeText(context, R.string.profile_about_share_log_fail)
                    .show()
            } else {
                LogShareUtil.LogShare.shareLogFile(context, path)
            }
        }

        /**
         * Must get the same view the reset was posted on; onViewModelDetached passes the version
         * text, which is the view onIconClicked receives.
         */
        fun cancelPendingReset(v: View) {
            v.removeCallbacks(resetTask)
        }

        fun setClickThreshold(threshold: Int) {
            this.clickThreshold = threshold
        }

        @WemeetModule("app")
        inner class ClickCountResetter : Runnable {
            override fun run() {
                clickCount = 0
            }
        }
    }

    @VMProperty(name = 340078)
    fun onUpdateClickCountToReport(param: Variant.Map) {
        // A threshold of 0 or less makes the next tap trigger sharing at once, because clickCount
        // starts at 0.
        val count = param.getInt("count")
        WeMeetLog.i("Log", "count $count")
        shareLogHelper.setClickThreshold(count)
    }

    @VMProperty(name = 340079)
    fun onShareAllLogs(param: Variant.Map) {
        WeMeetLog.i("Log", "onShareAllLogs: $param")
        // The path is passed on unchanged, so an empty string ends in the failure toast inside
        // shareLogs.
        val filePath = param.getString("zip_path")
        shareLogHelper.shareLogs(context, filePath)
    }

    @VMProperty(name = 340075)
    fun onBindCopyRightFirstLine(data: String) {
        val tvCopyRightFirLine = findViewById<TextView>(R.id.tvCopyRightFirLine)
        tvCopyRightFirLine.text = data
    }

    @VMProperty(name = 340076)
    fun onBindCopyRightSecLine(data: String) {
        val tvCopyRightSecLine = findViewById<TextView>(R.id.tvCopyRightSecLine)
        tvCopyRightSecLine.text = data
    }

    @VMProperty(name = 340077)
    fun onBindContact8000(data: Variant.Map) {
        val tvContact8000 = findViewById<TextView>(R.id.tvContact8000)
        tvContact8000.text = data.getString("text")

        val textView = findViewById<TextView>(R.id.tvContact8000)
        // A false visible value uses GONE, so the contact row also takes no layout space.
        textView.visibility = if (data.getBoolean("visible")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        vm.handle(0)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Drops any pending one-second reset still queued on the version text.
        shareLogHelper.cancelPendingReset(findViewById<TextView>(R.id.tvAppVersion))
    }

    @VMProperty(name = 340074)
    fun onBindUIData(data: Variant.Map) {
        // index follows the position in menuKeys, so menuItems is rebuilt first to match menuKeys
        // one to one, including after items were removed on an earlier bind.
        menuItems.clear()
        for (i in menuKeys.indices) {
            menuItems.add(createMenuItem())
        }
        var index = 0
        for (key in menuKeys) {
            if (data.has(key)) {
                val menuItem = data.get(key).asMap().copy()
                menuItems[index].title = menuItem.getString("title")
                // red_dot is optional, and a missing key means no dot.
                menuItems[index].showRedDot = menuItem.has("red_dot") && menuItem.getBoolean("red_dot")
                menuItems[index].subtitle = menuItem.getString("url")
            }

            index += 1
        }

        val iterator = menuItems.iterator()
        while (iterator.hasNext()) {
            val menuItem = iterator.next()
            // Items whose key was missing from data keep the empty title from createMenuItem and
            // are removed here, so the list can end up empty.
            if (TextUtils.isEmpty(menuItem.title)) {
                iterator.remove()
            }
        }

        findViewById<MenuView>(R.id.rvAboutItems).setMenuItems(menuItems)
        // When feedback is disabled the first remaining item is dropped, which is the feed_back
        // entry while it is the only key, and the shorter list is set again.
        if (!data.getBoolean("is_enable_feed_back") && menuItems.isNotEmpty()) {
            menuItems.removeAt(0)
            findViewById<MenuView>(R.id.rvAboutItems).setMenuItems(menuItems)
        }

        findViewById<MenuView>(R.id.rvAboutItems).adapter?.notifyDataSetChanged()

        val version = data.getString("version_text")
        setVersionText(version)

        // Both maps need title and url keys, and the urls bound here are what onClick later opens.
        bindTermService(data.get("terms_service").asMap())
        bindPrivacy(data.get("privacy").asMap())
        bindAndText(data.getString("and"))
    }

    private fun bindAndText(and: String) {
        val tvAnd = findViewById<TextView>(R.id.tvAnd)
        tvAnd.text = and
    }

    private fun bindPrivacy(privacy: Variant.Map) {
        val tvPrivacy = findViewById<TextView>(R.id.tvPrivateProtocol)
        tvPrivacy.text = privacy.getString("title")
        privateProtocolUrl = privacy.getString("url")
    }

    private fun bindTermService(termService: Variant.Map) {
        val tvTermService = findViewById<TextView>(R.id.tvTermService)
        tvTermService.text = termService.getString("title")
        termServiceUrl = termService.getString("url")
    }

    @WemeetModule("app")
    companion object {
        /**
         * This order fixes the index used in onBindUIData and decides which item removeAt(0) drops
         * when feedback is disabled.
         */
        private val menuKeys = arrayOf(
            "feed_back"
        )
    }
}
