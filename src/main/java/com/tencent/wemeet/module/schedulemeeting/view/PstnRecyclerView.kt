/*
 * Shows a vertical list of phone numbers built from a Variant list and reports taps on a number
 * through clickListener. setPstnNumbers turns each entry into a PstnItem and replaces the
 * adapter's contents. VH shows the display number and, on a throttled click, passes that item's
 * switchboard map to the listener.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import schedule.binding.PstnNumberBinding

@WemeetModule(name = "schedule_meeting")
class PstnRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    val listSize: Int
        get() {
            // Reads the private adapter declared below, not RecyclerView's getAdapter, so it
            // counts the items last given to setPstnNumbers.
            return adapter.items.size
        }

    var clickListener: ((Variant) -> Unit)? = null

    /**
     * Declared before init, so it already exists when init passes it to setAdapter.
     */
    private val adapter = ViewHolderAdapter({ VH(it) }, R.layout.item_pstn_number)

    init {
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * PSTN信息 列表Item
     */
    data class PstnItem(val pstnNumber: String, val switchboard: String) {
        /**
         * Only the switchboard goes into the map; the display number never reaches clickListener.
         */
        fun toVariantMap(): Variant.Map {
            return Variant.ofMap("switchboard" to switchboard)
        }
    }

    inner class VH(itemView: View) : BindableViewHolder<Any?>(itemView) {

        private val binding = PstnNumberBinding.bind(itemView)

        // 电话号码
        private val phoneNumberView = binding.pstnPhoneNumber

        init {
            // The item is looked up through itemOf at click time, so a recycled holder reports the
            // item it currently shows; nothing happens while clickListener is null.
            phoneNumberView.setOnThrottleClickListener(1000) {
                clickListener?.invoke(itemOf(this).toVariantMap().variant)
            }
        }

        private fun itemOf(vh: VH) = vh.data as PstnItem

        override fun onBind(position: Int, item: Any?) {
            // Every item must be a PstnItem, as setPstnNumbers supplies; any other type fails this
            // cast.
            bindItem(position, item as PstnItem)
        }

        protected open fun bindItem(position: Int, item: PstnItem) {
            phoneNumberView.text = item.pstnNumber
        }
    }

    fun setPstnNumbers(data: Variant.List) {
        adapter.replaceAll(
            data.map {
                val map = it
                // Each entry is read by the keys phone_number_display and switchboard, and the
                // mapped list replaces the old one entirely.
                PstnItem(map.getString("phone_number_display"), map.getString("switchboard"))
            }.toMutableList<Any?>()
        )
    }

    companion object
}
