/*
 * Shows a chat-message bubble above an anchor view and measures its content first, so the popup
 * window gets an explicit width and height. Callers fill the content with showChatMessage or
 * showTextMessage and then call showAt. The text set before showAt determines the measured height.
 * Each show restarts the auto-dismiss timer.
 */
package app.chat2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.chat.view.bubble.ChatBubblePopupWindow
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.DensityUtil

class ChatBubbleToolbar(context: Context, xOff: Int) : ArrowTipsBubbleToolbar(context,
    Gravity.TOP, xOff, false, true, ChatBubblePopupWindow(context)) {

    override fun showAt(anchor: View): ArrowTipsBubbleToolbar {
        setAnchorView(anchor)
        // With an EXACTLY spec, the content view measures at 300dp whatever it holds, so popWidth
        // is fixed at 300dp.
        val mCustomMeasureSpec = View.MeasureSpec.makeMeasureSpec(DimenUtil.dpToPx(300f),
            View.MeasureSpec.EXACTLY)

        // AT_MOST caps each measured height at 200dp; the arrow height is added to the placeholder
        // height, so the total can exceed 200dp.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(DimenUtil.dpToPx(200f),
            View.MeasureSpec.AT_MOST)

        val ivArrow = contentView().findViewById<ImageView>(R.id.arrow)
        val placeHolder = contentView().findViewById<LinearLayout>(R.id.placeHolder)
        val popupContentView = contentView().findViewById<LinearLayout>(R.id.richMsgContent)
        popupContentView?.measure(mCustomMeasureSpec, heightSpec)

        placeHolder.measure(mCustomMeasureSpec, heightSpec)
        ivArrow.measure(mCustomMeasureSpec, heightSpec)


        val popWidth = popupContentView.measuredWidth
        val popHeight = placeHolder.measuredHeight + ivArrow.measuredHeight


        popupWindow().showBubble(anchor, Gravity.TOP, popWidth, popHeight)
        // Removing the callback first stops a dismiss left over from an earlier show from closing
        // this one early; a zero delay leaves the bubble up with no timer.
        mainHandler().removeCallbacks(dismissRunnable())
        if (autoDismissDelay() != 0L) {
            mainHandler().postDelayed(dismissRunnable(), autoDismissDelay())
        }
        return this

    }

    /**
     * Shows the placeholder and sender row and fills the message, sender and private labels; safe
     * calls skip any missing view.
     */
    override fun showChatMessage(sender: String, privateChat: String, textMsg: String) {
        contentView().findViewById<LinearLayout>(R.id.placeHolder)?.visibility = View.VISIBLE
        contentView().findViewById<LinearLayout>(R.id.richMsgContent)?.visibility = View.VISIBLE
        contentView().findViewById<TextView>(R.id.tvContentMsg)?.text = textMsg
        contentView().findViewById<TextView>(R.id.tvMeetingMemberName)?.text = sender
        contentView().findViewById<TextView>(R.id.tvMeetingMemberPrivate)?.text = privateChat

    }

    /**
     * Hides the sender row and adds a 5dp top margin above the text, and requestLayout applies the
     * changed margin.
     */
    fun showTextMessage(textMsg: String) {
        contentView().findViewById<LinearLayout>(R.id.placeHolder)?.visibility = View.VISIBLE
        contentView().findViewById<LinearLayout>(R.id.richMsgContent)?.visibility = View.GONE
        contentView().findViewById<TextView>(R.id.tvContentMsg)?.run {
            text = textMsg
            (layoutParams as LinearLayout.LayoutParams?)?.topMargin = DensityUtil.dpToPx(5)
            requestLayout()
        }

    }
}
