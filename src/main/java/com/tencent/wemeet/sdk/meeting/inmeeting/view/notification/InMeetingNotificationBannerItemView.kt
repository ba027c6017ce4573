/*
 * Shows one notification banner entry, driven by a map of UI data that the view model pushes into
 * onUpdateUI. Each update tints the rounded background and builds one styled text: an optional
 * link span and bold span over the description, plus an action title appended at the end. It also
 * picks a status icon, either built in or loaded from a path, and sets up the close button.
 * binding is created in onFinishInflate, so updates must arrive after inflation. Taps on the link,
 * the action title and the close icon are sent back to the view model as actions.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification_item.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.view.ViewUtils

import app.binding2.NotificationBannerItemBinding

import binding2.SpanFactory

import com.bumptech.glide.request.target.ImageViewTarget

/**
 * 应用内横幅通知单条视图
 */
@WemeetModule(name = "app")
class InMeetingNotificationBannerItemView(
    context: Context,
    attrs: AttributeSet,
) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 340

    /**
     * Set in onFinishInflate; an update that arrives before inflation finishes throws
     * UninitializedPropertyAccessException here.
     */
    private lateinit var binding: NotificationBannerItemBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind looks up the children that inflation has already attached, so it cannot run any
        // earlier than this.
        binding = NotificationBannerItemBinding.bind(this)
    }

    /**
     * Statuses 0 to 3 each get their own built-in drawable, and any other value falls back to the
     * default icon. For example, 2 gives the warn icon, while -1 or 7 give the default icon; 4
     * never reaches here.
     */
    private fun iconForStatus(status: Int): Int {
        return when (status) {
            0 -> R.drawable.in_meeting_floating_tips_icon
            1 -> R.drawable.in_meeting_floating_tips_icon_ok
            2 -> R.drawable.in_meeting_floating_tips_icon_warn
            3 -> R.drawable.in_meeting_floating_tips_icon_error
            else -> R.drawable.in_meeting_floating_tips_icon
        }
    }

    @VMProperty(name = WRViewModel.Prop_InMeetingNotificationItem_kMapUIData)
    fun onUpdateUI(params: Variant.Map) {
        // The tint is applied only when the key is present and the background is a
        // GradientDrawable; a null or other drawable keeps its current color.
        if (params.has("InMeetingNotificationItemUIDataFields_kStringBackgroundColor")) {
            binding.notificationBanner.background?.let {
                if (it is GradientDrawable) {
                    it.setColor(
                        params.resolveColorWithDefault(
                            context,
                            "InMeetingNotificationItemUIDataFields_kStringBackgroundColor"
                        )
                    )
                    binding.notificationBanner.background = it
                }
            }
        }

        val descStr = params.getString("InMeetingNotificationItemUIDataFields_kStringNotificationDescription")
        // The builder starts as an exact copy of descStr, so indexOf results on descStr are valid
        // span offsets until the action title is appended.
        val spannableStr = SpannableStringBuilder(descStr)

        // 超链接高亮
        if (params.has("InMeetingNotificationItemUIDataFields_kStringHyperlinkDescription")) {
            val link = params.getString("InMeetingNotificationItemUIDataFields_kStringHyperlinkDescription")
            // An empty link is mapped to -1 because indexOf("") returns 0 and would add a
            // zero-length span. Only the first match is styled; for example, "Tap Retry now" with
            // "Retry" spans 4..9.
            val startIndex = if (link.isEmpty()) -1 else descStr.indexOf(link)
            if (startIndex != -1) {
                spannableStr.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        getViewModel().handle(WRViewModel.Action_InMeetingNotificationItem_kHyperlinkClicked)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Draws in the paint's link color and removes the underline that
                        // ClickableSpan adds by default.
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }, startIndex, startIndex + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStr.setSpan(
                    SpanFactory.createNoBreakSpan(),
                    startIndex,
                    startIndex + link.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // 加粗部分
        if (params.has("InMeetingNotificationItemUIDataFields_kStringBoldDescription")) {
            val bold = params.getString("InMeetingNotificationItemUIDataFields_kStringBoldDescription")
            // Same first-match rule as the link; the bold span is independent, so it may overlap
            // or sit inside the link span.
            val startIndex = if (bold.isEmpty()) -1 else descStr.indexOf(bold)
            if (startIndex != -1) {
                spannableStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + bold.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // 操作按钮
        if (params.has("InMeetingNotificationItemUIDataFields_kStringActionButtonTitle")) {
            val actionTitle =
                params.getString("InMeetingNotificationItemUIDataFields_kStringActionButtonTitle")
            // An empty title appends nothing, so the text has no trailing clickable region.
            if (actionTitle.isNotEmpty()) {
                val actionSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        getViewModel().handle(WRViewModel.Action_InMeetingNotificationItem_kActionButtonClicked)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }
                // The offset is taken before the append so the no-break span covers exactly the
                // appended title. For example, a 20-char description with "View" gives 20..24. No
                // separator is inserted before the title.
                val startIndex = spannableStr.length
                spannableStr.append(actionTitle, actionSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStr.setSpan(
                    SpanFactory.createNoBreakSpan(),
                    startIndex,
                    startIndex + actionTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val status = params.getInt("InMeetingNotificationItemUIDataFields_kIntegerNotificationStatus")
        // 状态 4 时使用 kStringIconPath 指定的图标，其余状态使用内置图标
        if (status != 4) {
            binding.notificationIcon.setImageResource(iconForStatus(status))
        } else {
            // For status 4 with no path or an empty path, the icon is not touched, so the image
            // from the previous update stays.
            if (params.has("InMeetingNotificationItemUIDataFields_kStringIconPath") && params.getString(
                    "InMeetingNotificationItemUIDataFields_kStringIconPath"
                ).isNotEmpty()) {
                Glide.with(context)
                    .asBitmap().load(params.getString("InMeetingNotificationItemUIDataFields_kStringIconPath"))
                    .placeholder(R.drawable.in_meeting_floating_tips_icon).error(
                        R.drawable.in_meeting_floating_tips_icon
                    )
                    .into(object :
                        ImageViewTarget<Bitmap?>(
                            binding.notificationIcon
                        ) {
                        // A null bitmap, such as when the request is cleared, leaves the current
                        // image in place instead of blanking the icon.
                        override fun setResource(resource: Bitmap?) {
                            if (resource != null) {
                                binding.notificationIcon.setImageBitmap(resource)
                            }
                        }
                    })
            }
        }
        // A transparent highlight stops the tapped span from being tinted; LinkMovementMethod is
        // what routes touches to the ClickableSpan onClick handlers.
        binding.contentText.highlightColor = 0
        binding.contentText.movementMethod = LinkMovementMethod()
        binding.contentText.text = spannableStr
        ViewUtils.setVisible(
            binding.closeIcon,
            params.getBoolean("InMeetingNotificationItemUIDataFields_kBooleanCloseButtonVisible")
        )
        // The listener is set again on every update, replacing the earlier one rather than adding
        // to it.
        binding.closeIcon.setOnClickListener {
            getViewModel().handle(WRViewModel.Action_InMeetingNotificationItem_kCloseButtonClicked)
        }
    }
}
