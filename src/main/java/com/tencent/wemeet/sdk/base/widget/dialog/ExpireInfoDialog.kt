/*
 * Shows a dialog listing expiry entries in a vertical RecyclerView, with one row layout for every
 * entry, and closes when the positive button is tapped. Setting the content view also builds the
 * adapter and attaches it. onBindExpireList turns each map in a Variant list into an
 * ExpireInfoItem, refills one reused list and hands that list to the adapter. Each row whose
 * action text is not blank shows that text, and tapping it runs the optional callback and then
 * dismisses the dialog.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.toColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

@WemeetModule(name = "app")
class ExpireInfoDialog(ctx: Context) : WmDialog(ctx) {

    /**
     * Assigned only inside setContentView, which init calls, so the adapter exists once
     * construction finishes.
     */
    private lateinit var mAdapter: SingleLayoutListAdapter<ExpireInfoItem>


    private var mDialogContentType: Int = 0


    /**
     * Runs before dismiss when a row's action text is tapped; if null, the tap only dismisses.
     */
    var tvExpireItemPayMonthlyClickListener: (() -> Unit)? = null

    init {
        // Must run first, because the override below creates mAdapter and the button lookup needs
        // the inflated layout.
        setContentView(R.layout.dialog_expire_info)

        findViewById<TextView>(R.id.btn_positive)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        findViewById<ConstraintLayout>(R.id.dialogExpireInfo)!!.visibility = View.VISIBLE
        // Every call builds a new adapter, so calling setContentView again drops rows that were
        // already bound.
        mAdapter = SingleLayoutListAdapter({ itemView: View -> ExpireInfoViewHolder(itemView) }, R.layout.item_expira_info)
        findViewById<RecyclerView>(R.id.rvExpireInfoList)!!
            .adapter = mAdapter
        findViewById<RecyclerView>(R.id.rvExpireInfoList)!!
            .layoutManager = LinearLayoutManager(context)
    }

    fun setLeftTitle(title: String) {
        findViewById<TextView>(R.id.tvExpireDialogTitle)!!.text = title
    }

    fun setContentType(contentType: Int) {
        mDialogContentType = contentType
    }
    /**
     * Reused across binds: it is cleared, refilled and passed to the adapter again.
     */
    private val mData = mutableListOf<ExpireInfoItem>()
    fun onBindExpireList(src: Variant.List) {
        src.copy().also {
            mData.clear()
            for (variant in it) {
                val map = variant.asMap()
                val item = ExpireInfoItem().apply {
                    title = map.getString("title")
                    // Colour strings are parsed with toColor; bind applies them as text colours.
                    titleColor = map.getString("title_color").toColor()
                    buttonTitle = map.getString("btn_title")
                    buttonColor = map.getString("btn_title_color").toColor()
                    date = map.getString("date")
                }
                mData.add(item)
            }
        }
        // Also runs for an empty source, which gives the adapter an empty list.
        mAdapter.setData(mData)
    }

    @WemeetModule(name = "app")
    private inner class ExpireInfoViewHolder(itemView: View): BaseViewHolder<ExpireInfoItem>(itemView) {

        init {
            // Registered once per holder rather than in bind, so rebinding a recycled row adds no
            // extra listener.
            itemView.findViewById<TextView>(R.id.tvExpireItemPayMonthly)!!.setOnClickListener {
                tvExpireItemPayMonthlyClickListener?.invoke()
                dismiss()
            }
        }

        override fun bind(position: Int, item: ExpireInfoItem) {
            itemView.findViewById<TextView>(R.id.tvExpireItemTitle)!!.text = item.title
            itemView.findViewById<TextView>(R.id.tvExpireItemPayMonthly)!!.text = item.buttonTitle
            // isBlank already covers the empty string, so "  " hides the action text and "Pay"
            // shows it.
            itemView.findViewById<TextView>(R.id.tvExpireItemPayMonthly)!!.visibility = if(item.buttonTitle.isBlank() || item.buttonTitle.isEmpty()) {
                    View.GONE
                }else {
                    View.VISIBLE
                }
            itemView.findViewById<TextView>(R.id.tvExpireItemDate)!!.text = item.date

            itemView.findViewById<TextView>(R.id.tvExpireItemTitle)!!.setTextColor(item.titleColor)
            itemView.findViewById<TextView>(R.id.tvExpireItemPayMonthly)!!.setTextColor(item.buttonColor)


        }

    }

    @WemeetModule(name = "app")
    data class ExpireInfoItem(val itemType: Int = ITEM_TYPE_NORMAL) {

        var title: String = ""

        var titleColor: Int = 0

        var buttonTitle: String = ""

        var buttonColor : Int = 0

        var date: String = ""

    }

    @WemeetModule(name = "app")
    companion object {
        const val ITEM_TYPE_NORMAL = 1


    }
}
