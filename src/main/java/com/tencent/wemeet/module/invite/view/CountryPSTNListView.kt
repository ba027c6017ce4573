/*
 * A custom layout that lists dial-in numbers with their locations, bound to a view model through
 * numbered properties. The view model pushes the rows through onReceivePstnList and the title
 * through onUpdateUiData. Each row reads two string fields from its Variant map, and taps on a
 * number or on the close button go back through handle. The RecyclerView is wired only in
 * onFinishInflate, which runs only when this view is inflated from XML.
 */
package com.tencent.wemeet.module.invite.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import androidx.recyclerview.widget.DividerItemDecoration as ItemDividerDecoration
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.view.DensityUtil
import invite.binding.CountryPstnListBinding
import invite.binding.PstnNumberItemBinding
import ui.shape.createShapeDrawable

@WemeetModule(name = "invite")
class CountryPSTNListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * Inflated with this layout as parent during construction, so the child views exist before
     * onFinishInflate runs.
     */
    val binding = CountryPstnListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts with an empty Variant list, and every row is built from invite_country_pstn_item.
     */
    private val adapter = ViewHolderAdapter(
        { itemView: View -> PstnItemViewHolder(itemView) },
        R.layout.invite_country_pstn_item,
        Variant.CREATOR.newList()
    )

    /**
     * Inner so that the click handler can reach the enclosing view's view model.
     */
    private inner class PstnItemViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = PstnNumberItemBinding.bind(itemView)
        override fun onBind(position: Int, data: Any?) {
            // Every list item must be a Variant; any other type fails this cast.
            bindItem(position, data as Variant)
        }

        protected fun bindItem(position: Int, data: Variant) {
            // The click listener captures this copy instead of data, and each rebind replaces both
            // the copy and the listener.
            val item = data.copy()
            // Hand the tapped entry to the view model
            binding.pstnNumber.setOnClickListener {
                this@CountryPSTNListView.getViewModel().handle(920234, item)
            }

            data.asMap().apply {
                binding.pstnNumber.text =
                    getString("PstnCountryTeleListTeleListFields_kStringListItemTeleDesc")
                binding.location.text =
                    getString("PstnCountryTeleListTeleListFields_kStringListItemLocationDesc")
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.closeButton.setOnClickListener { getViewModel().handle(363997) }
        binding.pstnList.layoutManager = LinearLayoutManager(
            binding.pstnList.context, LinearLayoutManager.VERTICAL, false
        )
        binding.pstnList.adapter = this.adapter
        // With no item animator, a full list replacement redraws without change animations.
        binding.pstnList.itemAnimator = null
        binding.pstnList.addItemDecoration(
            ItemDividerDecoration(
                binding.pstnList.context,
                1
            ).apply {
                // The divider is 0 wide and 0.5dp tall, truncated to whole pixels. At density 3,
                // 0.5dp is 1.5px, which becomes 1px.
                setDrawable(
                    createShapeDrawable(
                        Size(
                            0, DensityUtil.dpToPx(.5)
                                .toInt()
                        ), binding.pstnList
                            .context.getColorCompat(UtilR.color.wm_color_outline_quaternary)
                    )
                )
            }
        )
    }

    /**
     * Each push replaces every row with a copy of the pushed list.
     */
    @VMProperty(name = 287994)
    @SuppressLint("NotifyDataSetChanged")
    fun onReceivePstnList(list: Variant.List) {
        adapter.replaceAll(list.copy().toMutableList())
    }

    /**
     * Only the top title is read from the UI data map.
     */
    @VMProperty(name = 739279)
    fun onUpdateUiData(info: Variant.Map) {
        binding.title.text = info.getString("PstnCountryTeleListUiDataFields_kStringUiDataTopTitle")
    }

    override val viewModelType get(): Int {
        return 716277039
    }
}
