/*
 * Shows a panel with a title, a back button and a vertical list of selectable channels built from
 * a Variant list, with a tip popover on custom entries. Callers call bindData with the data and
 * two listeners, and it builds the adapter and keeps it so a configuration change can rebind the
 * rows. Tapping a row reports its index to the select listener and then asks the toggle listener
 * to close the panel, while the back button only asks to close it. All rows share the popovers
 * field, and opening a tip first dismisses the one already open.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import app.tordedex.binding.ChannelItemBinding
import app.tordedex.binding.ChannelSelectBinding

@WemeetModule(name = "sim_interpret")
class SimultaneousChannelSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        ChannelSelectBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)


    private fun isInLandscape() : Boolean {
       // Falls back to portrait when the context, resources or configuration is missing, so rows
       // then get the portrait background.
       val orientation = context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
       return orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    companion object {
        /**
         * Used by the back button, and the clicked view is ignored.
         */
        private fun onDismissClick(disMissListener: ChannelSelectToggleListener,view: View){
            disMissListener.toggleChannelSelectView()
        }

    }
    /**
     * Each call creates a new adapter and click listener, and reads each list entry's "name",
     * "checked" and "is_custom" keys into a ChannelItem that carries the same tipsText. For
     * example, a list of three maps gives three rows inserted at positions 0 to 2.
     */
    fun bindData(
        title: CharSequence,
        list: Variant,
        tipsText: CharSequence,
        listener: SinkChannelSelectListener,
        disMissListener: ChannelSelectToggleListener
    ) {
        binding.back.setOnClickListener { v -> onDismissClick(disMissListener, v) }
        binding.channelList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.title.text = title
        val adapter = ViewHolderAdapter(
            { itemView: View -> ChannelViewHolder(itemView) },
            R.layout.wm_sim_interpret_item_new_simultaneous_channel
        )
        adapter.setItemClickListener(ChannelClickListener(listener,disMissListener))
        this.adapter = adapter
        binding.channelList.adapter = adapter
        val items = list.asList().map {
            val map = it.asMap()
            ChannelItem(map["name"].asString(), map["checked"].asBoolean(), map["is_custom"].asBoolean(),tipsText)
        }
        // The safe call skips adding when the adapter has no item list.
        adapter.items?.addAll(items)
        adapter.notifyItemRangeInserted(0, items.size)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row so bindChannel picks the background for the new orientation. The
        // adapter is null until bindData has run.
        adapter?.notifyDataSetChanged()
    }

    private class ChannelClickListener(val selectListener: SinkChannelSelectListener, val dismissListener: ChannelSelectToggleListener) :
        BaseBindableAdapter.OnItemClickListener {
        /**
         * The cast relies on every item being a ChannelItem, which holds because bindData is the
         * only place that adds items to this private adapter.
         */
        override fun onItemClick(i: Int, item: Any?) = notifySelected(i, item as ChannelItem)
        /**
         * The selected index is reported before the toggle request.
         */
        fun notifySelected(i: Int, item: ChannelItem) {
            selectListener.onSinkChannelSelected(i)
            dismissListener.toggleChannelSelectView()
        }
    }

    /**
     * It is an inner class so it can read isInLandscape and the outer popovers field.
     */
    private inner class ChannelViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {
        private val binding = ChannelItemBinding.bind(itemView)
        override fun onBind(position: Int, data: Any) {
            bindChannel(position, data as ChannelItem)
        }

        protected fun bindChannel(position: Int, item: ChannelItem) {
            // The background depends on the orientation at bind time, which is why
            // onConfigurationChanged rebinds every row.
            if(isInLandscape()){
                itemView.setBackgroundColor(0xFF222426.toInt())
            }
            else{
                itemView.setBackgroundColor(0xFF1B1D1F.toInt())
            }
            binding.name.text = item.name
            binding.checkImage.visibility = if (item.checked) View.VISIBLE else View.GONE
            binding.customIcon.visibility = if (item.isCustom) View.VISIBLE else View.GONE
            // The listener is set again on each bind because holders are recycled, so the popover
            // shows the tip of the item that is currently bound.
            binding.customIcon.setOnClickListener { v->run{
                showItemPopover(item,v)
            } }
        }
        private fun showItemPopover(item: ChannelItem,view:View){
            // Closes any popover opened from another row before opening a new one.
            popovers?.dismiss()
            popovers = WMPopovers(view.context).apply {
                popupText = item.tipsText
                // Clears the shared field when this popover closes, so a later dismiss does not
                // reach a popover that is already gone.
                setDismissListener({
                    popovers = null
                })
            }
            popovers?.show(view)
        }
    }

    private var adapter: ViewHolderAdapter<Any>? = null

    var popovers: WMPopovers? = null

    interface ChannelSelectToggleListener{
        fun toggleChannelSelectView()
    }

    interface SinkChannelSelectListener {
        fun onSinkChannelSelected(index: Int)
    }

    /**
     * Holds one row's state. tipsText is the popover text, and it can only be reached on rows
     * where isCustom makes the icon visible.
     */
    class ChannelItem(
        val name: String,
        val checked: Boolean,
        val isCustom:Boolean,
        val tipsText:CharSequence
    )
}
