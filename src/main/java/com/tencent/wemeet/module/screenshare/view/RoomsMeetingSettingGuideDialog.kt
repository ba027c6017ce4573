/*
 * Builds an alert dialog from a custom layout, taking its texts, guide image and tappable subtitle
 * link from a map of UI strings. Everything is wired once in the initializer, and each tap goes to
 * the GuideCallback. The dialog never dismisses itself; closing is left to the callback's onClose.
 */
package com.tencent.wemeet.module.screenshare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import binding2.ThrottledClickSpan
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.logInfo

/**
 * The layout's views are looked up by the same id more than once, which this lint suppression
 * covers.
 */
@SuppressLint("CutPasteId")
class RoomsMeetingSettingGuideDialog(
    context: Context?,
    callback: GuideCallback,
    data: Variant.Map
) :
    AlertDialog(context!!) {

    private val mUiData: Variant.Map = data.copy()

    var mCallback: GuideCallback? = callback

    interface GuideCallback {
        fun onLinkClick();
        fun onPlayClick();
        fun onClose(dialog: RoomsMeetingSettingGuideDialog)
    }

    /**
     * This is declared before init so it is inflated before the initializer uses it. Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val inflate =
        LayoutInflater.from(context).inflate(R.layout.rooms_meeting_setting_guide_dialog, null)

    init {

        setView(inflate)
        inflate.findViewById<Button>(R.id.bvIKnow).setOnClickListener {
            mCallback?.onClose(this)
        }

        inflate.findViewById<ImageView>(R.id.ivGuideMainPlay).setOnClickListener {
            mCallback?.onPlayClick()
        }


        // A ">" is appended to the subtitle. The click span stops one character short of the end,
        // so the ">" is not clickable. The color span covers the last five characters, including
        // the ">".
        val span = SpannableString(
            mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringSubTitle") + ">"
        )


        inflate.findViewById<TextView>(R.id.dialog_custom_title)
            .setText(mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringTitle"))
        inflate.findViewById<TextView>(R.id.bvIKnow)
            .setText(mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringButtonConfirmTitle"))

        // linkPos is where the link text starts inside the subtitle. Example: subtitle "Read the
        // guide now" and link "guide now" give linkPos 9 and a 19-character span. The click span
        // then covers 9 to 18 ("guide now") and the color span covers 14 to 19. If the link text
        // is missing, indexOf returns -1 and setSpan throws.
        val linkPos =
            mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringSubTitleLink").let {
                mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringSubTitle").indexOf(it)
            }

        span.setSpan(
            ThrottledClickSpan(getContext()) {
                mCallback?.onLinkClick()
            }, linkPos,
            span.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    getContext(),
                    com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary
                )
            ),
            span.length -5,
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // LinkMovementMethod lets the text view pass taps to the click span. The transparent
        // highlight hides the pressed background.
        inflate.findViewById<TextView>(R.id.dialog_custom_content).movementMethod =
            LinkMovementMethod.getInstance()
        inflate.findViewById<TextView>(R.id.dialog_custom_content).text = span
        inflate.findViewById<TextView>(R.id.dialog_custom_content).highlightColor = Color.TRANSPARENT
        if (StorageUtils.fileExists(mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringCastDialogPath"))) {
            logInfo("path valid", "RoomsMeetingSettingGuideDialog.kt", "<init>", 72)
            Glide.with(getContext())
                .load("file://" + mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringCastDialogPath"))
                .into(inflate.findViewById<ImageView>(R.id.ivGuideMain))
        }
        inflate.findViewById<TextView>(R.id.tvVideoIntroduce)
            .setText(mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringVideoIntroduceTitle"))
    }
}
