/*
 * Feeds ShareItem rows into a RecyclerView, inflating one share item layout per row. Every holder
 * gets the same TortaRaAssistantResultListener, so all clicks reach it.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.yuanbaoaiassistant.R

class ShareItemAdapter(
    private val shareItemClickListener: TortaRaAssistantResultListener
) : RecyclerView.Adapter<ShareItemViewHolder>() {
    private var items: List<ShareItem> = emptyList()

    /**
     * Keeps the caller's list reference and rebinds every row. Later changes to that list are not
     * shown until setItems is called again.
     */
    fun setItems(items: List<ShareItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.wm_melvitro_ai_assistant_share_pic_item, parent, false
        )
        return ShareItemViewHolder(view, shareItemClickListener)
    }

    override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
        // With a single item both flags are true, so both edge spacers show.
        holder.bind(items[position], position == 0, position == itemCount - 1)
    }
}
