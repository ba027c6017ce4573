/*
 * Builds the rooms guide alert dialog from a map of UI strings. The map supplies the title, the
 * confirm button text, a subtitle ending in a clickable coloured link, an optional local image
 * path and a video caption. Clicks on the confirm button, the play image and the link are reported
 * through GuideDialogCallback. The dialog never dismisses itself; that is left to onKnowClicked.
 * All views are filled during construction, so later changes to the callback affect only clicks.
 */
package com.tencent.wemeet.module.roomsmeeting.view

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
import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.glide.GlideApp
import com.tencent.wemeet.sdk.uikit.span.ClickTextSpan
import com.tencent.wemeet.sdk.util.StorageUtil
import com.tencent.wemeet.sdk.util.log.logInfo

class RoomsMeetingSettingGuideDialog(
    context: Context?,
    callback: GuideDialogCallback,
    data: Variant.Map
) : AlertDialog(context!!) {
    interface GuideDialogCallback {
        fun onPlayClicked()
        fun onKnowClicked(dialog: RoomsMeetingSettingGuideDialog)
        fun onLinkClicked()
    }

    /**
     * Public and nullable, so the callback can be swapped or cleared; each click handler calls it
     * with ?. and does nothing when it is null.
     */
    var mCallback: GuideDialogCallback? = callback

    private val mUiData = data.copy()

    /**
     * Inflated once and set as the dialog's view while properties initialise, before the init
     * block runs, so the init block can find its views here.
     */
    private val inflate = LayoutInflater.from(context)
        .inflate(R.layout.rooms_meeting_setting_guide_dialog, null).apply {
            setView(this)
        }

    init {
        inflate.findViewById<Button>(R.id.bvIKnow).setOnClickListener {
            mCallback?.onKnowClicked(this)
        }

        inflate.findViewById<ImageView>(R.id.ivGuideMainPlay).setOnClickListener {
            mCallback?.onPlayClicked()
        }

        // ">" is appended to the subtitle. Example: a 10-character subtitle gives content of
        // length 11.
        val content =
            SpannableString(mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringSubTitle") + ">")
        inflate.findViewById<TextView>(R.id.dialog_custom_title).text =
            mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringTitle")
        inflate.findViewById<TextView>(R.id.bvIKnow).text =
            mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringButtonConfirmTitle")
        val clickView = ClickTextSpan(context) {
            mCallback?.onLinkClicked()
        }
        // The click span runs from length-5 to length-1, which is the last four subtitle
        // characters. In the example that is indices 6 to 9. The subtitle needs at least four
        // characters, or the start index is negative.
        content.setSpan(
            clickView,
            content.length - 5,
            content.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The colour span covers the same four characters plus the trailing ">", indices 6 to 10
        // in the example.
        content.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.tencent.wemeet.module.base.R.color.schedule_meeting_type_selected
                )
            ),
            content.length - 5,
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without this movement method, touches on the text would not reach the click span.
        inflate.findViewById<TextView>(R.id.dialog_custom_content).movementMethod =
            LinkMovementMethod.getInstance()
        inflate.findViewById<TextView>(R.id.dialog_custom_content).text = content
        // A transparent highlight keeps the link from being tinted while it is pressed.
        inflate.findViewById<TextView>(R.id.dialog_custom_content).highlightColor =
            Color.TRANSPARENT

        if (StorageUtil.isPathValid(mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringCastDialogPath"))) {
            logInfo("path valid")
            GlideApp.with(context)
                .load("file://" + mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringCastDialogPath"))
                .into(inflate.findViewById<ImageView>(R.id.ivGuideMain))
        }
        inflate.findViewById<TextView>(R.id.tvVideoIntroduce).text =
            mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringVideoIntroduceTitle")
    }
}
