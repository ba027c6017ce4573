/*
 * Shows the meeting rooms of a meeting as a vertical list of info containers, driven by a view
 * model. Each state change asks the view model for room data, and the list comes back through the
 * @VMProperty method, which rebuilds every row. Room names get zero-width spaces so long names can
 * wrap anywhere. Rooms with status 0 or 2 are struck through, tinted and made clickable, and a
 * click sends that status back to the view model.
 */
package com.tencent.wemeet.module.meetingroom.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import binding2.ThrottledClickSpan
import meetingroom.bindings.MeetingRoomInfoBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.meetingroom.R as MeetingRoomR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.R as CoreRes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ExpandableInfoContainer
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "meeting_room")
class MeetingRoomMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle),
    MVVMStatefulView {

    /**
     * Set in onFinishInflate, so the update method must not run before inflation has finished.
     */
    private lateinit var binding: MeetingRoomInfoBinding
    /**
     * Gates requestMeetingRoomData. Nothing in this class sets it to false, so every state change
     * sends the request.
     */
    private var infoVisible = true

    /*
    * 在字符之后插入零宽度空格Unicode U+200b,提供自动换行的能力
    * */
    private fun String.insertZeroWidthSpaces() = toCharArray().fold("") { acc, char -> acc + char + "\u200b" }

    private fun requestMeetingRoomData() {
        if (infoVisible) {
            getViewModel().handle(279930416)
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(668698678)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MeetingRoomInfoBinding.bind(this)
    }

    /**
     * The base handling runs first, and then a fresh data request follows on every state change.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        requestMeetingRoomData()
    }

    @VMProperty(name = 634133158)
    fun onUpdateMeetingRoomData(data: Variant.Map) {
        // Old rows are cleared first so that repeated updates replace the list instead of adding
        // to it.
        binding.multiMeetingRoomInfo.removeAllViews()
        val meetingRoomInfos = data.get("meeting_room_info_list").asList()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "meeting_room_path info page data=$meetingRoomInfos",
            null,
            "MeetingRoomMeetingInfoView.kt",
            "onUpdateMeetingRoomData",
            55
        )
        // An empty list hides the whole container and adds no rows.
        if (!meetingRoomInfos.isNotEmpty() || meetingRoomInfos.sizeDeprecated() < 1) {
            binding.multiMeetingRoomInfo.setVisible(false)
            return
        }
        binding.multiMeetingRoomInfo.setVisible(true)
        for (i in meetingRoomInfos.indices) {
            val meetingRoomInfo = meetingRoomInfos.get(i).asMap()
            val meetingRoom = meetingRoomInfo.getString("meeting_room_name").insertZeroWidthSpaces()
            val spannableStrMeetingRoom = SpannableString(meetingRoom)
            val meetingRoomStatus = meetingRoomInfo.getInt("meeting_room_status")
            // Only statuses 0 and 2 get the strikethrough, the click handler and the description
            // color. Other statuses show as plain text.
            if (meetingRoomStatus == 0 || meetingRoomStatus == 2) {
                spannableStrMeetingRoom.setSpan(StrikethroughSpan(), 0, meetingRoom.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStrMeetingRoom.setSpan(
                    ThrottledClickSpan(context) {
                        // Each click captures its own room's status and sends it to the view model
                        // as an int.
                        getViewModel().handle(1117268865, Variant.ofInt(meetingRoomStatus))
                    },
                    0,
                    meetingRoom.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStrMeetingRoom.setSpan(
                    ForegroundColorSpan(this.getColor(R.color.schedule_desc_text_color)),
                    0,
                    meetingRoom.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // One container is added per room, in list order, with the cancel button hidden.
            binding.multiMeetingRoomInfo.addView(ExpandableInfoContainer(context, null).apply {
                setContainerBackground(MeetingRoomR.drawable.bg_meeting_room_info)
                setCancelBtnVisible(false)
                setTextColor(CoreRes.color.wm_color_text_primary)
                setText(spannableStrMeetingRoom)
            })
        }
    }
}
