/*
 * Renders one row of the in-meeting member list from a user's Variant.Map: name and remark,
 * microphone, raised hand, sharing, recording, avatar, camera and network icons. The view model
 * property handler onUserInfoChanged forwards to the MemberItemView interface, and
 * updateUserInfoView does the drawing, fetching each child through the findChildView id cache.
 * Most icons get an explicit visibility on every call, so calling it again for another user resets
 * them. The mic drawable and the noise text colour are set only on some paths and otherwise keep
 * their last value.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView

@WemeetModule(name = "app")
class InMeetingUserInfoItemView : ConstraintLayout, MemberItemView {

    /**
     * The only constructor takes attributes, so the row is built by inflating XML.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)
    override var userInfo: Variant.Map? = null

    @VMProperty(name = 180046)
    override fun onUserInfoChanged(item: Variant.Map) {
        super.onUserInfoChanged(item)
    }

    override fun updateUserInfoView(item: Variant.Map) {
        val audioType = item.getInt("audio_connect_type")
        val hasAudioOut = item.getBoolean("has_audio_in_device")
        val connectState = item.getInt("network_display_state")

        // The mic appears only when the user has an audio device. audio_connect_type 1 and 2 pick
        // different animated drawables, and any other value leaves the previous drawable in place.
        if (hasAudioOut) { // 语音显示的麦克风
            (findChildView(R.id.iv_speaking) as MicAnimatorView).visibility = View.VISIBLE
            if (audioType == 1) { // 语音显示的麦克风
                (findChildView(R.id.iv_speaking) as MicAnimatorView).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.btn_in_meeting_mic_blue_anim_userlist_local)
                )
            } else if (audioType == 2) { // 语音显示的麦克风
                (findChildView(R.id.iv_speaking) as MicAnimatorView).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.btn_in_meeting_mic_blue_anim_userlist_pstn)
                )
            }
            (findChildView(R.id.iv_speaking) as MicAnimatorView).setUser(item)
        } else {
            (findChildView(R.id.iv_speaking) as MicAnimatorView).visibility = View.GONE
        }

        (findChildView(R.id.iv_more) as ImageView).visibility = View.GONE

        // 显示组织信息时，备注拼到昵称后，备注栏改为组织信息
        var nickname = if (item.has("nickname")) item.getString("nickname") else ""
        // With show_org_info on, the remark moves into the name and the org text takes the remark
        // line: nickname A, remark B and org_info_txt C show "A B" and "C".
        var remark = item.getString("remark")
        if (item.has("show_org_info") && item.getBoolean("show_org_info")) {
            nickname += " " + item.getString("remark")
            remark = if (item.has("org_info_txt")) item.getString("org_info_txt") else ""
            WeMeetLog.i("Log", "nickname = $nickname  -------  remark = $remark")
        } else {
            WeMeetLog.i("Log", "nickname = $nickname")
        }

        (findChildView(R.id.tvUserName) as TextView).text = "$nickname"
        (findChildView(R.id.tvRemark) as TextView).text = "$remark"
        // An empty remark hides the line. After the org swap, this also covers a missing
        // org_info_txt.
        if (TextUtils.isEmpty(remark))
            (findChildView(R.id.tvRemark) as TextView).visibility = View.GONE
        else
            (findChildView(R.id.tvRemark) as TextView).visibility = View.VISIBLE

        (findChildView(R.id.tvNoiseFlag) as TextView).text = item.getString("noisy_text")
        // The noise colour is applied only when noisy_text is non-empty; otherwise the label keeps
        // whatever colour it had.
        val text: CharSequence? = (findChildView(R.id.tvNoiseFlag) as TextView).text
        if (text != null && text.isNotEmpty()) {
            (findChildView(R.id.tvNoiseFlag) as TextView).setTextColor(item.getString("noisy_text_color").parseColor())
        }

        val iv_raise = (findChildView(R.id.iv_raise) as ImageView)
        // A host never shows the raise-hand icon, even when handsup is set.
        if (item.getBoolean("host")) {
            iv_raise.visibility = View.GONE
        } else {
            if (item.getBoolean("handsup")) {
                iv_raise.visibility = View.VISIBLE
                iv_raise.setImageResource(R.drawable.ic_user_list_control_handsup_blue_normal)
            } else {
                iv_raise.visibility = View.GONE
            }
        }

        // Both flags become 0 or 1 and are OR-ed, so the share icon shows when either screen or
        // audio sharing is on. The screen icon wins when both are on.
        val isScreenShare = if (item.has("screen") && item.getBoolean("screen")) 1 else 0
        val isAudioShare = if (item.has("up_audio_share_on") && item.getBoolean("up_audio_share_on")) 1 else 0
        (findChildView(R.id.ivScreenSharing) as ImageView).visibility = if ((isScreenShare or isAudioShare) != 0) View.VISIBLE else View.GONE

        // record_type 1 selects the cloud-recording icon, and any other or missing value selects
        // the other recording icon. Whether the icon shows at all depends only on record.
        if (item.has("record_type") && item.getInt("record_type") == 1) {
            (findChildView(R.id.ivRecord) as ImageView).setImageResource(R.drawable.memberlist_icon_cloudrec)
        } else {
            (findChildView(R.id.ivRecord) as ImageView).setImageResource(R.drawable.memberlist_icon_recording)
        }
        (findChildView(R.id.ivRecord) as ImageView).visibility = if (item.has("record") && item.getBoolean("record")) { View.VISIBLE } else { View.GONE }
        val shareScreenDefaultImg = if (isScreenShare != 0) R.drawable.memberlist_icon_share_default else R.drawable.memberlist_icon_audio_share_default
        (findChildView(R.id.ivScreenSharing) as ImageView).setImageResource(shareScreenDefaultImg)

        (findChildView(R.id.ivAvatar) as AvatarView).setUser(item)
        (findChildView(R.id.ivAvatar) as AvatarView).refresh()

        // Without a camera the video icon is hidden; with one, the video flag chooses the on or
        // off image.
        val hasVideoDevice = item.getBoolean("has_video_in_device")
        if (hasVideoDevice) {
            (findChildView(R.id.ivVideo) as ImageView).visibility = View.VISIBLE
            (findChildView(R.id.ivVideo) as ImageView).setImageResource(if (item.getBoolean("video")) R.drawable.memberlist_icon_camera_on_default else R.drawable.memberlist_icon_camera_off_default)
        } else {
            (findChildView(R.id.ivVideo) as ImageView).visibility = View.GONE
        }

        // network_display_state：0 无，1 良好，2 一般，3 差，4 断开
        if (connectState != 0) { (findChildView(R.id.ivNetworkQuality) as ImageView).visibility = View.VISIBLE }
        // State 0 and unknown values end hidden. State 0 skips the show step, and a value such as
        // 5 is first made visible, then hidden by the else branch.
        when (connectState) {
            1 -> (findChildView(R.id.ivNetworkQuality) as ImageView).setImageResource(R.drawable.memberlist_network_quality_signal_great)
            2 -> (findChildView(R.id.ivNetworkQuality) as ImageView).setImageResource(R.drawable.memberlist_network_quality_signal_normal)
            3 -> (findChildView(R.id.ivNetworkQuality) as ImageView).setImageResource(R.drawable.memberlist_network_quality_signal_bad)
            4 -> (findChildView(R.id.ivNetworkQuality) as ImageView).setImageResource(R.drawable.memberlist_network_quality_signal_disconnect)
            else -> (findChildView(R.id.ivNetworkQuality) as ImageView).visibility = View.GONE
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Same id cache as the badge view: the first lookup stores the child, and a missing child
     * stays uncached because its stored null reads as a miss.
     */
    fun findChildView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()

        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
