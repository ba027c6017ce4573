/*
 * Shows ScreenState chat entries in a RecyclerView in reverse order, newest last entry at the top,
 * each row one TextView holding the entry's text, two spaces, then its items' text. The list
 * starts as the constructor's list, and refresh() replaces it with InMeetingInputManager's pending
 * items and rebinds every row. Entries whose count equals TYPE_PLAYING_NOTICE get a notice
 * background and a coloured name prefix; all others get a transparent background and translucent
 * text.
 */
package app.livechat

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.meeting.input.InMeetingInputManager
import app.meeting.input.ScreenState
import app.meeting.input.TimestampedText
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.uikit.R as UikitR

/**
 * 直播播放器聊天信息的adapter
 */
class ChatListAdapter(
    list: ArrayList<ScreenState>,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TYPE_PLAYING_NOTICE is compared against ScreenState.count when binding, not against a view
     * type.
     */
    companion object {
        private const val TYPE_PLAYING_NOTICE = 0
        private const val TYPE_NORMAL = 1
    }

    private var messages: ArrayList<ScreenState> = list

    /**
     * 不重建实例调用
     */
    fun refresh() {
        // Only the ArrayList cast is checked here; wrong element types fail later, when an entry
        // is read.
        @Suppress("UNCHECKED_CAST")
        messages = InMeetingInputManager.getPendingItems() as ArrayList<ScreenState>
        notifyDataSetChanged()
    }

    internal class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position_: Int) {
        // With 5 messages, adapter position 0 binds messages[4] and position 4 binds messages[0].
        val position = itemCount - position_ - 1 // reverse item position
        if (position < 0) {
            return
        }

        val screenState: ScreenState = messages[position]
        val spannableStringBuilder = SpannableStringBuilder(screenState.text)
        spannableStringBuilder.append("  ")
        // Each item must be a TimestampedText, or the cast throws.
        for (text in screenState.items) {
            spannableStringBuilder.append((text as TimestampedText).text)
        }

        val tv: TextView = viewHolder.itemView.findViewById(R.id.chatContent)
        if (screenState.count == TYPE_PLAYING_NOTICE) {
            tv.setTextColor(context.resources.getColor(UikitR.color.white))
            tv.background = context.resources.getDrawable(
                BaseR.drawable.bg_live_playing_icon
            )
            val foregroundColorSpan: ForegroundColorSpan =
                if (screenState.enabled) {
                    ForegroundColorSpan(
                        context.resources.getColor(
                            BaseR.color.live_chat_item_name
                        )
                    )
                } else {
                    ForegroundColorSpan(
                        context.resources.getColor(
                            BaseR.color.live_chat_item_other_name
                        )
                    )
                }
            // For text "Ann" and items "hi", the builder is "Ann  hi" and the span colours indices
            // 0 to 3. EXCLUSIVE_INCLUSIVE lets text inserted at index 3 join the span.
            if (screenState.text.isNotEmpty()
                && messages[position].text.isNotEmpty()
                && spannableStringBuilder.length > messages[position].text.length
            ) {
                spannableStringBuilder.setSpan(
                    foregroundColorSpan,
                    0,
                    messages[position].text.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        } else {
            // Recycled holders may carry notice styling, so this branch resets background and
            // colour.
            tv.setBackgroundColor(
                viewHolder.itemView.getColor(
                    BaseR.color.white_trans0
                )
            )
            tv.setTextColor(context.resources.getColor(BaseR.color.white_trans40))
        }
        tv.text = spannableStringBuilder
    }

    /**
     * Every row uses one layout; viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_live_player_chat, parent, false)
        return ChatViewHolder(itemView)
    }

}
