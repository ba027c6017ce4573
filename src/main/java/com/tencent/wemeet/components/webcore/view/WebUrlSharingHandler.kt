/*
 * Shows a share panel for a web page inside a browser view and passes the chosen channel to the
 * host through handleExternalAction. applyConfig takes a parameter map from the page and may set
 * channel platforms and a callback method name. When image_url, image_path and share_url are all
 * present, it also builds SharingInfo and shows the ShareActionSheet. showShareMenu replaces the
 * ShareMenuBuilder config, may add a share button to the header, and splits the config items into
 * rows. Clicking a sheet item dismisses the sheet, reports the channel and then sends the share
 * parameters. The browser view is held weakly, so calls to it are skipped once it has been
 * collected.
 */
package com.tencent.wemeet.components.webcore.view

import android.view.View
import android.widget.AdapterView
import app.style.MenuItemStyle
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

/**
 * Passes the view to the base class wrapped in a WeakReference, and registers itself as the click
 * listener of its own sheet.
 */
class WebUrlSharingHandler(commonBrowserView: CommonBrowserView): BrowserViewDelegate(WeakReference(commonBrowserView)),
    AdapterView.OnItemClickListener {

    /**
     * Starts as a default builder and is replaced wholesale by showShareMenu.
     */
    private var config: BrowserViewDelegate.ShareMenuBuilder = createConfig()
    /**
     * Stays empty until applyConfig receives callbackMethod, and while it is empty
     * reportShareChannel sends nothing.
     */
    private var callbackMethod: String = ""
    /**
     * Stays null until applyConfig receives all three of image_url, image_path and share_url, and
     * doShare returns early while it is null.
     */
    private var sharingInfo: SharingInfo? = null
    /**
     * Holds two rows built by setSharingApps, and while it is null the sheet is left without
     * items.
     */
    private var sharingChannels: Array<List<MenuItemStyle>>? = null
    /**
     * Is created only once an activity is available, so code reading it must run after a
     * successful configureSharingSheetByLazy.
     */
    private lateinit var sharingSheet: ShareActionSheet

    /**
     * the url share action sheet view to display share panel
     */
    private fun configureSharingSheetByLazy() {
        // Resolves to null if the view has been collected or has no activity, and in that case no
        // sheet is created.
        val resultActivity = browserViewRef.get()?.getActivity()
        if (resultActivity != null) {
            // Creates the sheet once and reuses it, but reapplies the listener and items on every
            // call so the latest channel rows are shown.
            if (!this::sharingSheet.isInitialized) {
                sharingSheet = ShareActionSheet(resultActivity)
            }
            sharingSheet.setOnItemClickListener(this)
            val channels = sharingChannels
            if (channels != null) {
                sharingSheet.setItems(channels)
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name,
                    "ready to configure sharing sheet with empty sharing channels!", null,
                    "WebUrlSharingToolKit.kt", "configureSharingSheetByLazy", 234)
            }
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "resultActivity = null", null,
                "WebUrlSharingToolKit.kt", "configureSharingSheetByLazy", 237)
        }
    }

    /**
     * maps the item action of the share action sheet to the reported share channel
     */
    private fun getShareChannelWithItemAction(action: Int): Int {
        // Converts a sheet item action into the channel code sent in the report, for example
        // action 3 gives 1 and action 7 gives 8. Any other action logs and yields -1, which is
        // still reported.
        return when (action) {
            3 -> 1
            4 -> 2
            1 -> 4
            7 -> 8
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknow item action on ShareActionSheet", null,
                    "WebUrlSharingToolKit.kt", "getShareChannelWithItemAction", 206)
                -1
            }
        }
    }

    private fun doShare(action: Int) {
        if (sharingInfo == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "ready to share but sharing-info is empty!", null,
                "WebUrlSharingToolKit.kt", "doShare", 291)
            return
        }
        // The channel has already been reported by this point in onItemClick, so a disabled config
        // stops only the share request.
        if (!config.isEnabled()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "sharing switch is not enabled!", null,
                "WebUrlSharingToolKit.kt", "doShare", 296)
            return
        }
        val params = Variant.newMap()
        val shareParam = Variant.newMap()
        // Uses the same four actions as getShareChannelWithItemAction but with different codes,
        // for example action 1 gives 5 here and 4 there. Other actions leave share_channel_type
        // unset.
        when(action) {
            3 -> {
                params.set("share_channel_type", 2)
            }
            4 -> {
                params.set("share_channel_type", 4)
            }
            1 -> {
                params.set("share_channel_type", 5)
            }
            7 -> {
                params.set("share_channel_type", 3)
            }
        }
        val info = sharingInfo
        if (info != null) {
            shareParam.set("webpage_url", info.getUrl())
            shareParam.set("title", info.getTitle())
            shareParam.set("summary", info.getSummary())

            // Chooses the icon in order: local image path (type 3), then remote URL (type 4), then
            // a resource name string (type 2).
            when {
                !info.getThumb().imgPath.isNullOrEmpty() -> {
                    shareParam.set("icon_type", 3)
                    shareParam.set("icon", info.getThumb().imgPath!!)
                }
                !info.getThumb().remoteUrl.isNullOrEmpty() -> {
                    shareParam.set("icon_type", 4)
                    shareParam.set("icon", info.getThumb().remoteUrl!!)
                }
                else -> {
                    shareParam.set("icon_type", 2)
                    shareParam.set(
                        "icon",
                        "R.mipmap.ic_logo"
                    )
                }
            }
        }
        // Adds the package and app name even when sharingInfo became null between the earlier
        // check and here.
        val app = AppGlobals.getApplication()
        shareParam.set("package_name", app.packageName)
        shareParam.set(
            "app_name",
            app.getString(com.tencent.wemeet.sdk.wmp.R.string.wemeet_app_name)
        )
        params.set("share_param", shareParam)
        params.set("share_content_type", 2)
        // Sends command 48 to the CommonPlugin with the assembled params and does nothing if the
        // view is gone.
        browserViewRef.get()?.handleExternalAction("CommonPlugin", 48, params)

    }

    private fun reportShareChannel(action: Int) {
        if (callbackMethod.isNotEmpty()) {
            // Sends command 20 with the mapped channel and the page's callback method name.
            browserViewRef.get()?.handleExternalAction(
                "CommonPlugin", 20,
                Variant.ofMap(
                    "channel" to getShareChannelWithItemAction(action),
                    "method_name" to callbackMethod
                )
            )
        }
    }

    // region AdapterView.OnItemClickListener Methods
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only item views carrying a view holder tag are handled, and clicks on untagged views are
        // ignored.
        val tag = view?.tag
        if (tag != null) {
            val sheet = sharingSheet
            if (sheet.isShowing()) {
                sheet.dismiss()
            }
            (tag as ShareActionSheet.ActionSheetItemViewHolder).item?.apply {
                // report channel
                reportShareChannel(this.count)
                // prepare share url object
                doShare(this.count)
            }
        }
    }

    // endregion

    // region components loader methods

    override fun applyConfig(value: Variant.Map) {
        // All page options are read from the "param" entry of the incoming map.
        val pmParams = value["param"].asMap()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSharingAction params:$pmParams", null,
            "WebUrlSharingToolKit.kt", "handleSharingAction", 125)
        if (pmParams.has("channels")) {
            // Adds the channel platforms to the config and rebuilds the rows at once, so a later
            // sheet shows them.
            config.addPlatforms(pmParams.getInt("channels"))
            setSharingApps()
        }
        if (pmParams.has("callbackMethod")) {
            callbackMethod = pmParams.getString("callbackMethod")
        }
        val hasImageUrl = pmParams.has("image_url")
        val hasImagePath = pmParams.has("image_path")
        val hasShareUrl = pmParams.has("share_url")
        // The sheet is shown only when all three keys exist, and title and desc are then read
        // without a presence check.
        if (hasImageUrl && hasImagePath && hasShareUrl) {
            val imageUrl = pmParams.getString("image_url")
            val imagePath = pmParams.getString("image_path")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "get sharing info url=$imageUrl path=$imagePath", null,
                "WebUrlSharingToolKit.kt", "handleSharingAction", 138)
            sharingInfo = SharingInfo(
                pmParams.getString("title"),
                pmParams.getString("desc"),
                pmParams.getString("share_url"),
                Thumb("message_detail_thumb", R.mipmap.ic_logo, imageUrl, imagePath)
            )
            // display action sheet here
            val title = if (pmParams.has("share_board_title")) {
                pmParams.getString("share_board_title")
            } else {
                ""
            }
            // Returns without showing anything if no activity was available to create the sheet.
            configureSharingSheetByLazy()
            if (!this::sharingSheet.isInitialized) {
                return
            }
            val sheet = sharingSheet
            val resultActivity = browserViewRef.get()?.getActivity()
            // Skips showing the sheet when the activity is finishing or destroyed.
            if (resultActivity != null && !resultActivity.isFinishing &&
                !resultActivity.isDestroyed) {
                // Applies the config title first, and a non-empty share_board_title replaces it.
                sheet.setTitle(config.title)
                if (title.isNotEmpty()) {
                    sheet.setTitle(title)
                }
                sheet.show()
            }
        }
    }

    /**
     * The parameter shadows the field, so this.config is needed to store it.
     */
    override fun showShareMenu(config: BrowserViewDelegate.ShareMenuBuilder) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "config setup, is enabled = ${config.isEnabled()}", null,
            "WebUrlSharingToolKit.kt", "setUpConfig", 91)
        this.config = config
        if (config.isEnabled()) {
            // The header share button is added only when showCancel is set.
            if (config.showCancel) {
                bindShareButton() // show share button on header-view
            }
            if (config.isDefaultItemsEnabled) {
                // Rows are built only when default items are enabled and at least one item exists.
                if (!config.items.isNullOrEmpty()) {
                    // only setup sharing apps while enabled both
                    setSharingApps()
                } else {
                    LoggerHolder.log(1, LogTag.DEFAULT.name,
                        "you can`t open web sharing without providing sharing tunnels!", null,
                        "WebUrlSharingToolKit.kt", "setUpConfig", 105)
                }
            }
        }
    }

    private fun prepareSharingApps() {
        // Acts only the first time default items are off. It switches them on quietly, fills the
        // defaults and rebuilds the rows.
        if (!config.isDefaultItemsEnabled) {
            config.setDefaultItemsEnabledQuietly(true)
            config.populateDefaultItems()
            if (config.items.isNullOrEmpty()) {
                LoggerHolder.log(1, LogTag.DEFAULT.name,
                    "you can`t open web sharing without providing sharing tunnels!", null,
                    "WebUrlSharingToolKit.kt", "prepareSharingApps", 116)
                return
            }
            setSharingApps() // set apps for sharing
        }
    }

    private fun setSharingApps() {
        val rowOne = mutableListOf<MenuItemStyle>()
        val rowTwo = mutableListOf<MenuItemStyle>()
        // Puts the first five items in row one and the rest in row two, so 7 items give rows of 5
        // and 2. Requires config.items to be non-null.
        config.items!!.forEachIndexed { index: Int, menuItemStyle: MenuItemStyle ->
            if (index < 5) {
                rowOne.add(menuItemStyle)
            } else {
                rowTwo.add(menuItemStyle)
            }
        }
        sharingChannels = arrayOf(rowOne, rowTwo)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "total sharing app channels = ${config.items!!.size} with rowOne = ${rowOne.size} and rowTwo = ${rowTwo.size}",
            null, "WebUrlSharingToolKit.kt", "setSharingApps", 284)
    }

    private fun bindShareButton() {
        browserViewRef.get()?.apply {
            val handler = this
            // display share icon
            webViewHeaderView.setRightBtnImageRes(com.tencent.wemeet.sdk.util.R.drawable.share_normal,
                com.tencent.wemeet.sdk.util.R.string.abt_common_share)
            webViewHeaderView.setRightBtnMode(2)
            rightBtnVisible = true
            // The click listener is throttled with a value of 300, so repeated taps within that
            // window should not send the request twice.
            webViewHeaderView.setRightBtnClickLister(OnThrottleClickListener({
                // check the sharing tunnels first, then ask for the share panel
                prepareSharingApps()
                // Sends command 5 with the config's displayMode, columns and url as scene,
                // scene_source and url.
                handler.handleExternalAction(
                    "CommonPlugin", 5,
                    Variant.ofMap("scene" to config.displayMode, "scene_source" to config.columns,
                        "url" to config.url)
                )
            }, 300))
        }
    }

    // endregion

    /**
     * The mirror-class for sharing info data type.
     */
    class SharingInfo internal constructor(private val title: String,
                                           private val summary: String, private val url: String,
                                           private var thumb: Thumb) {
        internal fun getTitle(): String { return title }
        internal fun getSummary(): String { return summary }
        internal fun getUrl(): String { return url }
        internal fun getThumb(): Thumb { return thumb }
    }

    companion object {

        /**
         * Returns a new default ShareMenuBuilder, which is used as the initial config.
         */
        fun createConfig(): BrowserViewDelegate.ShareMenuBuilder { return BrowserViewDelegate.ShareMenuBuilder() }

    }

}
