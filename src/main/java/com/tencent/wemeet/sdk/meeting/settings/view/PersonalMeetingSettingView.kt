/*
 * Renders and edits personal meeting settings inside a constraint layout bound to a stateful view
 * model. Annotated property methods receive maps, lists or flags from the view model and write
 * them into header texts, checkboxes, the password field and the host-invite rows. Some values are
 * kept in fields instead of being read back from widgets: membership type, watermark flag and
 * type, and the WeWork session key and open user id. Tapping the header's right text gathers the
 * widgets and those fields into one map and hands it to the view model as action 1. Host
 * selections arrive through the contacts callback or an EventBus invite-list event and are
 * forwarded as action 7, with EventBus registration tied to view-model attach and detach.
 */
package com.tencent.wemeet.sdk.meeting.settings.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.setEnLetterEnable
import com.tencent.wemeet.ktextensions.setMatchRegular
import com.tencent.wemeet.ktextensions.setOnDebounceClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.auth.impl.ContactsSelectCallback
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.event.InviteUserListEvent
import com.tencent.wemeet.sdk.session.SessionManager
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingInfoBinder
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionViewWeWork
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.ClipboardHelper
import com.tencent.wemeet.sdk.view.CompoundButtonBinder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class PersonalMeetingSettingView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel>, ContactsSelectCallback {

    /**
     * Sent as login_users_only on save. It is set by onUiUpdate, onSwitchUpdate and the membership
     * action sheet, and whichever of these runs last wins.
     */
    private var membershipType = 0
    /**
     * When true, the watermark row shows a text label instead of a checkbox, and the saved
     * watermark flag is not re-read from the checkbox.
     */
    private var supportsScreenWatermarkType = false
    /**
     * Passed through unchanged to action 13 and to the saved map. It is only set from view-model
     * data or a restored bundle.
     */
    private var watermarkType = 0
    /**
     * Source of watermark_switch in the saved map. When the screen watermark type is unsupported,
     * it is refreshed from the checkbox at save time.
     */
    private var watermarkEnabled = false
    /**
     * Both values are filled by onUpdateAuthData and passed to the contact selector and the WeWork
     * invite screen. They stay empty strings until that property arrives.
     */
    private var weWorkSessionKey: String = ""
    private var weWorkOpenUserId: String = ""
    /**
     * Labels for the watermark row in its on and off states, cached by onUiUpdate so
     * updateWatermark can pick one later. If the switch update arrives first, the label is set
     * from these empty defaults.
     */
    private var watermarkOpenText: String = ""
    private var watermarkCloseText: String = ""

    companion object

    /**
     * Fills the static texts from the view model's map. The password field is shown only when
     * password_text exists and is non-empty; otherwise it is cleared and hidden.
     */
    @VMProperty(name = 80173)
    fun onUiUpdate(data: Variant.Map) {
        findViewById<HeaderView>(R.id.hvPersonalMeetingSettingActivity)
            .setMiddleText(data.getString("main_title"))
        findViewById<HeaderView>(R.id.hvPersonalMeetingSettingActivity)
            .setRightText(data.getString("button_apply"))
        findViewById<HeaderView>(R.id.hvPersonalMeetingSettingActivity)
            .setLeftOnlyText(data.getString("button_cancel"))
        findViewById<TextView>(R.id.tvPersonalMeetingCodeTitle)
            .text = data.getString("personal_meeting_id_title")
        findViewById<TextView>(R.id.tvPersonalMeetingPassword)
            .text = data.getString("password_title")
        // The has() check means a map without password_text yields an empty string, so the field
        // is hidden rather than reading a missing key.
        val password = if (data.has("password_text")) {
            data.getString("password_text")
        } else {
            ""
        }
        if (!TextUtils.isEmpty(password)) {
            findViewById<EditText>(R.id.etPassword).setText(password)
            findViewById<EditText>(R.id.etPassword).visibility = View.VISIBLE
        } else {
            findViewById<EditText>(R.id.etPassword).setText("")
            findViewById<EditText>(R.id.etPassword).visibility = View.GONE
        }
        findViewById<EditText>(R.id.etPassword).hint =
            data.getString("password_tip")
        findViewById<TextView>(R.id.tvPersonalMeetingMuteOnJoin)
            .text = data.getString("member_join_mute_text")
        findViewById<TextView>(R.id.tvPersonalMeetingWatermark)
            .text = data.getString("watermark_text")
        findViewById<TextView>(R.id.tvPersonalMeetingTips)
            .text = data.getString("context_modified_tip_text")
        findViewById<TextView>(R.id.tvPersonalMeetingEnableWaitingRoom)
            .text = data.getString("allow_auto_enter_waiting_room_text")
        findViewById<TextView>(R.id.tvPersonalMeetingAllowEnteringBeforeHost)
            .text = data.getString("allow_enter_before_host_text")
        findViewById<TextView>(R.id.tvPersonalMeetingMembershipLimit)
            .text = data.getString("text_membership_limit")
        findViewById<TextView>(R.id.tvPersonalMeetingMembershipType)
            .text = data.getString("text_membership_type")
        // Overwritten by onSwitchUpdate's login_users_only value if that update arrives after this
        // one.
        membershipType = data.getInt("membership_type")
        if (data.getBoolean("is_show_membership_limit")) {
            findViewById<ConstraintLayout>(R.id.clPersonalMeetingMembershipType).visibility =
                View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.clPersonalMeetingMembershipType).visibility =
                View.GONE
        }
        // An empty change title hides the whole change-code row, so its click (action 8) cannot be
        // reached in that case.
        val changeTitle = data.getString("change_personal_meeting_id_title")
        findViewById<TextView>(R.id.tvPersonalMeetingChangeCodeTitle)
            .text = changeTitle
        findViewById<ConstraintLayout>(R.id.clPersonalMeetingChangeMeetingCode).visibility =
            if (changeTitle.isEmpty()) View.GONE else View.VISIBLE
        // Only cached here. The visible watermark label changes on the next updateWatermark call,
        // not in this method.
        watermarkOpenText = data.getString("text_watermark_open")
        watermarkCloseText = data.getString("text_watermark_close")
    }

    /**
     * Applies the toggle states. The password switch also sets the field's visibility directly,
     * alongside the checkbox listener from onFinishInflate, which fires only when the checked
     * state actually changes.
     */
    @VMProperty(name = 80174)
    fun onSwitchUpdate(data: Variant.Map) {
        val hasPassword = data.getBoolean("password_switch")
        findViewById<CheckBox>(R.id.cbPersonalMeetingUsePassword)
            .isChecked = hasPassword
        findViewById<EditText>(R.id.etPassword).visibility = if (hasPassword) VISIBLE else GONE
        findViewById<CheckBox>(R.id.cbPersonalMeetingMuteOnJoin)
            .isChecked = data.getBoolean("member_join_mute_switch")
        // Must be assigned before updateWatermark, which reads it to choose between the checkbox
        // and the text label.
        supportsScreenWatermarkType = data.getBoolean("pmi_is_support_screen_water_type")
        updateWatermark(data.getBoolean("watermark_switch"))
        watermarkType = data.getInt("pmi_screen_water_type")
        // Unlike the other toggles, this one is set through CompoundButtonBinder with false as the
        // third argument. The waiting-room listener is also registered through that binder.
        CompoundButtonBinder.setChecked(
            findViewById<CheckBox>(R.id.cbPersonalMeetingEnableWaitingRoom),
            data.getBoolean("allow_auto_enter_waiting_room_switch"),
            false
        )
        findViewById<CheckBox>(R.id.cbPersonalMeetingAllowEnteringBeforeHost)
            .isChecked = data.getBoolean("allow_enter_before_host_switch")

        membershipType = data.getInt("login_users_only")
        findViewById<TextView>(R.id.tvPersonalMeetingMembershipType).text =
            data.getString("text_membership_type")
        WeMeetLog.i("Log", data.toString())
    }

    /**
     * Applies the password input rules pushed by the view model: a match pattern and the
     * en_letter_enable flag.
     */
    @VMProperty(name = 80178)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        findViewById<EditText>(R.id.etPassword)?.let {
            it.setMatchRegular(data.getString("match_regular"))
            it.setEnLetterEnable(data.getBoolean("en_letter_enable"))
        }
    }

    /**
     * Writes the meeting code as plain text, then lets MeetingInfoBinder bind the same view from
     * the map, and replaces the password text. getMeetingItemValueFromView later reads the code
     * back from this TextView.
     */
    @VMProperty(name = 80172)
    fun onUserUpdate(data: Variant.Map) {
        findViewById<TextView>(R.id.tvPersonalMeetingCode)
            .text = data.getString("personal_meeting_id")
        MeetingInfoBinder.bindMeetingCode(
            findViewById<TextView>(R.id.tvPersonalMeetingCode),
            data
        )
        findViewById<EditText>(R.id.etPassword).setText(data.getString("password"))
    }

    /**
     * Toggles only the watermark row's visibility. The switch value itself comes through
     * onSwitchUpdate.
     */
    @VMProperty(name = 80175)
    fun onWaterMarkUpdate(data: Boolean) {
        findViewById<ConstraintLayout>(R.id.clPersonalMeetingWatermark).visibility =
            if (data) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 80176)
    fun onMembershipUpdate(data: Boolean) {
        findViewById<ConstraintLayout>(R.id.clPersonalMeetingMembershipType).visibility =
            if (data) View.VISIBLE else View.GONE
    }

    /**
     * The pushed list is consumed here, because showMembershipOptions copies it and then clears
     * the original.
     */
    @VMProperty(name = 80177)
    fun onMembershipListUpdate(data: Variant.List) {
        showMembershipOptions(data)
    }

    /**
     * Copies the list first and clears the original, so the same list object holds nothing
     * afterwards. Returns without showing anything if no action sheet can be created. Each button
     * captures its own desc and type; choosing one updates the label and membershipType locally,
     * and the view model only sees the value on save.
     */
    private fun showMembershipOptions(dataList: Variant.List) {
        val copyList = dataList.copy()
        dataList.clear()
        val actionSheet: ActionSheet =
            ActionSheetHelper.createActionSheet(this@PersonalMeetingSettingView) ?: return
        for (data in copyList) {
            val dataMap = data.asMap()
            val content = dataMap.getString("content")
            val type = dataMap.getInt("type")
            val desc = dataMap.getString("item_desc")
            actionSheet.addButton(
                content,
                0,
                object : ActionSheet.ActionSheetButtonListener {
                    override fun onClick(view: View, id: Int, item: ActionSheet.ActionSheetItem) {
                        findViewById<TextView>(R.id.tvPersonalMeetingMembershipType).text = desc
                        membershipType = type
                    }
                }
            )
        }
        // A separate sheet-wide listener dismisses the sheet after any button press, in addition
        // to each button's own listener.
        actionSheet.setOnButtonClickListener(object : ActionSheet.ActionSheetButtonListener {
            override fun onClick(view: View, id: Int, item: ActionSheet.ActionSheetItem) {
                actionSheet.dismissAnimated()
            }
        })
        actionSheet.addCancelButton(R.string.cancel)
        actionSheet.showAnimated()
    }

    /**
     * Builds the map for action 1. Most values come straight from widgets, while watermark_switch,
     * login_users_only and watermark_type come from fields. Without screen-type support the
     * checkbox is authoritative and is copied into watermarkEnabled first; with support the
     * checkbox is hidden and the value set by updateWatermark is used.
     */
    private fun getMeetingItemValueFromView(): Variant.Map {
        val result = Variant.CREATOR.newMap()
        if (!supportsScreenWatermarkType) {
            watermarkEnabled = findViewById<CheckBox>(R.id.cbPersonalMeetingWatermark).isChecked
        }
        result.set(
            "personal_meeting_id",
            findViewById<TextView>(R.id.tvPersonalMeetingCode).text.toString()
        )
        result.set(
            "password_switch",
            findViewById<CheckBox>(R.id.cbPersonalMeetingUsePassword).isChecked
        )
        // The password text is included whether or not the password checkbox is checked.
        result.set("password", findViewById<EditText>(R.id.etPassword).text.toString())
        result.set("watermark_switch", watermarkEnabled)
        result.set(
            "member_join_mute_switch",
            findViewById<CheckBox>(R.id.cbPersonalMeetingMuteOnJoin).isChecked
        )

        result.set(
            "allow_auto_enter_waiting_room_switch",
            findViewById<CheckBox>(R.id.cbPersonalMeetingEnableWaitingRoom).isChecked
        )

        result.set(
            "allow_enter_before_host_switch",
            findViewById<CheckBox>(R.id.cbPersonalMeetingAllowEnteringBeforeHost).isChecked
        )
        result.set("login_users_only", membershipType)
        result.set("watermark_type", watermarkType)
        return result
    }

    /**
     * Sets up static header texts and listeners once the layout is inflated. View-model data later
     * replaces these texts through onUiUpdate.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val hv = findViewById<HeaderView>(R.id.hvPersonalMeetingSettingActivity)
        hv.setMiddleText(R.string.personal_meeting_setting_title)
        hv.setLeftOnlyText(hv.context.getString(R.string.cancel))
        // Cancel closes the hosting activity without sending the settings to the view model.
        hv.setLeftClickListener {
            getActivity().finish()
        }
        hv.setRightText(R.string.ok)
        hv.setRightTextImage(0)
        // Falls back to a single color when the color state list cannot be resolved.
        ContextCompat.getColorStateList(hv.context, R.color.link_text_color_list)?.let {
            hv.setRightTextColor(it)
        } ?: run {
            hv.setRightTextColor(ContextCompat.getColor(hv.context, R.color.wm_b3))
        }
        // onFinishClickListener is a lazy property declared further down, and reading it here
        // creates it.
        hv.setRightClickListener(onFinishClickListener)
        // Local only: toggling the password checkbox shows or hides the field without notifying
        // the view model.
        findViewById<CheckBox>(R.id.cbPersonalMeetingUsePassword)
            .setOnCheckedChangeListener { _, isChecked ->
                findViewById<EditText>(R.id.etPassword).visibility =
                    if (isChecked) View.VISIBLE else View.GONE
            }
        // Unlike the other toggles, the waiting-room switch reports each change right away as
        // action 2 with switch_id 0.
        CompoundButtonBinder.setOnCheckedChangeListener(
            findViewById<CheckBox>(R.id.cbPersonalMeetingEnableWaitingRoom),
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                getViewModel().handle(
                    2,
                    Variant.CREATOR.ofMap("switch_id" to 0, "checked" to isChecked)
                )
            }
        )

        findViewById<ConstraintLayout>(R.id.clPersonalMeetingChangeMeetingCode)
            .setOnClickListener {
                getViewModel().handle(8)
            }
        // Copies the displayed code text to the clipboard, then notifies the view model with
        // action 4.
        findViewById<ImageView>(R.id.rlPersonalMeetingCopyCode).setOnClickListener {
            ClipboardHelper.copy(context, findViewById<TextView>(R.id.tvPersonalMeetingCode).text.toString())
            getViewModel().handle(4)
        }
        // These four views share this class's onClick, which dispatches on the view id.
        findViewById<ScheduleInviteOptionView>(R.id.clInternalHosts).setOnClickListener(this)
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts).setOnClickListener(this)
        findViewById<HeadIconGroupView>(R.id.vGroupWeWorkHosts).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clPersonalMeetingWatermark).setOnClickListener(this)
    }

    /**
     * Asks for a refresh (action 6), then opens the contact selector with the cached session key
     * and open user id. Results come back through onContactsSelected.
     */
    private fun openWeWorkInviteSelector() {
        requestRefresh()
        SessionManager.from(this@PersonalMeetingSettingView).getWeWorkSession().selectContacts(
            weWorkSessionKey,
            weWorkOpenUserId,
            this
        )
    }

    /**
     * Converts each (open_userid, name) pair to a map and forwards the list with select mode 1. An
     * empty selection sends nothing, and requestId is not used.
     */
    override fun onContactsSelected(
        requestId: Int,
        contactList: List<Pair<String, String>>
    ) {
        if (contactList.isNotEmpty()) {
            val memberList = Variant.CREATOR.newList()
            for (i in contactList.indices) {
                val contactMap = Variant.CREATOR.newMap()
                contactMap.set("open_userid", contactList[i].first)
                contactMap.set("name", contactList[i].second)
                memberList.add(contactMap)
            }
            sendMemberList(1, memberList)
        }
    }

    /**
     * The internal-hosts row opens select mode 0, the WeWork head icons open mode 2, and the
     * WeWork row opens the contact selector. The watermark row sends action 13 with the current
     * flag and type.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clInternalHosts -> {
                openSelectMember(0)
            }
            R.id.clWeWorkHosts -> {
                openWeWorkInviteSelector()
            }
            R.id.vGroupWeWorkHosts -> {
                openSelectMember(2)
            }
            R.id.clPersonalMeetingWatermark -> {
                getViewModel().handle(
                    13, Variant.CREATOR.ofMap(
                    "watermark" to watermarkEnabled,
                    "watermark_type" to watermarkType
                ))
            }
        }
    }

    /**
     * The membership click is bound only after attach because its handler calls getViewModel.
     * EventBus registration here is paired with the unregister in onViewModelDetached.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        bindMembershipClick()
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lazy, so the listener is built on first use in onFinishInflate. The settings map is
     * collected at click time, not when the listener is created.
     */
    private val onFinishClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            getViewModel().handle(1,
                getMeetingItemValueFromView()
            )
        }
    }

    /**
     * Uses a debounced click listener, so rapid repeated taps are filtered before action 3 is
     * sent.
     */
    private fun bindMembershipClick() {
        findViewById<TextView>(R.id.tvPersonalMeetingMembershipType).setOnDebounceClickListener(
            View.OnClickListener {
                getViewModel().handle(3)
            }
        )
    }

    private fun setViewVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * This method and the three below map a flag to VISIBLE or GONE for the host invite rows and
     * their lists.
     */
    @VMProperty(name = 80179)
    fun onInviteHostVisibleUpdateInternal(visible: Boolean) {
        setViewVisibility(findViewById<ScheduleInviteOptionView>(R.id.clInternalHosts), visible)
    }

    @VMProperty(name = 80180)
    fun onInviteHostVisibleUpdateWeWork(visible: Boolean) {
        setViewVisibility(findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts), visible)
    }

    @VMProperty(name = 80181)
    fun onInvitedListHostVisibleInternal(visible: Boolean) {
        setViewVisibility(findViewById<ExpandableTextContainer>(R.id.tvInternalHosts), visible)
    }

    @VMProperty(name = 80182)
    fun onInvitedListHostVisibleWeWork(visible: Boolean) {
        setViewVisibility(findViewById<HeadIconGroupView>(R.id.vGroupWeWorkHosts), visible)
    }

    @VMProperty(name = 80184)
    fun onInvitedListDataHostInternal(text: String) {
        findViewById<ExpandableTextContainer>(R.id.tvInternalHosts).setText(text)
    }

    /**
     * Expects appointed_host_list inside the map, and applies asList to it directly.
     */
    @VMProperty(name = 80183)
    fun onInvitedListDataHostWeWork(data: Variant.Map) {
        findViewById<HeadIconGroupView>(R.id.vGroupWeWorkHosts).setMemberList(data.get("appointed_host_list").asList())
    }

    @VMProperty(name = 80186)
    fun onInvitedListHostCountUpdateWeWork(text: String) {
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts).setInviteCountText(text)
    }

    /**
     * Applies one shared map to both host rows: help-icon visibility, new-tip visibility and title
     * for both, plus count text and color for the WeWork row only. Both help icons share one
     * listener that shows helpText in the bubble, anchored at the tapped view.
     */
    @VMProperty(name = 80185)
    fun onUpdateHostItemData(data: Variant.Map) {
        val infoVisible = data.getBoolean("info_visible")
        findViewById<ScheduleInviteOptionView>(R.id.clInternalHosts).setHelpIconVisible(infoVisible)
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts).setHelpIconVisible(infoVisible)
        val newVisible = data.getBoolean("new_visible")
        findViewById<ScheduleInviteOptionView>(R.id.clInternalHosts).setNewTipVisible(newVisible)
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts).setNewTipVisible(newVisible)
        val title: String = data.getString("title")
        findViewById<ScheduleInviteOptionView>(R.id.clInternalHosts).setTitleText(title)
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts).setTitle(title)
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts).setInviteCountText(data.getString("right_text"))
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts).setInviteCountColor(data.getInt("right_text_color"))
        val helpText = data.getString("info_text")
        // bubbleTouchHelper is declared later in the class, but its initializer has already run
        // during construction, before any click can fire.
        val helpClickListener = View.OnClickListener { anchor ->
            val bubbleTipView = findViewById<TopBubbleView>(R.id.bubbleTip)
            bubbleTouchHelper.show(bubbleTipView, anchor, helpText)
        }
        findViewById<ScheduleInviteOptionView>(R.id.clInternalHosts).setHelpIconClickListener(helpClickListener)
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clWeWorkHosts).setHelpIconClickListener(helpClickListener)
    }

    /**
     * Action 6 with no payload, sent by both member-selector paths.
     */
    private fun requestRefresh() {
        getViewModel().handle(6)
    }

    /**
     * Sends action 5 with the given mode and select_member_type 1, then requests a refresh with
     * action 6.
     */
    private fun openSelectMember(selectMode: Int) {
        val map = Variant.CREATOR.newMap()
        map.set("select_member_mode", selectMode)
        map.set("select_member_type", 1)
        getViewModel().handle(5, map)
        requestRefresh()
    }

    /**
     * Picks one of three invite screens by the scheme string and passes the selected members along
     * unchanged. Any other scheme does nothing, and only the WeWork route uses the cached auth
     * values.
     */
    @VMProperty(name = 80187)
    fun onRouterToAddInvitee(data: Variant.Map) {
        val selectMemberList: Variant = data.get("selected_member_list")
        when (data.getString("scheme")) {
            "wemeet://page/premeeting/invite" -> {
                InviteUserActivity.startInviteUser(getActivity(), 1, selectMemberList)
            }
            "wemeet://page/premeeting/schedule/add_invitee" -> {
                InviteUserActivity.startAddInvitee(getActivity(), 1, selectMemberList)
            }
            "wemeet://page/premeeting/scheduleAddWeWorkInvitee" -> {
                InviteUserActivity.startWeWorkInvite(
                    getActivity(),
                    2, 1, selectMemberList, weWorkSessionKey, weWorkOpenUserId
                )
            }
        }
    }

    /**
     * These values must arrive before the WeWork selector or the WeWork invite route is used;
     * otherwise those receive empty strings.
     */
    @VMProperty(name = 80188)
    fun onUpdateAuthData(data: Variant.Map) {
        weWorkSessionKey = data.getString("wework_session_key")
        weWorkOpenUserId = data.getString("wework_open_userid")
    }

    // Maps the member type reported by the invite list event to a select mode.
    private fun mapSelectMemberType(type: Int): Int {
        // For example, selectType 1 becomes mode 0 and 2 stays 2. Any other value logs a fault and
        // falls back to mode 0.
        return when (type) {
            1 -> 0
            2 -> 2
            else -> {
                WeMeetLog.fault("Log", "invalid select member mode")
                0
            }
        }
    }

    /**
     * Shared payload builder for action 7, used by both the contact-selector path (mode 1) and the
     * EventBus path.
     */
    private fun sendMemberList(selectMode: Int, list: Variant.List) {
        val map = Variant.CREATOR.newMap()
        map.set("select_member_type", 1)
        map.set("select_member_mode", selectMode)
        map.set("member_list", list)
        getViewModel().handle(7, map)
    }

    /**
     * Stores the flag and updates both widgets, so either one can be shown. With screen-type
     * support only the text label is visible; otherwise only the checkbox is, and the checkbox
     * state is set even while it is hidden.
     */
    private fun updateWatermark(enabled: Boolean) {
        watermarkEnabled = enabled
        findViewById<CheckBox>(R.id.cbPersonalMeetingWatermark).isChecked = watermarkEnabled
        findViewById<TextView>(R.id.cbPersonalMeetingWatermarkText).text = if (watermarkEnabled) watermarkOpenText else watermarkCloseText
        if (supportsScreenWatermarkType) {
            findViewById<CheckBox>(R.id.cbPersonalMeetingWatermark).visibility = GONE
            findViewById<TextView>(R.id.cbPersonalMeetingWatermarkText).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.cbPersonalMeetingWatermarkText).visibility = GONE
            findViewById<CheckBox>(R.id.cbPersonalMeetingWatermark).visibility = VISIBLE
        }
    }

    /**
     * Restores the watermark flag and type from a saved bundle. A null bundle, or one without the
     * watermark key, leaves the current state untouched.
     */
    fun restoreWatermarkState(bundle: Bundle?) {
        bundle?.toVariant()?.run {
            if (this.has("watermark")) {
                updateWatermark(this.getBoolean("watermark"))
                watermarkType = getInt("watermark_type")
            }
        }
    }

    /**
     * Delivered on the main thread, and only received while registered, between view-model attach
     * and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListFinalEvent(event: InviteUserListEvent) {
        sendMemberList(mapSelectMemberType(event.selectType), event.memberList)
    }

    /**
     * Reports whether the help bubble controller is currently showing.
     */
    fun isTipShowing(): Boolean {
        return bubbleTouchHelper.isShowing()
    }

    private val bubbleTouchHelper = TopBubbleView.BubbleController()

    /**
     * When the bubble controller asks to intercept, touches meant for children are taken by this
     * layout and go to its onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val touchInBubble = bubbleTouchHelper.shouldInterceptTouch()
        return super.onInterceptTouchEvent(ev) || touchInBubble
    }

    /**
     * Every touch that reaches this view calls dismiss on the bubble first. The result of that
     * call marks the event as handled even if the layout itself does not handle it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val bubbleTouchEvent = bubbleTouchHelper.dismiss()
        return super.onTouchEvent(event) || bubbleTouchEvent
    }

    /**
     * Runs after every layout pass, so the bubble controller can re-apply its anchor once child
     * positions may have changed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bubbleTouchHelper.restoreAnchor()
    }

    override val viewModelType: Int
        get() = 115
}
