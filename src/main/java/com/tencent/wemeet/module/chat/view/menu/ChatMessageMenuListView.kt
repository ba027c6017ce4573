/*
 * Shows the actions for a chat message as a RecyclerView list whose rows come from a view model,
 * laid out in a row or a column. A caller sets the source type, style and listener, then calls
 * bindMessage or bindAvatarMessage, which send an action to the view model. The view model answers
 * through the VMProperty methods, either pushing the menu list into the adapter and the listener
 * or pushing text to copy. Each row reads the shared styleType when it is bound to choose its
 * look. A selected row sends its type back to the view model before notifying the listener.
 */
package com.tencent.wemeet.module.chat.view.menu

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.chatting_menu.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R.dimen
import java.lang.ref.WeakReference

/**
 * 聊天消息的菜单列表view
 */
@WemeetModule(name = "chat")
class ChatMessageMenuListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Chooses both the list orientation and how each row is styled.
     */
    enum class StyleType {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Rows are Variant maps that ChatMenuItemHolder binds into the item_message_menu layout; the
     * list starts empty until the view model supplies items.
     */
    private val adapter =
        ViewHolderAdapter(
            { view ->
                ChatMenuItemHolder(view)
            },
            R.layout.item_message_menu,
            Variant.newList()
        )

    /**
     * Reaches the view model through viewParams and decides whether copied text goes to the
     * clipboard; stays -1 until setSourceType is called.
     */
    private var sourceType: Int = -1
    /**
     * Held weakly so this view does not keep the listener alive; once the listener is collected,
     * the notifications below are skipped by the null-checked calls.
     */
    private var callbackRef: WeakReference<MenuActionListener>? = null
    private var styleType = StyleType.HORIZONTAL

    /**
     * The layout manager is built from the default HORIZONTAL style before the adapter is
     * attached.
     */
    init {
        updateLayoutManager()
        setAdapter(adapter)
    }

    /**
     * 更新[ChatMessageMenuListView]的[LayoutManager]使其根据指定的[styleType]排列菜单项
     */
    private fun updateLayoutManager() {
        // Any style other than HORIZONTAL maps to a vertical list.
        val orientation = when (styleType) {
            StyleType.HORIZONTAL -> LinearLayoutManager.HORIZONTAL
            else -> LinearLayoutManager.VERTICAL
        }
        // A new, non-reversed LinearLayoutManager is installed on every call, so the first menu
        // item sits at the start.
        layoutManager = LinearLayoutManager(context, orientation, false)
    }

    override val viewModelType get(): Int {
        return 1045160691
    }

    /**
     * Wraps the current sourceType as an int Variant for the view model.
     */
    override val viewParams get(): Variant {
        return Variant.ofInt(sourceType).variant
    }

    fun bindMessage(msgId: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "bindMessage msgId:$msgId", null, "ChatMessageMenuListView.kt", "bindMessage", 80)
        // The message id goes into a map under the history item id key, while the avatar action
        // below sends the id as a bare string.
        getViewModel().handle(WRViewModel.Action_ChattingMenu_kLongPressMessage, Variant.ofMap("ChatHistoryListMsgItemFields_kStringMsgItemMsgId" to msgId))
    }

    fun bindAvatarMessage(msgId: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "bindAvatarMessage msgId:$msgId", null, "ChatMessageMenuListView.kt", "bindAvatarMessage", 88)
        getViewModel().handle(WRViewModel.Action_ChattingMenu_kAvatarClickMessage, Variant.ofString(msgId))
    }

    private inner class ChatMenuItemHolder(itemView: View) :
        BindableViewHolder<Variant>(itemView) {

        /**
         * Reads the title, type and enable fields of the row map; rows bound before a style change
         * keep the old look until they are bound again.
         */
        override fun onBind(position: Int, item: Variant) {
            val menuItem = itemView.findViewById<TextView>(R.id.tvMenuItem)
            menuItem.let {
                val map = item.asMap()
                it.text = map.getString("title")

                // Horizontal rows put the icon above centred text; vertical rows put it to the
                // left and grey the text when enable is false.
                if (styleType == StyleType.HORIZONTAL) {
                    it.gravity = Gravity.CENTER_HORIZONTAL

                    // The dimensions are already resolved to pixels, so COMPLEX_UNIT_PX keeps the
                    // size from being scaled a second time.
                    it.compoundDrawablePadding = it.resources.getDimensionPixelSize(dimen.uikit_dimen_4)
                    it.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimensionPixelSize(dimen.uikit_dimen_14).toFloat()
                    )
                    it.setCompoundDrawablesWithIntrinsicBounds(0, getHorizontalIconRes(map), 0, 0)
                } else {
                    it.setTextColor(if (map.getBoolean("enable")) it.getColor(color.wm_color_text_primary) else it.getColor(color.wm_color_text_disabled))
                    it.gravity = Gravity.CENTER_VERTICAL

                    it.compoundDrawablePadding = it.resources.getDimensionPixelSize(dimen.uikit_dimen_8)
                    it.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimensionPixelSize(dimen.uikit_dimen_16).toFloat()
                    )
                    it.setCompoundDrawablesWithIntrinsicBounds(getVerticalIconRes(map), 0, 0, 0)
                }
            }
        }

        @DrawableRes
        private fun getHorizontalIconRes(rowMap: Variant.Map): Int {
            // For example, type 2 yields wm_chat_menu_copy; types without a case return 0, which
            // leaves the row without an icon.
            return when (rowMap.getInt("type")) {
                0 -> R.drawable.wm_chat_menu_revoke
                1 -> R.drawable.wm_chat_menu_delete
                2 -> R.drawable.wm_chat_menu_copy
                4 -> R.drawable.wm_chat_menu_shield_msg
                5 -> R.drawable.wm_chat_menu_kickout
                6 -> R.drawable.wm_chat_menu_save
                14 -> R.drawable.wm_chat_menu_open
                else -> {
                    0
                }
            }
        }

        @DrawableRes
        private fun getVerticalIconRes(rowMap: Variant.Map): Int {
            // Only types 18 and 5 have vertical icons, and each has a separate drawable for the
            // disabled state.
            val enable = rowMap.getBoolean("enable")
            return when (rowMap.getInt("type")) {
                18 -> if (enable) R.drawable.wm_chat_menu_private_chat else R.drawable.wm_chat_menu_private_chat_disable
                5 -> if (enable) R.drawable.wm_chat_menu_kickout else R.drawable.wm_chat_menu_kickout_disable
                else -> 0
            }
        }

        /**
         * Reports the row's type value to the view model first, then hands the whole row map to
         * the listener.
         */
        override fun onItemChanged(position: Int, item: Variant) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, item.toString(), null, "ChatMessageMenuListView.kt", "onSingleTap", 155)
            val map = item.asMap()
            getViewModel().handle(WRViewModel.Action_ChattingMenu_kMapClickMenuItem, map.get("type"))
            callbackRef?.get()?.onMenuItemSelected(map)
        }
    }

    @VMProperty(name = WRViewModel.Prop_ChattingMenu_kMapUIData)
    @SuppressLint("NotifyDataSetChanged")
    fun onUpdateList(newValue: Variant.List) {
        // An empty list returns early, so the adapter keeps its previous items and the listener is
        // not told.
        val menuItems = newValue.copy()
        if (menuItems.isEmpty()) return

        LoggerHolder.log(6, LogTag.DEFAULT.name, menuItems.toString(), null, "ChatMessageMenuListView.kt", "onUpdateList", 103)
        // The listener receives the new items before the adapter replaces its contents.
        callbackRef?.get()?.updateMenuItems(menuItems)
        adapter.replaceAll(menuItems)
    }

    @VMProperty(name = WRViewModel.Prop_ChattingMenu_kStringCopy)
    fun onUpdateCopyContent(content: String) {
        // Types 0 and 1 both copy the pushed text; any other value, including the initial -1, only
        // logs.
        when (sourceType) {
            0 -> {
                ClipboardUtil.copyTextToClipboard(context, content)
            }

            1 -> {
                ClipboardUtil.copyTextToClipboard(context, content)
            }

            else -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "unKnow source type", null, "ChatMessageMenuListView.kt", "onUpdateCopyContent", 119)
            }
        }
    }

    fun setSourceType(type: Int) {
        sourceType = type
    }

    /**
     * Rebuilds the layout manager so the new orientation takes effect at once.
     */
    fun setStyleType(styleType: StyleType) {
        this.styleType = styleType
        updateLayoutManager()
    }

    /**
     * Replaces any earlier listener, and only a weak reference to it is kept.
     */
    fun setCallback(menuItemCallback: MenuActionListener) {
        callbackRef = WeakReference(menuItemCallback)
    }
}
