/*
 * Runs the share flow for a web page shown in a UIWebViewActivity, which is held only through a
 * weak reference. setUpConfig stores a SharingConfig and, when sharing is enabled with a non-empty
 * channel list, sets up the navigation-bar share button and splits the channels into two rows.
 * handleSharingAction takes a "param" map sent from the web side and updates the channel mask, the
 * callback method name and the share info, then builds the ShareActionSheet on first use and shows
 * it. A tap on a sheet item reaches onItemClick, which reports the channel back to the page when a
 * callback method is set and then passes the share to a handler that the activity creates. Most
 * steps read the activity from activityRef and stop quietly if it is gone.
 */
package com.tencent.wemeet.components.webview.view

import android.view.View
import android.widget.AdapterView
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.activity.UIWebViewActivity
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.WebChannel
import com.tencent.wemeet.sdk.sharing.SharingParams
import java.lang.ref.WeakReference

@QAPMInstrumented
class WebUrlSharingToolKit(webAct: UIWebViewActivity) : SharingToolKitBase(WeakReference(webAct)),
    AdapterView.OnItemClickListener {

    companion object {

        fun createDefaultConfig(): SharingConfig {
            return SharingConfig()
        }

        /**
         * Sends the current config's scene, scene source and url to CommonPlugin command 5. It is
         * called on each throttled tap of the nav-bar button; it reports the tap and does not open
         * the sheet itself.
         */
        private fun reportShareClick(activity: UIWebViewActivity, kit: WebUrlSharingToolKit, view: View) {
            activity.invokePlugin(
                "CommonPlugin", 5, mapOf(
                    "scene" to kit.config.scene,
                    "scene_source" to kit.config.sceneSource,
                    "url" to kit.config.url
                )
            )
        }
    }

    /**
     * Created once, by configureSharingSheetByLazy, and reused on later share actions. onItemClick
     * can only run after that, because the item listener is attached there.
     */
    private lateinit var sharingSheet: ShareActionSheet

    /**
     * Stays null until handleSharingAction receives image_url, image_path and share_url together.
     */
    private var shareInfo:ShareInfo?=null

    /**
     * Holds two rows built by setSharingApps; it stays null until a channel list has been applied.
     */
    private var sharingChannels: Array<List<WebChannel>>? = null

    private var config: SharingConfig = createDefaultConfig()

    /**
     * An empty value means reportShareChannel sends nothing back to the web page.
     */
    private var callbackMethod = ""

    private fun configureSharingSheetByLazy() {
        val resultActivity = activityRef.get() as UIWebViewActivity? ?: run {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "resultActivity = null", null,
                "WebUrlSharingToolKit.kt", "configureSharingSheetByLazy", 223
            )
            return
        }
        // The sheet is built only on the first call, but its channels are set again on every call,
        // so a new channel mask shows up on the next display.
        if(!this::sharingSheet.isInitialized){
            this.sharingSheet = ShareActionSheet(resultActivity)
        }
        this.sharingSheet.setOnItemClickListener(this)
        val sharingChannelsFinal = sharingChannels
        if (sharingChannelsFinal != null) {
            this.sharingSheet.setChannels(sharingChannelsFinal)
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "ready to configure sharing sheet with empty sharing channels!", null,
                "WebUrlSharingToolKit.kt", "configureSharingSheetByLazy", 220
            )
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Views without a tag are ignored, and in that case the sheet stays open.
        val tag = view?.tag ?: return
        if (sharingSheet.isShowing) {
            sharingSheet.dismiss()
        }
        // A tag with no channel still dismisses the sheet, but nothing is reported or shared.
        val channelShare = (tag as ShareActionSheet.ShareItemTag).channel ?: return
        // The channel is reported before the share starts, so the page is told even when the share
        // later stops on a missing handler or because sharing is disabled.
        this.reportShareChannel(channelShare.action)
        this.doSharingToThirdApp(channelShare.action)
    }


    private fun doSharingToThirdApp(action: Int) {
        val resultActivity = activityRef.get() as UIWebViewActivity? ?: return
        if(resultActivity.isFinishing || resultActivity.isDestroyed){
            return
        }
        val url = shareInfo?.url ?: run {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "ready to share but sharing-info is empty!", null,
                "WebUrlSharingToolKit.kt", "doSharingToThirdApp", 283
            )
            return
        }
        // The enabled flag is checked here as well as in setUpConfig, because setUpConfig stores a
        // disabled config before it returns.
        if(!this.config.isEnabled){
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "sharing switch is not enabled!", null,
                "WebUrlSharingToolKit.kt", "doSharingToThirdApp", 288
            )
            return
        }
        // These non-null assertions rely on shareInfo having been non-null when url was read just
        // above.
        val title = shareInfo!!.title
        val summary = shareInfo!!.summary
        val thumb = shareInfo!!.thumb

        // The handler is chosen by the item action. The package name and app name come from the
        // application, and the last two parameters are empty strings.
        val sharingImp = resultActivity.createSharingHandler(
            action,
            SharingParams(
                title, summary, url, thumb,
                AppGlobals.application.packageName,
                AppGlobals.application.getString(R.string.wemeet_app_name),
                "", ""
            )
        ) ?: run {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "can`t find corresponding sharingImp for action : $action, check your action <-> with sharing impl mappings!",
                null, "WebUrlSharingToolKit.kt", "doSharingToThirdApp", 306
            )
            return
        }
        // The completion and error callbacks are registered before share starts the handler.
        sharingImp
            .onComplete {
                WmToast.makeText(AppGlobals.application, R.string.meeting_sharing_success, 0).show()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "share COMPLETE for action : $action", null,
                    "WebUrlSharingToolKit.kt", "invoke", 314
                )
            }
            .onError {
                LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "WebUrlSharingToolKit.kt", "invoke", 316)
                when (it.errorCode) {
                    // For error code 3, the toast shows the handler's sharingTitleRes. A value of
                    // zero or less throws IllegalArgumentException from inside the error callback,
                    // with webpageSharing in its message.
                    3 -> {
                        val errMessageRes = sharingImp.sharingTitleRes
                        if (errMessageRes > 0) {
                            WmToast.makeText(AppGlobals.application, errMessageRes, 0).show()
                        } else {
                            throw IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                        }
                    }
                    else -> {
                        WmToast.makeText(AppGlobals.application, R.string.message_center_share_error, 0).show()
                    }
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "share ERROR for action : $action", null,
                    "WebUrlSharingToolKit.kt", "invoke", 327
                )
            }
            .share(resultActivity)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "do share for action : $action", null,
            "WebUrlSharingToolKit.kt", "doSharingToThirdApp", 329
        )
    }

    /**
     * Sends the mapped channel and the stored method name to CommonPlugin command 19.
     */
    private fun reportShareChannel(action: Int) {
        if (callbackMethod.isEmpty()) {
            return
        }
        val resultActivity = activityRef.get() as UIWebViewActivity? ?: return
        resultActivity.invokePlugin(
            "CommonPlugin", 19, mapOf(
                "channel" to getShareChannelWithItemAction(action),
                "method_name" to callbackMethod
            )
        )
    }

    // 将分享面板条目的 action 映射为回传给 web 的渠道值
    private fun getShareChannelWithItemAction(action: Int): Int {
        // For example, action 3 becomes 1, 4 becomes 2, 1 becomes 4 and 7 becomes 8. Any other
        // action is logged and returns -1, and reportShareChannel still sends that -1 to the page.
        return when (action) {
            1 -> {
                4
            }
            7 -> {
                8
            }
            3 -> {
                1
            }
            4 -> {
                2
            }
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unknow item action on ShareActionSheet", null,
                    "WebUrlSharingToolKit.kt", "getShareChannelWithItemAction", 192
                )
                -1
            }
        }
    }

    /**
     * The "param" entry must be a map; the cast throws if it is missing or of another type.
     */
    override fun handleSharingAction(newValue: Map<String, Any?>) {

        (newValue["param"] as Map<*, *>).run {

            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "handleSharingAction param:$this", null,
                "WebUrlSharingToolKit.kt", "handleSharingAction", 115
            )

            // Only a Long mask is accepted, so an Int value is skipped. toInt keeps only the low
            // 32 bits before setSharingApps rebuilds the rows.
            if (containsKey("channels") && get("channels") is Long) {
                val channelMask = get("channels") as Long
                this@WebUrlSharingToolKit.config.setChannelMask(channelMask.toInt())
                setSharingApps()
            }

            // A non-String value is ignored, and the previous callback name is kept.
            if (containsKey("callbackMethod")) {
                val callback = get("callbackMethod")
                if (callback is String) {
                    this@WebUrlSharingToolKit.callbackMethod = callback
                }
            }

            // All three keys are required. If any is missing, the method returns without showing
            // the sheet, but the channel and callback updates above are kept. image_url,
            // image_path and share_url throw if they are not Strings.
            if (containsKey("image_url") && containsKey("image_path") && containsKey("share_url")) {
                val imgUrl = get("image_url") as String
                val imgPath = get("image_path") as String
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "get sharing info url=$imgUrl path=$imgPath", null,
                    "WebUrlSharingToolKit.kt", "handleSharingAction", 130
                )
                // Only the three keys above are checked, so a missing or non-String "title" or
                // "desc" falls back to an empty string.
                val title = get("title") as? String ?: ""
                val desc = get("desc") as? String ?: ""
                val shareUrl = get("share_url") as String

                // The thumb combines the image url and local path with the ic_logo mipmap
                // resource.
                val mThumb = Thumb("message_detail_thumb", R.mipmap.ic_logo, imgUrl, imgPath)

                // This replaces any earlier share info, so the next item tap shares the latest
                // page data.
                shareInfo = ShareInfo(title,desc, shareUrl,mThumb)

                configureSharingSheetByLazy()

                // If the activity was gone inside configureSharingSheetByLazy, sharingSheet is
                // still uninitialized on the first call and nothing is shown.
                if (!this@WebUrlSharingToolKit::sharingSheet.isInitialized) return
                val sheet = sharingSheet

                // The activity is checked again just before showing, so the sheet is shown only
                // while the activity is neither finishing nor destroyed.
                val act = activityRef.get() as UIWebViewActivity?

                if (act == null ||act.isFinishing || act.isDestroyed) {
                    return
                } else {
                    sheet.setHeaderTitle(this@WebUrlSharingToolKit.config.sheetTitleRes)
                    sheet.show()
                }
            } else {
                return
            }
        }
    }

    // 前 5 个渠道放在第一行，其余放在第二行
    private fun setSharingApps() {
        // Example: 7 channels give 5 in rowOne and 2 in rowTwo, while 3 channels leave rowTwo
        // empty. A null channel list throws at the assertion below.
        val rowOne: MutableList<WebChannel> = ArrayList()
        val rowTwo: MutableList<WebChannel> = ArrayList()
        for ((index, app) in this.config.channels!!.withIndex()) {
            if (index < 5) {
                rowOne.add(app)
            } else {
                rowTwo.add(app)
            }
        }
        sharingChannels = arrayOf(rowOne, rowTwo)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "total sharing app channels = ${this.config.channels!!.size} with rowOne = ${rowOne.size} and rowTwo = ${rowTwo.size}",
            null,
            "WebUrlSharingToolKit.kt",
            "setSharingApps",
            269
        )
    }

    private fun setupShareButton() {
        val resultActivity = activityRef.get() as UIWebViewActivity? ?: return

        resultActivity.setMaxProgress(R.drawable.share_normal)

        resultActivity.setMinProgress(R.string.abt_common_share)

        resultActivity.setCurrentProgress(2)

        resultActivity.setReady(true)

        // Clicks within 300 ms of each other are throttled, and each accepted click only reports
        // through reportShareClick.
        resultActivity.navBar?.setRightBtnClickLister(OnThrottleClickListener(
            {
                reportShareClick(resultActivity, this@WebUrlSharingToolKit, it)
            }, 300
        )
        )
    }

    override fun setUpConfig(config: SharingConfig) {

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "config setup, is enabled = ${config.isEnabled}", null,
            "WebUrlSharingToolKit.kt", "setUpConfig", 91
        )

        // The config is stored before any checks, so a disabled or channel-less config still
        // replaces the old one.
        this.config = config

        if (!config.isEnabled) {
            return
        }

        // A null list returns silently, while an empty list is logged as an error; in both cases
        // no button or rows are set up.
        if (config.channels == null) {
            return
        }

        if (config.channels!!.isEmpty()) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "you can`t open web sharing without providing sharing tunnels!",
                null,
                "WebUrlSharingToolKit.kt",
                "setUpConfig",
                105
            )
            return
        }

        // The button is set up only for an enabled config with at least one channel.
        if (this.config.showShareButton) {
            setupShareButton()
        }

        setSharingApps()
    }


    /**
     * Plain holder for the texts, url and thumb that doSharingToThirdApp turns into SharingParams.
     */
    class ShareInfo(val title:String,val summary:String,val url: String,val thumb: Thumb)
}
