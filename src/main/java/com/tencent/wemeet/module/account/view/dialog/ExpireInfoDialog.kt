/*
 * Shows a dialog listing expiry rows, each with a title, a date and an optional action button. The
 * init block inflates the layout and passes it to setContentView, which creates the adapter.
 * onBindExpireList turns each map in a Variant.List into an ExpireInfoItem and hands the rows to
 * that adapter. Each row's view holder copies the item's text and colours into its views. A tap on
 * the row's button calls tvExpireItemPayMonthlyClickListener and closes the dialog.
 */
package com.tencent.wemeet.module.account.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import databinding.DialogExpireInfoBinding
import databinding.ItemExpireInfoBinding
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter

class ExpireInfoDialog(ctx: Context) : WmDialog(ctx) {

    companion object {
        const val ITEM_TYPE_NORMAL = 1
    }

    private val binding = DialogExpireInfoBinding.bind(View.inflate(context, R.layout.dialog_expire_info, null))
    private lateinit var mAdapter: SingleLayoutListAdapter<ExpireInfoItem>

    private val mData = mutableListOf<ExpireInfoItem>()
    var tvExpireItemPayMonthlyClickListener: (() -> Unit)? = null
    private var mDialogContentType = 0

    init {
        setContentView(binding.root)
    }

    /**
     * Runs once from init. A later call builds and attaches a fresh adapter without data, so
     * earlier rows stop showing until onBindExpireList runs again.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        binding.contentLayout.visibility = View.VISIBLE
        mAdapter = SingleLayoutListAdapter({ ExpireItemViewHolder(it) }, R.layout.item_expira_info)
        binding.rvExpireList.adapter = mAdapter
        binding.rvExpireList.layoutManager = LinearLayoutManager(context)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    class ExpireInfoItem(val itemType: Int = ITEM_TYPE_NORMAL) {
        var title = ""
        var titleColor: Int = 0
        var buttonTitle = ""
        var buttonTitleColor: Int = 0
        var date = ""

        /**
         * Only itemType counts for equality and hash, so any two ITEM_TYPE_NORMAL items compare
         * equal whatever their title, colours or date.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpireInfoItem) return false
            return itemType == other.itemType
        }

        override fun hashCode(): Int {
            return itemType
        }

        override fun toString(): String {
            return "ExpireInfoItem(itemType=$itemType)"
        }
    }

    fun onBindExpireList(src: Variant.List) {
        val list = src.copy()
        // Clearing first makes each call replace the rows rather than append; an empty list leaves
        // the dialog with no rows.
        mData.clear()
        for (item in list) {
            val map = item.asMap()
            mData.add(ExpireInfoItem(ITEM_TYPE_NORMAL).also {
                it.title = map.getString("title")
                it.titleColor = map.getString("title_color").toColorOrDefault()
                it.buttonTitle = map.getString("btn_title")
                it.buttonTitleColor = map.getString("btn_title_color").toColorOrDefault()
                it.date = map.getString("date")
            })
        }
        mAdapter.setData(mData)
    }

    fun setContentType(contentType: Int) {
        mDialogContentType = contentType
    }

    fun setLeftTitle(title: String) {
        binding.tvLeftTitle.text = title
    }

    /**
     * Declared inner so each row can reach the dialog's listener and dismiss.
     */
    private inner class ExpireItemViewHolder(itemView: View) : BaseViewHolder<ExpireInfoItem>(itemView) {
        private val binding = ItemExpireInfoBinding.bind(itemView)
        override fun bind(pos: Int, item: ExpireInfoItem) {
            binding.tvTitle.text = item.title
            binding.tvExpireItemPayMonthly.text = item.buttonTitle
            // A button title such as "" or "   " hides the button.
            binding.tvExpireItemPayMonthly.visibility =
                if (item.buttonTitle.isBlank() || item.buttonTitle.isEmpty()) View.GONE else View.VISIBLE
            binding.tvDate.text = item.date
            binding.tvTitle.setTextColor(item.titleColor)
            binding.tvExpireItemPayMonthly.setTextColor(item.buttonTitleColor)
        }

        init {
            // The listener is set once per holder rather than in bind because every row runs the
            // same action; with a null listener the tap still dismisses the dialog.
            binding.tvExpireItemPayMonthly.setOnClickListener {
                tvExpireItemPayMonthlyClickListener?.invoke()
                dismiss()
            }
        }
    }
}
