/*
 * Shows one invited participant in the in-meeting member list. showUserInfo fills in the name, an
 * avatar with the offline tag, and a status line whose text and color both come from the same
 * Variant map.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.AvatarView

@WemeetModule(name = "app")
class InMeetingUserInviteItemView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet) : RelativeLayout(ctx, attrs), MemberItemView {

    override var userInfo: Variant.Map? = null

    override fun showUserInfo(item: Variant.Map) {
        findViewById<TextView>(R.id.tvUserName).text = item.getString("nickname")
        findViewById<AvatarView>(R.id.ivAvatar).bindUserInfo(item)
        findViewById<AvatarView>(R.id.ivAvatar).setOfflineTag()

        val statusDesc = item.getString("participation_status_text")
        val colorText = item.getString("participation_status_text_color")
        // The map holds the color without a leading "#", so the "#" is added before parsing; for
        // example "FF8800" becomes "#FF8800".
        val colorValue = ("#$colorText".parseColor())
        findViewById<TextView>(R.id.tvInviteState).text = statusDesc
        findViewById<TextView>(R.id.tvInviteState).setTextColor(colorValue)
    }

    @VMProperty(name = 180046)
    override fun onUserInfoChanged(item: Variant.Map) {
        super.onUserInfoChanged(item)
    }

}
