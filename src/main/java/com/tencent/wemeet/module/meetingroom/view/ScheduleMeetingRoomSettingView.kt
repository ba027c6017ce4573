/*
 * Shows a meeting-room scheduling settings panel that is bound to a stateful view model. User
 * actions (typing a location, toggling the secretive switch, tapping the room entry, cancelling or
 * opening a listed room, tapping a learn-more link) are sent as viewModel.handle calls, while the
 * VMProperty methods push the hint, visibility and room data back into the views. onFinishInflate
 * must run first: it creates the binding, captures the room list's layout params and reads
 * edit-mode data from the activity intent, which onViewModelAttached later uses to prefill the
 * location. The room list's container height is toggled between a fixed collapsed height and its
 * content height, and onLayout clamps it again after every layout.
 */
package com.tencent.wemeet.module.meetingroom.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import binding2.ThrottledClickSpan
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.InviteTipsHost
import com.tencent.wemeet.sdk.util.dp
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.EditTextInputClipper
import com.tencent.wemeet.sdk.view.ExpandableInfoContainer
import com.tencent.wemeet.sdk.view.setVisible
import meetingroom.bindings.ScheduleMeetingRoomSettingBinding

/**
 * The AttributeSet is non-null, so this view is built by XML inflation, which is what triggers
 * onFinishInflate.
 */
@WemeetModule("meeting_room")
class ScheduleMeetingRoomSettingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Set from the "schedule_modify" intent extra; when true, modifyMeetingItem holds the meeting
     * being edited.
     */
    private var isModifyMode: Boolean = false
    /**
     * Assigned in onFinishInflate only when the activity has an intent; it is read only when
     * isModifyMode is true, and that flag is set in the same block.
     */
    private lateinit var modifyMeetingItem: Variant.Map
    /**
     * Holds the room container's own LayoutParams object: its height is changed and then
     * reassigned so that a new layout is requested.
     */
    private lateinit var containerLayoutParams: ViewGroup.LayoutParams

    private lateinit var binding: ScheduleMeetingRoomSettingBinding

    // 预约会议室场景，记录当前会议室
    private var curMeetingRoomId: String = ""

    /**
     * Its isShowing flag gates touch interception, any touch that reaches this view closes it, and
     * each onLayout restores its anchor.
     */
    private val bubble = TopBubbleView.BubbleController()

    /**
     * 多会议室收起，高度38dp
     */
    private val collapsedHeight = 38f.dp

    /**
     * Format learn more text with style
     *
     * @return input text with learn more linkage in style
     */
    private fun formatLearnMoreText(subTitle: String, linkText: String, url: String): SpannableStringBuilder? {
        val ssb = SpannableStringBuilder(subTitle)
        ssb.append("\u00A0")
        ssb.append(linkText)
        // lastIndexOf finds the appended link, even if the subtitle already contains linkText.
        val startIndex = ssb.lastIndexOf(linkText)
        if (startIndex >= 0) {
            ssb.setSpan(
                ThrottledClickSpan(context) {
                    // The URL is passed to the view model rather than being opened here.
                    viewModel.handle(793779797, Variant.ofMap("url" to url))
                },
                startIndex,
                startIndex + linkText.length,
                0
            )
        }
        return ssb
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // In edit mode this prefills the stored location and puts the caret at the end, then
        // applies the length limit from resources.
        with(binding.scheduleLocationInput) {
            if (isModifyMode) {
                setText(modifyMeetingItem.getString("location"))
                setSelection(text.length)
            }
            // editText 文本长度限制
            EditTextInputClipper(binding.scheduleLocationInput).applyMaxLengthResource(
                R.integer.meeting_location_max_length, true, true
            )
            // The watcher is added after the prefill, so the prefilled text is not reported as a
            // user edit.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each change, including clearing the field, sends the field's full current text
                // under "location".
                override fun afterTextChanged(s: Editable?) {
                    if (s == null || s.isEmpty()) {
                        viewModel.handle(
                            186715662,
                            Variant.ofMap("location" to binding.scheduleLocationInput.text.toString())
                        )
                    } else {
                        s.toString()
                        viewModel.handle(
                            186715662,
                            Variant.ofMap("location" to binding.scheduleLocationInput.text.toString())
                        )
                    }
                }
            })
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other member that touches views depends on this binding, so it must be created
        // before anything else.
        binding = ScheduleMeetingRoomSettingBinding.bind(this@ScheduleMeetingRoomSettingView)
        containerLayoutParams = binding.multiMeetingRoomLayout.layoutParams
        binding.expandRoomInfoIcon.setOnClickListener {
            // When the container is taller than 38dp in pixels, it collapses to that height and
            // the icon is reset; otherwise it grows to the list's measured height and the icon
            // turns 180 degrees.
            if (binding.multiMeetingRoomLayout.height > collapsedHeight) {
                containerLayoutParams.height = collapsedHeight
                binding.expandRoomInfoIcon.rotation = 0f
            } else {
                containerLayoutParams.height = binding.multiMeetingRoomInfo.measuredHeight
                binding.expandRoomInfoIcon.rotation = 180f
            }
            // Reassigning the params requests a layout, so onLayout runs afterwards and clamps the
            // height again.
            binding.multiMeetingRoomLayout.layoutParams = containerLayoutParams
        }
        // The sent value is read from the view's isSwitchOn rather than from the callback
        // argument.
        binding.secretiveMeetingItem.setCheckedChangeListener { isChecked ->
            viewModel.handle(
                216420704,
                Variant.ofBoolean(binding.secretiveMeetingItem.isSwitchOn)
            )
        }
        binding.meetingRoomText.setOnThrottleClickListener {
            // isClickable is cleared by onMeetingRoomInfoUpdate when the schedule entrance is
            // disabled, so taps are ignored in that state.
            if(binding.meetingRoomText.isClickable) {
                viewModel.handle(30234758)
            }
        }
        // 从调度页面获取预约vm参数
        activity.intent
            ?.let {
                // The map is reset before the flag is read; in edit mode the "meetingItem" extra
                // may be a Variant or a Bundle, and any other type or a missing extra makes the
                // Bundle cast throw.
                modifyMeetingItem = Variant.newMap()
                isModifyMode = it.getBooleanExtra("schedule_modify", false)
                if (isModifyMode) {
                    val meetingItem = it.getParcelableExtra<Parcelable>("meetingItem")
                    modifyMeetingItem = (meetingItem as? Variant)?.asMap()
                        ?: (meetingItem as Bundle).toVariant()
                }
            }
    }

    /**
     * While the bubble is showing, every gesture is kept from the children, so the touch lands in
     * onTouchEvent, which closes the bubble.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        //临时拦截所有手势，防止气泡显示时和其他区域交互
        val isShowing = bubble.isShowing
        return super.onInterceptTouchEvent(ev) || isShowing
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The expand icon appears only when the room list reports overflow.
        if (binding.multiMeetingRoomInfo.hasOverflow) {
            binding.expandRoomInfoIcon.visibility = View.VISIBLE
        } else {
            binding.expandRoomInfoIcon.visibility = View.GONE
        }
        //动态设置高度
        containerLayoutParams = binding.multiMeetingRoomLayout.layoutParams
        // Example: with the container at 300px and content at 200px, the height is cut to 200. At
        // or below the collapsed height, or exactly at the content height, it is left as is.
        // Between those two, for example collapsed at 114 with content grown to 260, it is set to
        // 260.
        if (binding.multiMeetingRoomLayout.height > binding.multiMeetingRoomInfo.measuredHeight) {
            containerLayoutParams.height = binding.multiMeetingRoomInfo.measuredHeight
            binding.multiMeetingRoomLayout.layoutParams = containerLayoutParams
            bubble.restoreAnchor()
            return
        } else if (binding.multiMeetingRoomLayout.height <= collapsedHeight) {
            bubble.restoreAnchor()
            return
        } else if (binding.multiMeetingRoomLayout.height >= binding.multiMeetingRoomInfo.measuredHeight) {
            bubble.restoreAnchor()
            return
        } else {
            // Setting the params here requests another layout pass; in that pass the heights match
            // and no branch changes them.
            containerLayoutParams.height = binding.multiMeetingRoomInfo.measuredHeight
            binding.multiMeetingRoomLayout.layoutParams = containerLayoutParams
            bubble.restoreAnchor()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch that reaches this view first dismisses the bubble.
        bubble.close()
        return super.onTouchEvent(event)
    }

    @VMProperty(name = 438635071)
    fun onLocationHintUpdate(hint: String) {
        binding.scheduleLocationInput.setHint(hint)
    }

    @VMProperty(name = 594932644)
    fun onLocationVisibleUpdate(visible: Boolean) {
        binding.locationLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 1209302581)
    fun onMeetingRoomInfoUpdate(data: Variant.Map) {
        // 预约设置会议室信息
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onMeetingRoomInfoUpdate, data=$data", null,
            "ScheduleMeetingRoomSettingView.kt", "onMeetingRoomInfoUpdate", 143
        )
        binding.meetingRoomText.setText(data.getString("meeting_room_label"))
        // This is the default label colour; the entrance branch below may replace it with the
        // enabled or the disabled token.
        binding.meetingRoomText.setTextColor(data.resolveColorWithDefault(context, "meeting_room_label_color_token"))
        // The list and its container share one flag, so both are shown or hidden together.
        binding.multiMeetingRoomInfo.visibility =
            if (data.getBoolean("show_meeting_room_list")) View.VISIBLE else View.GONE
        binding.multiMeetingRoomLayout.visibility =
            if (data.getBoolean("show_meeting_room_list")) View.VISIBLE else View.GONE
        if (data.getBoolean("show_meeting_room_entry")) {
            binding.meetingRoomText.visibility = View.VISIBLE
            if (data.getBoolean("schedule_entrance_enable")) {
                binding.meetingRoomText.isClickable = true
                binding.meetingRoomText.setTextColor(data.resolveColorWithDefault(context, "meeting_room_label_color_token"))
                binding.meetingRoomTips.visibility = View.GONE
            } else {
                binding.meetingRoomText.isClickable = false
                binding.meetingRoomText.setTextColor(data.resolveColorWithDefault(context, "meeting_room_label_disable_color_token"))
                binding.meetingRoomTips.visibility = View.VISIBLE
                // The tips text ends with a clickable learn-more link; LinkMovementMethod is
                // required for the span to receive clicks.
                binding.meetingRoomTips.messageText = formatLearnMoreText(data.getString("meeting_room_title_tips"), data.getString("meeting_room_title_more_tips"), data.getString("meeting_room_title_more_url")) ?: ""
                binding.meetingRoomTips.messageTextMovementMethod = LinkMovementMethod.getInstance()
                // The close button hides the tips, with clicks throttled to one per 1000 ms.
                binding.meetingRoomTips.closeBtnClickListener = (OnThrottleClickListener({
                    binding.meetingRoomTips.setVisible(false)
                }, 1000))
            }
        }

        val meetingRoomInfoList: Variant.List = data.get("meeting_room_info_list").asList()
        if (meetingRoomInfoList.isNotEmpty() && meetingRoomInfoList.sizeDeprecated() >= 1) {
            // 移除所有view， 根据数据刷新列表
            binding.multiMeetingRoomInfo.removeAllViews()
            meetingRoomInfoList.indices.forEach { index ->
                val meetingRoomInfo = meetingRoomInfoList[index].asMap()
                // The copy keeps the data as it was at this update, so an info click sends that
                // snapshot to the view model.
                val meetingRoomInfoData = meetingRoomInfo.copy()
                val meetingRoomView = ExpandableInfoContainer(context, null)
                val meetingRoomId = meetingRoomInfo.getString("meeting_room_id")

                // Cancelling sends only this room's id.
                val cancelOnClick = View.OnClickListener {
                    viewModel.handle(
                        299095529,
                        Variant.ofMap("meeting_room_id" to meetingRoomId)
                    )
                }
                val clickInfoListener = View.OnClickListener {
                    viewModel.handle(1086153750, meetingRoomInfoData)
                }

                meetingRoomView.setText(meetingRoomInfo.getString("meeting_room_name"))
                meetingRoomView.setCancelListener(cancelOnClick)
                meetingRoomView.setClickInfoListener(clickInfoListener)
                binding.multiMeetingRoomInfo.addView(meetingRoomView)
            }
        } else {
            curMeetingRoomId = ""
        }

        if (data.getBoolean("show_secretive_meeting")) {
            binding.secretiveMeetingItem.visibility = View.VISIBLE
            binding.secretiveMeetingItem.tableTitleText = data.getString("secretive_meeting_title")
            binding.secretiveMeetingItem.isSwitchOn = data.getBoolean("is_secretive_meeting")
            val hostTipText = data.getString("secretive_meeting_tips")
            // The info button shows the tip text as a popup and sets the bubble image, both
            // through the hosting activity.
            val listener = OnClickListener { view ->
                showHostTip(view, hostTipText)
                setBubbleImgs(R.drawable.image_secretive_meeting_tip)
            }
            binding.secretiveMeetingItem.infoButton.setOnClickListener(listener)
        } else {
            binding.secretiveMeetingItem.visibility = View.GONE
        }
    }

    /**
     * These values come from the stateless init; onLocationHintUpdate can later replace the hint.
     */
    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.scheduleLocationInput.setHint(value.getString("text_location_hint"))
        binding.labelLocationText.text = value.getString("text_location")
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(344286288)

    /**
     * If the activity does not implement InviteTipsHost, this does nothing.
     */
    private fun showHostTip(anchor: View, hostTipText: String) {
        (activity as? InviteTipsHost)?.showPopup(anchor, hostTipText)
    }

    /**
     * Has no effect unless the activity implements InviteTipsHost.
     */
    private fun setBubbleImgs(imgsPath: Int) {
        (activity as? InviteTipsHost)?.setBubbleImages(imgsPath)
    }
}
