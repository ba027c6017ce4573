/*
 * A link span that, when tapped, calls onGoOfficialWebsite on the host when it is
 * RoomsMeetingSettingActivity, and does nothing otherwise. It draws without an underline.
 */
package com.tencent.wemeet.module.screenshare.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity

class SettingsLinkSpan(private val activity: FragmentActivity?) : ClickableSpan() {

    override fun onClick(view: View) {
        (activity as? RoomsMeetingSettingActivity)?.onGoOfficialWebsite()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The base call applies the link color and turns underlining on; it is switched off
        // afterwards, so the link appears as colored text only.
        ds.isUnderlineText = false
    }
}
