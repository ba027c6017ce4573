/*
 * Shared base for web share dialogs: it holds a weak activity reference, a factory for four
 * share-channel menu items, and ShareConfig, a chained builder. Each factory item carries a label,
 * an icon and an action code (1, 3, 4 or 7) that subclasses switch on. ShareConfig builds its
 * channel list either from bit flags or from a default set, and each way replaces the previous
 * list; app-installed checks filter the flag path. Its public properties have private setters, so
 * they change only through the builder methods.
 */
package com.tencent.wemeet.sdk.web.dialog

import app.style.MenuItemStyle
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.util.CommonUtil
import java.lang.ref.WeakReference

/**
 * The activity is held weakly, so every user must call get() and handle null once it has been
 * collected.
 */
abstract class WebSharingBase(protected val activityRef: WeakReference<*>) {
    object ShareChannelFactory {
        /**
         * The final argument 1 is the code that the QQ cases in NXWebUrlSharingToolKit match; the
         * WeChat, Moments and WeCom items below use 3, 7 and 4 in the same way.
         */
        fun createQqChannel(): MenuItemStyle {
            val qqLabel = AppGlobals.getApplication().getString(R.string.invite_member_first_row_qq)
            return CommonUtil.createLabelItem(
                qqLabel,
                R.drawable.action_icon_qq_default,
                true,
                1
            )
        }

        fun createWechatChannel(): MenuItemStyle {
            val wechatLabel =
                AppGlobals.getApplication().getString(R.string.invite_member_first_row_wechat)
            return CommonUtil.createLabelItem(
                wechatLabel,
                R.drawable.action_icon_wechat_default,
                true,
                3
            )
        }

        fun createMomentChannel(): MenuItemStyle {
            val momentLabel =
                AppGlobals.getApplication().getString(R.string.invite_member_first_row_moment)
            return CommonUtil.createLabelItem(
                momentLabel,
                R.drawable.action_icon_wechat_moment,
                true,
                7
            )
        }

        fun createWeworkChannel(): MenuItemStyle {
            val weworkLabel =
                AppGlobals.getApplication().getString(R.string.invite_member_first_row_wework)
            return CommonUtil.createLabelItem(
                weworkLabel,
                R.drawable.action_icon_wechatwork_default,
                true,
                4
            )
        }
    }

    /**
     * A new instance is disabled and has defaultChannelsEnabled set to true, but its channels are
     * null until a channel method runs.
     */
    class ShareConfig {
        fun enable(): ShareConfig {
            this.enabled = true
            return this
        }

        var enabled = false
            private set
        private var style = 0
        fun setStyle(style: Int): ShareConfig {
            this.style = style
            return this
        }

        private var rowLimit = 0
        fun setRowLimit(lim: Int): ShareConfig {
            rowLimit = lim
            return this
        }

        var title = ""
            private set
        private var url = ""
        fun setUrl(url: String): ShareConfig {
            this.url = url
            return this
        }

        var channels: ArrayList<MenuItemStyle>? = null
            private set
        var showSharingBoard = true
            private set
        fun setShowSharingBoard(showBoard: Boolean) : ShareConfig{
            this.showSharingBoard = showBoard
            return this
        }

        var defaultChannelsEnabled = true
            private set

        /**
         * Enabling rebuilds the default list and overwrites any flag-chosen channels; disabling
         * leaves the current list as it is.
         */
        fun setDefaultChannelsEnabled(enabled: Boolean): ShareConfig {
            defaultChannelsEnabled = enabled
            if (enabled) addDefaultChannels()
            return this
        }

        // 按位选择渠道：1 微信，2 企业微信，4 QQ，8 朋友圈
        fun setChannelFlags(t: Int): ShareConfig {
            // Each call starts from a new empty list, and items are added in the order WeChat,
            // WeCom, QQ, Moments whatever the bits. For example, t = 9 with WeChat installed gives
            // WeChat then Moments; t = 0 gives an empty list.
            channels = ArrayList()
            if (t and 0x01 == 1 && WechatSdk.isWxInstalled()) channels?.add(ShareChannelFactory.createWechatChannel())
            if (t and 0x02 == 2 && WeworkSdk.isWeworkInstalled()) channels?.add(ShareChannelFactory.createWeworkChannel())
            if (t and 0x04 == 4 && QQSdk.isQQInstalled()) channels?.add(ShareChannelFactory.createQqChannel())
            if (t and 0x08 == 8 && WechatSdk.isWxInstalled()) channels?.add(ShareChannelFactory.createMomentChannel())
            return this
        }

        /**
         * WeChat, QQ and Moments are added without install checks; WeCom is inserted at index 0
         * only when installed, giving WeCom, WeChat, QQ, Moments.
         */
        fun addDefaultChannels() {
            channels = arrayListOf(
                ShareChannelFactory.createWechatChannel(),
                ShareChannelFactory.createQqChannel(),
                ShareChannelFactory.createMomentChannel()
            )
            if (WeworkSdk.isWeworkInstalled())
                this.channels!!.add(0, ShareChannelFactory.createWeworkChannel())
        }

        /**
         * Sets the title that handleSharingAction shows on the sheet unless the request supplies
         * its own share_board_title.
         */
        fun useDefaultTitle(): ShareConfig {
            title = AppGlobals.getApplication().getString(R.string.message_center_share_title)
            return this
        }
    }
}
