/*
 * Shows a header above a list of outgoing numbers to choose from, driven by a view model in both
 * directions. Two view-model properties push data in: one replaces every list row, the other sets
 * the header title and finish label. User actions go back out as view-model handle calls: a tap on
 * either header side, or an item change reported by a row holder with that row's number. Header
 * and list are set up in onFinishInflate, so that setup runs when this view is inflated from a
 * layout.
 */
package com.tencent.wemeet.module.invite.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import invite.binding.InviteOutNumberItemBinding
import invite.binding.InvitePstnSelectOutNumberBinding
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "invite")
class PSTNSelectOutNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Inflates with this ConstraintLayout as the parent, so the header and list are children of
     * this view from construction on.
     */
    private val binding: InvitePstnSelectOutNumberBinding =
        InvitePstnSelectOutNumberBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts with an empty Variant list; OutNumberViewHolder reads this same adapter's itemCount
     * to decide separators.
     */
    private val adapter = ViewHolderAdapter(
        { OutNumberViewHolder(it) },
        R.layout.invite_pstn_select_out_number_item_view,
        Variant.newList()
    )

    override val viewModelType: Int
        get() = 1029590634

    private fun setupViews() {
        binding.apply {
            header.apply {
                // One dimension is used for both the title and the right-side label so their sizes
                // match.
                val dimen = DimenUtil.getDimen(BaseR.dimen.schedule_common_text_size)
                setRightTextSize(dimen)
                setMiddleTextSize(dimen)
                // The right side of the header is set to show text only, with no image.
                setRightTextImage(0)
                setRightImageShown(false)
                setRightTextColor(
                    ContextCompat.getColor(
                        context,
                        UtilR.color.wm_color_primary
                    )
                )

                // Neither header tap is handled locally; each is forwarded to the view model as an
                // action with no argument.
                setLeftClickListener {
                    getViewModel().handle(965540)
                }

                setRightClickListener {
                    getViewModel().handle(300092)
                }
            }

            outNumberList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = this@PSTNSelectOutNumberView.adapter
                // 禁用默认动画
                itemAnimator = null
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 193712)
    fun updateOutNumbers(data: Variant.List) {
        // The adapter gets data.copy() rather than data itself, and replaceAll swaps out all rows
        // at once.
        adapter.replaceAll(data.copy())
    }

    @VMProperty(name = 577088)
    fun updateUIData(data: Variant.Map) {
        binding.apply {
            header.apply {
                // Both header strings come from fixed keys in the UI data map.
                setMiddleText(data.getString("PstnOutNumberSelectUIDataFields_kStringUIDataTitle"))
                setRightText(
                    data.getString(
                        "PstnOutNumberSelectUIDataFields_kStringUIDataFinish"
                    )
                )
            }
        }
    }

    /**
     * Declared inner so it can reach the outer adapter and getViewModel.
     */
    private inner class OutNumberViewHolder(itemView: View) :
        BindableViewHolder<Variant>(itemView) {
        private val binding = InviteOutNumberItemBinding.bind(itemView)

        override fun onBind(position: Int, item: Variant) {
            val itemMap = item.asMap()
            binding.apply {
                outNumber.text = itemMap.getString("number")
                // The text color is read from the row's "color" entry through resolveColor, not
                // from a fixed resource.
                outNumber.setTextColor(itemMap.resolveColor(context, "color"))
                ivOutNumberSelected.setVisible(itemMap.getBoolean("is_selected"))
                // Only the last row hides its separator: with 3 items, rows 0 and 1 show it and
                // row 2 does not.
                vSeparator.setVisible(position != adapter.itemCount - 1)
            }
        }

        /**
         * The row's own display is not changed here; is_selected and color change only when
         * updateOutNumbers replaces the list.
         */
        override fun onItemChanged(position: Int, item: Variant) {
            super.onItemChanged(position, item)
            getViewModel().handle(
                883825,
                item.asMap().get("number")
            )
        }
    }
}
