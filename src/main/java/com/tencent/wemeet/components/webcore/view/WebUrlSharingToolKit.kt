/*
 * Implements a web page's share panel: it decides which share channels the page offers, shows a
 * bottom sheet of those channels, and hands the chosen one to a WeChat, WeWork or QQ webpage
 * sharing implementation. showShareMenu stores the host's builder and can add a share button to
 * the page header. A tap on that button builds the channel rows once and reports the tap to
 * CommonPlugin. The sheet itself opens only from applyConfig, once the page sends a title,
 * summary, link and thumbnail. A tap on a sheet item reports the chosen channel to CommonPlugin
 * when a callback method is set, then starts the share.
 */
package com.tencent.wemeet.components.webcore.view

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logd
import com.tencent.wemeet.sdk.util.log.loge
import app.style.MenuItemStyle
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharingDefault
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import java.lang.ref.WeakReference

// This toolkit is the share panel of BrowserViewDelegate under its older names: the share menu
// builder is its config and the menu items are its sharing channels.
private typealias BaseSharingToolKit = BrowserViewDelegate
private typealias Config = BrowserViewDelegate.ShareMenuBuilder
private typealias SharingChannel = MenuItemStyle

private val Config.isEnabled: Boolean get() = isEnabled()
/**
 * Reading isPrepared reads the builder's default-items flag, and writing it goes through
 * setDefaultItemsEnabledQuietly, so prepareSharingApps uses this flag to populate the default
 * items only once.
 */
private var Config.isPrepared: Boolean
    get() = isDefaultItemsEnabled
    set(value) = setDefaultItemsEnabledQuietly(value)
private val Config.isRightButtonEnabled: Boolean get() = showCancel
private val Config.sheetMode: String get() = title
private fun Config.prepareSharing() = populateDefaultItems()
private fun Config.channels(): List<SharingChannel>? = items
private fun Config.setSharingType(type: Int) { addPlatforms(type) }
private fun Config.scene(): Int = displayMode
private fun Config.sceneSource(): Int = columns
private fun Config.url(): String = url

/** The channel's action is the item's count, as ShareItems set it. */
private fun SharingChannel.action(): Int = count

private fun ShareActionSheet.setSheetMode(title: String) = setTitle(title)

/** The sharing for a sheet action: 3 WeChat, 4 WeWork, 1 QQ, 7 WeChat Moments; else none. */
private fun CommonBrowserView.getSharingImpl(action: Int, params: SharingParams): Sharing? = when (action) {
    3 -> WechatWebpageSharing(params)
    4 -> WeworkWebpageSharing(params)
    1 -> QQWebpageSharing(params)
    7 -> WechatWebpageSharingDefault(params)
    else -> null
}

/**
 * webview分享能力 <br>
 */
internal class WebUrlSharingToolKit(commonBrowserView: CommonBrowserView) :
    BaseSharingToolKit(WeakReference(commonBrowserView)), AdapterView.OnItemClickListener {
    /**
     * 底部分享面板 <br>
     */
    private lateinit var sharingSheet: ShareActionSheet

    /**
     * sharing info, see [SharingInfo] <br>
     */
    private var sharingInfo: SharingInfo? = null

    /**
     * sharing channels <br>
     */
    private var sharingChannels: Array<List<SharingChannel>>? = null

    /**
     * config <br>
     */
    private var config: Config = defaultConfig()

    /**
     * callback method name <br>
     */
    private var callbackMethod: String = ""

    /**
     * Every caller calls get() on this weak reference and returns or skips its step when the
     * result is null, so the toolkit does not keep the browser view alive.
     */
    private fun viewRef() = browserViewRef

    companion object {
        /**
         * A new, unconfigured builder that serves as the config until showShareMenu supplies the
         * host's builder.
         */
        fun defaultConfig(): Config {
            return Config()
        }
    }

    /**
     * sharing info <br>
     */
    class SharingInfo(val title: String, val summary: String, val url: String, var thumb: Thumb)

    private fun configureSharingSheetByLazy() {
        /**
         * The sheet is built only while the view still has an activity; with none, only a debug
         * line is logged and applyConfig stops at its isInitialized check.
         */
        val resultActivity: Activity? = viewRef().get()?.getActivity()
        if (resultActivity != null) {
            // The sheet is created once, with the first activity available, and reused later; the
            // listener and rows are set again on each call, so rows rebuilt by setSharingApps
            // appear on the next open.
            if (!this::sharingSheet.isInitialized) {
                sharingSheet = ShareActionSheet(resultActivity)
            }
            sharingSheet.setOnItemClickListener(this)
            if (sharingChannels != null) {
                sharingSheet.setItems(sharingChannels!!)
            } else {
                loge(msg = "ready to configure sharing sheet with empty sharing channels!")
            }
        } else {
            logd(msg = "resultActivity = null")
        }

    }

    /**
     * get share channel with [ShareActionSheet] item action <br>
     * @param action：item的action  <br>
     * @return 分享渠道，未知action时为-1  <br>
     */
    private fun getShareChannelWithItemAction(action: Int): Int {
        // This maps a sheet action to the channel number that is reported to CommonPlugin. For
        // example, a QQ item with action 1 is reported as channel 4, and Moments (action 7) as
        // channel 8; any other action is logged and reported as -1.
        return when (action) {
            1 -> 4
            3 -> 1
            4 -> 2
            7 -> 8
            else -> {
                loge(
                    msg = "unknow item action on ShareActionSheet",
                )
                -1
            }
        }
    }

    /**
     * 分享入口 <br>
     * @param action: 分享with的channel
     */
    private fun doSharingToThirdApp(action: Int) {
        val view = viewRef().get() ?: return
        val activity = view.getActivity() ?: return
        // Sharing needs a live activity, because the share is launched from it and its result
        // toasts follow.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (sharingInfo == null) {
            loge(msg = "ready to share but sharing-info is empty!")
            return
        }
        // The share is refused when the current builder is disabled, even though the sheet may
        // already have been shown.
        if (!config.isEnabled) {
            loge(msg = "sharing switch is not enabled!")
            return
        }
        // A local copy that is known to be non-null, so the lambdas below and the parameter
        // building do not read the mutable field again.
        val sharingInfo = sharingInfo!!
        val sharingTitle: String = sharingInfo.title
        val sharingThumb: Thumb = sharingInfo.thumb
        val sharingText = sharingInfo.summary

        val sharingParams = SharingParams(
            sharingTitle,
            sharingText,
            sharingInfo.url,
            sharingThumb,
            AppGlobals.application.packageName,
            AppGlobals.application.getString(com.tencent.wemeet.sdk.wmp.R.string.wemeet_app_name),
            "",
            "",
        )
        // A null result means the action has no entry in getSharingImpl's when-branch; the share
        // is dropped after logging.
        val sharingImp = view.getSharingImpl(action, sharingParams)
        if (sharingImp == null) {
            loge(msg = "can`t find corresponding sharingImp for action : " + action + ", check your action <-> with sharing impl mappings!")
            return
        }

        sharingImp
            .setOnSuccess {
                WmToast.makeText(
                    AppGlobals.application,
                    R.string.meeting_sharing_success,
                    Toast.LENGTH_SHORT,
                ).show()
                logd(msg = "share COMPLETE for action : " + action)
            }
            .setOnException {
                LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "WebUrlSharingToolKit.kt", "invoke", 326)
                // For error code 3, the toast text comes from the implementation's sharingType,
                // used as a string resource id. A value of zero or less throws from inside this
                // exception callback instead of showing a toast.
                if (it.errorCode == 3) {
                    val resId = sharingImp.sharingType
                    if (resId > 0) {
                        WmToast.makeText(AppGlobals.application, resId, Toast.LENGTH_SHORT).show()
                    } else {
                        throw IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                    }
                } else {
                    WmToast.makeText(
                        AppGlobals.application,
                        R.string.message_center_share_error,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                logd(msg = "share ERROR for action : " + action)
            }
            .shareWithActivity(activity)

        logd(msg = "do share for action : " + action)
    }

    /**
     * 分享面板item单击事件监听 <br>
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Views without a tag are ignored before the sheet is dismissed, so a tap on one leaves
        // the sheet open.
        val tag: Any = view?.tag ?: return
        if (sharingSheet.isShowing()) {
            sharingSheet.dismiss()
        }
        val channel = (tag as ShareActionSheet.ActionSheetItemViewHolder).item ?: return
        // The report is sent before the share and does not depend on it, so it still goes out when
        // doSharingToThirdApp returns early.
        reportChannel(channel.action())
        doSharingToThirdApp(channel.action())
    }

    /**
     * prepare sharing apps with user`s open setup <br>
     */
    private fun prepareSharingApps() {
        // This guard populates the defaults once per builder; if showShareMenu installs a new
        // builder that is not yet prepared, the first tap populates it again.
        if (!config.isPrepared) {
            config.isPrepared = true
            config.prepareSharing()
            val channels = config.channels()
            if (channels != null && channels.isNotEmpty()) {
                setSharingApps()
            } else {
                loge(msg = "you can`t open web sharing without providing sharing tunnels!")
            }
        }
    }

    /**
     * config sharing channels <br>
     */
    private fun setSharingApps() {
        // 取出前五个作为第一排，其余显示在第二排
        val rowOne = ArrayList<SharingChannel>()
        val rowTwo = ArrayList<SharingChannel>()
        // For example, seven channels give a first row of 5 and a second row of 2, and three
        // channels give a first row of 3 and an empty second row; the array always holds two rows.
        config.channels()!!.forEachIndexed { index, channel ->
            if (index < 5) {
                rowOne.add(channel)
            } else {
                rowTwo.add(channel)
            }
        }
        sharingChannels = arrayOf(rowOne, rowTwo)
        logd(msg = "total sharing app channels = ${config.channels()!!.size} with rowOne = ${rowOne.size} and rowTwo = ${rowTwo.size}")
    }

    /**
     * report channel to CommonPlugin <br>
     */
    private fun reportChannel(action: Int) {
        // An empty callbackMethod, as it is until applyConfig receives one, turns channel
        // reporting off.
        if (callbackMethod.isNotEmpty()) {
            viewRef().get()?.handleExternalAction(
                "CommonPlugin",
                20,
                Variant.ofMap(
                    "channel" to getShareChannelWithItemAction(action),
                    "method_name" to callbackMethod
                ),
            )
        }
    }

    /**
     * setup right button with properties as share sheet <br>
     */
    private fun initRightButton() {
        val view = viewRef().get() ?: return
        with(view) {
            webViewHeaderView.setRightBtnImageRes(com.tencent.wemeet.sdk.util.R.drawable.share_normal)
            webViewHeaderView.imgBtnRight.contentDescription = context.getString(com.tencent.wemeet.sdk.util.R.string.abt_common_share)
            // Mode 2 and the share icon make the right button the share entry, and rightBtnVisible
            // then shows it.
            webViewHeaderView.setRightBtnMode(2)
            rightBtnVisible = true
            // 添加分享事件监听
            webViewHeaderView.setRightBtnClickLister(OnThrottleClickListener({
                // The tap only prepares the channels and reports the scene, scene_source and url
                // with action 5. The sheet opens later, when the page answers through applyConfig
                // with sharing content.
                prepareSharingApps()
                // 打点识别
                handleExternalAction(
                    "CommonPlugin",
                    5,
                    Variant.ofMap(
                        "scene" to config.scene(),
                        "scene_source" to config.sceneSource(),
                        "url" to config.url(),
                    ),
                )
            }, 300))
        }
    }

    /**
     * handle sharing action <br>
     */
    override fun applyConfig(value: Variant.Map) {
        val params = value["param"].asMap()
        logd(msg = "handleSharingAction params:$params")
        // A channels value goes to addPlatforms and the rows are rebuilt at once; the sheet shows
        // the new rows only after configureSharingSheetByLazy runs again.
        if (params.has("channels")) {
            config.setSharingType(params.getInt("channels"))
            setSharingApps()
        }
        if (params.has("callbackMethod")) {
            callbackMethod = params.getString("callbackMethod")
        }
        // All three keys must be present to build the sharing info and open the sheet; title and
        // desc are read without has-checks.
        if (params.has("image_url") && params.has("image_path") && params.has("share_url")) {
            // 设置分享内容
            val thumbUrl = params.getString("image_url")
            val thumbPath = params.getString("image_path")
            logd(msg = "get sharing info url=$thumbUrl path=$thumbPath")
            sharingInfo = SharingInfo(
                params.getString("title"),
                params.getString("desc"),
                params.getString("share_url"),
                Thumb(
                    "message_detail_thumb",
                    R.mipmap.ic_logo,
                    thumbUrl,
                    thumbPath,
                ),
            )
            configureSharingSheetByLazy()
            // 打开分享面板
            if (!this::sharingSheet.isInitialized) return
            val sheet = sharingSheet
            val activity = viewRef().get()?.getActivity()
            // The activity is checked again because the sheet may have been built earlier with an
            // activity that is now finishing or destroyed.
            if (activity != null && (!activity.isFinishing) && (!activity.isDestroyed)) {
                sheet.setSheetMode(config.sheetMode)
                sheet.show()
            }
        }
    }

    override fun showShareMenu(config: Config) {
        logd(msg = "config setup, is enabled = ${config.isEnabled}")
        // The parameter replaces the stored builder even when it is disabled, so a disabled
        // builder also stops later shares in doSharingToThirdApp.
        this.config = config
        if (!config.isEnabled) {
            return
        }
        if (config.isRightButtonEnabled) {
            initRightButton()
        }
        // If the builder already has its default items, the rows are built now; otherwise they
        // wait for the first header-button tap through prepareSharingApps.
        if (config.isPrepared) {
            val channels = config.channels()
            if (channels != null && channels.isNotEmpty()) {
                setSharingApps()
            } else {
                loge(msg = "you can`t open web sharing without providing sharing tunnels!")
            }
        }
    }
}
