/*
 * Shows a bottom sheet listing channels from a Variant list and reports which row was tapped.
 * newInstance stores the title, list and tips text in the arguments and shows the sheet at once;
 * onViewCreated reads them back, sets up the RecyclerView with a divider, and turns each list
 * entry into a ChannelItem. Each row shows a check mark and a custom icon by its flags, and
 * tapping that icon opens a popover with the tips text. The fragment and its view holders share
 * the popovers field, so one popover is tracked at a time and it is closed when the view is
 * destroyed.
 */
package com.tencent.wemeet.module.tordedex.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tordedex.binding.ChannelItemBinding
import app.tordedex.binding.ChannelSelectBinding
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

/**
 * A row click is reported to listener as the row's index; the listener is held as a field, not in
 * the arguments bundle, so a sheet that the system recreates has none and a row click only closes it.
 */
class SimultaneousChannelSelectFragment(val listener: OnChannelSelectListener? = null) :
    PanelStackBottomSheetFragment() {
    companion object {
        fun newInstance(
            fragmentManager: FragmentManager,
            title: CharSequence,
            list: Variant,
            tipsText: CharSequence,
            listener: OnChannelSelectListener
        ):
            SimultaneousChannelSelectFragment {
            val dialog = SimultaneousChannelSelectFragment(listener)
            dialog.arguments = Bundle().apply {
                putCharSequence("title", title)
                putParcelable("list", list)
                putCharSequence("tips_text", tipsText)
            }
            dialog.show(fragmentManager, "sim-interpret-channel-selector")
            return dialog
        }
    }

    private val contentLayoutId = R.layout.sim_interpret_fragment_channel_select
    var popovers: WMPopovers? = null

    override fun getPanelLayoutId(): Int = contentLayoutId

    override fun showVerticalIndicator(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // The popover is dismissed before the view goes away, so a popover anchored to a row icon
        // does not outlive the list.
        popovers?.dismiss()
        popovers = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ChannelSelectBinding.bind(
            (view as ViewGroup).findViewById(R.id.channelSelectContainer)
        )
        binding.btnBack.setOnClickListener {
            dismissPanel()
        }
        binding.channelList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val divider = DividerItemDecoration(context, RecyclerView.VERTICAL)
        divider.setDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.sim_interpret_channel_divier,
                context?.theme
            )!!
        )
        binding.channelList.addItemDecoration(divider)
        // Without arguments the title stays unset and the list stays empty; only the back button
        // and the divider setup take effect.
        arguments?.also {
            binding.channelSelectTitle.text = it.getCharSequence("title")
            // A missing tips text becomes an empty string, and the same text is given to every
            // row.
            val tipsText = it.getCharSequence("tips_text") ?: ""
            val adapter = ViewHolderAdapter({ itemView: View -> ChannelItemViewHolder(itemView) }, R.layout.item_simultaneous_channel).apply {
                setItemClickListener(object : BaseBindableAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, item: Any?) {
                        // The position is the adapter index; rows are added in the Variant list's
                        // order.
                        listener?.onChannelSelected(position)
                        dismissPanel()
                    }
                })
            }
            binding.channelList.adapter = adapter

            val variant = it.getParcelable<Variant>("list")
            variant?.also {
                // Each entry is read as a map with the keys name, checked and is_custom. For
                // example, name A, checked true and is_custom false becomes a row showing A with a
                // check mark and no custom icon.
                val cl = variant.asList().map { v ->
                    v.let { map ->
                        ChannelItem(
                            map["name"].asString(),
                            map["checked"].asBoolean(),
                            map["is_custom"].asBoolean(),
                            tipsText
                        )
                    }
                }
                adapter.items.addAll(cl)
                // This announces the new rows from index 0, so three channels notify positions 0
                // to 2.
                adapter.notifyItemRangeInserted(0, cl.size)
            }
        }
    }

    interface OnChannelSelectListener {
        fun onChannelSelected(position: Int)
    }

    private class ChannelItem(val name: String, val checked: Boolean, val custom: Boolean, val tipsText: CharSequence)

    /**
     * The holder is inner so it can read and replace the fragment's popovers field.
     */
    private inner class ChannelItemViewHolder(itemView: View) : BindableViewHolder<ChannelItem>(itemView) {
        private val binding = ChannelItemBinding.bind(itemView)

        override fun onBind(position: Int, item: ChannelItem) {
            binding.channelName.text = item.name
            binding.channelCheckImage.visibility = if (item.checked) View.VISIBLE else View.GONE
            binding.channelIsCustomIcon.visibility = if (item.custom) View.VISIBLE else View.GONE
            // The listener is set on every bind because holders are reused for other rows and must
            // capture the current item.
            binding.channelIsCustomIcon.setOnClickListener {
                onItemMoreClick(item, it)
            }
        }

        private fun onItemMoreClick(item: ChannelItem, view: View) {
            // Any popover already open is closed before a new one takes the field, so at most one
            // is tracked.
            popovers?.dismiss()
            popovers = WMPopovers(view.context).apply {
                popupText = item.tipsText
                setDismissListener {
                    onPopoverDismiss()
                }
            }
            popovers?.show(view)
        }

        private fun onPopoverDismiss() {
            // Clearing the field once the popover closes keeps onDestroyView and the next icon tap
            // from dismissing a popover that is already gone.
            popovers = null
        }
    }
}
