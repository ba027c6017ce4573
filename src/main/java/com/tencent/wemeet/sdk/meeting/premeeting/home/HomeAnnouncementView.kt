/*
 * Renders a home-screen announcement banner from view-model state of type 144. onStateChange
 * chooses by the state field: state 0 shows the banner from the nested data map, state 1 hides it,
 * and any other state changes nothing. renderAnnouncement sets the container's top margin, then
 * builds styled text from the content items as clickable, colored or plain segments. It then sets
 * the banner's background, icon, right button and the button's click handler. Link taps and
 * right-button taps go back to the view model as action 0, 1 or 2.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.BaseMovementMethod
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.toColor
import com.tencent.wemeet.sdk.BuildConfig
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import binding2.SpanFactory
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil

@WemeetModule(name = "app")
internal class HomeAnnouncementView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 144

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)

        // The full state is logged only for build types other than publish_release.
        if (BuildConfig.BUILD_TYPE != "publish_release") {
            WeMeetLog.d("Log", "stateful: newValue $value")
        }

        when (value.getInt("state")) {
            0 -> {
                renderAnnouncement(value["data"].asMap(), true)
            }

            1 -> {
                // The whole map is passed here because renderAnnouncement returns before reading
                // any data when visible is false.
                renderAnnouncement(value, false)
            }
            else -> {
            }
        }
    }


    /*
     data
          background_color: String
          content
              []:
                  text: String
                  scheme: String
          icon_path: String
          enable_click: bool
          enable_close bool       显示关闭按钮
     */
    // Handle announcement result
    private fun renderAnnouncement(data: Variant.Map, visible: Boolean) {
        (findViewById<HomeAnnouncementView>(R.id.announcementContainer).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The margin is set before the early return for hidden banners, so a hidden banner
            // also drops its spacing to 0.
            topMargin =
                if (visible) DimenUtil.getDimensionPixelSize(R.dimen.announcement_tips_topmargin)
                else 0
        }

        if (!visible) {
            findViewById<TipsLayout>(R.id.tvAnnouncement).visibility = View.GONE
            return
        }

        findViewById<TipsLayout>(R.id.tvAnnouncement).visibility = View.VISIBLE

        val contentList: Variant.List = data["content"].asList()
        val textBuilder = SpannableStringBuilder()


        var hasUrlLink = false
        // An empty content list keeps the banner visible but returns before the text, colors, icon
        // and handler are set, so values from an earlier render remain.
        if (contentList.size() == 0) {
            return
        }
        contentList.forEach {
            val item = it.asMap()

            // A segment becomes a link only when it has a non-empty scheme, font_color and
            // web_inner_app; for example, a scheme without web_inner_app falls through to the
            // colored or plain branch.
            if (item.has("scheme") && item.getString("scheme").isNotEmpty() && item.has("font_color") && item.has("web_inner_app")) {
                val scheme: String = item.getString("scheme")
                val inApp: Boolean = item.getBoolean("web_inner_app")
                textBuilder.append(
                    SpanFactory.createClickableSpan(
                        context,
                        item.getString("text"),
                        0,
                        item.getString("text").length,
                        item.getString("font_color").toColor()
                    ) {
                        // A link tap sends action 0 with the segment's scheme and its in-app flag,
                        // both captured at render time.
                        getViewModel().handle(0, Variant.ofMap(
                            "scheme" to scheme,
                            "web_inner_app" to inApp
                        ))
                    }
                )
                hasUrlLink = true
            } else if (item.has("font_color")) {
                val text = SpannableStringBuilder(item.getString("text"))
                // The color span covers the whole segment text.
                text.setSpan(
                    ForegroundColorSpan(item.getString("font_color").toColor()),
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textBuilder.append(text)
            } else {
                textBuilder.append(item.getString("text"))
            }
        }

        findViewById<TipsLayout>(R.id.tvAnnouncement).content = textBuilder
        // Clickable spans only react to taps under LinkMovementMethod, so it is used only when at
        // least one link segment was appended.
        findViewById<TipsLayout>(R.id.tvAnnouncement).tvMovementMethod = (
            if (hasUrlLink) LinkMovementMethod.getInstance() else BaseMovementMethod()
        )
        findViewById<TipsLayout>(R.id.tvAnnouncement).setBackgroundColor(data["background_color"].asString().toColor())
        // The banner-wide font_color is optional; without it, the content color is left unchanged.
        if (data.has("font_color")) {
            findViewById<TipsLayout>(R.id.tvAnnouncement)
                .contentColor = data["font_color"].asString().toColor()
        }

        // enable_click shows the right arrow in place of the close icon, and the button is visible
        // when either enable_click or enable_close is true.
        findViewById<TipsLayout>(R.id.tvAnnouncement).tipsRightButtonResource = (
            if (data.getBoolean("enable_click")) R.drawable.right else R.drawable.icon_close
        )
        findViewById<TipsLayout>(R.id.tvAnnouncement).showCloseButton = (
            data["enable_click"].asBoolean() || data["enable_close"].asBoolean()
        )


        // Any icon name not listed falls back to the same drawable as icon_tips_reminder_info.
        val drawableId = when (data["icon_path"].asString()) {
            "icon_tips_reminder_info" -> R.drawable.blue
            "icon_announcement" -> R.drawable.icon_announcement
            "icon_tips_error_info" -> R.drawable.warning_default
            else -> R.drawable.blue
        }
        findViewById<TipsLayout>(R.id.tvAnnouncement).iconResource = drawableId

        // The flag is read once per render, so the button sends action 2 for a clickable banner
        // and action 1 for a close-only banner.
        val enableClick = data.getBoolean("enable_click")
        findViewById<TipsLayout>(R.id.tvAnnouncement).closeButtonOnClickListener = View.OnClickListener {
            // 可点击的，点击事件和close事件关联
            getViewModel().handle(if (enableClick) 2 else 1)
        }
    }
}
