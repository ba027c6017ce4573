/*
 * A settings screen for the personal meeting that shows state pushed by the view model through
 * @VMProperty callbacks and sends user actions back through viewModel.handle with numeric event
 * ids. A few settings live in local fields between updates: membership type, watermark and
 * screenshot state, mute-on-join and the selected host open ids. Saving builds one map from those
 * fields and the current switch states in getMeetingItemValueFromView. Chosen hosts return either
 * from the contact picker via onListResult or from the event bus via onToInviteUserListFinalEvent,
 * and both paths forward a member list through sendSelectedMembers. The event bus subscription
 * lasts from onViewModelAttached to onViewModelDetached, and bubbleController links the help
 * bubble to back presses, touch handling and layout.
 */
package com.tencent.wemeet.module.settings.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat


import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.setRightTextStyle
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.view.CompoundButtonBinder

import app.model.ToInviteUserListEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteItems
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingCodeDecorator
import com.tencent.wemeet.sdk.base.BaseActivity
import settings.binding.PersonalMeetingSettingContentBinding
import com.tencent.wemeet.sdk.auth.impl.AuthListResultCallback
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory

import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "settings")
class PersonalMeetingSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener,
    AuthListResultCallback {

    companion object {}

    /**
     * Access-restriction type sent as login_users_only when saving; it is set by onUiUpdate, by
     * onSwitchUpdate and by tapping an entry in the membership action sheet.
     */
    private var membershipType: Int = 0
    /**
     * When true, the watermark row shows a text label instead of the switch, and saving sends
     * watermarkSwitch as stored instead of reading it from the switch.
     */
    private var supportScreenWaterType = false
    private var watermarkType = 0
    /**
     * Greys out the watermark label through bindLockedText and is passed along when the watermark
     * row is clicked.
     */
    private var watermarkSwitchLocked = false
    private var watermarkSwitch = false
    private var screenshotState = false
    /**
     * Filled by onUpdateAuthData and passed to the contact picker and to startWeWorkWithKey; both
     * stay empty until that update arrives.
     */
    private var weworkSessionKey: String = ""
    private var weworkOpenUserId: String = ""
    /**
     * Open ids of the chosen hosts, handed to the picker as its preselection; replaced by
     * onUpdateAuthData and by a non-empty onListResult.
     */
    private var selectedHostOpenIds: ArrayList<String> = ArrayList()
    /**
     * Shared help-bubble state: onUpdateHostItemData shows it from the host items' help icons,
     * back presses and touches dismiss it, and each layout pass re-anchors it.
     */
    private val bubbleController = TopBubbleView.BubbleController()

    /**
     * Inflates the content layout with this ConstraintLayout as its parent, so the views exist
     * before onFinishInflate wires them.
     */
    val binding = PersonalMeetingSettingContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so viewModel is not touched while the view is being constructed; each tap on save
     * sends a snapshot built at the moment of the click.
     */
    private val onFinishClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            viewModel.handle(879243226, getMeetingItemValueFromView())
        }
    }

    /**
     * Asks the view model to open member selection in the given mode and then requests a refresh;
     * onClick passes 0 for the internal-hosts item and 2 for the avatar list.
     */
    private fun openMemberSelector(mode: Int) {
        viewModel.handle(529194929, Variant.newMap().apply {
            set("select_member_mode", mode)
            set("select_member_type", 1)
        })
        requestRefresh()
    }

    /**
     * Requests a refresh and opens the contact picker preselected with selectedHostOpenIds; this
     * view is passed as the callback, so the result comes back in onListResult.
     */
    private fun openInviteDialog() {
        requestRefresh()
        InviteDialogFactory.fromView(this).picker
            .pickContacts(weworkSessionKey, weworkOpenUserId, selectedHostOpenIds, this, false, "", 0, null)
    }

    //向viewModel发送选中的组织内预约主持人列表数据
    private fun sendSelectedMembers(selectMode: Int, items: Variant.List, selectedTicket: String = "") {
        // select_member_type is always 1; only the onListResult path passes a non-empty
        // selectedTicket.
        viewModel.handle(540613072, Variant.newMap().apply {
            set("select_member_type", 1)
            set("select_member_mode", selectMode)
            set("member_list", items)
            set("selected_ticket", selectedTicket)
        })
    }

    private fun setViewVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A locked item gets the secondary text colour and drawable id 0 in place of the right arrow,
     * so it no longer looks tappable.
     */
    private fun bindLockedText(view: TextView, text: String, locked: Boolean) {
        view.text = text
        view.setTextColor(ContextCompat.getColor(view.context, if (locked) R.color.wm_text_secondary_light else R.color.wm_b3))
        view.setRightCompoundDrawablesWithIntrinsicBounds(if (locked) 0 else R.drawable.icon_right_arrow)
    }

    /**
     * Copies the entries and then clears the list it was given, so the caller's Variant list is
     * empty after this call. Each entry becomes a button that shows its item_desc and sets
     * membershipType to its type; for example, picking an entry with type 2 makes the next save
     * send login_users_only = 2.
     */
    private fun showMembershipList(list: Variant.List) {
        val membershipTypeList = list.copy()
        list.clear()
        // Nothing is shown when showLimitLoginedMenu returns null.
        ActionSheetHelper.showLimitLoginedMenu(this)?.run {
            for (item in membershipTypeList) {
                val map = item.asMap()
                val content = map.getString("content")
                val type = map.getInt("type")
                val desc = map.getString("item_desc")
                addButton(content, 0, false) { _, _, _ ->
                    binding.tvPersonalMeetingMembershipType.text = desc
                    membershipType = type
                }
            }
            // Any button tap, including a membership entry, also dismisses the sheet.
            setOnButtonClickListener(DismissAnimatedListener(this))
            addCancelButton(BaseR.string.cancel)
            showAnimated()
        }
    }

    /**
     * Keeps watermarkSwitch, the switch and the label in step. The label text comes from
     * textOpenWatermark or textCloseWatermark, which stay empty until onUiUpdate has run.
     * onUiUpdate also writes this label, so whichever of the two runs last decides its text.
     */
    private fun updateWatermarkState(isOpen: Boolean) {
        this.watermarkSwitch = isOpen
        binding.waterMarkSwitch.isChecked = isOpen
        binding.cbPersonalMeetingWatermarkText.text =
            if (this.watermarkSwitch) this.textOpenWatermark else this.textCloseWatermark
        if (supportScreenWaterType) {
            binding.waterMarkSwitch.visibility = View.GONE
            binding.cbPersonalMeetingWatermarkText.visibility = View.VISIBLE
        } else {
            binding.cbPersonalMeetingWatermarkText.visibility = View.GONE
            binding.waterMarkSwitch.visibility = View.VISIBLE
        }
    }

    /**
     * Converts the event's mode to the mode sent to the view model: 1 becomes 0, 2 stays 2, and
     * any other value is logged and falls back to 0.
     */
    private fun convertToSelectMemberMode(mode: Int): Int = when (mode) {
        1 ->
            0
        2 ->
            2
        else -> {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid select member mode", null,
                "PersonalMeetingSettingView.kt", "convertToSelectMemberMode", 472)
            0
        }
    }

    /**
     * Builds the save payload. Most switch states are read from the widgets at call time, while
     * the watermark, screenshot, mute and membership values come from fields kept up to date by
     * view model updates and user choices.
     */
    private fun getMeetingItemValueFromView() = Variant.newMap().apply {
        if (!supportScreenWaterType) {//当前环境不支持水印类型选择
            // This is the only place the switch writes back to watermarkSwitch; when a watermark
            // type can be chosen, the value last set by updateWatermarkState is sent unchanged.
            watermarkSwitch = binding.waterMarkSwitch.isChecked
        }
        set("personal_meeting_id", binding.tvPersonalMeetingCode.text.toString())
        set("password_switch", binding.passwordToggle.isChecked)
        set("password", binding.passwordText.text.toString())
        set("watermark_switch", watermarkSwitch)
        set("pmi_is_screenshot_state", screenshotState)
        set("pmi_mute_on_join", muteOnJoin)
        set("allow_auto_enter_waiting_room_switch", binding.cbPersonalMeetingEnableWaitingRoom.isChecked)
        set("allow_enter_before_host_switch", binding.smAllowEnterBeforeHost.isChecked)
        set("login_users_only", membershipType)
        set("watermark_type", watermarkType)
    }

    /**
     * Mute-on-join option id set by onMuteOnJoinSettingsUpdate and sent as pmi_mute_on_join; it is
     * 0 until that update arrives.
     */
    private var muteOnJoin: Long = 0

    /**
     * Applies values handed back in a Bundle. The watermark type is read only when the watermark
     * key is present, screenshot_state is checked separately, and a null Bundle changes nothing.
     */
    fun onExtrasReceived(extras: Bundle?) {
        extras?.toVariant()?.let {
            if (it.has("watermark")) {
                updateWatermarkState(it.getBoolean("watermark"))
                watermarkType = it.getInt("watermark_type")//获取水印的类型
            }
            if (it.has("screenshot_state")) {
                screenshotState = it.getBoolean("screenshot_state")
            }
        }
    }

    /**
     * Returns whatever bubbleController.dismiss returns.
     */
    fun onBackPressed() = bubbleController.dismiss()

    @JvmName("onUserUpdate")
    @VMProperty(name = 101200)
    fun onUserUpdate(data: Variant.Map) {
        // decorateCodeView then formats the code view using the same map.
        binding.tvPersonalMeetingCode.setText(data.getString("personal_meeting_id"))
        MeetingCodeDecorator.decorateCodeView(binding.tvPersonalMeetingCode, data)
        binding.passwordText.setText(data.getString("password"))
    }

    @JvmName("onUiUpdate")
    @VMProperty(name = 101201)
    fun onUiUpdate(data: Variant.Map) {
        binding.titleView.setMiddleText(data.getString("main_title"))//标题
        binding.titleView.setRightText(data.getString("button_apply"))//保存按钮
        binding.titleView.setLeftOnlyText(data.getString("button_cancel"))//取消按钮
        binding.personMeetingIdTitle.text = data.getString("personal_meeting_id_title")//个人会议ID
        binding.passwordTitle.text = data.getString("password_title")//密码标题
        // A missing or empty password_text clears the password field and hides it.
        val text = if (data.has("password_text")) {
            data.getString("password_text")
        } else {
            ""
        }//密码文本
        val isEmpty = TextUtils.isEmpty(text)
        if (!isEmpty) {
            binding.passwordText.setText(text)
            binding.passwordText.visibility = View.VISIBLE
        } else {
            binding.passwordText.setText("")
            binding.passwordText.visibility = View.GONE
        }
        binding.passwordText.hint = data.getString("password_tip")//密码输入框提示
        // Falls back to the static mute text when member_join_mute_text is missing or empty.
        binding.tvMuteSetting.text =
            if (data.has("member_join_mute_text") && data.getString("member_join_mute_text").isNotEmpty()) {
                //静音设置文本
                data.getString("member_join_mute_text")
            } else {
                data.getString("mute_setting_static_text")//静音非常规静态文本
            }
        binding.tvWaterMarkSwitch.text = data.getString("watermark_text") //水印文本
        watermarkSwitchLocked = data.getBoolean("watermark_switch_locked")
        bindLockedText(binding.cbPersonalMeetingWatermarkText, data.getString("watermark_text"), watermarkSwitchLocked)
        binding.tvAllowAutoEnterWaitingRoom.text = data.getString("allow_auto_enter_waiting_room_text")
        binding.tvAllowEnterBeforeHost.text = data.getString("allow_enter_before_host_text")
        binding.tvMembershipTypeSetting.text = data.getString("text_membership_limit")
        bindLockedText(binding.tvPersonalMeetingMembershipType, data.getString("text_membership_type"), data.getBoolean("membership_type_locked"))
        membershipType = data.getInt("membership_type")

        if (data.getBoolean("is_show_membership_limit")) {
            binding.groupMembershipTypeList.visibility = View.VISIBLE
        } else {
            binding.groupMembershipTypeList.visibility = View.GONE
        }

        val string = data.getString("change_personal_meeting_id_title")//Id修改提示文本
        binding.refreshTv.text = string
        // An empty title hides the row for changing the meeting ID.
        binding.refreshView.visibility = if (string.isEmpty()) {//Id修改提示
            View.GONE
        } else {
            View.VISIBLE
        }
        // These strings are only stored here; they reach the label on the next
        // updateWatermarkState call.
        textOpenWatermark =
            data.getString("text_watermark_open")//文本：水印开启
        textCloseWatermark =
            data.getString("text_watermark_close")//文本：水印关闭
        // Without meeting_qr_code the whole QR row is hidden, and nothing in this class makes it
        // visible again.
        if (data.has("meeting_qr_code")) {
            binding.tvMeetingCodeValue.text = data.getString("meeting_qr_code")
        } else {
            binding.clPersonalMeetingQrCode.visibility = View.GONE
        }
    }

    @VMProperty(name = 101203)
    fun onSwitchUpdate(data: Variant.Map) {
        val passwordSwitch = data.getBoolean("password_switch")
        binding.passwordToggle.isChecked = passwordSwitch
        binding.passwordText.visibility = if (passwordSwitch) View.VISIBLE else View.GONE
        // Set before updateWatermarkState so that the choice between label and switch uses the new
        // value.
        supportScreenWaterType =
            data.getBoolean("pmi_is_support_screen_water_type")//当前环境是否支持水印类型设置
        updateWatermarkState(data.getBoolean("watermark_switch"))//水印开关
        screenshotState = data.getBoolean("screenshot_switch")//截屏
        watermarkType = data.getInt("pmi_screen_water_type")//选中的水印类型
        val smVirtualRoom = data.getBoolean("allow_auto_enter_waiting_room_switch")
        CompoundButtonBinder.setChecked(binding.cbPersonalMeetingEnableWaitingRoom, smVirtualRoom, false)//获取当前个人会议自动进等候室开关状态
        binding.smAllowEnterBeforeHost.isChecked = data.getBoolean("allow_enter_before_host_switch")//获取主持人进入前允许与会者入会的开启状态
        membershipType = data.getInt("login_users_only")//会议准入身份
        binding.tvPersonalMeetingMembershipType.text = data.getString("text_membership_type")

        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null,
            "PersonalMeetingSettingView.kt", "onSwitchUpdate", 146)
    }

    @JvmName("onMuteOnJoinSettingsUpdate")
    @VMProperty(name = 101219)
    fun onMuteOnJoinSettingsUpdate(data: Variant.Map) {
        binding.tvPersonalMeetingMuteOnJoinType.text = data.getString("title")
        // Stored so that the next save sends it as pmi_mute_on_join.
        muteOnJoin = data.getInteger("SelectSelectFields_kIntegerId")
    }

    private var textOpenWatermark = ""
    private var textCloseWatermark = ""

    @JvmName("onWaterMarkUpdate")
    @VMProperty(name = 101204)
    fun onWaterMarkUpdate(data: Boolean) {
        binding.clPersonalMeetingWatermark.visibility = if (data) View.VISIBLE else View.GONE
    }

    @JvmName("onMembershipListUpdate")
    @VMProperty(name = 101206)
    fun onMembershipListUpdate(data: Variant.List) {
        // showMembershipList empties data after reading it.
        showMembershipList(data)
    }

    @JvmName("onMembershipUpdate")
    @VMProperty(name = 101205)
    fun onMembershipUpdate(data: Boolean) {
        binding.groupMembershipTypeList.visibility = if (data) View.VISIBLE else View.GONE
    }

    @JvmName("copyMeetingCode")
    @VMProperty(name = 101220)
    fun copyMeetingCode(msg: String) {
        ClipboardUtil.copyTextToClipboard(activity, msg)
    }

    @VMProperty(name = 101207)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        binding.passwordText.apply {
            setMeetingPasswordInputFilter(data.getString("match_regular"))
            setEnablePasswordLetter(data.getBoolean("en_letter_enable"))
        }
    }

    override fun onFinishInflate() {
        // Wires the default title texts and the click handlers; onUiUpdate can later replace the
        // title texts. The membership type click is wired separately in onViewModelAttached.
        super<ConstraintLayout>.onFinishInflate()
        binding.titleView.apply {
            setMiddleText(BaseR.string.personal_meeting_setting_title)
            setLeftOnlyText(context.getString(BaseR.string.cancel))
            setLeftClickListener { activity.finish() }
            setRightText(BaseR.string.ok)
            setRightTextStyle(0)
            // Uses the link colour state list when it resolves, and otherwise the single wm_b3
            // colour.
            ContextCompat.getColorStateList(
                context,
                BaseR.color.link_text_color_list
            )?.let {
                setRightTextColor(it)
            } ?: kotlin.run {
                setRightTextColor(ContextCompat.getColor(context, BaseR.color.wm_b3))
            }
            setRightClickListener(onFinishClickListener)
        }
        // Only toggles visibility here; the toggle state is read again at save time.
        binding.passwordToggle.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordText.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // Sends every change to the view model at once with switch_id 0, on top of the value read
        // at save time.
        CompoundButtonBinder.setOnCheckedChangeListener(binding.cbPersonalMeetingEnableWaitingRoom) { _, isChecked ->
            viewModel.handle(474107679, Variant.ofMap("switch_id" to 0, "checked" to isChecked))
        }
        binding.refreshView.setOnClickListener {
            //修改个人会议ID
            viewModel.handle(1178331351)
        }
        binding.copyMeetingCodeView.setOnClickListener {
            viewModel.handle(1027344711, Variant.ofString(binding.tvPersonalMeetingCode.text.toString()))
        }
        binding.tvPersonalMeetingMuteOnJoinType.setOnThrottleClickListener { viewModel.handle(54004362) }
        // These items share onClick, which dispatches on the view id.
        binding.clInternalHosts.setOnClickListener(this)
        binding.clWeWorkHosts.setOnClickListener(this)
        binding.vGroupWeWorkHosts.setOnClickListener(this)
        binding.clPersonalMeetingWatermark.setOnClickListener(this)
        binding.clPersonalMeetingQrCode.setOnClickListener(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When bubbleController asks for interception, the child views do not get the touch and it
        // goes to onTouchEvent, which dismisses the bubble.
        val intercepted = bubbleController.shouldInterceptTouch()
        return super.onInterceptTouchEvent(ev) || intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every touch that reaches this view calls dismiss; a true result marks the event as
        // handled.
        val handled = bubbleController.dismiss()
        return super.onTouchEvent(event) || handled
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Re-anchors the bubble after each layout pass, because the anchor view's position may
        // have changed.
        bubbleController.restoreAnchor()
    }

    @VMProperty(name = 101208)
    fun onInviteHostVisibleUpdateInternal(visible: Boolean) {
        setViewVisible(binding.clInternalHosts, visible)
    }

    @VMProperty(name = 101209)
    fun onInviteHostVisibleUpdateWeWork(visible: Boolean) {
        setViewVisible(binding.clWeWorkHosts, visible)
    }

    @VMProperty(name = 101213)
    fun onInvitedListDataHostInternal(text: String) {
        binding.tvInternalHosts.text = text
    }

    @VMProperty(name = 101212)
    fun onInvitedListDataHostWeWork(data: Variant.Map) {
        // The avatar group is rebuilt from appointed_host_list on every update.
        binding.vGroupWeWorkHosts.bindInviteList(data.get("appointed_host_list").asList())
    }

    @VMProperty(name = 101215)
    fun onInvitedListHostCountUpdateWeWork(text: String) {
        binding.clWeWorkHosts.setInviteCountText(text)
    }

    @VMProperty(name = 101210)
    fun onInvitedListHostVisibleInternal(visible: Boolean) {
        setViewVisible(binding.tvInternalHosts, visible)
    }

    @VMProperty(name = 101211)
    fun onInvitedListHostVisibleWeWork(visible: Boolean) {
        setViewVisible(binding.vGroupWeWorkHosts, visible)
    }

    @VMProperty(name = 101214)
    fun onUpdateHostItemData(data: Variant.Map) {
        val infoVisible = data.getBoolean("info_visible")
        binding.clInternalHosts.setHelpIconVisible(infoVisible)
        binding.clWeWorkHosts.setHelpIconVisible(infoVisible)
        val newVisible = data.getBoolean("new_visible")
        binding.clInternalHosts.setNewTipVisible(newVisible)
        binding.clWeWorkHosts.setNewTipVisible(newVisible)
        val title = data.getString("title")//项的标题
        binding.clInternalHosts.setTitleText(title)
        binding.clWeWorkHosts.setTitle(title)
        binding.clWeWorkHosts.setInviteCountText(data.getString("right_text"))//右边的文字
        binding.clWeWorkHosts.setInviteCountColor(data.getInt("right_text_color"))
        val helpText = data.getString("info_text")
        val onHelpIconClickListener = OnClickListener { anchor ->
            bubbleController.show(binding.bubbleTip, anchor, helpText)
        }
        binding.clInternalHosts.setHelpIconClickListener(onHelpIconClickListener)
        binding.clWeWorkHosts.setHelpIconClickListener(onHelpIconClickListener)
    }

    @VMProperty(name = 101216)
    fun onRouterToAddInvitee(data: Variant.Map) {
        // Picks the invite screen by matching the scheme string exactly, and any other scheme does
        // nothing. All three screens receive the selected list wrapped with false in InviteItems.
        val selectedMemberList = data.get("selected_member_list")
        val jumpUrl = data.getString("scheme")
        when (jumpUrl) {
            "wemeet://page/premeeting/schedule/add_invitee" -> {
                ModuleBase.inviteUserController.startSearch(
                    activity, 1,
                    InviteItems(false, selectedMemberList), 2
                )
            }
            "wemeet://page/premeeting/invite" -> {
                ModuleBase.inviteUserController.startEdit(
                    activity, 1,
                    InviteItems(false, selectedMemberList)
                )
            }
            "wemeet://page/premeeting/schedule_add_wework_invitee" -> {
                ModuleBase.inviteUserController.startWeWorkWithKey(
                    activity, 2, 1,
                    InviteItems(false, selectedMemberList),
                    weworkSessionKey, weworkOpenUserId, 0L
                )
            }
            else -> {}
        }
    }

    @VMProperty(name = 101217)
    fun onUpdateAuthData(data: Variant.Map) {
        // The session key and open user id are overwritten on every update, even when
        // host_selected_openid is missing.
        weworkSessionKey = data.getString("wework_session_key")
        weworkOpenUserId = data.getString("wework_open_userid")
        // Open ids replace the previous list on each update that carries them. The list is also
        // reset in onListResult.
        if (data.has("host_selected_openid")) {
            selectedHostOpenIds.clear()
            val list = data.get("host_selected_openid").asList()
            for (i in list.indices) {
                selectedHostOpenIds.add(list.get(i).asString())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListFinalEvent(event: ToInviteUserListEvent) {
        sendSelectedMembers(convertToSelectMemberMode(event.selectMode), event.memberList)
    }

    private fun bindMembershipTypeClick() {
        // Wired in onViewModelAttached rather than in onFinishInflate.
        binding.tvPersonalMeetingMembershipType.setOnThrottleClickListener(View.OnClickListener {
            viewModel.handle(1027103490)
        })
    }

    private fun requestRefresh() {
        viewModel.handle(1204771514)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        bindMembershipTypeClick()
        // Registers on every attach and onViewModelDetached unregisters, so attach and detach must
        // alternate, because EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    override val viewModelType: Int get() = 692393907

    override fun onClick(view: View?) {
        // clWeWorkHosts opens the contact picker, while the avatar list opens the selector in mode
        // 2. The watermark click sends the stored watermark fields rather than reading the switch.
        when (view?.id) {
            //点击组织内主持人设置项
            R.id.clInternalHosts -> openMemberSelector(0)
            //点击企业微信预约主持人邀请按钮，从外部打开
            R.id.clWeWorkHosts -> openInviteDialog()
            //点击企业微信主持人头像列表
            R.id.vGroupWeWorkHosts -> openMemberSelector(2)
            //点击水印设置项
            R.id.clPersonalMeetingWatermark -> {
                viewModel.handle(
                    467139611,
                    Variant.ofMap(
                        "watermark" to watermarkSwitch,
                        "watermark_type" to watermarkType,
                        "watermark_switch_locked" to watermarkSwitchLocked,
                        "screenshot_state" to screenshotState
                    ))
            }
            //点击会议二维码项
            R.id.clPersonalMeetingQrCode -> viewModel.handle(34827653, Variant.EMPTY)
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onListResult(errorCode: Int, list: List<*>, selectedTicket: String) {
        val contactList = list as List<Pair<String, String>>
        if (contactList.isNotEmpty()) {
            //对于内部预约主持人的功能，在此构建一份数据并更新v端的选中列表
            selectedHostOpenIds.clear()
            val openInfo = Variant.newList()
            for (i in 0 until contactList.size) {
                val data = Variant.newMap().apply {
                    set("open_userid", contactList[i].first)
                    set("name", contactList[i].second)
                }
                openInfo.add(data)
                selectedHostOpenIds.add(contactList[i].first)
            }

            sendSelectedMembers(1, openInfo, selectedTicket)
        } else {
            if (errorCode == AuthConstants.primaryAuthType) {
                //授权被用户取消
                (activity as BaseActivity).showToast(R.string.auth_denied_by_user)
            }
        }
    }
}
