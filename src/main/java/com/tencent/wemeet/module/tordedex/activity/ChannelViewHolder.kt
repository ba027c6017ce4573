/*
 * Holds the views of one selectable channel row, looked up once, so the adapter can set the name,
 * the check mark and the custom tag on each bind.
 */
package com.tencent.wemeet.module.tordedex.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.tordedex.R

internal class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.channelName)
    val checkImage: ImageView = view.findViewById(R.id.channelCheckImage)
    val customTag: View = view.findViewById(R.id.channelIsCustom)
}
