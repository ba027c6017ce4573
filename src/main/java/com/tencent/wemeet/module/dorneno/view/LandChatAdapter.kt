/*
 * Shows ScreenState entries as chat rows in a RecyclerView, with the last list element at position
 * 0. The constructor list is used until refresh() replaces it with InMeetingInputManager's pending
 * items and redraws all rows. Each row puts the entry's text, two spaces and the texts of its
 * TimestampedText children into one TextView, colored by whether count equals TYPE_CHAT_SELF.
 */
package com.tencent.wemeet.module.dorneno.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.base.R.color
import com.tencent.wemeet.module.dorneno.R
import app.meeting.input.InMeetingInputManager
import app.meeting.input.ScreenState
import app.meeting.input.TimestampedText

class LandChatAdapter(
    list: ArrayList<ScreenState>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<ScreenState> = list

    companion object {
        private val TYPE_CHAT_SELF = 0
        private val TYPE_CHAT_NOTICE = 1
    }

    /**
     * The returned list is cast to ArrayList, which throws if getPendingItems gives another list
     * type; notifyDataSetChanged then rebinds every row.
     */
    fun refresh() {
        @Suppress("UNCHECKED_CAST")
        items = InMeetingInputManager.getPendingItems() as ArrayList<ScreenState>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Items are bound in reverse list order
        val index = itemCount - position - 1
        // Example: with 5 items, position 0 binds index 4 and position 4 binds index 0; the guard
        // only skips a position at or beyond itemCount.
        if (index < 0) return
        
        val currentScreen = items[index]
        // Example: text "Ann" with children "hi" and "!" gives "Ann  hi!"; every child is cast to
        // TimestampedText.
        val content = SpannableStringBuilder(currentScreen.text).apply {
            append("  ")
            currentScreen.items.forEach { append((it as TimestampedText).text) }
        }
        
        val contentView = viewHolder.itemView.findViewById<TextView>(R.id.landChatContent)
        
        // Rows whose count is 0 get the drawable background and a colored name prefix whose color
        // follows enabled; any other count gets a transparent background and dimmer text with no
        // span.
        if (currentScreen.count == TYPE_CHAT_SELF) {
            contentView.setTextColor(context.resources.getColor(color.white_trans60))
            contentView.background = context.resources.getDrawable(R.drawable.wm_meeting_live_bg_land_chat_item)
            
            val foregroundSpan = if (currentScreen.enabled) {
                ForegroundColorSpan(context.resources.getColor(color.live_chat_item_name))
            } else {
                ForegroundColorSpan(context.resources.getColor(color.live_chat_item_other_name))
            }
            
            if (currentScreen.text.isNotEmpty() && items[index].text.isNotEmpty() 
                && content.length > items[index].text.length) {
                // The span covers only the name, e.g. indexes 0 to 3 for "Ann", leaving the spaces
                // and messages in the plain text color.
                content.setSpan(foregroundSpan, 0, items[index].text.length, 
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } else {
            contentView.setBackgroundColor(viewHolder.itemView.getColor(color.white_trans0))
            contentView.setTextColor(context.resources.getColor(color.white_trans40))
        }
        
        contentView.text = content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayout = LayoutInflater.from(context)
            .inflate(R.layout.wm_meeting_live_item_live_player_land_chat, parent, false)
        return LandChatViewHolder(itemLayout)
    }

    class LandChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
