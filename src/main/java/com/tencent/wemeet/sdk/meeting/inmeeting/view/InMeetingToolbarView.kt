/*
 * Renders the in-meeting bottom toolbar and keeps it in step with a StatefulViewModel. The view
 * model pushes state into it through props bound in onViewModelCreated and through @VMProperty
 * methods. The view stores that state in fields and shows it on the fixed buttons, on a "more"
 * MenuSheet and on short-lived arrow tip popups. User taps and menu clicks go back to the view
 * model as numeric handle() actions. The more menu is rebuilt from the stored fields whenever
 * relevant state changes. The sheet is created when the view is attached to a window, and the
 * EventBus subscription follows view model attach and detach.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.helper.BaseActivityResolver
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.actionsheet2.DefaultMenuPosition
import com.tencent.wemeet.sdk.base.widget.actionsheet2.MenuSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet2.menu.MenuEntry
import com.tencent.wemeet.sdk.bonus.pay.BonusPayActivity
import com.tencent.wemeet.sdk.event.CloseSelfScreenShareEvent
import com.tencent.wemeet.sdk.event.CloudRecordClickEvent
import com.tencent.wemeet.sdk.event.ExitMeetingEvent
import com.tencent.wemeet.sdk.event.HidePanelEvent
import com.tencent.wemeet.sdk.event.ImmersiveModeEvent
import com.tencent.wemeet.sdk.event.StartRoomsScreenShareEvent
import com.tencent.wemeet.sdk.permission.PermissionRequest
import com.tencent.wemeet.sdk.share.invite.InviteDialog
import com.tencent.wemeet.sdk.meeting.inmeeting.DocsListWebViewActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundService
import com.tencent.wemeet.sdk.meeting.inmeeting.SettingInMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.SimultaneousChannelActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.tips.ArrowTipsPopup
import com.tencent.wemeet.sdk.meeting.inmeeting.view.animation.ViewAnimation
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.record.RecordMainButtonView
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView
import com.tencent.wemeet.sdk.uikit.toast.ToastHelper
import com.tencent.wemeet.ktextensions.findActivity
import com.tencent.wemeet.ktextensions.hasPermission
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.ktextensions.setIconResource

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Listens to its own bottom buttons through onClick and receives view model state as an MVVMView.
 * Several members cast the host activity to InMeetingActivity, InMeetingController or
 * BaseActivity, so it must be hosted by an activity that is all of these.
 */
@WemeetModule(name = "app")
class InMeetingToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 13

    /**
     * The "more" menu sheet. It stays null until onAttachedToWindow creates it, so refreshMoreMenu
     * and populateMoreActionSheet do nothing before the first attach. It is hidden whenever the
     * screen-share prop 170107 changes.
     */
    private var mActionSheet: MenuSheet? = null
    /**
     * Last screen_on value from prop 170107. A tap on the share button closes sharing when this is
     * true and opens the share choice sheet when it is false. It also keeps
     * hostScreenShareFlagChanged from replacing the stop-sharing icon.
     */
    private var mScreenOn: Boolean = false
    /**
     * Cloud record state taken from key 267 of the RecordMainButtonView data. The value 0 hides
     * the cloud record menu item; 1, 2 and 3 select its icon in addCloudRecordItem.
     */
    private var cloudRecordState: Int = 0
    /**
     * Label of the cloud record menu item. It holds the local string until the first record
     * callback replaces it with key 268.
     */
    private var cloudRecordText: String = context.getString(R.string.in_meeting_bottom_panel_cloud_recording)

    // 个人云录制是否显示“新”的红点
    private var personalCloudRecordNew = false
    // 云录制是否可用
    private var cloudRecordEnabled = false

    /**
     * Enabled flag plus the toast text for one feature entry. onUpdateUIEnable builds these.
     * applyMenuEnabled and updateDocsIcon read them for alpha, and click handlers read them
     * through tryShowDisabledTips. Every reader treats a null state as enabled.
     */
    @WemeetModule(name = "app")
    class MenuState(
        private val id: String,
        private var enable: Boolean,
        private var disableTips: String
    ) {
        val isEnabled: Boolean
            get() {
                return enable
            }

        /**
         * Returns true after toasting disableTips when the entry is disabled, so the caller
         * returns early and skips its action. Returns false with no side effect when enabled.
         * Callers compare the result with == true, so a null state (the safe call yields null)
         * falls through to the action.
         */
        fun tryShowDisabledTips(context: Context): Boolean {
            if (!enable) {
                WeMeetLog.i(TAG, "click $id but disable, show tips $disableTips")
                ToastHelper.makeText(context, disableTips).show()
                return true
            }
            return false
        }

        /**
         * Value equality over id, enable and disableTips, matching the fields hashCode mixes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuState) return false

            if (id != other.id) return false
            if (enable != other.enable) return false
            if (disableTips != other.disableTips) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier fold: for id "chat" and enable true the running value is 31
         * * "chat".hashCode() + 1, and that is then multiplied by 31 and added to the hash of the
         * tips text.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (if (enable) 1 else 0)
            result = 31 * result + disableTips.hashCode()
            return result
        }

        override fun toString(): String {
            return "MenuState(id=$id, enable=$enable, disableTips=$disableTips)"
        }

    }

    /**
     * These four states are null until the first onUpdateUIEnable (170071) call, and they are
     * replaced on every such call.
     */
    private var chatMenuState: MenuState? = null
    private var liveMenuState: MenuState? = null
    private var docsMenuState: MenuState? = null
    private var cloudRecordMenuState: MenuState? = null
    private var emojiMenuState: MenuState? = null

    // 同传menu项状态
    private var simultaneousMenuState: MenuState? = null
    /**
     * Like the simultaneous and cloud record states, this is replaced only when
     * is_internal_meeting is true. Otherwise it keeps its previous value, which may be null and
     * then counts as enabled.
     */
    private var redPacketMenuState: MenuState? = null

    /**
     * Unread chat count from 170089. It is shown as the chat item dot. A value above 0 suppresses
     * the new tag. At click time, a nonzero value makes the private chat tip open the chatting
     * page.
     */
    private var msgUnreadCount: Int = 0
    /**
     * Set only by onMediaRoomJoined and never reset in this class. Mic, camera and screen-share
     * taps return early until it is true. Permission grants are acted on only when this or
     * requestingOpenMedia is true.
     */
    private var mediaRoomJoined = false
    /**
     * Set when the user taps mic or camera. Cleared once a grant inside the guard is handled or a
     * rationale is shown.
     */
    private var requestingOpenMedia: Boolean = false
    /**
     * From prop 170112; selects the locked or normal members icon.
     */
    private var membersLocked = false
    /**
     * Most recent invite dialog. refreshShareSheet rebuilds it only while it is still showing.
     */
    private var shareSheet: InviteDialog? = null
    /**
     * From prop 170122; adds the stop-member-screen-share item to the more menu.
     */
    private var showStopMemberScreenShare = false
    // 是否显示红包入口
    private var showRedPacket = false
    /**
     * From prop 170137. It only drives the "new" badge of the red packet item; whether the item is
     * clickable comes from redPacketMenuState and redPacketSendAllowed.
     */
    private var redPacketEnabled = false
    // 是否允许发红包
    private var redPacketSendAllowed = false
    //是否显示投票入口
    private var showVote = false
    /**
     * "New" badge for the vote item, from prop 170140.
     */
    private var voteEnabled = false
    /**
     * "New" badge for the docs item, from show_doc_new_version_tips in prop 170122.
     */
    private var docsEnabled = false
    /**
     * "New" tag on the chat button. It is true only when prop 170144 is true and there were no
     * unread messages at that moment.
     */
    private var newTagVisible = false
    // 是否显示用户美颜入口
    private var showUserBeauty = false
    /**
     * "New" badge for the beauty item, from prop 170151.
     */
    private var beautyEnabled = false

    /**
     * These three values come from prop 170139 and appear only on the vote menu item.
     */
    private var limitFreeTipsVisible = false
    /**
     * Color int parsed from the limit_free_tips_color string.
     */
    private var limitFreeTipsColor: Int = 0
    private var limitFreeTips: String = ""

    /**
     * Anchor for the current tip popup. Every method that creates a popup assigns it before
     * showing. showTipsBubble and postTipsBubble read it only inside tipsPopup?.showAt(...), whose
     * argument is not evaluated when tipsPopup is null, so lifecycle calls before any tip exists
     * do not touch the uninitialized property.
     */
    private lateinit var arrowTipsBubbleAnchor: View
    /**
     * At most one tip popup at a time. Each show method hides or replaces the previous one, and
     * each popup's dismiss listener resets this to null.
     */
    private var tipsPopup: ArrowTipsPopup? = null
    /**
     * Copy of the map from prop 170078. It is kept because showTipsPopup reads it and the popup's
     * dismiss listener sends it back with action 23.
     */
    private var tipsParams: Variant.Map = Variant.newMap()
    /**
     * Toast text used when a red packet click is made without send permission.
     */
    private var redPacketDeniedTag: String = ""
    private var showDoc = true
    private var showEmoji = true
    /**
     * Docs label. It goes onto the bottom share/docs button only when screen share is unsupported;
     * otherwise it labels the docs menu item.
     */
    private var docsText: String = context.getString(R.string.in_meeting_bottom_panel_docs)
    /**
     * Vote menu item label from prop 170096.
     */
    private var voteText: String = context.getString(R.string.in_meeting_bottom_panel_vote)
    /**
     * Invite menu item label, replaced by onStatelessUiData when the map has invite_button_text.
     */
    private var inviteText: String = context.getString(R.string.in_meeting_bottom_panel_invite)
    /**
     * The cooperation fields are set both by prop 170122 and by onCooperationPermissionChanged
     * while the sheet is showing. Gray only changes the item's look; a click still sends action
     * 52.
     */
    private var showCooperationEntrance = true
    private var cooperationText = ""
    /**
     * Inverse of is_show_doc from 170070. Without screen share it hides the bottom docs button and
     * drops the invite menu item, and updateInviteButton shows the bottom invite button. With
     * screen share it only drops the docs menu item.
     */
    private var docsHidden = false
    /**
     * From show_si_button in prop 170122; gates the simultaneous channel item.
     */
    private var showSiChannel = false
    private var cooperationGray = false
    /**
     * 屏幕共享按钮图标
     * */
    private var screenShareIcon: Int = R.drawable.btn_selector_panel_screen_share

    // 菜单排序列表
    private var orderList: Variant.List? = null

    /**
     * Written by both prop 170129 and prop 170122, so whichever arrives last decides whether the
     * virtual background item is built.
     */
    private var showVirtualBackground = true
    /**
     * "New" badge for the virtual background item, from prop 170141.
     */
    private var virtualBackgroundEnabled = false

    /**
     * Re-resolved on each access by casting the host activity, so it throws ClassCastException
     * when the host is not an InMeetingController.
     */
    private val inMeetingController: InMeetingController
        get() = getActivity(this) as InMeetingController


    /**
     * Fetched from the host InMeetingActivity on each access. onClick accepts taps only when its
     * currentState() is 2.
     */
    private val animationManager: ViewAnimation
        get() = (getActivity(this) as InMeetingActivity).animationManager()

    /**
     * Inflates the toolbar layout into this view, starts the camera button in the off state with
     * empty text, and sets up the docs variant of the share button. It then routes every bottom
     * button to onClick. The record button's data callback feeds onCloudRecordStateChanged, which
     * is how cloud record state reaches the more menu.
     */
    init {
        View.inflate(context, R.layout.panel_in_meeting_bottom, this)
        isHorizontalScrollBarEnabled = false
        updateCameraButton(false, "")
        // Runs before any docs menu state exists, so the docs icon starts at full alpha.
        updateDocsButton()
        findViewById<MicAnimatorView>(R.id.btnInMeetingMic).setOnClickListener(this)
        findViewById<ImageView>(R.id.btnInMeetingMicSelectDevice).setOnClickListener(this)
        findViewById<Button>(R.id.btnInMeetingCamera).setOnClickListener(this)
        findViewById<Button>(R.id.btnInMeetingMembers).setOnClickListener(this)
        findViewById<Button>(R.id.btnInMeetingMore).setOnClickListener(this)
        findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs).setOnClickListener(this)
        findViewById<Button>(R.id.btnInMeetingInvite).setOnClickListener(this)
        findViewById<RecordMainButtonView>(R.id.recordMainButtonView).setOnUiDataUpdate(object :
            RecordMainButtonView.UiDataListener {
            override fun onUiData(data: Variant.Map) {
                onCloudRecordStateChanged(data)
            }
        })
    }

    /**
     * Registers a handler for each prop id; the view model calls them when the prop value changes.
     */
    override fun onViewModelCreated(vm: StatefulViewModel) {
        // This prop is handled by the activity's controller prop handler, not by this view.
        vm.bindProp(170066, (getActivity(this) as InMeetingActivity).controllerPropHandler())
        // A true value hides the toolbar through the animation manager and broadcasts
        // ImmersiveModeEvent so other components can follow.
        vm.bindProp(170060) { value, _ ->
            val progress = value.asBoolean()
            if (BUILD_FLAVOR != "publish_release") {
                WeMeetLog.d(TAG, "immersiveMode: $progress")
            }
            animationManager.setVisible(!progress)
            EventBus.getDefault().post(ImmersiveModeEvent(progress))
        }
        // Each new map describes a one-off choice sheet; showActionSheet builds it and replies
        // with the map's action id.
        vm.bindProp(170064, object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                showActionSheet(newValue)
            }
        })

        // Camera state arrives as camera_on plus a label, and both go to updateCameraButton.
        vm.bindProp(170106, object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                val cameraOn = newValue.getBoolean("camera_on")
                if (BUILD_FLAVOR != "publish_release") {
                    WeMeetLog.d(TAG, "cameraOn $cameraOn")
                }
                val text = newValue.getString("text")
                updateCameraButton(cameraOn, text)
            }
        })

        // The map is copied into tipsParams because showTipsPopup and the later dismiss listener
        // read it after this callback returns.
        vm.bindProp(170078) { value, _ ->
            if (BUILD_FLAVOR != "publish_release") {
                WeMeetLog.d(TAG, "detect mic_howling")
            }
            tipsParams = value.asMap().copy()
            showTipsPopup()
        }

        // Changes whether the virtual background item is built, then rebuilds the menu if the
        // sheet exists.
        vm.bindProp(170129, object : StatefulViewModel.PrimitivePropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
                showVirtualBackground = newValue.asBoolean()
                refreshMoreMenu()
            }
        })

        // Swaps only the top compound drawable of the members button; its text is set separately
        // by prop 170068.
        vm.bindProp(170112) { value, _ ->
            membersLocked = value.asBoolean()
            if (BUILD_FLAVOR != "publish_release") {
                WeMeetLog.d(TAG, "bLock = $membersLocked")
            }
            val res: Int = if (membersLocked) {
                R.drawable.btn_in_meeting_selector_locked_members
            } else {
                R.drawable.btn_in_meeting_selector_panel_members
            }
            findViewById<Button>(R.id.btnInMeetingMembers).setCompoundDrawablesWithIntrinsicBounds(
                null, ResourcesCompat.getDrawable(resources, res, context.theme), null, null
            )
        }

        vm.bindProp(170068) { value, _ ->
            val membersBtn = findViewById<Button>(R.id.btnInMeetingMembers)
            membersBtn.text = value.asString()
        }

        // Each value starts a permission request; see requestMediaPermissions for how a grant is
        // answered.
        vm.bindProp(170072, object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                requestMediaPermissions(newValue)
            }
        })

        // The label is always stored, but it is written to the button only when the button is the
        // docs variant; otherwise the docs menu item uses it on the next rebuild.
        vm.bindProp(170095) { value, _ ->
            docsText = value.asString()

            if (!isScreenShareSupported()) {
                val docsBtn = findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
                docsBtn.text = docsText
            }
        }

        vm.bindProp(170096) { value, _ ->
            voteText = value.asString()
        }

        // Opens the docs list page only when docs_list_url is non-empty. The activity starts it
        // for result with request code 10003, so the result goes to the activity and not to this
        // view.
        vm.bindProp(170093, object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                val docsListUrl = newValue.getString("docs_list_url")
                val subject = newValue.getString("subject")
                val meetingId = newValue.getInteger("meeting_id")
                val upload_button_show = newValue.getBoolean("upload_button_show")
                val upload_permission = newValue.getBoolean("upload_permission")

                if (!TextUtils.isEmpty(docsListUrl)) {
                    val listDocs = Intent(context, DocsListWebViewActivity::class.java)
                    listDocs.putExtra("docs_list_url", docsListUrl)
                    listDocs.putExtra("meeting_id", meetingId)
                    listDocs.putExtra("subject", subject)
                    listDocs.putExtra("upload_permission", upload_permission)
                    listDocs.putExtra("upload_button_show", upload_button_show)
                    (context.findActivity() as InMeetingActivity).startActivityForResult(listDocs, 10003)
                }
            }
        })

        // The mic button renders the user map itself.
        vm.bindProp(170062) { value, _ ->
            val mic: MicAnimatorView = findViewById(R.id.btnInMeetingMic)
            mic.setUser(value.asMap())
        }

        // is_whiteboard defaults to false when the key is absent. After the share button is
        // updated, the more sheet is hidden.
        vm.bindProp(170107) { value, _ ->
            val result = value.asMap()
            // 共享屏幕
            this.mScreenOn = result.getBoolean("screen_on")
            // 是否共享白板
            val isWhiteboard = result.has("is_whiteboard") && result.getBoolean("is_whiteboard")
            if (BUILD_FLAVOR != "publish_release") {
                WeMeetLog.d(TAG, "screen_on:${this.mScreenOn} is_whiteboard:$isWhiteboard")
            }
            updateShareButton(this.mScreenOn, result.getString("text"), isWhiteboard)

            mActionSheet?.hide()
        }

        // One map configures most of the more menu. The flags are stored first, and the menu is
        // rebuilt only after order_list is read, so every item sees the new values together.
        vm.bindProp(170122) { value, _ ->
            val data = value.asMap()
            showStopMemberScreenShare = data.getBoolean("show_stop_member_screen_share")
            // 虚拟背景
            showVirtualBackground = data.getBoolean("show_vbg_button")
            showDoc = data.getBoolean("show_doc")

            showCooperationEntrance = data.getBoolean("show_participate_screen_cooperation")

            cooperationGray = data.getBoolean("show_cooperation_is_gray")
            cooperationText = data.getString("cooperation_entrance_text")

            // 同传
            showSiChannel = data.getBoolean("show_si_button")
            WeMeetLog.i(TAG, "si data from more : $data")
            //是否允许开启红包
            showRedPacket = data.getBoolean("enable_red_packet_feature")
            //是否显示投票
            showVote = data.getBoolean("is_vote_visible")

            // 是否允许发红包
            redPacketSendAllowed = data.getBoolean("send_red_packet_permission_allowed")
            redPacketDeniedTag = data.getString("send_red_packet_permission_denied_tag")

            docsEnabled = data.getBoolean("show_doc_new_version_tips")
            //云录制是否可用
            cloudRecordEnabled = data.getBoolean("enable_cloud_record_button")
            //个人云录制新红点是否显示
            personalCloudRecordNew = data.getBoolean("show_personal_cloud_record_new")
            // 用户美颜
            showUserBeauty = data.getBoolean("show_user_beauty")
            // Once this is set it is never cleared here, so the fixed fallback order in
            // populateMoreActionSheet applies only before the first 170122 value.
            orderList = data.get("order_list").asList().copy()
            // Builds the new menu list when the sheet exists; the refresh after it is requested on
            // the same sheet.
            updateMoreActionSheet()
            // 数据更新时刷新一下按钮列表
            mActionSheet?.refresh()
        }

        // Mode 0 shows the select-device mic layout; any other value shows the normal mic layout.
        // addAudioItem later reads this visibility to pick its action.
        vm.bindProp(170104) { value, _ ->
            val mode = value.asInt()
            if (mode == 0) {
                findViewById<LinearLayout>(R.id.llInMeetingBottomMicNormal).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llInMeetingBottomMicSelectDevice).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llInMeetingBottomMicNormal).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llInMeetingBottomMicSelectDevice).visibility = View.GONE
            }
        }

        vm.bindProp(170137) { value, _ ->
            redPacketEnabled = value.asBoolean()
        }

        vm.bindProp(170140) { value, _ ->
            voteEnabled = value.asBoolean()
        }

        vm.bindProp(170151) { value, _ ->
            beautyEnabled = value.asBoolean()
        }

        // The tag is suppressed while unread messages exist. For example, a true value with
        // msgUnreadCount 3 leaves it hidden.
        vm.bindProp(170144) { value, _ ->
            newTagVisible = value.asBoolean() && msgUnreadCount == 0
            findViewById<ImageView>(R.id.ivNewTag).visibility = if (newTagVisible) ImageView.VISIBLE else ImageView.GONE

        }

        vm.bindProp(170141) { value, _ ->
            virtualBackgroundEnabled = value.asBoolean()

        }

        // All three values are read again only when the vote item is next built.
        vm.bindProp(170139) { value, _ ->
            val configMap = value.asMap()
            limitFreeTipsVisible = configMap.getBoolean("visible")
            limitFreeTips = configMap.getString("limit_free_tips")
            limitFreeTipsColor = configMap.getString("limit_free_tips_color").parseColor()
        }
    }

    /**
     * Only the invite label is read here; without the key the previous text stays.
     */
    @VMProperty(name = 170069)
    fun onStatelessUiData(data: Variant.Map) {
        if (data.has("invite_button_text")) {
            inviteText = data.getString("invite_button_text")
        }
    }

    /**
     * The map is copied because the sheet button listener uses it after this method returns. With
     * has_sub_menu the user picks between the activity-id view and the dial panel; without it the
     * copy goes straight to the activity-id view.
     */
    @VMProperty(name = 170145)
    fun onWechatPrivateMeetingInvite(data: Variant.Map) {
        val copyData = data.copy()
        if (data.getBoolean("has_sub_menu")) {
            // show action sheet
            val actionSheet = ActionSheetHelper.create(this)
            if (actionSheet != null) {
                with(actionSheet) {
                    addButton(
                        data.getString("invite_button_wechat_text"),
                        R.id.in_meeting_bottom_panel_invite,
                        ActionSheet.OnButtonClickListener { _, _, _ ->
                            // 微信分享
                            this@InMeetingToolbarView.findViewById<WeChatMiniProgramActivityIdView>(R.id.weChatMiniProgramActivityIdView)
                                .setActivityIdByMeetingCode(copyData)
                        })
                    // Opens an InviteDialog directly on its dial panel instead of the share list.
                    addButton(
                        data.getString("invite_button_dial_text"),
                        R.id.invite_button_dial_text,
                        ActionSheet.OnButtonClickListener { _, _, _ ->
                            // 拨号和呼叫
                            val dialog = InviteDialog(this@InMeetingToolbarView, null, 1)
                            dialog.setTitle(this@InMeetingToolbarView.context.getString(R.string.invite_member_to_meeting))
                            dialog.showDialPanel()
                        })
                    setOnButtonClickListener(ActionSheet.OnButtonClickListener { _, _, _ -> dismiss() })
                    addCancelButton(R.string.cancel)
                    showAnimated()
                }
            }
        } else {
            findViewById<WeChatMiniProgramActivityIdView>(R.id.weChatMiniProgramActivityIdView).setActivityIdByMeetingCode(
                copyData
            )
        }
    }

    /**
     * Landscape orientation is passed as the isPadLandscape flag. The same InviteDialog setup is
     * used by the invite button and refreshShareSheet.
     */
    @VMProperty(name = 170146)
    fun onShowShareView() {
        val config = resources.configuration
        val isPadLandscape = config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE

        shareSheet = InviteDialog(this, null, false, isPadLandscape, 1)
        shareSheet?.let {
            it.attach(context)
            it.setTitle(context.getString(R.string.invite_member_share_to_select))
            it.show()
        }
    }

    /**
     * 拉起权限授权流程
     */
    private fun requestMediaPermissions(result: Variant.Map) {
        // action defaults to 0 when the key is missing. Only action 1 changes how a camera grant
        // is answered.
        val action = if (result.has("action")) result.getInt("action") else 0
        (getActivity(this) as BaseActivity).requestPermission(object : PermissionRequest(this, result, 31, 30) {
            override fun onGranted(permission: String) {
                WeMeetLog.i(TAG, "onGranted permission $permission")
                WeMeetLog.i(TAG, "mRequestingOpenMedia = $requestingOpenMedia, mMediaRoomJoined = $mediaRoomJoined")
                // Grants that arrive without a pending mic or camera tap and before the media room
                // is joined are ignored, and requestingOpenMedia stays unchanged.
                if (requestingOpenMedia || mediaRoomJoined) {
                    WeMeetLog.i(
                        TAG,
                        "onGranted granted=  ${
                            getActivity(this@InMeetingToolbarView).hasPermission(
                                permission
                            )
                        }"
                    )
                    when (permission) {
                        Manifest.permission.CAMERA -> {
                            // Action 1 posts handle(50), the same action the virtual background
                            // item sends, so it runs on a later pass of the main loop. Otherwise
                            // it sends 3, the same action as the camera button.
                            if (action == 1) {
                                // 虚拟背景
                                this@InMeetingToolbarView.post {
                                    getViewModel(this@InMeetingToolbarView).handle(50)
                                }
                            } else {
                                // 普通开启摄像头权限请求
                                getViewModel(this@InMeetingToolbarView).handle(3)
                            }
                        }
                        // Sends 1, the same action as the mic button, then 51 with true.
                        Manifest.permission.RECORD_AUDIO -> {
                            // 开启麦克风
                            getViewModel(this@InMeetingToolbarView).handle(1)
                            getViewModel(this@InMeetingToolbarView).handle(51, Variant.ofBoolean(true))
                        }
                    }
                    // Sent after any grant that passes the guard, including permissions other than
                    // camera and audio.
                    getViewModel(this@InMeetingToolbarView).handle(32)
                    requestingOpenMedia = false
                }
            }

            // Clears the pending tap and reports whether opening settings is possible with action
            // 32.
            override fun onRationale(permission: String, openSettingsAvailable: Boolean) {
                WeMeetLog.i(TAG, "rationale permission $permission")
                requestingOpenMedia = false
                getViewModel(this@InMeetingToolbarView).handle(32, Variant.ofBoolean(openSettingsAvailable))
            }
        })
    }

    /**
     * The new cooperation values are applied only while the more sheet is showing. When it is
     * hidden this update is dropped, and the next 170122 value decides.
     */
    @VMProperty(name = 170148)
    fun onCooperationPermissionChanged(result: Variant.Map) {
        val actionSheet = mActionSheet
        if (actionSheet != null && actionSheet.isShowing()) {
            showCooperationEntrance = result.getBoolean("cooperation_entrance_show")
            cooperationText = result.getString("cooperation_entrance_text")
            cooperationGray = result.getBoolean("cooperation_entrance_is_gray")
            refreshMoreMenu()
        }
    }

    /**
     * Switches the same two mic layouts as prop 170104, then rebuilds the menu so addAudioItem
     * reads the new visibility.
     */
    @VMProperty(name = 170104)
    fun onAudioConnectMode(audioConnectMode: Int) {
        if (audioConnectMode == 0) {
            findViewById<LinearLayout>(R.id.llInMeetingBottomMicNormal).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llInMeetingBottomMicSelectDevice).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llInMeetingBottomMicNormal).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llInMeetingBottomMicSelectDevice).visibility = View.GONE
        }
        refreshMoreMenu()
    }

    /**
     * Invite button and docs visibility are updated first, so the menu rebuild sees the new
     * docsHidden.
     */
    @VMProperty(name = 170070)
    fun onUpdateUIVisible(value: Variant.Map) {
        showEmoji = value.getBoolean("is_show_emoji")
        docsHidden = !value.getBoolean("is_show_doc")
        updateInviteButton()
        updateDocsVisibility()
        refreshMoreMenu()
    }

    /**
     * Neither the menu nor the docs icon is refreshed here. Click handlers use the new states at
     * once, while alpha changes appear on the next rebuild or docs update.
     */
    @VMProperty(name = 170071)
    fun onUpdateUIEnable(value: Variant.Map) {
        if (value.getBoolean("is_internal_meeting")) {
            simultaneousMenuState = MenuState(
                "simultaneous", value.getBoolean("is_enable_simultaneous_translate"),
                value.getString("simultaneous_translate_disable_tips")
            )
            redPacketMenuState = MenuState(
                "red_packet", value.getBoolean("is_enable_red_packet"),
                value.getString("red_packet_disable_tips")
            )
            cloudRecordMenuState = MenuState(
                "cloud_record", value.getBoolean("is_enable_record"),
                value.getString("record_disable_tips")
            )
        }
        chatMenuState = MenuState("chat", value.getBoolean("is_enable_chat"), value.getString("chat_disable_tips"))
        liveMenuState = MenuState("live", value.getBoolean("is_enable_live"), value.getString("live_disable_tips"))
        // The id string is used only in the log line of tryShowDisabledTips.
        emojiMenuState = MenuState("emoj", value.getBoolean("is_enable_emoji"), value.getString("emoji_disable_tips"))
        docsMenuState = MenuState("doc", value.getBoolean("is_enable_doc"), value.getString("doc_disable_tips"))
    }

    @VMProperty(name = 170089)
    fun onBindMsgUnreadCount(value: Variant.Map) {
        // Label: above 99 uses the over-99 string, 1 to 99 shows the number, and 0 or less is
        // empty. For example, 150 shows the over-99 text and 5 shows "5".
        msgUnreadCount = value.getInt("msg_unread_count")
        val redDot = findViewById<TextView>(R.id.tvBottomMessageRed)
        redDot.visibility = if (value.getBoolean("visibility")) View.VISIBLE else View.GONE
        redDot.text = if (msgUnreadCount > 99) {
            resources.getString(R.string.chatting_message_over_99)
        } else if (msgUnreadCount > 0) {
            msgUnreadCount.toString()
        } else {
            ""
        }
        // With visible and a positive count, the red dot wins over the new tag. Otherwise the new
        // tag, if set, replaces the dot. In any other case the dot keeps the visibility set just
        // above, for example visible but empty when the count is 0.
        if (value.getBoolean("visibility") && msgUnreadCount > 0) {
            findViewById<TextView>(R.id.tvBottomMessageRed).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivNewTag).visibility = View.GONE
        } else if (newTagVisible) {
            findViewById<TextView>(R.id.tvBottomMessageRed).visibility = View.GONE
            findViewById<ImageView>(R.id.ivNewTag).visibility = View.VISIBLE
        }
        // Rebuilds the menu so the chat item dot shows the new count.
        refreshMoreMenu()
    }

    @VMProperty(name = 170087)
    fun showMembersTips(params: Variant.Map) {
        // Types 10 and 16 anchor a tip on the members or more button, and clicking either opens
        // the member list. Type 14 also anchors on more and opens members. Type 17 anchors on more
        // and sends action 56. Type 6 is a chat message tip. Any other type is logged as a fault.
        val tipsType = params.getInt("tips_type")
        when (tipsType) {
            6 -> showMessageTips(params)
            10 -> showTipsAnchored(
                params.getString("tips_text"), tipsType, findViewById<Button>(R.id.btnInMeetingMembers)
            )
            14 -> showMoreButtonTips(params.getString("tips_text"), tipsType)
            16 -> showTipsAnchored(
                params.getString("tips_text"), tipsType, findViewById<Button>(R.id.btnInMeetingMore)
            )
            17 -> showMoreTips(params)
            else -> WeMeetLog.fault(TAG, "cannot handle tips type: $tipsType")
        }
    }

    @VMProperty(name = 170125)
    fun hostScreenShareFlagChanged(isHost: Boolean) {
        // The icon is stored even when it cannot be applied now; updateShareButton uses it once
        // sharing stops.
        screenShareIcon = if (isHost) R.drawable.btn_selector_panel_host_screen_share
        else R.drawable.btn_selector_panel_screen_share
        if (isScreenShareSupported() && !mScreenOn) {
            findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
                .setCompoundDrawablesWithIntrinsicBounds(0, screenShareIcon, 0, 0)
        }
    }

    /**
     * Toggles the whiteboard on the activity and tells the controller that the share view changed
     * visibility.
     */
    @VMProperty(name = 170115)
    fun showWhiteBoardView(show: Boolean) {
        if (BUILD_FLAVOR != "publish_release") {
            WeMeetLog.d(TAG, "show white board view: $show")
        }
        (context.findActivity() as InMeetingActivity).setWhiteboardVisibility(if (show) View.VISIBLE else View.GONE)
        inMeetingController.onShareViewVisibilityChanged(show)
    }

    /**
     * Same flow as the whiteboard toggle, for the cooperation view.
     */
    @VMProperty(name = 170133)
    fun showCooperationView(show: Boolean) {
        if (BUILD_FLAVOR != "publish_release") {
            WeMeetLog.d(TAG, "show cooperation view: $show")
        }
        (context.findActivity() as InMeetingActivity).setCooperationVisibility(if (show) View.VISIBLE else View.GONE)
        inMeetingController.onShareViewVisibilityChanged(show)
    }

    /**
     * Builds one button per entry of items. A click replies with that item's map under the map's
     * action id, and a dismissal without a click replies with an empty map. The itemClicked flag
     * keeps a click followed by the dismissal from replying twice.
     */
    private fun showActionSheet(map: Variant.Map) {
        val actionSheet = ActionSheetHelper.create(this)
        if (actionSheet != null) {
            // 把选择结果回传给 view model，未选择时回传空 map
            val sendResult = { item: Variant.Map? ->
                getViewModel(this).handle(map.getInt("action"), item ?: Variant.newMap())
            }
            val items = map.get("items").asList()
            var itemClicked = false
            for (i in 0 until items.sizeDeprecated()) {
                val item = items.get(i).asMap().copy()
                // destructive is passed as 1 or 0 in the button style argument.
                val destructive = if (item.getBoolean("destructive")) 1 else 0
                actionSheet.addButton(item.getString("title"), 0, destructive, 0,
                    ActionSheet.OnButtonClickListener { _, _, _ ->
                        itemClicked = true
                        sendResult(item)
                    })
            }
            actionSheet.setOnButtonClickListener(ActionSheet.OnButtonClickListener { _, _, _ -> actionSheet.dismiss() })
            actionSheet.setOnDialogDismissListener(object : ActionSheet.OnDismissListener {
                override fun onDismiss() {
                    if (!itemClicked) {
                        sendResult(null)
                    }
                }
            })
            actionSheet.setMainTitle(map.getString("title"))
            actionSheet.addCancelButton(R.string.cancel)
            actionSheet.showAnimated()
        }
    }


    /**
     * A new MenuSheet is created on every attach, replacing any earlier one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachActionSheet()
    }

    /**
     * The parent must be a RelativeLayout; the cast throws otherwise. On show, the more icon
     * switches to the spread icon and action 24 is sent with tips_type 18. On hide, the icon
     * switches to the fold icon and action 23 is sent with the same type. Both callbacks return
     * early once the view is detached.
     */
    private fun attachActionSheet() {
        WeMeetLog.i(TAG, parent.javaClass.toString())
        val windowLayout = parent as RelativeLayout
        mActionSheet = MenuSheet(windowLayout).apply {
            setMenuPosition(DefaultMenuPosition())

            setVisibilityListener(object : MenuSheet.VisibilityListener {
                override fun onShow() {
                    // 弹出
                    if (!this@InMeetingToolbarView.isAttachedToWindow) {
                        return
                    }
                    val icon = this@InMeetingToolbarView.findViewById<Button>(R.id.btnInMeetingMore)
                    icon.setIconResource(R.drawable.toolbar_icon_more_spread)
                    val params = Variant.ofMap("tips_type" to 18)
                    getViewModel(this@InMeetingToolbarView).handle(24, params)
                }

                override fun onHide() {
                    // 收起
                    if (!this@InMeetingToolbarView.isAttachedToWindow) {
                        return
                    }
                    val icon = this@InMeetingToolbarView.findViewById<Button>(R.id.btnInMeetingMore)
                    icon.setIconResource(R.drawable.toolbar_icon_more_fold)
                    val params = Variant.ofMap("tips_type" to 18)
                    getViewModel(this@InMeetingToolbarView).handle(23, params)

                }
            })
            attach()
        }
    }

    /**
     * Clears the sheet's position and listener but keeps the reference; the next attach replaces
     * the sheet.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mActionSheet?.let {
            WeMeetLog.i(TAG, "")
            it.setMenuPosition(null)
            it.setVisibilityListener(null)
        }
    }


    /**
     * EventBus rejects registering the same subscriber twice, so attach and detach must alternate.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called from outside this class; nothing here resets the flag.
     */
    fun onMediaRoomJoined() {
        this.mediaRoomJoined = true
    }

    /**
     * Re-shows the current tip on resume and on pause; without a tip popup this does nothing.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE -> {
                showTipsBubble()
            }
            else -> {
            }
        }
    }

    /**
     * Shows only in page states 2 or 3. The show is posted to the anchor's queue and reads
     * tipsPopup when it runs, so a dismissal before then cancels it.
     */
    private fun postTipsBubble() {
        if (isInMeetingState()) {
            val anchor = arrowTipsBubbleAnchor
            anchor.post { tipsPopup?.showAt(anchor) }
        }
    }

    /**
     * Shows only in page states 2 or 3, and waits for the toolbar animation through runWhenReady
     * before showing.
     */
    private fun showTipsBubble() {
        if (isInMeetingState()) {
            runWhenReady {
                tipsPopup?.showAt(arrowTipsBubbleAnchor)
            }
        }
    }

    /**
     * The text color is forced to white in both states; only the drawable changes with cameraOn.
     */
    fun updateCameraButton(cameraOn: Boolean, text: String) {
        val res = if (cameraOn) R.drawable.btn_selector_panel_camera_on
        else R.drawable.btn_selector_panel_camera_off
        val cameraBtn = findViewById<Button>(R.id.btnInMeetingCamera)
        cameraBtn.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
        cameraBtn.setTextColor(ContextCompat.getColor(cameraBtn.context, android.R.color.white))
        cameraBtn.text = text
    }

    /**
     * Applies only when the button is the docs variant; it resets the label to the local docs
     * string and sets the icon by docs state.
     */
    private fun updateDocsButton() {
        if (!isScreenShareSupported()) {
            val shareBtn = findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
            shareBtn.setText(R.string.in_meeting_bottom_panel_docs)
            updateDocsIcon()
        }
    }

    /**
     * 更新共享按钮的图标和文字
     * */
    private fun updateShareButton(isScreenOn: Boolean, text: String, isWhiteboard: Boolean) {
        // Does nothing when screen share is unsupported. Screen sharing that is not a whiteboard,
        // with the activity in the foreground, starts the foreground service and returns. Sharing
        // a whiteboard, or sharing while in the background, leaves the service as it is. Stopping
        // sharing stops it.
        if (isScreenShareSupported()) {
            val shareRes = if (isScreenOn) R.drawable.btn_selector_panel_stop_sharing
            else screenShareIcon
            val shareBtn = findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
            shareBtn.setCompoundDrawablesWithIntrinsicBounds(0, shareRes, 0, 0)
            shareBtn.text = text
            if (!isWhiteboard && isScreenOn) {
                val activity = getActivity(this) as InMeetingActivity
                if (activity.isForeground()) {
                    InMeetingForegroundService.onForegroundLaunch(ModuleBase.ForegroundServiceLaunchReason.ShareScreen)
                    return
                }
            }
            if (!isScreenOn){
                InMeetingForegroundService.stop()
            }
        }
    }

    /**
     * Only a dialog that is still showing is rebuilt, with the new orientation flag; a closed
     * dialog is left alone.
     */
    fun refreshShareSheet(isPadLandscape: Boolean) {
        if (shareSheet == null) {
            return
        }
        // shareSheet was checked for null just above.
        if (shareSheet?.isShowing()!!) {
            shareSheet?.dismiss()
            shareSheet = InviteDialog(this, null, false, isPadLandscape, 1)
            shareSheet?.let {
                it.attach(context)
                it.setTitle(context.getString(R.string.invite_member_share_to_select))
                it.show()
            }
        }
    }

    /**
     * 刷新菜单状态
     * */
    private fun refreshMoreMenu() {
        // Menus are rebuilt only after the sheet exists.
        if (mActionSheet != null) {
            updateMoreActionSheet()
        }
    }

    /**
     * Added only when showSiChannel is set. A disabled state dims the item to 0.3 alpha, and a
     * click toasts the tip instead of opening the channel page.
     */
    private fun addSimultaneousItem(list: ArrayList<MenuEntry>) {
        if (showSiChannel) {
            val menuEntitySI = MenuEntry().apply {
                imageResId(R.drawable.toolbar_icon_translator_normal)
                text(getActivity(this@InMeetingToolbarView).getString(R.string.in_meeting_bottom_panel_more_si_channel))

                applyMenuEnabled(this, simultaneousMenuState)

                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        if (simultaneousMenuState?.tryShowDisabledTips(getActivity(this@InMeetingToolbarView)) == true) {
                            //不进入activity
                            return true
                        }
                        val intent = Intent(context, SimultaneousChannelActivity::class.java)
                        ContextCompat.startActivity(context, intent, null)
                        context.findActivity()?.overridePendingTransition(R.anim.slide_enter_left, R.anim.hold)
                        return true
                    }

                })
            }
            list.add(menuEntitySI)
        }
    }

    /**
     * Three looks: a disabled internal-meeting state dims the item, missing send permission swaps
     * in the disabled icon and gray text, and otherwise the item keeps the normal look. A click
     * checks the same two conditions in that order before opening the pay page and sending action
     * 54.
     */
    private fun addRedPacketItem(list: ArrayList<MenuEntry>) {
        if (showRedPacket) {
            val menuRedPacket = MenuEntry().apply {
                showNew(redPacketEnabled)
                imageResId(R.drawable.toolbar_icon_redpocket_normal)
                textColor(-1)
                if (applyMenuEnabled(this, redPacketMenuState)) {
                    WeMeetLog.i(TAG, "internal meeting disable read packet.")
                } else if (!redPacketSendAllowed) {
                    // 没有发红包权限，显示灰色
                    imageResId(R.drawable.toolbar_icon_redpocket_disable)
                    textColor("#40ffffff".parseColor())
                }

                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        if (redPacketMenuState?.tryShowDisabledTips(getActivity(this@InMeetingToolbarView)) == true) {
                            return true
                        }
                        if (!redPacketSendAllowed) {
                            (getActivity(this@InMeetingToolbarView) as BaseActivity).showToast(redPacketDeniedTag)
                            return true
                        }
                        val intent = BonusPayActivity.newIntent(context)
                        context.startActivity(intent)
                        getViewModel(this@InMeetingToolbarView).handle(54)
                        return true
                    }

                })
                //设置红包文案
                text(resources.getString(R.string.red_packet))
            }
            list.add(menuRedPacket)
        }
    }

    /**
     * Hidden only when screen share is unsupported and docs are hidden, which is the case where
     * updateInviteButton shows the bottom invite button instead.
     */
    private fun addInviteItem(list: ArrayList<MenuEntry>) {
        if (isScreenShareSupported() || !docsHidden) {
            val menuTogetCenterEntitySI = MenuEntry().apply {
                imageResId(R.drawable.toolbar_icon_invite_normal)
                text(inviteText)
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        getViewModel(this@InMeetingToolbarView).handle(8)
                        return true
                    }

                })
            }
            list.add(menuTogetCenterEntitySI)
        }
    }

    /**
     * The free-tips label, text and color come from prop 170139; a click sends action 55.
     */
    private fun addVoteItem(list: ArrayList<MenuEntry>) {
        if (showVote) {
            val menuVoteEntitySI = MenuEntry().apply {
                showNew(voteEnabled)
                imageResId(R.drawable.toolbar_icon_vote_normal)
                text(voteText)
                showFreeTips(limitFreeTipsVisible)
                freeTips(limitFreeTips)
                freeTipsColor(limitFreeTipsColor)
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        getViewModel(this@InMeetingToolbarView).handle(55)
                        return true
                    }

                })
            }
            list.add(menuVoteEntitySI)
        }
    }

    /**
     * A grant sends action 58, the same action the beauty item sends with permission already held;
     * a denial is only logged.
     */
    private fun requestCameraPermission() {
        val permissionResolver = BaseActivityResolver.resolve(this)
        permissionResolver.requestPermission(Manifest.permission.CAMERA,
            R.string.permission_camera_rationale,
            R.string.permission_camera_settings,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    WeMeetLog.i(TAG, "permission granted")
                    getViewModel(this@InMeetingToolbarView).handle(58)
                }

                override fun onDenied(permission: String, denied: Boolean) {
                    WeMeetLog.i(TAG, "permission denied")
                }
            })
    }

    /**
     * Without camera permission the click first runs the permission flow, and action 58 is sent
     * only on grant.
     */
    private fun addBeautyItem(list: ArrayList<MenuEntry>) {
        if (showUserBeauty) {
            val menuButTyEntitySI = MenuEntry().apply {
                showNew(beautyEnabled)
                imageResId(R.drawable.toolbar_icon_beauty_normal)
                text(resources.getString(R.string.meeting_lab_tab_beauty_title))
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        if (!getActivity(this@InMeetingToolbarView).hasPermission(Manifest.permission.CAMERA)) {
                            requestCameraPermission()
                        } else {
                            getViewModel(this@InMeetingToolbarView).handle(58)
                        }

                        return true
                    }

                })
            }
            list.add(menuButTyEntitySI)
        }
    }

    /**
     * Always built when its id appears in the order. The dot shows the unread count, and a
     * disabled state toasts instead of opening chat.
     */
    private fun addChatItem(list: ArrayList<MenuEntry>) {
        val chatString = resources.getString(R.string.in_meeting_bottom_panel_chat)
        val menuEntity = MenuEntry().apply {
            imageResId(R.drawable.toolbar_icon_chat_nromal)
            text(chatString)
            dot(msgUnreadCount)
            applyMenuEnabled(this, chatMenuState)
            setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                    WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                    if (chatMenuState?.tryShowDisabledTips(getActivity(this@InMeetingToolbarView)) == true) {
                        return true
                    }
                    (getActivity(this@InMeetingToolbarView) as InMeetingActivity).openChat()
                    return true
                }
            })
        }
        list.add(menuEntity)

    }

    /**
     * 按菜单状态设置透明度，不可用时返回 true
     */
    private fun applyMenuEnabled(entity: MenuEntry, menuState: MenuState?): Boolean {
        // A null state counts as enabled. The return value is true when disabled; only the red
        // packet item uses it, to skip its own gray styling.
        val enable: Boolean = menuState?.isEnabled ?: true
        if (enable) {
            entity.itemAlpha(1f)
            return false
        } else {
            entity.itemAlpha(0.3f)
            return true
        }
    }

    /**
     * Only for screen-share devices, because without screen share the bottom button is the docs
     * entry. A click sends action 34, the same action the bottom docs button sends.
     */
    private fun addDocsItem(list: ArrayList<MenuEntry>) {
        if (isScreenShareSupported() && !docsHidden) {
            val menuItem = MenuEntry().apply {
                showNew(docsEnabled)
                imageResId(R.drawable.toolbar_icon_docs_normal)
                text(docsText)
                applyMenuEnabled(this, docsMenuState)

                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        if (docsMenuState?.tryShowDisabledTips(getActivity(this@InMeetingToolbarView)) == true) {
                            return true
                        }
                        getViewModel(this@InMeetingToolbarView).handle(34)
                        return true
                    }
                })
            }
            list.add(menuItem)
        }
    }

    /**
     * The gray look does not block the click; action 52 is still sent.
     */
    private fun addPostilItem(list: ArrayList<MenuEntry>) {
        //远程批注入口处理
        if (showCooperationEntrance) {
            val menuPostilItem = MenuEntry().apply {
                imageResId(R.drawable.toolbar_icon_postil_normal)
                text(cooperationText)
                if (cooperationGray) {
                    imageResId(R.drawable.toolbar_icon_postil_disable)
                    textColor("#40ffffff".parseColor())
                }
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        getViewModel(this@InMeetingToolbarView).handle(52)
                        return true
                    }

                })
            }
            list.add(menuPostilItem)
        }
    }

    /**
     * Always built when its id appears in the order; opens the in-meeting settings page with a
     * slide-in transition.
     */
    private fun addSettingsItem(list: ArrayList<MenuEntry>) {
        val menuSetting = MenuEntry().apply {
            imageResId(R.drawable.toolbar_icon_settings_normal)
            text(getActivity(this@InMeetingToolbarView).getString(R.string.in_meeting_bottom_panel_more_setting))

            setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                    // 设置按钮
                    WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                    val intent = Intent(context, SettingInMeetingActivity::class.java)
                    ContextCompat.startActivity(context, intent, null)
                    context.findActivity()?.overridePendingTransition(R.anim.slide_enter_left, R.anim.hold)
                    return true
                }

            })
        }
        list.add(menuSetting)
    }

    /**
     * A click sends action 50, the same action a camera grant with action 1 posts.
     */
    private fun addVirtualBackgroundItem(list: ArrayList<MenuEntry>) {
        if (showVirtualBackground) {
            val virtualBackgroundItem = MenuEntry().apply {
                showNew(virtualBackgroundEnabled)
                imageResId(R.drawable.toolbar_icon_virtualbg_normal)
                text(getActivity(this@InMeetingToolbarView).getString(R.string.in_meeting_bottom_panel_more_virtual_background))
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        getViewModel(this@InMeetingToolbarView).handle(50)
                        return true
                    }

                })
            }
            list.add(virtualBackgroundItem)
        }
    }

    private fun addAudioItem(list: ArrayList<MenuEntry>) {
        // The item depends on which mic layout is visible, so callers must switch layouts before
        // rebuilding. With the normal layout visible the item sends 43. Otherwise it sends 42, the
        // same action as the select-device button.
        val disconnect = findViewById<LinearLayout>(R.id.llInMeetingBottomMicNormal)
        val audioItem = MenuEntry().apply {
            if (disconnect.visibility == View.VISIBLE) {
                imageResId(R.drawable.toolbar_icon_audio_off)
                text(getActivity(this@InMeetingToolbarView).getString(R.string.in_meeting_bottom_panel_more_disconnect_audio))
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        // 断开语音
                        getViewModel(this@InMeetingToolbarView).handle(43)
                        return true
                    }

                })
            } else {
                imageResId(R.drawable.toolbar_icon_audio_on)
                text(getActivity(this@InMeetingToolbarView).getString(R.string.in_meeting_select_device_icon_text))
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        // 选择音视频设备
                        getViewModel(this@InMeetingToolbarView).handle(42)
                        return true
                    }

                })
            }
        }
        list.add(audioItem)
    }

    /**
     * A click sends action 35.
     */
    private fun addStopMemberScreenShareItem(list: ArrayList<MenuEntry>) {
        if (showStopMemberScreenShare) {
            val menuShareEntity = MenuEntry().apply {
                imageResId(R.drawable.toolbar_icon_screenshare_off)
                text(getActivity(this@InMeetingToolbarView).getString(R.string.in_meeting_bottom_panel_more_stop_member_screen_share))
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        WeMeetLog.i(TAG, "onItemClick position = $position , text = ${menuEntity.getText()}")
                        getViewModel(this@InMeetingToolbarView).handle(35)
                        return true
                    }
                })
            }
            list.add(menuShareEntity)
        }
    }

    fun onCloudRecordStateChanged(newValue: Variant.Map) {
        WeMeetLog.i(TAG, "newValue：$newValue")
        // Keys are long ids 267 and 268 in the record button's data map.
        this.cloudRecordState = newValue.get(267L).asInt()
        this.cloudRecordText = newValue.getString(268L)
        //判断是否可以点击
        cloudRecordEnabled = cloudRecordState != 0
        refreshMoreMenu()
    }

    /**
     * State 1 and unknown states use the start icon, 2 uses the restore icon and 3 uses the stop
     * icon. A click first checks the disabled tip, then asks the record button for its status and
     * sends action 61.
     */
    private fun addCloudRecordItem(list: ArrayList<MenuEntry>) {
        if (cloudRecordEnabled) {
            val menuCloudEntity = MenuEntry().apply {
                when (cloudRecordState) {
                    1 -> {
                        imageResId(R.drawable.toolbar_icon_cloud_record_start)
                    }
                    2 -> {
                        imageResId(R.drawable.toolbar_icon_cloud_record_restore)
                    }
                    3 -> {
                        imageResId(R.drawable.toolbar_icon_cloud_record_stop)
                    }
                    else -> {
                        imageResId(R.drawable.toolbar_icon_cloud_record_start)
                    }
                }
                text(cloudRecordText)
                showNew(personalCloudRecordNew)
                applyMenuEnabled(this, cloudRecordMenuState)
                setOnMenuItemClickListener(object : MenuSheet.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, menuEntity: MenuEntry): Boolean {
                        //判断是否允许点击
                        if (cloudRecordMenuState?.tryShowDisabledTips(getActivity(this@InMeetingToolbarView)) == true) {
                            return true
                        }
                        findViewById<RecordMainButtonView>(R.id.recordMainButtonView).requestStatus()
                        getViewModel(this@InMeetingToolbarView).handle(61)
                        return true
                    }
                })
            }
            list.add(menuCloudEntity)
        }
    }

    private fun updateMoreActionSheet() {
        WeMeetLog.i(TAG, "test111 doUpdateMoreActionSheet")
        // Without an order list, the fixed order is used and an error is logged.
        if (orderList == null) {
            populateMoreActionSheet()
            WeMeetLog.e(TAG, "order list is null")
            return
        }
        val actionSheet = mActionSheet
        if (actionSheet != null) {
            var menus = arrayListOf<MenuEntry>()

            // Ids 101 to 113 each add one item, unknown ids are skipped, and a repeated id adds
            // its item again. For example, the order [103, 110, 999] yields chat, then audio.
            for (item in orderList!!) {
                when (item.asMap().getInt("id")) {
                    101 -> addSimultaneousItem(menus)
                    102 -> addInviteItem(menus)
                    103 -> addChatItem(menus)
                    104 -> addDocsItem(menus)
                    105 -> addRedPacketItem(menus)
                    106 -> addVoteItem(menus)
                    107 -> addPostilItem(menus)
                    108 -> addBeautyItem(menus)
                    109 -> addVirtualBackgroundItem(menus)
                    110 -> addAudioItem(menus)
                    111 -> addCloudRecordItem(menus)
                    112 -> addStopMemberScreenShareItem(menus)
                    113 -> addSettingsItem(menus)
                    else -> {}
                }
            }

            actionSheet.setMenus(menus)
        }

    }

    /**
     * 填充更多按钮actionsheet
     * */
    private fun populateMoreActionSheet() {
        // Fixed order used before any order_list arrives. Each helper still applies its own
        // visibility check.
        mActionSheet?.let {
            var menuList = arrayListOf<MenuEntry>()
            addSimultaneousItem(menuList)
            addRedPacketItem(menuList)
            addInviteItem(menuList)
            addVoteItem(menuList)
            addChatItem(menuList)
            addDocsItem(menuList)
            addPostilItem(menuList)
            addSettingsItem(menuList)
            addVirtualBackgroundItem(menuList)
            addAudioItem(menuList)
            addStopMemberScreenShareItem(menuList)
            addCloudRecordItem(menuList)
            addBeautyItem(menuList)
            it.setMenus(menuList)
        }
    }


    /**
     * Ignored taps return before the HidePanelEvent at the end, so the panel stays as it is.
     */
    override fun onClick(v: View) {
        // 仅在DEFAULT状态下响应事件
        if (animationManager.currentState() != 2) {
            return
        }
        when (v.id) {
            R.id.btnInMeetingMic -> {
                if (!mediaRoomJoined) {
                    return
                }
                // Flags the tap so a permission grant arriving afterwards is acted on, then sends
                // action 1.
                requestingOpenMedia = true
                getViewModel(this).handle(1)
            }
            R.id.btnInMeetingMicSelectDevice -> {
                getViewModel(this).handle(42)
            }
            R.id.btnInMeetingCamera -> {
                if (!mediaRoomJoined) {
                    return
                }
                // Same pattern as the mic tap, with action 3.
                requestingOpenMedia = true
                getViewModel(this).handle(3)
            }
            R.id.btnInMeetingMembers -> {
                (getActivity(this) as InMeetingActivity).openMembers()
            }
            R.id.btnInMeetingMore -> {
                // Sends action 48 and resets the icon to the folded state; the sheet's own
                // visibility listener switches it again.
                getViewModel(this).handle(48)
                val icon = findViewById<Button>(R.id.btnInMeetingMore)
                icon.setIconResource(R.drawable.toolbar_icon_more_fold)
            }
            R.id.btnInMeetingSharedWindowOrDocs -> {
                // 文档按钮置灰时弹出提示
                if (!isScreenShareSupported()) {
                    // Tapping a greyed docs button only shows the disabled tip; otherwise it sends
                    // handle 34. Both stop before the media-room check.
                    if (docsMenuState?.tryShowDisabledTips(getActivity(this)) == true) {
                        return
                    }
                    getViewModel(this).handle(34)
                    EventBus.getDefault().post(HidePanelEvent())
                    return
                }

                // Screen sharing needs the media room; taps before joining do nothing.
                if (!mediaRoomJoined) {
                    return
                }
                if (mScreenOn) {
                    // 关闭屏幕共享
                    closeScreenShare(false)
                } else {
                    // 共享按钮点击弹出actionSheet
                    val actionSheet = ActionSheetHelper.create(context as InMeetingActivity)
                    if (actionSheet != null) {
                        with(actionSheet) {
                            addButton(
                                R.string.in_meeting_bottom_panel_screen_share,
                                R.id.in_meeting_bottom_panel_screen_share,
                                ActionSheet.OnButtonClickListener { _, _, _ ->
                                    // 录屏
                                    startScreenCapture()
                                })
                            addButton(
                                R.string.in_meeting_bottom_panel_white_board,
                                R.id.in_meeting_bottom_panel_white_board,
                                ActionSheet.OnButtonClickListener { _, _, _ ->
                                    // 白板
                                    getViewModel(this@InMeetingToolbarView).handle(
                                        4,
                                        Variant.ofMap("enable" to true, "whiteboard" to true)
                                    )
                                })
                            setOnButtonClickListener(ActionSheet.OnButtonClickListener { _, _, _ -> dismiss() })
                            addCancelButton(R.string.cancel)
                            showAnimated()
                        }
                    }
                }
            }
            R.id.btnInMeetingInvite -> {
                val config = resources.configuration
                val isPadLandscape = config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE

                // Same dialog setup as onShowShareView; landscape is passed as the isPadLandscape
                // flag.
                shareSheet = InviteDialog(this, null, false, isPadLandscape, 1)
                shareSheet?.let {
                    it.attach(context)
                    it.setTitle(context.getString(R.string.invite_member_share_to_select))
                    it.show()
                }
            }
        }
        // Reached after every handled tap except the paths that return early.
        EventBus.getDefault().post(HidePanelEvent())
    }

    /**
     * The old tip is dismissed before show is checked, so a false show only clears the current
     * tip. The popup hides after 5000 ms. On dismiss it returns the stored tipsParams with action
     * 23, but only while a view model is attached.
     */
    private fun showTipsPopup() {
        val text = tipsParams.getString("tips_text")
        val bShow = tipsParams.getBoolean("show")
        dismissTips()

        if (!bShow) return
        tipsPopup = ArrowTipsPopup(
            context, Gravity.TOP, R.layout.layout_arrow_tips_bubble_toolbar
        ).apply {
            setText(text)
            setDuration(5000L)
            setDismissListener(PopupWindow.OnDismissListener {
                tipsPopup = null
                if (isViewModelAttached(this@InMeetingToolbarView)) {
                    getViewModel(this@InMeetingToolbarView).handle(23, tipsParams)
                }
            })
        }
        // Anchored on the mic container; the anchor is set before showTipsBubble reads it.
        arrowTipsBubbleAnchor = findViewById<FrameLayout>(R.id.flMicContainLayout)
        showTipsBubble()
    }

    /**
     * A false msg_visibility clears any current tip. The avatar is the bundled default, decoded on
     * each call. private_chat_user_info must be present, because the !! throws when it is missing.
     */
    private fun showMessageTips(map: Variant.Map) {
        val bShow = map.getBoolean("msg_visibility")
        if (!bShow) {
            WeMeetLog.i(TAG, "msg_visibility = false")
            dismissTips()
            return
        }

        val contentMessage = map.getString("msg_content")
        val chatType = map.getString("sender_label")
        val senderId = map.getString("msg_sender")
        val avatarBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.default_avatar_voip)
        val groupMsg = map.getMap("private_chat_user_info")!!
        showPrivateChatTips(avatarBitmap, senderId, chatType, contentMessage, 6, groupMsg)
    }

    private fun showPrivateChatTips(
        avatarBitmap: Bitmap,
        userId: String,
        chatType: String,
        contentMessage: String,
        type: Int,
        groupMessage: Variant.Map
    ) {
        // An existing private chat popup is reused. Any other popup is hidden, and let then
        // returns null, as it also does when there is no popup, so a new one is created.
        val popup = if (this.tipsPopup != null && this.tipsPopup is PrivateChatTipsPopup) {
            tipsPopup as PrivateChatTipsPopup
        } else {
            tipsPopup?.let {
                it.hide()
                null
            }
        }

        // Copied because the click listener reads it later.
        var groupMsg = groupMessage.copy()

        val myPopup = popup ?: PrivateChatTipsPopup(
            context, Gravity.TOP, R.layout.layout_arrow_tips_bubble_toolbar
        )

        myPopup.apply {
            setDuration(5000L)
            setChattingTip(
                avatarBitmap, userId, chatType, contentMessage
            )
            setDismissListener(PopupWindow.OnDismissListener {
                tipsPopup = null
                if (isViewModelAttached(this@InMeetingToolbarView)) {
                    getViewModel(this@InMeetingToolbarView).handle(23, Variant.ofMap("tips_type" to type))
                }
            })
            setOnTipsClickListener(View.OnClickListener {
                //点击进入页面
                val intent = Intent(this@InMeetingToolbarView.context, InMeetingActivity::class.java)
                // The chatting page and user extra are added only when unread messages exist at
                // click time; otherwise the intent just brings up InMeetingActivity.
                if (msgUnreadCount != 0) {
                    intent.putExtra("child_view_page", "chatting")
                    Variant.putExtra(intent, "private_chat_user", groupMsg)
                }
                ContextCompat.startActivity(this@InMeetingToolbarView.context, intent, null)
                dismissTips()
            })
        }
        tipsPopup = myPopup
        // Anchored on the more layout and shown through a post, not after the animation wait.
        arrowTipsBubbleAnchor = findViewById<RelativeLayout>(R.id.layout_more)
        postTipsBubble()
    }

    /**
     * Replaces any current tip. Dismissal reports the tip type with action 23, and a click opens
     * the member list.
     */
    private fun showTipsAnchored(text: CharSequence, type: Int, anchor: View) {
        tipsPopup?.hide()
        tipsPopup = ArrowTipsPopup(
            context, Gravity.TOP, R.layout.layout_arrow_tips_bubble_toolbar
        ).apply {
            setText(text)
            setDuration(5000L)
            setDismissListener(PopupWindow.OnDismissListener {
                tipsPopup = null
                if (isViewModelAttached(this@InMeetingToolbarView)) {
                    getViewModel(this@InMeetingToolbarView).handle(23, Variant.ofMap("tips_type" to type))
                }
            })
            setOnTipsClickListener(View.OnClickListener {
                // 点击进入参会人列表
                val activity = getActivity(this@InMeetingToolbarView) as InMeetingActivity
                activity.openMembers()
                dismissTips()
            })
        }
        arrowTipsBubbleAnchor = anchor
        showTipsBubble()
    }

    private fun showMoreTips(params: Variant.Map) {
        tipsPopup?.hide()
        tipsPopup = ArrowTipsPopup(
            context, Gravity.TOP, R.layout.layout_arrow_tips_bubble_toolbar
        ).apply {
            setText(params.getString("tips_text"))
            setDuration(5000L)
            // The type is read once here, so the dismiss listener reports the type of this tip.
            val tipsType = params.getInt("tips_type")
            setDismissListener(PopupWindow.OnDismissListener {
                tipsPopup = null
                if (isViewModelAttached(this@InMeetingToolbarView)) {
                    getViewModel(this@InMeetingToolbarView).handle(23, Variant.ofMap("tips_type" to tipsType))
                }
            })
            setOnTipsClickListener(View.OnClickListener {
                // A click sends action 56 instead of opening members.
                getViewModel(this@InMeetingToolbarView).handle(56)
                dismissTips()
            })
        }
        arrowTipsBubbleAnchor = findViewById<Button>(R.id.btnInMeetingMore)
        postTipsBubble()
    }

    /**
     * Anchored on the more button, but a click opens the member list, like showTipsAnchored.
     */
    private fun showMoreButtonTips(text: CharSequence, type: Int) {
        tipsPopup?.hide()
        tipsPopup = ArrowTipsPopup(
            context, Gravity.TOP, R.layout.layout_arrow_tips_bubble_toolbar
        ).apply {
            setText(text)
            setDuration(5000L)
            setDismissListener(PopupWindow.OnDismissListener {
                tipsPopup = null
                if (isViewModelAttached(this@InMeetingToolbarView)) {
                    getViewModel(this@InMeetingToolbarView).handle(23, Variant.ofMap("tips_type" to type))
                }
            })
            setOnTipsClickListener(View.OnClickListener {
                // 点击进入参会人列表
                val activity = getActivity(this@InMeetingToolbarView) as InMeetingActivity
                activity.openMembers()
                dismissTips()
            })
        }
        arrowTipsBubbleAnchor = findViewById<Button>(R.id.btnInMeetingMore)
        showTipsBubble()
    }

    /**
     * State 2 runs the function at once. Any other state installs a listener that removes itself
     * and then runs the function when the animation ends, so it runs only once. The context must
     * be an InMeetingActivity.
     */
    private fun runWhenReady(function: () -> Unit) {
        val animCtrl = (context as InMeetingActivity).animationManager()
        // if animation not finish, wait until finished
        if (animCtrl.currentState() != 2) {
            animCtrl.setStateListener(object : ViewAnimation.StateListener {
                override fun onAnimationEnd() {
                    animCtrl.setStateListener(null)
                    function()
                }
            })
        } else {
            // immediately
            function()
        }
    }

    /**
     * The view model gets action 4 with enable false and the floating flag only when attached. The
     * foreground service is stopped either way.
     */
    fun closeScreenShare(fromFloating: Boolean) {
        WeMeetLog.i(TAG, "close screenShare fromFloating:${fromFloating}")
        if (isViewModelAttached(this)) {
            getViewModel(this).handle(
                4,
                Variant.ofMap("enable" to false, "floating" to fromFloating)
            )
        } else {
            WeMeetLog.i(TAG, "no view model attached InmeetingToolbar")
        }
        InMeetingForegroundService.stop()
    }

    /**
     * 向系统申请录屏权限
     */
    @TargetApi(21)
    internal fun startScreenCapture() {
        // The projection result returns to the activity under request code 10002; this view does
        // not handle it.
        if (isScreenShareSupported()) {
            val mgr = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val projectionIntent = mgr.createScreenCaptureIntent()
            (context as InMeetingActivity).startActivityForResult(projectionIntent, 10002)
        }
    }

    /**
     * @return true if support screen share, otherwise false
     */
    private fun isScreenShareSupported(): Boolean {
        // True only on API 21 or later when system UI's media projection permission activity
        // resolves. The package manager is queried on every call, and a false result is logged
        // each time.
        val intent = Intent()
        intent.setClassName(
            "com.android.systemui", "com.android.systemui.media.MediaProjectionPermissionActivity"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context.packageManager.resolveActivity(
                intent, 0
            ) != null
        ) {
            return true
        }
        WeMeetLog.i(TAG, "replace show screen share btn to docs btn,sysVersion:" + Build.VERSION.SDK_INT)
        return false
    }

    /**
     * Sticky delivery means an exit event posted before registration is still received once this
     * view registers; it sends action 18.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onExitMeetingEvent(event: ExitMeetingEvent) {
        WeMeetLog.i(TAG, event.toString())
        getViewModel(this).handle(18)
    }

    // 关闭共享屏幕
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseSelfScreenShareEvent(event: CloseSelfScreenShareEvent) {
        // Closing from this event passes fromFloating true.
        WeMeetLog.i(TAG, event.toString())
        closeScreenShare(true)
    }

    // 打开共享屏幕
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartRoomsScreenShareEvent(event: StartRoomsScreenShareEvent) {
        // Starts the same screen capture request as the share sheet's first button.
        WeMeetLog.i(TAG, event.toString())
        startScreenCapture()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudRecordLeaveImmersiveMode(event: CloudRecordClickEvent) {
        // Leaves immersive mode by sending action 26.
        WeMeetLog.i(TAG, event.toString())
        notifyExitImmersiveMode()
    }

    /**
     * Tips are dismissed and the menu rebuilt so nothing stays anchored to the old layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        dismissTips()
        refreshMoreMenu()
    }

    /**
     * Hides the current popup and drops the reference.
     */
    fun dismissTips() {
        tipsPopup?.hide()
        tipsPopup = null
    }

    fun dismissActionSheet() {
        mActionSheet?.hide()
    }

    /**
     * Tips show only when the BaseActivity page state is 2 or 3.
     */
    private fun isInMeetingState(): Boolean {
        val baseActivity = context.findActivity() as BaseActivity
        val state: Int = baseActivity.getPageState()
        return state == 3 || state == 2
    }

    /**
     * Only ever makes the invite button visible; nothing here hides it again.
     */
    private fun updateInviteButton() {
        if (!isScreenShareSupported() && docsHidden) {
            val invite = findViewById<Button>(R.id.btnInMeetingInvite)
            invite.visibility = View.VISIBLE
        }
    }

    /**
     * Without screen share this follows docsHidden. When the button is shown its icon and alpha
     * are refreshed too.
     */
    private fun updateDocsVisibility() {
        if (!isScreenShareSupported()) {
            if (docsHidden) {
                val docsBtn = findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
                docsBtn.visibility = View.GONE
            } else {
                val docsBtn = findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
                docsBtn.visibility = View.VISIBLE
                updateDocsIcon()
            }
        }
    }

    private fun updateDocsIcon() {
        // The docs icon is set every time; alpha is 1 when enabled or when no state exists yet,
        // and 0.3 when disabled.
        val enabled: Boolean = docsMenuState?.isEnabled ?: true
        val shareBtn = findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
        shareBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_inmeeting_selecotr_docs, 0, 0)
        if (enabled) {
            val shareBtn = findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
            shareBtn.alpha = 1f
        } else {
            val shareBtn = findViewById<Button>(R.id.btnInMeetingSharedWindowOrDocs)
            shareBtn.alpha = 0.3f
        }
    }

    /**
     * Sends action 26; the onCloudRecordLeaveImmersiveMode subscriber also calls this.
     */
    fun notifyExitImmersiveMode() {
        getViewModel(this).handle(26)
    }

    /**
     * Sends action 25.
     */
    fun notifyEnterImmersiveMode() {
        getViewModel(this).handle(25)
    }

    companion object {
        private const val TAG = "Log"

        // debug logs are skipped in this flavor
        private const val BUILD_FLAVOR = "publish_release"
    }

}
