/*
 * Renders one in-meeting notification from a Variant.Map, applying content text, icon and
 * close-button visibility, each only when its key is present, so a missing key leaves that part of
 * the view as it was. Content is either plain text or rich text built segment by segment, where a
 * link segment gets a TokenClickableSpan. Tapping that span stamps the view's token into the
 * segment's map and forwards the map to the callback's onHybridLinkClick. Tapping the close view
 * hides the notification as a user action, and other clicks go to the base class.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "app")
class CommonNotifyMelviTroTipsView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonNotifyItemView(ctx, attrs, defStyleAttr) {

    /**
     * Codes compared against the content_type, icon and style values in the bound data.
     */
    companion object {
        const val CONTENT_TYPE_RICH_TEXT = 1

        const val ICON_MELVITRO_EXPIRED = 2
        const val ICON_MELVITRO_RECHARGE_SUCCESS = 4

        const val STYLE_URL = 1
    }

    /**
     * Child views are looked up by id on every call, so this assumes the inflated layout holds
     * content, icon and close views.
     */
    override fun bindData(data: Variant.Map) {
        val contentView = findViewById<TextView>(R.id.content)
        val iconView = findViewById<ImageView>(R.id.icon)
        val closeView = findViewById<ImageView>(R.id.close)

        if (data.has("content_type")) {
            // Any content_type other than 1 is shown as plain text from the content key.
            if (data.getInt("content_type") == CONTENT_TYPE_RICH_TEXT) {
                val richContent = data.get("rich_content").asList()
                buildRichText(richContent, contentView)
            } else {
                contentView.text = data.getString("content")
            }
        }

        if (data.has("icon")) {
            when (data.getInt("icon")) {
                // Both codes load icon_url into the icon view; if icon_url is absent or empty, the
                // icon view is not touched.
                ICON_MELVITRO_EXPIRED,
                ICON_MELVITRO_RECHARGE_SUCCESS -> {
                    if (data.has("icon_url") && data.getString("icon_url").isNotEmpty()) {
                        val url: String = data.getString("icon_url")
                        GlideHelper.getRequestManager(iconView).load(url).into(iconView)
                    }
                }

                else -> {
                    // 客户端保持固定的icon
                    iconView.setImageResource(R.drawable.wm_ic_inmeeting_notification_melvitro_info)
                }
            }
        }

        if (data.has("close_btn_visible")) {
            val visible = data.getBoolean("close_btn_visible")
            ViewUtils.setVisible(closeView, visible)
        }
    }

    /**
     * Items are appended in list order, and a segment is clickable only when its style is 1 and
     * its link_url is non-empty; e.g. items "Your plan expired, " (style 0), "renew" (style 1 with
     * a URL) and "." give one span covering 19..24.
     */
    private fun buildRichText(richContent: Variant.List, contentView: TextView) {
        val spannableStringBuilder = SpannableStringBuilder()
        for (i in 0 until richContent.sizeDeprecated()) {
            val item = richContent.get(i).asMap()
            val text = item.getString("text")
            val style = item.getInt("style")
            val linkUrl = item.getString("link_url")
            if (style == STYLE_URL && linkUrl.isNotEmpty()) {
                // Lengths taken before and after the append so the span covers exactly this
                // segment's text.
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(text)
                val end = spannableStringBuilder.length
                // Exclusive on both ends, so text appended after this segment does not join the
                // clickable range.
                spannableStringBuilder.setSpan(
                    TokenClickableSpan(item, this@CommonNotifyMelviTroTipsView),
                    start,
                    end,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableStringBuilder.append(text)
            }
        }
        contentView.text = spannableStringBuilder
        // LinkMovementMethod is what lets ClickableSpan receive taps; the transparent highlight
        // removes the coloured background on press.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        contentView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Keeps the segment's map and the owning view so a tap can reach the view's token and
     * callback.
     */
    class TokenClickableSpan(
        private val map: Variant.Map,
        private val view: CommonNotifyMelviTroTipsView
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The token is written into the segment map at tap time, so the value current at the
            // click is sent.
            map.set("token", view.getToken())
            // With no callback set, the tap only updates the map.
            view.getCallback()?.onHybridLinkClick(map)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Link text uses a fixed theme colour and no underline, overriding ClickableSpan's
            // default link look.
            super.updateDrawState(ds)
            // 设置文本的颜色
            ds.color = ContextCompat.getColor(
                view.context,
                com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary
            )
            // 去除下划线
            ds.isUnderlineText = false
        }
    }

    /**
     * Only the close view hides here, and passing hideByUser marks the hide as the user's choice.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.close) {
            hide(hideByUser = true)
        } else {
            super.onClick(v)
        }
    }

}
