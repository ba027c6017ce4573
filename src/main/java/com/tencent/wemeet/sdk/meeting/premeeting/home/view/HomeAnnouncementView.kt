/*
 * Renders the home announcement banner from view-model state. onStateChange sends state 0 to
 * updateAnnouncement with the nested data map, and state 1 to hiding the container.
 * updateAnnouncement joins the content list into one styled string, turning items that have a
 * scheme into clickable spans that send the scheme back to the view model. It then applies
 * background, font color, icon and right-button settings from the top-level map. Tapping that
 * button reports action 2 or 1, depending on enable_click.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.BaseMovementMethod
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout
import com.tencent.wemeet.sdk.util.log.tLogInfo
import binding2.SpanFactory

@WemeetModule(name = "app")

class HomeAnnouncementView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 104

    private fun updateAnnouncement(data: Variant.Map, isShow: Boolean) {
        // The container is looked up in the whole activity, not under this view, so its visibility
        // governs the whole banner area.
        val container: ViewGroup = getActivity(this).findViewById<HomeAnnouncementView>(R.id.announcementContainer)
        val view = findViewById<TipsLayout>(R.id.tvAnnouncement)
        if (!isShow) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val content = data["content"]
        val ssb = SpannableStringBuilder()
        // This is set once any item becomes a link. At the end it decides whether the tips view
        // gets LinkMovementMethod, which clickable spans need in order to receive taps.
        var hasScheme = false
        val contentList = content.asList()
        // nothing to show when the announcement has no content items
        if (contentList.size() == 0) {
            return
        }
        for (i in contentList) {
            val contentItem = i.asMap()
            // An item is a link only if all three keys exist and the scheme is non-empty. An item
            // with a scheme but no font_color or web_inner_app falls to the plain branches below.
            if (contentItem.has("scheme") &&
                contentItem.getString("scheme").length > 0 &&
                contentItem.has("font_color") &&
                contentItem.has("web_inner_app")) {
                hasScheme = true
                val scheme = contentItem.getString("scheme")
                val isInner = contentItem.getBoolean("web_inner_app")
                ssb.append(SpanFactory.createClickableSpan(
                                context,
                                contentItem.getString("text"), 0, contentItem.getString("text").length,
                                contentItem.getString("font_color").toColorOrDefault()
                        ) {
                            // Action 0 carries this item's own scheme and web_inner_app flag,
                            // captured per item, so each link reports its own target.
                            getViewModel(this).handle(0, Variant.ofMap("scheme" to scheme, "web_inner_app" to isInner))
                        }
                )
            } else {
                if (contentItem.has("font_color")) {
                    val text = SpannableStringBuilder(contentItem.getString("text"))
                    // The span covers the item's whole text, from 0 to its length, so "Details" is
                    // colored over 0..7.
                    text.setSpan(
                            ForegroundColorSpan(contentItem.getString("font_color").toColorOrDefault()),
                            0,
                            text.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    ssb.append(text)
                } else {
                    ssb.append(contentItem.getString("text"))
                }

            }
        }
        view.content = ssb
        // Without links a fresh BaseMovementMethod is set, replacing any link method left from an
        // earlier update.
        view.tvMovementMethod = if (hasScheme) LinkMovementMethod.getInstance() else BaseMovementMethod()

        view.setBackgroundColor(data["background_color"].asString().toColorOrDefault())
        // The content color changes only when the key is present; otherwise the color from before
        // stays.
        if (data.has("font_color")) {
            view.contentColor = data["font_color"].asString().toColorOrDefault()
        }
        // With enable_click true the button shows the right drawable, otherwise the close icon. It
        // is visible when either enable_click or enable_close is true, so both false hides it.
        view.tipsRightButtonResource = (
                if (data.getBoolean("enable_click")) R.drawable.right else R.drawable.icon_close
        )
        view.showCloseButton = (
                data["enable_click"].asBoolean() || data["enable_close"].asBoolean()
        )
        // Any other name gets the same drawable as icon_tips_reminder_info.
        val drawable = when (data["icon_path"].asString()) {
            "icon_tips_error_info" -> R.drawable.warning_default
            "icon_tips_reminder_info" -> R.drawable.blue
            "icon_announcement" -> R.drawable.icon_announcement
            else -> R.drawable.blue
        }
        view.iconResource = drawable
        // Read now and captured by the listener, so a tap reports this update's value.
        val enableClick = data.getBoolean("enable_click")
        view.closeButtonOnClickListener = View.OnClickListener {
            handleCloseClick(this, enableClick, it)
        }
    }

    private fun handleCloseClick(announcementView: HomeAnnouncementView, enableClick: Boolean, view: View) {
        // With enable_click true, action 2 is sent, otherwise action 1, with no payload.
        val action = if (enableClick) 2 else 1
        getViewModel(announcementView).handle(action)
    }

    override fun onViewModelVisibilityChanged(isVisible: Boolean) {
        super.onViewModelVisibilityChanged(isVisible)
    }

    override fun onViewModelCreated(viewModel: StatefulViewModel) {
        super.onViewModelCreated(viewModel)
    }

    override fun onStatelessInit(data: Variant.Map) {
        super.onStatelessInit(data)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)
    }

    override fun onViewModelDetached() {

        super.onViewModelDetached()
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        tLogInfo { "stateful: newValue $value" }
        // State 0 passes the nested data map. State 1 passes the outer map, which the hide path
        // never reads. Any other state leaves the banner as it was.
        when (value.getInt("state")) {
            0 -> updateAnnouncement(value["data"].asMap(), true)
            1 -> updateAnnouncement(value, false)
        }
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }
}
