package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * Rows of HandsUpContainer's hands-up list: one inmeeting_handsup_list_item per user map that
 * the container hands over (each a copy of the view model's row), plus the container's view
 * model once it is attached.
 */
@WemeetModule(name = "app")
class HandsupAdapter : RecyclerView.Adapter<HandsupAdapter.ViewHolder>() {

    private val items = ArrayList<Variant.Map>()
    private var viewModel: StatefulViewModel? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setViewModel(vm: StatefulViewModel) {
        viewModel = vm
    }

    fun setItems(list: List<Variant.Map>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.inmeeting_handsup_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = items.size
}
