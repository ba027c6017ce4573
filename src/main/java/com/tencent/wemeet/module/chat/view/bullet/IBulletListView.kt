/*
 * Declares the contract for bullet list views and supplies default binding logic that reads keyed
 * values from Variant.Map messages and writes styled text into child TextViews. Implementers must
 * themselves be Views, because asView casts this to View to reach width, resources and colors. The
 * main path is bindBulletText. It calls buildSenderPrefix, which uses ellipsizeText, to build the
 * sender prefix. It calls insertZeroWidthSpaces so the content can break at any character. It then
 * compares the view width minus getMarginStart with the sender width to decide whether the sender
 * gets its own row or is colored inline through setBulletTextColor. Finally, bindExtraContent
 * appends list-based extras. bindSenderAndHint makes a similar layout choice, but defers it with
 * post until the sender view has been measured.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import chat.binding.AiSummaryBulletBinding
import chat.ui.ChatTextFormatter
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.EllipsizeTextView
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * The interface of bullet list view.
 * */
interface IBulletListView {

    /**
     * Read from application resources once, when the companion is first initialized. Being a var,
     * callers can overwrite it, and it does not follow later resource changes by itself.
     */
    companion object {
        /**
         * The bullet view height.
         * */
        var bulletHeight = AppGlobals.application.resources.getDimensionPixelSize(R.dimen.wm_chat_bullet_height)
    }

    /**
     * To bind bullet view.
     *
     * @param map Variant.Map.
     * */
    fun bindBulletSender(map: Variant.Map)

    /**
     * To bind bullet data.
     * */
    fun bindBulletData(data: Variant.Map)

    /**
     * To bind bullet ai summary text.
     * */
    fun bindBulletAiSummaryText(aiSummaryContentViewBinding: AiSummaryBulletBinding, param: Variant.Map) {
        aiSummaryContentViewBinding.tvTitle.text = getOptionalString(param, "msg_title", "")
        aiSummaryContentViewBinding.tvVisibility.text = getOptionalString(param, "msg_sub_title", "")
        aiSummaryContentViewBinding.tvHide.text = getOptionalString(param, "hide_text", "")
        // show_title defaults to true when the key is absent, and the same flag shows or hides
        // both the header and the hide text.
        val showTitle = if (param.has("show_title")) param.getBoolean("show_title") else true
        ViewUtils.setVisible(aiSummaryContentViewBinding.headerLayout, showTitle)
        ViewUtils.setVisible(aiSummaryContentViewBinding.tvHide, showTitle)
        val content = param.get("msg_content")
        // 6 is the list type
        if (content.type() == 6) {
            aiSummaryContentViewBinding.tvSummaryContent.setTextWithSummaryInfoList(content.asList())
            return
        }
        // Reached only when msg_content is not a list; the summary text view is left unchanged and
        // only a log entry is written.
        LoggerHolder.log(
            1,
            LogTag.DEFAULT.name,
            "msg_content must be a list",
            null,
            "IBulletListView.kt",
            "bindBulletAiSummaryText",
            325,
        )
    }

    /**
     * Bind for text
     * */
    fun bindBulletTextContent(textContentView: View, param: Variant.Map) {
        textContentView.findViewById<EllipsizeTextView>(R.id.tvAllContent).text =
            getOptionalString(param, "msg_content", "")
    }

    /**
     * Does nothing for a null layout. An absent or empty chat_tips hides the whole layout with
     * GONE; otherwise the text goes into tvChatTips.
     */
    fun bindChatTips(chatTipsLayout: View?, param: Variant.Map) {
        if (chatTipsLayout == null) return
        val chatTipsText: CharSequence = if (param.has("chat_tips")) param.getString("chat_tips") else ""
        if (chatTipsText.isNotEmpty()) {
            chatTipsLayout.visibility = View.VISIBLE
            chatTipsLayout.findViewById<TextView>(R.id.tvChatTips).text = chatTipsText
        } else {
            chatTipsLayout.visibility = View.GONE
        }

    }

    /**
     * To bind bullet sender and text.
     * */
    fun bindBulletText(textContentView: View, param: Variant.Map) {
        // Prepends exactly one space to each non-empty value and skips null or empty ones, so
        // missing labels never leave double spaces.
        fun appendWithSpace(builder: StringBuilder, string: String?) {
            if (!TextUtils.isEmpty(string)) {
                // 每个元素前面都加一个空格
                builder.append(" ")
                builder.append(string)
            }
        }

        /**
         * 执行操作以使追加的字符串看起来像发送者+类型+标签...
         *
         * @param builder 要追加的 StringBuilder，会先被清空
         * @param strings 要追加的字符串数组
         * */
        fun composeTextWithSpaces(builder: StringBuilder, vararg strings: String?): String {
            // Clearing first lets one builder be reused. The result starts with a space whenever
            // any part was appended, and callers remove it with trim.
            builder.setLength(0)
            for (string in strings) {
                appendWithSpace(builder, string)
            }
            return builder.toString()
        }

        val tvContent = textContentView.findViewById<EllipsizeTextView>(R.id.tvAllContent)
        val tvSender = textContentView.findViewById<TextView>(R.id.tvSender)
        val tvColon = textContentView.findViewById<TextView>(R.id.tvSenderColon)
        val senderLayout = textContentView.findViewById<LinearLayout>(R.id.senderLL)
        val isUpdateMsg = param.getInt("update_type") == 1
        // The paint of tvSender, with its text size synced, is used for measuring so that widths
        // match what tvSender draws.
        val paint = tvSender.paint.apply { textSize = tvSender.textSize }
        val layoutType = param.getInt("layout_type")
        // The local vararg function fits the (StringBuilder, Array<out String?>) parameter because
        // a function reference sees a vararg parameter as an array.
        val sender = buildSenderPrefix(param, isUpdateMsg, paint, layoutType, ::composeTextWithSpaces)
        val emptyStr = getOptionalString(param, "msg_content", "") as String
        // 插入零宽空格后的内容
        val spacedContent = insertZeroWidthSpaces(emptyStr)
        val fullContent = StringBuilder()
        // Update messages join sender and content directly. Others go through
        // composeTextWithSpaces: sender "Bob:" and content "hi" give a leading space, then "Bob:",
        // a space, and "hi" with zero-width spaces. The trim below then makes it start at "Bob:".
        if (isUpdateMsg) {
            fullContent.append(sender)
            fullContent.append(spacedContent)
        } else {
            composeTextWithSpaces(fullContent, sender, spacedContent.toString())
        }
        val content = fullContent.trim()
        tvSender.text = sender
        // margin 部分
        val baseWidth = asView().width - getMarginStart() - textContentView.paddingLeft - textContentView.paddingRight
        val senderWidth = paint.measureText(sender)

        // A sender wider than the available width gets its own row in senderLayout, and tvContent
        // shows only the content in two lines. Otherwise sender and content share tvContent in
        // three lines, and the first sender.length characters, which are exactly the trimmed
        // prefix, get the sender color.
        if ((baseWidth > 0 && senderWidth > baseWidth)) {
            senderLayout.visibility = View.VISIBLE
            tvSender.text = sender
            // The colon view appears only for an ASCII ':' ending. The full-width colon added for
            // layout 15 does not show it.
            ViewUtils.setVisible(tvColon, sender.endsWith(":"))
            tvContent.maxLines = 2
            tvContent.text = spacedContent
        } else {
            senderLayout.visibility = View.GONE
            tvContent.maxLines = 3
            tvContent.text = content
            setBulletTextColor(tvContent, 0, sender.length, R.color.red_packet_sender_text_color)
        }

        tvContent.visibility = View.VISIBLE
        // 给扩展内容加上部分的内容
        bindExtraContent(tvContent, param, layoutType)
    }

    /**
     * Appends a zero-width space after every code point so lines can break between any two
     * characters. Stepping by code point keeps surrogate pairs whole: "a😀" becomes a, a zero-width
     * space, the two-char emoji, then a zero-width space. An empty string gives an empty builder.
     */
    private fun insertZeroWidthSpaces(emptyStr: String): StringBuilder {
        val zeroWidthSpace = '\u200B' // 零宽空格，用于允许断行
        val result = StringBuilder()
        var i = 0
        while (i < emptyStr.length) {
            val codePoint = emptyStr.codePointAt(i)
            result.append(String(Character.toChars(codePoint)))
            result.append(zeroWidthSpace)
            i += Character.charCount(codePoint) // 处理替代对的情况（如 emoji）
        }
        return result
    }

    /**
     * Setting sender name, extend etc.
     *
     * @param view: EllipsizeTextView.
     * @param msg:  msg data.
     * @param layoutType: int.
     * */
    private fun bindExtraContent(
        view: EllipsizeTextView,
        msg: Variant.Map,
        layoutType: Int,
    ) {
        // 6 is the list type
        if ((layoutType == 12 || layoutType == 15) && msg.has("msg_content_ex_list") && msg.get(
                "msg_content_ex_list",
            ).type() == 6
        ) {
            // Layout 15 renders items through an image map and allows four lines; layout 12 uses
            // an emoji map at size 17.
            val map =
                if (layoutType == 15) {
                    view.maxLines = 4
                    ChatTextFormatter.createImageMap(view, "image_path", 12f)
                } else {
                    ChatTextFormatter.createEmojiMap(view, size = 17f)
                }
            val contentList = msg.get("msg_content_ex_list").asList()
            val extend =
                ChatTextFormatter.buildContentText(contentList, false, "item_content", "item_type", map)
            // Building from view.text keeps spans already applied, such as the sender color, and
            // the extras follow the existing text; setContent then ellipsizes at the end.
            val nameStrBuilder = SpannableStringBuilder(view.text).append(extend)
            view.setContent(nameStrBuilder, EllipsizeTextView.EllipsizeMode.END)
        }
    }

    /**
     * Do operation to make appending string like sender + type + label...
     * */
    private fun buildSenderPrefix(
        msg: Variant.Map,
        isUpdate: Boolean,
        paint: Paint,
        layoutType: Int,
        composeTextWithSpaces: (StringBuilder, Array<out String?>) -> String,
    ): String {
        // These keys may be absent and fall back to an empty string; msg_sender, from_self and
        // message_conv_type are read without a has check.
        val tag1 = getOptionalString(msg, "you_label", "")
        val tag2 = getOptionalString(msg, "private_chat_label", "")
        val sender = getOptionalString(msg, "msg_receiver", "")

        val msgSender = msg.getString("msg_sender")
        val fromSelf = msg.getBoolean("from_self")
        val messageConvType = msg.getInt("message_conv_type")

        val builder = StringBuilder()

        // Update messages use msg_sender as is, with no width limit and no colon.
        if (isUpdate) {
            builder.append(msgSender)
        } else if (messageConvType == 1) {
            val senderText = if (sender != null) ellipsizeText(sender, DensityUtil.dpToPx(160.0).toFloat(), paint) else null
            if (fromSelf) {
                composeTextWithSpaces(builder, arrayOf(tag1, tag2, senderText))
                builder.append(":")
            } else {
                composeTextWithSpaces(builder, arrayOf(senderText, tag2, tag1))
            }
        } else {
            // Here msg_sender is limited to 160dp when a receiver follows it and 200dp when it
            // stands alone. The colon is full-width for layout 15 and ASCII for every other
            // layout.
            if (!sender.isNullOrEmpty()) {
                composeTextWithSpaces(builder, arrayOf(ellipsizeText(msgSender, DensityUtil.dpToPx(160.0).toFloat(), paint), sender))
            } else {
                builder.append(ellipsizeText(msgSender, DensityUtil.dpToPx(200.0).toFloat(), paint))
            }

            if (layoutType == 15) {
                builder.append("：")
            } else {
                builder.append(":")
            }
        }

        // trim removes the leading space that composeTextWithSpaces adds.
        return builder.toString().trim()
    }

    /**
     * To get optional string.
     *
     * @param map Variant.Map.
     * @param key String.
     * @param defaultValue String.
     *
     * @return String.
     * */
    private fun getOptionalString(map: Variant.Map?, key: String, defaultValue: String?): String? {
        // Returns the default only when the key is absent; a null map throws at the !! check.
        return if (map!!.has(key)) map.getString(key) else defaultValue
    }


    /**
     * Convert long string to a readable string.
     *
     * @param input: String.
     * @param safeWidth: Float
     * @param paint: Paint
     * */
    fun ellipsizeText(input: String, safeWidth: Float, paint: Paint): String {
        // Summing per-char widths finds the last index whose prefix plus the ellipsis still fits.
        // At least one char is always kept, even when the first one already overflows.
        if (input.length == 0) return input
        if (paint.measureText(input) < safeWidth) return input
        var realWidth = 0.0f
        val ellipsisWidth = paint.measureText("...") // ellipsis width
        var newline = 0
        // With safeWidth 100, 20 per char and 30 for "...", indices 0 to 2 fit (60 + 30 = 90) and
        // index 3 breaks (110). Three chars plus "..." are returned.
        for (i in 0 until input.length) {
            realWidth += paint.measureText(input.substring(i, i + 1))
            if (realWidth + ellipsisWidth > safeWidth) {
                break
            }
            newline = i
        }
        // Per-char widths can sum lower than the whole-string measure, so every char may fit; the
        // input is then returned unchanged.
        if (newline == input.length - 1) return input
        newline++
        if (Character.isHighSurrogate(input[newline - 1])) {
            if (newline > 1) newline-- else newline++
        }
        return input.substring(0, newline) + "..."
    }

    fun setBubbleAutoDisappearTime(ms: Int)

    fun bindSenderAndHint(context: Context, param: Variant.Map, tvSender: TextView, tvHintTwo: TextView) {
        val sender: String = param.getString("msg_sender")
        val clickableText = param.getString("desc")
        // The clickable part is colored wm_r4 under a Chinese locale and white otherwise.
        val clickableSpanColor = ContextCompat.getColor(
            context,
            if (LocaleManager.isChineseLanguage()) com.tencent.wemeet.sdk.util.R.color.wm_r4 else com.tencent.wemeet.uikit.R.color.white,
        )
        val clickableStartPos = param.getInteger("desc_click_range_start").toInt()
        val clickableEndPos = param.getInteger("desc_click_range_end").toInt()
        val content = SpanFactory.clickableSpanSafety(
            context,
            clickableText,
            clickableStartPos,
            clickableEndPos,
            clickableSpanColor,
        )
        tvSender.text = sender
        val completeContent = sender + clickableText
        // Measuring is posted so that tvSender has a width. A width of 0 means it is still
        // unmeasured and falls into the combined branch.
        tvSender.post {
            val paint: Paint = tvSender.paint.apply { textSize = tvSender.textSize }
            // A sender wider than tvSender stays on one colored line, and the clickable desc moves
            // to tvHintTwo.
            if (paint.measureText(sender) > tvSender.width && tvSender.width != 0) {
                tvSender.text = sender
                tvHintTwo.text = content
                tvSender.maxLines = 1
                tvHintTwo.visibility = View.VISIBLE
                tvSender.setTextColor(context.resources.getColor(R.color.red_packet_sender_text_color))
            } else {
                tvSender.maxLines = 2
                tvHintTwo.visibility = View.GONE
                // The click range is shifted by sender.length because desc follows the sender. For
                // example, sender "Ann" with range 2 to 5 becomes 5 to 8.
                tvSender.text = SpanFactory.noBreakClickableSpan(
                    context,
                    completeContent,
                    clickableStartPos + sender.length,
                    clickableEndPos + sender.length,
                    clickableSpanColor,
                )
                // Coloring after setting the text keeps the link, because setBulletTextColor
                // copies the current text together with its clickable span.
                setBulletTextColor(tvSender, 0, sender.length, R.color.red_packet_sender_text_color)
            }
        }
    }

    /**
     * 获取 bullet 左侧距离
     * */
    fun getMarginStart(): Int {
        var dimensionPixelOffset =
            asView().resources.getDimensionPixelOffset(com.tencent.wemeet.module.base.R.dimen.in_meeting_floating_red_packet_frame_margin_left)
        // Landscape orientation replaces the default left margin with its own landscape dimension.
        if (asView().context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dimensionPixelOffset =
                asView().resources.getDimensionPixelOffset(com.tencent.wemeet.module.base.R.dimen.in_meeting_floating_red_packet_frame_margin_left_landscape)
        }
        return dimensionPixelOffset
    }

    fun bindBullet(data: Variant) {
    }

    /**
     * Get the all msg.
     *
     * @return Variant.List.
     * */
    fun getMsgList(): Variant.List

    /**
     * Applies a color span to a specified range of the text in the provided TextView.
     *
     * @param tvText The TextView whose text will be styled.
     * @param start The start index of the text range to apply the color span.
     * @param end The end index of the text range to apply the color span.
     * @param colorRes The color resource ID to apply to the text.
     */
    fun setBulletTextColor(tvText: TextView, start: Int, end: Int, colorRes: Int) {
        // SpannableString copies the existing text with its spans, so earlier styling stays and
        // this color is added on top. EXCLUSIVE_EXCLUSIVE leaves text later inserted at either
        // edge uncolored.
        val spannableString = android.text.SpannableString(tvText.text)
        spannableString.setSpan(
            android.text.style.ForegroundColorSpan(asView().getColor(colorRes)),
            start,
            end,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        tvText.text = spannableString
    }

    /**
     * Throws ClassCastException when the implementer is not a View; getMarginStart,
     * setBulletTextColor and bindBulletText reach the view through it.
     */
    private fun asView(): View = this as View

    fun setExpanded(expand: Boolean)

    fun setShowAvatar(show: Boolean)

    /**
     * To bind bullet.
     * */
    fun setNewBullet(newBullet: Boolean)
}
