/*
 * Shows a chat settings panel with a back row, an optional close icon and a vertical list of chat
 * modes supplied by the view model. The view model pushes the allowed modes through
 * bindAllowChatList, which wraps each entry in a ChatModeItem and installs a new ChatModeAdapter
 * over the shared modeItems list. Tapping a row sends that row's info map back to the view model
 * through handle. Back taps go to the host through the callback, and close taps go through the
 * close listener. The adapter exists only after the first bind.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

/**
 * 聊天设置
 */
@WemeetModule(name = "app")
class ChatSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Null until setCallBack is called, so back taps before then do nothing.
     */
    private var callback: ChatSettingCallback? = null
    /**
     * Starts as an empty list and is replaced wholesale on each bind.
     */
    private var allowedModes: Variant.List = Variant.CREATOR.newList()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_setting, this, true)

        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            callback?.onBackClicked()
        }
    }

    /**
     * 绑定聊天模式列表
     */
    @VMProperty(name = 130090)
    @Suppress("UNUSED")
    fun bindAllowChatList(list: Variant.List) {
        allowedModes = list.copy()

        // Each bind discards the previous items instead of merging, so the list shown is exactly
        // the latest one.
        modeItems.clear()
        allowedModes.forEach {
            // Each entry must be a map; its wording and checked state are read once, inside
            // ChatModeItem's init.
            modeItems.add(ChatModeItem(it.asMap().copy()))
        }

        // A new adapter is built on every bind over modeItems, so binding and click handling read
        // the same list.
        mAdapter = ChatModeAdapter(modeItems)
        findViewById<RecyclerView>(R.id.rv_setting).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_setting).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shared by the adapter for rendering and by the row click handler for the tapped row's map.
     */
    private val modeItems = mutableListOf<ChatModeItem>()

    /**
     * Assigned only in bindAllowChatList; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ChatModeAdapter

    /**
     * 回调
     */
    interface ChatSettingCallback {
        /**
         * 点击“返回”
         */
        fun onBackClicked()
    }

    /**
     * 设置回调
     *
     * @param callback 回调
     */
    fun setCallBack(callback: ChatSettingCallback) {
        this.callback = callback
    }

    /**
     * 设置关闭按钮的点击监听，为null时隐藏关闭按钮
     */
    fun setCloseClickListener(l: View.OnClickListener?) {
        // Null hides the icon and also clears any earlier listener, because the same value goes to
        // setOnClickListener.
        findViewById<ImageView>(R.id.close).visibility = if (l != null) VISIBLE else GONE
        findViewById<ImageView>(R.id.close).setOnClickListener(l)
    }

    /**
     * Fixed type id reported to the MVVM framework for this view.
     */
    override val viewModelType: Int
        get() = 93

    /**
     * 适配器
     *
     * @property items ChatModeItem列表
     */
    @WemeetModule(name = "app")
    private inner class ChatModeAdapter(
        private val items: List<ChatModeItem>
    ) : RecyclerView.Adapter<ChatModeViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatModeViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_chat_mode, parent, false)
            return ChatModeViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ChatModeViewHolder, position: Int) {
            val item = items[position]
            holder.titleView.text = item.wording

            // Unchecked modes hide the tick explicitly, so a recycled holder never keeps a stale
            // tick.
            holder.checkedIcon.visibility = if (item.checked) VISIBLE else GONE

            // Every row except the last shows a divider; with a single item, the position 0 branch
            // wins and its divider stays visible.
            if (position == 0) {
                holder.dividerView.visibility = VISIBLE
            } else if (position == items.size - 1) {
                holder.dividerView.visibility = GONE
            } else {
                holder.dividerView.visibility = VISIBLE
            }

            // Captures position at bind time and looks the row up in modeItems, then passes that
            // row's info map to the view model with code 1.
            holder.itemView.setOnClickListener {
                // 处理点击事件
                this@ChatSettingView
                    .getViewModel()
                    .handle(
                        1, modeItems[position].info
                    )
            }
        }

        override fun onBindViewHolder(holder: ChatModeViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isNotEmpty()) {
                // A payload-only rebind just sets the selected state from the first payload, and a
                // non-Boolean first payload clears it; text, tick and divider are left unchanged.
                holder.itemView.isSelected = payloads.first() as? Boolean ?: false
            } else {
                // With no payloads, the base class falls through to the two-argument bind for a
                // full refresh.
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun onViewRecycled(holder: ChatModeViewHolder) {
            super.onViewRecycled(holder)
            // Drops any tag so a recycled row carries nothing into its next binding.
            holder.itemView.tag = null
        }
    }

    /**
     * item的占位View
     *
     * @param itemView item的View
     */
    @WemeetModule(name = "app")
    private class ChatModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Child views are looked up once per holder and reused on every bind, so item_chat_mode
         * must contain all three ids.
         */
        val checkedIcon: ImageView = itemView.findViewById(R.id.item_checked)
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val dividerView: View = itemView.findViewById(R.id.divider)
    }

    /**
     * item的数据模型
     *
     * @property info 数据
     * @property wording String
     * @property checked Boolean
     */
    @WemeetModule(name = "app")
    class ChatModeItem(
        val info: Variant.Map,
    ) {
        var wording = ""
            private set
        var checked = false
            private set

        init {
            // Read only here, so both values reflect info as it was when the item was built.
            wording = info.getString("wording")
            checked = info.getBoolean("checked")
        }
        /**
         * Equality and hash depend on info alone, so two items built from equal maps are equal.
         */
        override fun equals(other: Any?) = (this === other) || (other is ChatModeItem && this.info == other.info)
        override fun hashCode() = info.hashCode()
        override fun toString() = "ChatModeItem(info=$info)"
    }
}
