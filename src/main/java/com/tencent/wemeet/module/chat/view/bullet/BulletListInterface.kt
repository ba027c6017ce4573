/*
 * Provides default layout logic for bullet-message views through an interface whose methods cast
 * the implementer to View via asView. Implementers must therefore be Views. Callers pass a
 * Variant.Map of message fields. The bind methods compose sender and content text and measure the
 * sender against the available width. Depending on that width, they either merge sender and
 * content into one view or split them across a second row or view, then color the sender span.
 * Layout decisions that need a measured width are posted to the TextView so they run after layout.
 * A shared companion field holds the bullet height for all implementers.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.ThemeUtil
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.asAutoDisposable
import span.SpanUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

interface BulletListInterface {

    /**
     * Receives user and visibility events from a bullet view. Click callbacks carry the clicked
     * view and the message's parameter map.
     */
    interface BulletEventListener {
        fun onBulletShown(isShow: Boolean)
        fun onImageClick(view: View, params: Variant.Map)
        fun onDescClick(view: View, params: Variant.Map)
        fun onContentClick(view: View, params: Variant.Map)
        fun onSenderClick(view: View, params: Variant.Map)
        fun onHintClick(view: View, params: Variant.Map)
        fun onDismiss()
        fun onBulletVisibilityChanged(isVisible: Boolean)
        fun onPositionChanged(inBottom: Boolean)
        fun onClose()
        fun onMessageRead(msgId: Long)
    }

    fun setBulletParams(newValue: Variant.Map)
    fun setBulletMessage(newValue: Variant.Map)

    fun getMsgList(): Variant.List
    fun setBulletVisible(isVisible: Boolean)

    fun onImmersiveModeChanged(enterImmersive: Boolean)

    private fun asView() = this as View

    /**
     * Uses the landscape-specific left margin when the device is in landscape orientation,
     * otherwise the default left margin. The result is subtracted from the view width in
     * bindContentView.
     */
    fun getMarginStart(): Int {
        val resources = asView().context.resources
        val marginStart =
            asView().resources.getDimensionPixelOffset(R.dimen.in_meeting_floating_red_packet_frame_margin_left)
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            asView().resources
                .getDimensionPixelOffset(R.dimen.in_meeting_floating_red_packet_frame_margin_left_landscape)
        } else {
            marginStart
        }
    }

    /**
     * Builds the sender prefix in a shared StringBuilder and sets it on tvSender. It then chooses
     * between a separate sender row and one merged text. Example: sender "Ann", msg_type 1,
     * content "hi", not an update, gives senderContent "Ann:" and showContent "Ann: hi". With
     * update_type 1, the content is appended directly to the sender with no separator.
     */
    fun bindContentView(textContentView: View, param: Variant.Map){
        val tvAllContent = textContentView.findViewById<TextView>(R.id.tvAllContent)
        val tvSender = textContentView.findViewById<TextView>(R.id.tvSender)
        val senderLL = textContentView.findViewById<LinearLayout>(R.id.senderLL)
        var isUpdate = false
        // update_type 为 1 时为更新消息，不拼接接收者与标签
        if (param.getInt("update_type") == 1) {
            isUpdate = true
        }
        val msgType = param.getInt("msg_type")
        val msgReceiver = getStringOrDefault(param, "msg_receiver", "")
        val youLabel = getStringOrDefault(param, "you_label", "")
        val privateChatLabel = getStringOrDefault(param, "private_chat_label", "")
        val toValue = getStringOrDefault(param, "msg_receiver", "")
        val from = param.getString("msg_sender")
        val content = getStringOrDefault(param, "msg_content", "")
        val isFromSelf = param.getBoolean("from_self")
        val builder = StringBuilder()
        builder.append(from)
        if (!isUpdate) {
            if (msgType == 2) {
                //私聊消息，如果是自己发送的，显示"你 私聊 xxx:"
                if (isFromSelf) {
                    joinWithSpaces(builder, youLabel, privateChatLabel, msgReceiver)
                    builder.append(":")
                } else { // 私聊接受到别人的私聊消息，显示"xxx 私聊 你"
                    joinWithSpaces(builder, msgReceiver, privateChatLabel, youLabel)
                }
            } else {
                // For msg_type 0 with a receiver, the builder is rebuilt as sender and receiver
                // separated by spaces, and then the colon is added.
                if (msgType == 0 && !TextUtils.isEmpty(toValue)) {
                    joinWithSpaces(builder, from, toValue)
                }
                builder.append(":")
            }
        }

        // Trimming removes the leading space that joinWithSpaces puts before its first value.
        val senderContent = builder.toString().trim()
        if (isUpdate) {
            builder.append(content)
        } else {
            joinWithSpaces(builder, senderContent, content)
        }
        val showContent = builder.trim()
        tvSender.text = senderContent

        // 发送者超出可用宽度时单独一行显示
        val textPaint = tvSender.paint
        textPaint.textSize = tvSender.textSize
        // The available width is the host view width minus the start margin and the content view's
        // horizontal padding. Before layout the width is 0, so the result is not positive and the
        // merged branch is taken.
        val tvMaxWidth = asView().width - getMarginStart() - textContentView.paddingLeft - textContentView.paddingRight
        val contentMaxWidth = textPaint.measureText(senderContent)
        if(tvMaxWidth > 0 && contentMaxWidth > tvMaxWidth) {
            //分开展示
            senderLL.visibility = View.VISIBLE
            tvSender.text = senderContent
            tvAllContent.maxLines = 2
            tvAllContent.text = content
        }else {
            senderLL.visibility = View.GONE
            tvAllContent.maxLines = 3
            tvAllContent.text = showContent
            // Colors the first senderContent.length characters, which is exactly the sender prefix
            // at the start of showContent.
            setBulletTextColor(
                tvAllContent,
                0,
                senderContent.length, R.color.red_packet_sender_text_color
            )
        }
        tvAllContent.visibility = View.VISIBLE
    }

    /**
     * Empty or null values are skipped, so no double spaces appear for missing labels.
     */
    private fun appendIfNotEmpty(builder: StringBuilder, newValue: String) {
        if (!TextUtils.isEmpty(newValue)) {
            builder.append(" ")
            builder.append(newValue)
        }
    }

    /**
     * Clears the builder first, so any earlier contents are discarded. Each non-empty value is
     * then appended after a single space. Example: ("A", "", "B") leaves " A B".
     */
    private fun joinWithSpaces(builder: StringBuilder, vararg paramsList: String): String {
        builder.setLength(0)
        for (invoke in paramsList) {
            appendIfNotEmpty(builder, invoke)
        }
        return builder.toString()
    }

    /**
     * Uses the default only when the key is absent; a present key is read as-is.
     */
    private fun getStringOrDefault(
        value: Variant.Map,
        key: String,
        default: String
    ) = if (value.has(key)) value.getString(key) else default

    /**
     * Sets "sender:" right away, then defers the choice of image view to a post so that
     * textView.width reflects the laid-out size.
     */
    fun bindSenderWithImage(view: View, param: Variant.Map, textView: TextView, imageView: ImageView, imageViewTwo: ImageView) {

        val msgSender = param.getString("msg_sender")
        val imagePath = param.getString("bullet_image_path")
        textView.text = "$msgSender:"

        textView.post {
            updateSenderLayout(textView, msgSender, imageViewTwo, imageView, view, imagePath)
        }
    }

    private fun updateSenderLayout(
        textView: TextView,
        msgSender: String,
        imageViewTwo: ImageView,
        imageView: ImageView,
        view: View,
        imagePath: String
    ) {
        val textPaint = textView.paint
        textPaint.textSize = textView.textSize
        val textWidth = textPaint.measureText(msgSender)
        // If the sender name alone is wider than the text view, the second image view is shown
        // instead of the first. A zero width means the view is not measured yet, and the first
        // image view is used.
        if (textWidth > textView.width && textView.width != 0) {
            imageView.visibility = View.GONE
            imageViewTwo.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            imageViewTwo.visibility = View.GONE
        }

        // 异步加载 Bitmap
        val scope = GlobalScope.launch(Dispatchers.Main) {
            val bitmap: Bitmap? = BitmapUtil.loadBitmap(imagePath)
            if(bitmap == null) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "bullet res image file not exist, imagePath : $imagePath",
                    null, "BulletListInterface.kt", "invokeSuspend", 240
                )
            } else if(imageViewTwo.visibility == View.VISIBLE) {
                imageViewTwo.setImageBitmap(bitmap)
            }else if(imageView.visibility == View.VISIBLE) {
                imageView.setImageBitmap(bitmap)
            }
        }
        //绑定Job和View的生命周期
        scope.asAutoDisposable(view)
    }

    /**
     * The clickable range from desc_click_range_start/end is relative to desc alone. The highlight
     * color is wm_r4 in light mode and white otherwise.
     */
    fun bindDescription(context: Context, param: Variant.Map, tvSender: TextView, tvHintTwo: TextView) {

        val msgSender = param.getString("msg_sender")
        val desc = param.getString("desc")
        val lightGreen = ContextCompat.getColor(
            context,
            if (ThemeUtil.isLightMode()
            ) R.color.wm_r4 else R.color.white
        )
        val rangeStart = param.getInteger("desc_click_range_start").toInt()
        val rangeEnd = param.getInteger("desc_click_range_end").toInt()
        val hint = SpanUtil.createSpannable(context, desc, rangeStart, rangeEnd, lightGreen)
        tvSender.text = msgSender
        val allContent = msgSender + desc
        tvSender.post {
            updateHintLayout(
                tvSender,
                msgSender,
                tvHintTwo,
                hint,
                context,
                allContent,
                rangeStart,
                rangeEnd,
                lightGreen
            )
        }
    }

    private fun updateHintLayout(
        tvSender: TextView,
        msgSender: String,
        tvHintTwo: TextView,
        hint: Spannable,
        context: Context,
        allContent: String,
        rangeStart: Int,
        rangeEnd: Int,
        lightGreen: Int
    ) {
        val textPaint = tvSender.paint
        textPaint.textSize = tvSender.textSize
        val textWidth = textPaint.measureText(msgSender)
        // A sender wider than tvSender is shown alone on one line in the sender color, with the
        // highlighted description in tvHintTwo.
        if (textWidth > tvSender.width && tvSender.width != 0) {
            tvSender.text = msgSender
            tvHintTwo.text = hint
            tvSender.maxLines = 1
            tvHintTwo.visibility = View.VISIBLE
            tvSender.setTextColor(context.resources.getColor(R.color.red_packet_sender_text_color))
        } else {
            tvSender.maxLines = 2
            tvHintTwo.visibility = View.GONE
            // In the merged text the description follows the sender, so the click range is shifted
            // by the sender's length. Example: sender "Bob" with range 2..5 becomes 5..8 in
            // allContent.
            val start = rangeStart + msgSender.length
            val end = rangeEnd + msgSender.length
            tvSender.text = SpanUtil.createSpannedText(context, allContent, start, end, lightGreen)
            setBulletTextColor(
                tvSender,
                0,
                msgSender.length, R.color.red_packet_sender_text_color
            )
        }
    }

    /**
     * Wraps the current text in a SpannableString, which carries over existing spans when the text
     * is already Spanned, and adds a foreground color from a color resource id. The end must not
     * exceed the text length, or setSpan throws. The exclusive flags keep text inserted at either
     * edge uncolored.
     */
    fun setBulletTextColor(tvText: TextView, start: Int, end: Int, color: Int) {
        val spannableString = SpannableString(tvText.text)
        // 设置文本颜色
        val color = ForegroundColorSpan(asView().getColor(color))
        spannableString.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvText.text = spannableString
    }

    companion object {
        /**
         * Initialized from the bullet-height dimension when the companion is first used.
         * setBulletHeight replaces the value for every implementer, since the field is shared.
         */
        private var bulletHeight: Int = AppGlobals.getApplication().resources
            .getDimensionPixelSize(R.dimen.inmeeting_bullet_height)

        fun setBulletHeight(value: Int) {
            bulletHeight = value
        }

        fun getBulletHeight(): Int {
            return bulletHeight
        }
    }

}
