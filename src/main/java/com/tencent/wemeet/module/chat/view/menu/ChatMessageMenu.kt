/*
 * Shows a per-message popup menu by inflating the chat_msg_menu layout into a
 * ChatMessageMenuPopupWindow and forwarding display, dismissal and item callbacks to it. The
 * binding sets the inner list view's source type and style once, at construction. showMenu hands
 * the anchor and items to the popup, which decides where the menu appears. A dismiss listener can
 * be set at any time, because the popup's own dismiss callback reads it only when dismissal
 * happens. LongMenuParams and its provider interface carry the vertical bounds that the popup
 * reads from the message list.
 */
package com.tencent.wemeet.module.chat.view.menu

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import chat.binding.ChatMessageMenuBinding
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * 单条消息维度对应的菜单
 */
class ChatMessageMenu(
    context: Context,
    sourceType: Int,
    styleType: ChatMessageMenuListView.StyleType = ChatMessageMenuListView.StyleType.HORIZONTAL
) {

    private val popupWindow: ChatMessageMenuPopupWindow = ChatMessageMenuPopupWindow(context, sourceType)
    /**
     * Declared after popupWindow because it inflates with the popup's context.
     */
    private val menuView: FrameLayout = View.inflate(popupWindow.context, R.layout.chat_msg_menu, null) as FrameLayout
    private val binding = ChatMessageMenuBinding.bind(menuView).apply {
        chatMenuList.setSourceType(sourceType)
        chatMenuList.setStyleType(styleType)
    }
    private var menuList: ChatMessageMenuListView

    init {
        popupWindow.contentView = menuView
        // Reads dismissListener at dismiss time, so a listener set after construction is still
        // called.
        popupWindow.setOnDismissListener {
            dismissListener?.onDismiss()
        }
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        menuList = menuView.findViewById(R.id.chatMenuList)
    }

    companion object

    fun selectMessage(msgId: String) {
        binding.chatMenuList.bindAvatarMessage(msgId)
    }

    fun deselectMessage(msgId: String) {
        binding.chatMenuList.bindMessage(msgId)
    }

    fun dismissMenu() {
        popupWindow.dismiss()
    }

    fun isMenuShowing(): Boolean {
        return popupWindow.isShowing
    }

    private var dismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    class LongMenuParams(
        val top: Int = 0,
        val bottom: Int = 0,
        val middle: Int = 0
    ) {
        /**
         * Any zero bound, including the all-default instance, makes the params invalid, and the
         * popup then skips showing the message menu.
         */
        fun isValid(): Boolean {
            return top != 0 && bottom != 0 && middle != 0
        }
    }

    /**
     * 用来在显示的时候调用，主要用来做规避显示的一些参数传递
     */
    interface LongMenuParamsProvider {
        /**
         * Read by the popup from the activity's view with id chatMessageListView, which must
         * implement this interface.
         */
        val longMenuParams: LongMenuParams
    }

    /**
     * 设置菜单项回调
     */
    fun setMenuItemCallback(menuItemCallback: MenuActionListener) {
        binding.chatMenuList.setCallback(menuItemCallback)
    }

    /**
     * 增加监听
     */
    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /**
     * 创建菜单
     */
    fun showMenu(
        anchorView: View,
        items: Variant.List,
        showArrow: Boolean = true,
        isSlef: Boolean = false
    ): ChatMessageMenu {
        popupWindow.showMenu(anchorView, items, showArrow, isSlef)
        // Returns this so that callers can chain calls after showing.
        return this
    }

}
