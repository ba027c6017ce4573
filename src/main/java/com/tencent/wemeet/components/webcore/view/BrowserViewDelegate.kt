/*
 * Describes a share menu that a browser view delegate is asked to display, plus a config hook.
 * ShareItems builds the menu entries from app string and drawable resources. ShareMenuBuilder
 * gathers display mode, columns, title, cancel flag, URL and the entry list through chained
 * setters that subclasses read in showShareMenu. The entry list comes from addPlatforms or
 * populateDefaultItems, and whichever runs last replaces the list, so call order decides the final
 * items.
 */
package com.tencent.wemeet.components.webcore.view

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.util.CommonUtil
import app.style.MenuItemStyle
import java.lang.ref.WeakReference

/**
 * Keeps the browser view only weakly, so the delegate does not keep it alive and get() returns
 * null once the view is collected.
 */
abstract class BrowserViewDelegate(
  protected val browserViewRef: WeakReference<CommonBrowserView>,
) {
  object ShareItems {
    /**
     * Custom getter, so every read calls createLabelItem again and looks up the label string at
     * that moment.
     */
    val wechatItem: MenuItemStyle
      get() = CommonUtil.createLabelItem(
        AppGlobals.application.getString(R.string.invite_member_first_row_wechat),
        R.drawable.action_icon_wechat_default,
        true,
        3
      )

    val weworkItem: MenuItemStyle
      get() = CommonUtil.createLabelItem(
        AppGlobals.application.getString(R.string.invite_member_first_row_wework),
        R.drawable.action_icon_wechatwork_default,
        true,
        4
      )

    val momentItem: MenuItemStyle
      get() = CommonUtil.createLabelItem(
        AppGlobals.application.getString(R.string.invite_member_first_row_moment),
        R.drawable.action_icon_wechat_moment,
        true,
        7
      )

    val qqItem: MenuItemStyle
      get() = CommonUtil.createLabelItem(
        AppGlobals.application.getString(R.string.invite_member_first_row_qq),
        R.drawable.action_icon_qq_default,
        true,
        1
      )
  }

  class ShareMenuBuilder {
    var displayMode = 0
      private set
    var columns = 0
      private set
    var items: ArrayList<MenuItemStyle>? = null
      private set
    var title = ""
      private set
    var showCancel = true
      private set
    var url = ""
      private set
    /**
     * Only enable() sets this, and nothing shown clears it.
     */
    private var enabled = false
    var isDefaultItemsEnabled = true
      private set

    fun enable(): ShareMenuBuilder {
      enabled = true
      return this
    }

    fun isEnabled(): Boolean = enabled

    /**
     * Passing true replaces items with the default list, dropping any list built by addPlatforms.
     * Passing false changes only the flag and keeps the current items.
     */
    fun setDefaultItemsEnabled(enabled: Boolean): ShareMenuBuilder {
      isDefaultItemsEnabled = enabled
      if (enabled) {
        populateDefaultItems()
      }
      return this
    }

    /**
     * Updates the flag without touching items, unlike setDefaultItemsEnabled(true).
     */
    fun setDefaultItemsEnabledQuietly(enabled: Boolean) {
      isDefaultItemsEnabled = enabled
    }

    /**
     * Reads platformId as a bitmask: 1 is WeChat, 2 is WeWork, 4 is QQ and 8 is Moments, and each
     * entry also needs its app installed. For example, 5 with WeChat and QQ installed gives
     * [wechat, qq]. The list is always replaced, so 0 leaves it empty.
     */
    fun addPlatforms(platformId: Int): ShareMenuBuilder {
      items = ArrayList()

      with(items) {
        if ((platformId and 1) == 1 && WechatSdk.isWxInstalled()) {
          this?.add(ShareItems.wechatItem)
        }

        if ((platformId and 2) == 2 && WeworkSdk.isWeworkInstalled()) {
          this?.add(ShareItems.weworkItem)
        }

        if ((platformId and 4) == 4 && QQSdk.isQQInstalled()) {
          this?.add(ShareItems.qqItem)
        }

        if ((platformId and 8) == 8 && WechatSdk.isWxInstalled()) {
          this?.add(ShareItems.momentItem)
        }
      }

      return this
    }

    fun setDisplayMode(display: Int): ShareMenuBuilder {
      displayMode = display
      return this
    }

    fun setColumns(count: Int): ShareMenuBuilder {
      columns = count
      return this
    }

    fun setUrl(url: String): ShareMenuBuilder {
      this.url = url
      return this
    }

    /**
     * Adds WeChat, QQ and Moments without install checks. WeWork goes to the front only when it is
     * installed.
     */
    fun populateDefaultItems() {
      items = arrayListOf(ShareItems.wechatItem, ShareItems.qqItem, ShareItems.momentItem).apply {
        if (WeworkSdk.isWeworkInstalled()) {
          this.add(0, ShareItems.weworkItem)
        }
      }
    }

    fun setShowCancel(showCancel: Boolean): ShareMenuBuilder {
      this.showCancel = showCancel
      return this
    }

    /**
     * Otherwise title stays the empty string.
     */
    fun setMessageCenterTitle(): ShareMenuBuilder {
      title = AppGlobals.application.getString(R.string.message_center_share_title)
      return this
    }
  }

  abstract fun showShareMenu(builder: ShareMenuBuilder)

  abstract fun applyConfig(config: Variant.Map)
}
