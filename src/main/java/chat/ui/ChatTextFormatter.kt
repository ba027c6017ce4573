/*
 * Builds a CharSequence from a list of content items, each a map carrying a type and a text value.
 * buildContentText walks the items in order and records the builder's current length as each
 * item's start offset. If the supplied map has an appender for the item's type, that appender
 * runs; otherwise the item's text is appended plainly. createEmojiMap supplies appenders for types
 * 1 and 2, and createImageMap supplies one for type 3. Every appender appends its own text and
 * then spans the range from that offset to the new end, exclusive at both ends.
 */
package chat.ui

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.module.chat.view.EmojiItem
import com.tencent.wemeet.module.chat.view.EmojiKeyData
import com.tencent.wemeet.module.chat.view.EmojiSpan
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.dp2px
import com.tencent.wemeet.sdk.util.startActivitySafely

/**
 * 聊天 content 拼接与文本样式处理：
 * - 根据 content 的富文本拼装 CharSequence；
 * - 处理表情、链接、图片等占位的 span 样式。
 */
internal class ChatTextFormatter {

    companion object TextBuilder {
        // 类型 1 为表情，类型 2 为链接
        fun createEmojiMap(
            textView: TextView,
            emojiKey: EmojiKeyData = EmojiKeyData(),
            size: Float = 24f,
            linkColor: Int = 0xFF006FFF.toInt()
        ): HashMap<Int, (Variant.Map, SpannableStringBuilder, Int, String) -> Unit> =
            hashMapOf(
                1 to EmojiAppender(emojiKey, size, textView),
                2 to LinkAppender(linkColor)
            )

        // 类型 3 为图片
        fun createImageMap(
            textView: TextView,
            imagePathKey: String,
            size: Float
        ): HashMap<Int, (Variant.Map, SpannableStringBuilder, Int, String) -> Unit> =
            hashMapOf(
                3 to IconAppender(size, textView, imagePathKey)
            )

        fun buildContentText(
            content: Variant.List,
            asString: Boolean,
            contentKey: String,
            typeKey: String,
            map: HashMap<Int, (Variant.Map, SpannableStringBuilder, Int, String) -> Unit>? = null
        ): CharSequence {
            val spannable = SpannableStringBuilder()
            for (item in content) {
                // Captured before anything is appended so the appender's span starts at this
                // item's first character; e.g. after "ab", an emoji placeholder "[表情]" is spanned
                // over 2 to 6.
                val offset = spannable.length
                val itemMap = item.asMap()
                val type = itemMap.getInt(typeKey)
                // When the map is null or has no entry for this type, the item falls back to plain
                // text; e.g. a type 3 item given only createEmojiMap's map shows its content
                // string.
                if (map != null && map.containsKey(type)) {
                    map[type]?.invoke(itemMap, spannable, offset, contentKey)
                } else {
                    spannable.append(normalizeLineBreaks(itemMap.getString(contentKey)))
                }
            }
            // With asString true, toString drops every span, so emoji, icon and link styling is
            // lost.
            return if (asString) spannable.toString() else spannable
        }

        private fun normalizeLineBreaks(text: String): String = text.replace('\r', '\n')
    }

    private class LinkSpan(
        url: String,
        private val color: Int
    ) : ClickableSpan() {

        /**
         * The URL is normalized once, at construction, and the stored value is what onClick later
         * opens.
         */
        private val url = normalizeUrl(url)

        private fun normalizeUrl(url: String): String {
            val uri = Uri.parse(url)
            return when {
                url.startsWith("http://") || url.startsWith("https://") -> url
                url.startsWith("http://", ignoreCase = true) -> {
                    uri.buildUpon().scheme("http").build().toString()
                }

                url.startsWith("https://", ignoreCase = true) -> {
                    uri.buildUpon().scheme("https").build().toString()
                }

                uri.scheme == null -> "http://$url"
                else -> url
            }
        }

        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            widget.context.startActivitySafely(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            // Underline together with the link color keeps the span visually marked as a link.
            ds.isUnderlineText = true
        }
    }

    private class EmojiAppender(
        private val emojiKey: EmojiKeyData,
        private val size: Float,
        private val textView: TextView
    ) : (Variant.Map, SpannableStringBuilder, Int, String) -> Unit {
        override fun invoke(
            item: Variant.Map,
            builder: SpannableStringBuilder,
            offset: Int,
            contentKey: String
        ) {
            // Emoji text is used only when the key is present and its value's type() equals 2;
            // otherwise the "[表情]" placeholder is appended and spanned instead.
            val emojiText =
                if (item.has(emojiKey.emoji) && item[emojiKey.emoji].type() == 2) {
                    item.getString(emojiKey.emoji)
                } else ""
            val text = if (emojiText.isEmpty()) "[表情]" else emojiText
            val path = item.getString(emojiKey.path)
            val index = item.getInt(emojiKey.index)

            builder.append(text)
            val end = builder.length
            val sizeInPx = size.dp2px()
            builder.setSpan(
                EmojiSpan(
                    textView,
                    EmojiItem(text, path, index),
                    size = sizeInPx
                ), offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private class IconAppender(
        private val size: Float,
        private val textView: TextView,
        private val imagePathKey: String
    ) : (Variant.Map, SpannableStringBuilder, Int, String) -> Unit {
        override fun invoke(
            item: Variant.Map,
            builder: SpannableStringBuilder,
            offset: Int,
            contentKey: String
        ) {
            // The fixed six-character "[icon]" text only carries the span; the EmojiItem gets
            // empty text and index -1, with the image path read from imagePathKey.
            builder.append("[icon]")
            val end = builder.length
            val sizeInPx = size.dp2px()
            val verticalAlignPx = 2f.dp2px()
            builder.setSpan(
                EmojiSpan(
                    textView,
                    EmojiItem("", item.getString(imagePathKey), -1),
                    size = sizeInPx,
                    verticalAlignPx = verticalAlignPx
                ), offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private class LinkAppender(private val color: Int) :
        (Variant.Map, SpannableStringBuilder, Int, String) -> Unit {
        override fun invoke(
            item: Variant.Map,
            builder: SpannableStringBuilder,
            offset: Int,
            contentKey: String
        ) {
            // The same normalized text is appended and passed to LinkSpan, so any \r in a link
            // reaches the URL as \n.
            val link = TextBuilder.normalizeLineBreaks(item.getString(contentKey))
            builder.append(link)
            val end = builder.length
            builder.setSpan(LinkSpan(link, color), offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
