/*
 * Turns a web page's share request, given as a Variant.Map, into a share action sheet, and turns
 * the user's pick into a parameter map for a SharingListener. handleSharingAction first rebuilds
 * the channel list from the "channels" bit flags through config and setSharingApps. It then stores
 * a SharingInfo, builds the sheet once in configureSharingSheet, and shows it only while the
 * activity is alive. A tap reaches onItemClick, which dismisses the sheet and passes the item's
 * code to doShare; doShare maps that code to channel numbers and icon fields. The config field is
 * shared state: setUpConfig replaces it, and doShare shares nothing unless it is enabled.
 */
package com.tencent.wemeet.sdk.web.dialog

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.R as WmpR
import app.style.MenuItemStyle
import java.lang.ref.WeakReference

class NXWebUrlSharingToolKit(activity: BaseActivity) : WebSharingBase(WeakReference(activity)),
    AdapterView.OnItemClickListener {
    /**
     * Name of the page callback, taken from the request; it keeps its old value when a later
     * request omits the key.
     */
    private var callbackMethod = ""
    private var listener: SharingListener? = null
    private lateinit var sharingSheet: ShareActionSheet
    /**
     * Always two rows, filled only by setSharingApps; configureSharingSheet hands them to the
     * sheet as its items.
     */
    private lateinit var sharingChannels: Array<List<MenuItemStyle>> // 存放分享渠道
    private var sharingInfo: SharingInfo? = null // 存放分享信息
    /**
     * A fresh ShareConfig starts disabled, so doShare returns early until setUpConfig supplies one
     * built with enable().
     */
    private var config: ShareConfig = createConfig()
    private fun setUpDefaults() {}
    fun handleSharingAction(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSharingAction params:${params}", null,
            "NXWebUrlSharingToolKit.kt", "handleSharingAction", 127)

        //先设置 config,!!! 顺序千万不能反
        if (params.has("channels")) {
            // setChannelFlags discards the previous list, and the sheet items come from
            // sharingChannels, so both steps must finish before configureSharingSheet runs below.
            config.setChannelFlags(params.getInt("channels"))
            setSharingApps()
        }


        if (params.has("callbackMethod")) {
            callbackMethod = params.getString("callbackMethod")
        }

        // handle sharing-action
        if (params.has("image_url") && params.has("image_path") && params.has("share_url")) {
            // All three keys are required; if any is missing, no SharingInfo is stored, no sheet
            // is shown, and an earlier sharingInfo stays in place.
            val imageUrl = params.getString("image_url")
            val imagePath = params.getString("image_path")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "get sharing info url=${imageUrl} path=${imagePath}", null,
                "NXWebUrlSharingToolKit.kt", "handleSharingAction", 140)
            // The Thumb keeps both the local path and the remote URL; doShare later prefers the
            // path when it is non-empty.
            sharingInfo = SharingInfo(
                title = params.getString("title"),
                summary = params.getString("desc"),
                url = params.getString("share_url"),
                thumb = Thumb(
                    name = "message_detail_thumb",
                    resId = R.mipmap.ic_logo,
                    remoteUrl = imageUrl,
                    imgPath = imagePath,
                )
            )
            // A non-empty share_board_title overrides config.title, which stays empty unless
            // useDefaultTitle was called on the config.
            var title = ""
            if (params.has("share_board_title")) {
                title = params.getString("share_board_title")
            }
            // If the activity is gone, configureSharingSheet returns early. If the sheet was never
            // created, nothing is shown.
            configureSharingSheet()
            if (!this::sharingSheet.isInitialized) return
            val sharingBoard = sharingSheet
            val act = activityRef.get() as BaseActivity?
            if (act != null && !act.isFinishing && !act.isDestroyed) {
                sharingBoard.setTitle(config.title)
                if (title.isNotEmpty()) {
                    sharingBoard.setTitle(title)
                }
                sharingBoard.show()
            }
            // This is attached even when the activity check skipped show(); listener is read at
            // dismiss time, so a later setListener still takes effect.
            sharingBoard.setOnDismissListener {
                listener?.onDismissed()
            }

        }
    }

    /** 设置分享渠道 */
    private fun setSharingApps() {
        // Channels at index 0 to 4 go in the first row and the rest in the second, so seven
        // channels split 5 and 2. With the at most four channels ShareConfig can build, the second
        // row stays empty.
        val firstRow: MutableList<MenuItemStyle> = mutableListOf()
        val secondRow: MutableList<MenuItemStyle> = mutableListOf()
        // The !! requires config.channels to be set first; setChannelFlags assigns it just before,
        // and setUpConfig checks it before calling.
        config.channels!!.forEachIndexed { index, item ->
            if (index < 5) {
                firstRow.add(item)
            } else {
                secondRow.add(item)
            }
        }
        sharingChannels = arrayOf(firstRow, secondRow);
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "total sharing app channels = ${config.channels!!.size} with rowOne = ${firstRow.size}" +
                    " and rowTwo = ${secondRow.size}",
            null, "NXWebUrlSharingToolKit.kt", "setSharingApps", 271
        )
    }

    /** 配置分享面板 */
    private fun configureSharingSheet() {
        // Returns without touching the sheet once the activity has been collected. Otherwise the
        // sheet is created only once and reused, but its click listener and items are set again on
        // every call, so rebuilt channels reach the existing sheet.
        val activity = activityRef.get() as BaseActivity?
        when (activity) {
            null -> return
            else -> {
                if (!this::sharingSheet.isInitialized) {
                    sharingSheet = ShareActionSheet(activity)
                }
                sharingSheet.apply {
                    setOnItemClickListener(this@NXWebUrlSharingToolKit)
                    when {
                        !this@NXWebUrlSharingToolKit::sharingChannels.isInitialized -> LoggerHolder.log(
                            1, LogTag.DEFAULT.name,
                            "ready to configure sharing sheet with empty sharing channels!", null,
                            "NXWebUrlSharingToolKit.kt", "configureSharingSheetByLazy", 222
                        )
                        else -> {
                            setItems(sharingChannels)
                        }
                    }
                }
            }
        }
    }

    /**
     * onShareRequested receives the raw item code together with the map built by doShare.
     */
    interface SharingListener {
        fun onShareRequested(shareChannelType: Int, shareParam: Variant.Map)
        fun onDismissed()
    }

    fun setListener(listener: SharingListener?) {
        this.listener = listener
    }

    class SharingInfo(
        val title: String,
        val summary: String,
        val url: String,
        val thumb: Thumb
    )

    /**
     * The new config is stored before the enabled check, so even a disabled config replaces the
     * old one and later makes doShare refuse. A fresh config has defaultChannelsEnabled true but
     * null channels, so without setChannelFlags or setDefaultChannelsEnabled(true) this logs and
     * returns.
     */
    fun setUpConfig(config: ShareConfig) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "config setup, is enabled = ${config.enabled}", null,
            "NXWebUrlSharingToolKit.kt", "setUpConfig", 94)
        this.config = config
        if (!this.config.enabled) return
        if (config.showSharingBoard) {
            setUpDefaults()
        }
        if (config.defaultChannelsEnabled) {
            if (this.config.channels == null || this.config.channels!!.isEmpty()) {
                LoggerHolder.log(1, LogTag.DEFAULT.name,
                    "you can`t open web sharing without providing sharing tunnels!", null,
                    "NXWebUrlSharingToolKit.kt", "setUpConfig", 108)
                return
            }
            setSharingApps()
        }
    }

    companion object {
        fun createConfig(): ShareConfig {
            return ShareConfig()
        }
    }

    /**
     * A view without a tag is ignored. Otherwise the tag is cast to ActionSheetItemViewHolder, and
     * the item's count serves as the action code that doShare and getShareChannel switch on.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val tag = view?.tag ?: return
        if (sharingSheet.isShowing()) {
            sharingSheet.dismiss()
        }
        (tag as ShareActionSheet.ActionSheetItemViewHolder).item?.count?.let {
            doShare(
                action = it
            )
        }
    }

    /** 获取分享渠道 */
    private fun getShareChannel(action: Int): Int {
        // Maps an item code to the bit value that setChannelFlags uses for the same app. For
        // example, code 7 gives 8, the Moments flag; any unknown code logs and gives -1.
        return when (action) {
            1 -> 4 // QQ
            7 -> 8 // 朋友圈
            3 -> 1 // 微信
            4 -> 2 // 企业微信
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknow item action on ShareActionSheet", null,
                    "NXWebUrlSharingToolKit.kt", "getShareChannelWithItemAction", 195)
                -1
            }
        }
    }

    /** 具体分享行为 */
    private fun doShare(action: Int) {
        // Both guards return without calling the listener, so a tap before any complete request,
        // or with a disabled config, does nothing.
        if (sharingInfo == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "ready to share but sharing-info is empty!", null,
                "NXWebUrlSharingToolKit.kt", "doShare", 278)
            return
        }
        if (!config.enabled) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "sharing switch is not enabled!", null,
                "NXWebUrlSharingToolKit.kt", "doShare", 283)
            return
        }
        val params = Variant.newMap()
        val shareParam = Variant.newMap()

        // share_channel_type uses a different numbering from the channel bit flags. An unknown
        // code leaves the key unset, but the map is still sent.
        when (action) {
            1 -> params.set("share_channel_type", 5) // QQ
            7 -> params.set("share_channel_type", 3) // 朋友圈
            3 -> params.set("share_channel_type", 2) // 微信
            4 -> params.set("share_channel_type", 4) // 企业微信
        }
        sharingInfo?.let {
            shareParam.set("webpage_url", it.url)
            shareParam.set("title", it.title)
            shareParam.set("summary", it.summary)
            // Icon priority is a local image path (icon_type 3), then a remote URL (4), then the
            // app's default icon (2), named by its resource name as a string.
            when {
                !TextUtils.isEmpty(it.thumb.imgPath) -> {
                    shareParam.set("icon_type", 3)
                    shareParam.set("icon", it.thumb.imgPath!!)
                }
                !TextUtils.isEmpty(it.thumb.remoteUrl) -> {
                    shareParam.set("icon_type", 4)
                    shareParam.set("icon", it.thumb.remoteUrl!!)
                }
                else -> {
                    shareParam.set("icon_type", 2) // default icon in app
                    shareParam.set("icon", "R.mipmap.ic_logo")
                }
            }
        }
        val pkgName: String = AppGlobals.getApplication().getPackageName()
        shareParam.set("package_name", pkgName)
        val appName: String = AppGlobals.getApplication().getString(WmpR.string.wemeet_app_name)
        shareParam.set("app_name", appName)

        params.set("share_param", shareParam)
        params.set("share_content_type", 2)
        params.set("channel", getShareChannel(action))
        // The listener receives the item code itself, while params carries the mapped type under
        // share_channel_type and the bit value under channel.
        this.listener?.onShareRequested(action, params)

    }
}
