/*
 * Shows the detail page of one scheduled meeting and binds it to a view model through the MVVM
 * view-group interface. Input comes from the hosting activity: setIntentExtras and
 * handleBundleExtras fill meetingId, meetingType and the pending flags, and once the view model
 * attaches, handleIntent and queryMeetingInfo ask it for data. onStateChange copies each returned
 * "meeting_item" into meetingItem and refreshes every section in a fixed order, then
 * processPendingAction may send a copy back. The @VMProperty methods take separate UI pushes such
 * as labels, PSTN data, tips and popovers, while clicks become viewModel.handle calls with numeric
 * ids. When meetingType becomes 2, the content is swapped for a private-meet layout and several
 * handlers delegate to privateMeetView instead. meetingItem is lateinit, so any method that reads
 * it throws until onStateChange has stored an item.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.clearAllCompoundDrawables
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewTreeAttachOrder
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.PstnArrowTipsBubble
import com.tencent.wemeet.sdk.meeting.premeeting.home.Constant
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.FontUtil
import com.tencent.wemeet.sdk.util.PhoneUtil
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import schedule.binding.IppbxInfoBinding
import schedule.binding.MeetingInfoNewViewBinding
import schedule.binding.MeetingInfoWeChatPrivateMeetBinding
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import app.ui.binding.TextViewHelper

/**
 * The view is its own View.OnClickListener, so several children share onClick, which picks the
 * action by view id. Actions go to the view model as integer ids through viewModel.handle.
 */
@WemeetModule(name = "schedule_meeting")
class MeetingInfoRefactorView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMViewGroup<MeetingInfoRefactorView>, View.OnClickListener {

    /**
     * REQUEST_MODIFY_MEETING is the request code modifyMeeting uses for startActivityForResult,
     * and onActivityResultCheck matches it on the way back.
     */
    companion object {
        private const val REQUEST_MODIFY_MEETING = 10000
        /**
         * These are margins in dp for pstnContentLayout, chosen in onUpdatePstnInfo: 28 when
         * pstnPhoneInfoButton is shown for attend-id tips, 24 when it is hidden.
         */
        private const val PSTN_NUMBER_MARGIN_START_WITH_TIPS = 28
        private const val PSTN_NUMBER_MARGIN_START_NO_TIPS = 24
    }

    // 会议类型，变化时检查是否需要切换到私人会议布局
    private var meetingType: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        onMeetingTypeChanged(oldValue, newValue)
    }

    /**
     * Delegates.observable runs the callback on every assignment, even when the value is
     * unchanged. So each write shows or hides errorLayout and always hides dummyLoadingItems,
     * which means onStateChange's reset to false also ends the loading placeholder.
     */
    private var errorLayoutVisible: Boolean by Delegates.observable(false) { _, _, newValue ->
        ViewUtils.setVisible(binding.errorLayout, newValue)
        ViewUtils.setVisible(binding.dummyLoadingItems, false)
    }

    // PSTN 付费引导气泡
    private var pstnTipsBubble: PstnArrowTipsBubble? = null

    // 付费引导气泡的锚点视图，引导事件发送后清空
    internal var pstnTipsAnchorView: View? = null

    /**
     * The value is cached from onUiDataUpdate so that updateMeetingCodeAndQr can apply it again
     * whenever a new meeting item redraws the code row.
     */
    private var isQrCodeIconVisible: Boolean = false

    /**
     * The popover is held while it is pending or showing. closeTips and the popover's own dismiss
     * listener both set this back to null, and the delayed show in onShowAIHostGuideTips checks it
     * before showing.
     */
    private var guideTipsPopover: AIHostGuideTipsPopover? = null

    /**
     * The item is assigned only in onStateChange, as a copy of the view model's "meeting_item".
     * Reading it earlier throws UninitializedPropertyAccessException, which is why the share-text
     * click in setupHeader checks isInitialized first.
     */
    private lateinit var meetingItem: Variant.Map

    private var nickname: String? = null

    // 是否按下取消，等待取消结果
    private var waitingCancelResult: Boolean = false

    // 待处理：通过 会议号或ID 请求
    private var pendingMeetingIdQuery: Boolean = false

    // 待处理：通过 MeetingItem
    private var pendingMeetingItem: Boolean = false

    // 邮件收件人列表
    private var receiverEmails: List<String>? = null
    /**
     * fromPeriodList is set when both "scheme_url" and "meeting_item" are present and the scheme
     * equals the PERIOD_LIST type. It makes join buttons open the edit page, makes handleIntent
     * forward the intent's item, and makes onShowModifyView finish the activity.
     */
    private var fromPeriodList = false
    private var fromScheduleActivity = false
    /**
     * isSpecificPeriod is set to true only in setupSpecificPeriodUI and is not reset in this file.
     * Once true, setupHeader keeps its short header branch and onUiDataUpdate keeps the invite
     * text on the join buttons.
     */
    private var isSpecificPeriod = false
    /**
     * forceSpecificPeriod is set by onShowModifyView when the modify type is PERIOD_SUB.
     * processPendingAction uses it and clears it once, and only when the refreshed item's
     * "meeting_type" is 1.
     */
    private var forceSpecificPeriod = false

    /**
     * The two-argument ViewBinding inflate adds the layout's children straight into this
     * ConstraintLayout at construction. That is why ConstraintSet.clone(this) and onFinishInflate
     * can reach them.
     */
    private val binding = MeetingInfoNewViewBinding.inflate(LayoutInflater.from(context), this)
    private val topLayoutBinding = binding.topLayoutBinding
    /**
     * bind() does not inflate anything. It maps fields onto views that already sit inside
     * meetingInfoContainer, so this binding and binding point into the same hierarchy.
     */
    private val ippbxInfoBinding = IppbxInfoBinding.bind(binding.meetingInfoContainer)

    /**
     * Each of these lists holds exactly one view. The forEach loops that enable, hide or relabel
     * them therefore act on that single button or text.
     */
    private val joinButtons = arrayListOf(binding.bottomButtonBinding.llJoinMeeting)
    private val joinTexts = arrayListOf(binding.bottomButtonBinding.tvJoin)

    private val melvitroButtons = arrayListOf(binding.bottomButtonBinding.llMelvitroHosting)
    private val melvitroTexts = arrayListOf(binding.bottomButtonBinding.tvMelvitroHosting)
    private val melvitroImages = arrayListOf(binding.bottomButtonBinding.ivMelvitroHosting)
    private val melvitroArrows = arrayListOf(binding.bottomButtonBinding.ivMelvitroHostLinkIcon)

    private val carryRoomsButtons = arrayListOf(binding.bottomButtonBinding.llRoomsJoinMeeting)
    private val carryRoomsTexts = arrayListOf(binding.bottomButtonBinding.tvCarryRoomsJoin)
    /**
     * The flag is cached from "carry_rooms_join_btn_show" in onUiDataUpdate and applied in
     * updateMeetingDetailSections. Until the first UI push arrives it stays false, so the
     * room-join button is hidden.
     */
    private var carryRoomsJoinShow = false

    // 是否隐藏邀请按钮
    private var inviteButtonHidden = false

    private var privateMeetInflated = false

    // 会议ID
    private var meetingId = -1L

    // 邀请按钮文案
    private var inviteButtonText = ""

    // 滚动相关属性
    private var scrollY = 0
    /**
     * The layout listener in onFinishInflate sets this to half of headerLayout.top on every
     * layout, so it stays 0 until the header has been laid out.
     */
    private var scrollThreshold = 0f
    /**
     * Created lazily on first use. Only updateTopBackground uses it, and that runs only from the
     * light-theme scroll listener.
     */
    private val evaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    // 标题
    private var headerTitle = ""

    // 是否为私人微会议
    private var isPrivateWework = false

    /**
     * updateMeetingIconsAndType stores the subject here and updateSubjectView reads it.
     * updateNoOtherDataSections calls them in that order, so the subject and its label indent come
     * from the same item.
     */
    private var subject = ""

    private var privateMeetView: MeetingInfoWeChatPrivateMeetView? = null

    override fun getAttachOrder(): ViewTreeAttachOrder = ViewTreeAttachOrder.ChildFirst

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(592849199)

    /**
     * A new intent is only parsed for fields and flags. No query is started here, so a new
     * meeting_id shows only after the next queryMeetingInfo.
     */
    fun handleIntentChange(intent: Intent) {
        setIntentExtras(intent)
    }

    /**
     * When the modify page returns RESULT_OK for REQUEST_MODIFY_MEETING, a loading dialog is
     * posted to the message queue so it appears after this call returns. Any RESULT_OK result that
     * carries data is then parsed like an intent.
     */
    fun onActivityResultCheck(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_MODIFY_MEETING && resultCode == Activity.RESULT_OK) {
            this.post {
               (activity as? BaseActivity)?.showLoadingDefault(
                   context.getString(R.string.wm_schedule_meeting_info_loading_dialog_title)
               )
            }
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            setIntentExtras(data)
        }
    }

    /**
     * A null intent is ignored. Setting meetingType here goes through its observer, so a change
     * can switch the layout or finish the activity before any data arrives.
     */
    private fun setIntentExtras(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (intent.hasExtra("meeting_id")) {
            meetingId = intent.getLongExtra("meeting_id", -1L)
        }
        // "meeting_type" is read as an untyped extra because it may have been stored as Int or as
        // Long.
        val type = intent.extras?.get("meeting_type")
        if (type is Int) {
            meetingType = type
        }
        // A Long is accepted only below Int.MAX_VALUE. For example 2L becomes 2 and triggers the
        // private layout, while Int.MAX_VALUE itself is ignored.
        if (type is Long && type < Int.MAX_VALUE.toLong()) {
            meetingType = type.toInt()
        }

        intent.apply {
            // Both extras must be present for the origin flags to be set. Each flag is only ever
            // set to true here and never cleared.
            if (hasExtra("scheme_url") && hasExtra("meeting_item")) {
                val schemeUrl = getStringExtra("scheme_url") ?: ""
                if (schemeUrl == Constant.FromWhere.PERIOD_LIST.type) {
                    fromPeriodList = true
                }
                if (schemeUrl == Constant.FromWhere.SCHEDULE_ACTIVITY.type) {
                    fromScheduleActivity = true
                }
            }
            // The flag is recomputed only while it is false, so once a query is pending a later
            // intent cannot cancel it; only processPendingAction clears it. For example, the
            // meetinginfo scheme with "from_rooms_controller" true leaves it false.
            if (!pendingMeetingIdQuery) {
                pendingMeetingIdQuery = getStringExtra("scheme_url") == "wemeet://page/premeeting/meetinginfo"
                if (getBooleanExtra("from_rooms_controller", false)) {
                    pendingMeetingIdQuery = false
                }
            }
            // For a pending query, the recipient list is captured here so that
            // processPendingAction can send it later as "receivers".
            if (pendingMeetingIdQuery) {
                receiverEmails = getStringArrayListExtra("email_to_recipients")
                fromScheduleActivity = true
            }
        }
    }

    /**
     * The Bundle is converted to a Variant map and the recipient list is read unconditionally.
     * "meeting_id" starts a query and marks it pending; only without an id does "meeting_item" get
     * sent directly and mark pendingMeetingItem.
     */
    fun handleBundleExtras(extras: Bundle?) {
        if (extras == null) {
            return
        }

        val bundle = extras.toVariant()
        receiverEmails = bundle["email_to_recipients"].asList().map<Variant, String> { it.asString() }
        if (bundle.has("meeting_type")) {
            meetingType = bundle.getInt("meeting_type")
        }
        if (bundle.has("meeting_id")) {
            // getInteger returns the Long id. The query that follows sends whatever meetingId now
            // holds.
            meetingId = bundle.getInteger("meeting_id")
            pendingMeetingIdQuery = true
            queryMeetingInfo()
        } else if (bundle.has("meeting_item")) {
            pendingMeetingItem = true
            // The getMap result is asserted non-null with !!, so a "meeting_item" key that does
            // not hold a map throws here.
            viewModel.handle(1058765193, bundle.getMap("meeting_item")!!)
        }
    }

    /**
     * 处理从周期会议列表传入的 meeting_item
     */
    private fun handleIntent() {
        // This runs from onViewModelAttached and acts only when the activity came from the period
        // list. It forwards the intent's meeting item to the view model with the same id
        // handleBundleExtras uses.
        val intent = activity.intent
        if (intent != null && fromPeriodList) {
            val meetingItem = intent.getParcelableExtra<Parcelable>("meeting_item")
            meetingItem?.let {
                // The parcelable may be a Variant or a Bundle. Any other type makes the cast to
                // Bundle throw ClassCastException.
                val meetingItemVariant = if (meetingItem is Variant) {
                    meetingItem.asMap()
                } else {
                    (meetingItem as Bundle).toVariant()
                }
                viewModel.handle(1058765193, meetingItemVariant)
            }
        }
    }

    private fun setupHeader(data: Variant.Map) {
        binding.detailInfoHeader.apply {
            // For a specific period occurrence, the header keeps only back and more. The early
            // return skips setRightText and the share-text listener below, so text and listeners
            // from an earlier call stay in place.
            if (isSpecificPeriod) {
                setLeftImage(com.tencent.wemeet.sdk.util.R.drawable.back_normal,
                    com.tencent.wemeet.sdk.util.R.string.abt_common_back)
                setRightImage(true, com.tencent.wemeet.sdk.util.R.drawable.more_normal,
                    R.string.wm_schedule_meeting_info_more_button_desc)
                setRightImageClickLister {
                    viewModel.handle(206662126)
                }
                return
            }
            // The right text is cleared so that only the share image, set next, is shown in that
            // slot.
            setRightText("")
            // 私人会议布局：右侧标题栏分享按钮/更多按钮 不展示
            if (privateMeetInflated) {
                setRightTvClickVisible(false)
                setRightImageVisible(false)
            } else {
                // 分享按钮与更多按钮
                val shareButtonEnable = data.getBoolean("share_button_enable")
                // The drawable reflects "share_button_enable", and "share_button_hidden" replaces
                // the resource with 0 so no image is drawn.
                val shareImageResId = if (shareButtonEnable) {
                    R.drawable.wm_schedule_meeting_ic_share
                } else {
                    R.drawable.wm_schedule_meeting_ic_share_disable
                }
                setRightTextImage(
                    if (!data.getBoolean("share_button_hidden")) shareImageResId else 0,
                    R.string.wm_schedule_meeting_info_share_button_desc
                )
                setRightImage(true,
                    com.tencent.wemeet.sdk.util.R.drawable.more_normal,
                    R.string.wm_schedule_meeting_info_more_button_desc
                )
                setRightImageClickLister {
                    viewModel.handle(206662126)
                }
            }
            setLeftImage(com.tencent.wemeet.sdk.util.R.drawable.back_normal,
                com.tencent.wemeet.sdk.util.R.string.abt_common_back)
            // The click is throttled to once per 1000 ms. The isInitialized check avoids reading
            // meetingItem before the first item has arrived.
            setRightTextClickLister(OnThrottleClickListener({
                if (this@MeetingInfoRefactorView::meetingItem.isInitialized) {
                    showEditPage()
                }
            }, 1000))
        }
    }

    /**
     * The whole current meeting item goes to the view model, so it must already be set; the join
     * buttons call this on the period-list path.
     */
    private fun showEditPage() {
        viewModel.handle(486975057, meetingItem)
    }

    /**
     * The sponsor/owner block is the inverse of the avatar guide extension's visibility: a visible
     * guide hides flatSponsorOwnerContainer. Both onChildViewUpdate and onChildViewsChanged call
     * this.
     */
    private fun handleHideSponsorOrCreatorLogic(data: ExtensionViewItem) {
        val floatAvatarGuideVisible = data.properties.visible
        LoggerHolder.log(6, LogTag.DEFAULT.name, "avatarGuide visible=$floatAvatarGuideVisible", null,
            "MeetingInfoRefactorView.kt", "handleHideSponsorOrCreatorLogic", 489)
        if (floatAvatarGuideVisible) {
            ViewUtils.setVisible(binding.flatSponsorOwnerContainer, false)
        } else {
            ViewUtils.setVisible(binding.flatSponsorOwnerContainer, true)
        }
    }

    /**
     * When period info is shown, the type and pay labels are hidden and the row shows the rule and
     * detail text. updateMeetingIconsAndType runs later in updateNoOtherDataSections and sets
     * these labels' visibility again from their text.
     */
    private fun setupPeriodInfo(data: Variant.Map) {
        if (!data.getBoolean("should_show_period_info")) {
            topLayoutBinding.llPeriodInfo.visibility = GONE
            return
        }
        topLayoutBinding.llPeriodInfo.visibility = VISIBLE
        ViewUtils.setVisible(topLayoutBinding.meetingLabel, false)
        ViewUtils.setVisible(topLayoutBinding.meetingLabel2, false)
        ViewUtils.setVisible(topLayoutBinding.tvPayMeetingIcon, false)
        topLayoutBinding.tvCheckDetail.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_right)
        topLayoutBinding.tvPeriodInfo.text = data.getString("recurring_rule_text")
        topLayoutBinding.tvCheckDetail.text = data.getString("period_meeting_detail_text")
        // inviteButtonHidden is read here so that setupSpecificPeriodUI, called just after, can
        // hide the bottom bar.
        inviteButtonHidden = data.getBoolean("invite_button_hidden")
        if (data.getBoolean("is_specific_period")) {
            setupSpecificPeriodUI(data)
            return
        }
        // Only recurring meetings that are not a specific occurrence get a clickable row, which
        // onClick turns into the period-info action.
        topLayoutBinding.llPeriodInfo.isClickable = true
    }

    /**
     * Each of these helpers checks has() before reading, so a missing key returns the given
     * default ("", false or null) instead of whatever the getter returns for an absent key.
     */
    private fun Variant.Map.getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        if (has(key)) {
            return getBoolean(key)
        }
        return defaultValue
    }

    private fun Variant.Map.getBooleanOrFalse(key: String): Boolean {
        if (has(key)) {
            return getBoolean(key)
        }
        return false
    }

    private fun getStringOrEmpty(data: Variant.Map, key: String): String {
        if (data.has(key)) {
            return data.getString(key)
        }
        return ""
    }

    private fun Variant.Map.getStringOrEmptyValue(key: String): String {
        if (has(key)) {
            return getString(key)
        }
        return ""
    }

    private fun Variant.Map.getStringOrNull(key: String): String? {
        if (has(key)) {
            return getString(key)
        }
        return null
    }

    // Subject
    private fun getMarginSpanSize(): Int {
        if (ViewUtils.isVisible(topLayoutBinding.llPeriodInfo)) {
            return 0
        }
        val normalSize = DimenUtil.dimenToPx(
            if (LocaleManager.isChineseLanguage()) com.tencent.wemeet.uikit.R.dimen.uikit_dimen_14 else com.tencent.wemeet.uikit.R.dimen.uikit_dimen_7
        )
        return (topLayoutBinding.meetingLabel.text.length +
                topLayoutBinding.meetingLabel2.text.length +
                topLayoutBinding.tvPayMeetingIcon.text.length) * normalSize +
                (if (topLayoutBinding.meetingLabel.text.isNotEmpty() || topLayoutBinding.meetingLabel2.text.isNotEmpty() ||
                    topLayoutBinding.tvPayMeetingIcon.text.isNotEmpty()) DimenUtil.dimenToPx(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_16) else 0) +
                (if (topLayoutBinding.meetingLabel.text.isNotEmpty() && topLayoutBinding.meetingLabel2.text.isNotEmpty()) DimenUtil.dpToPx(10f)
                else 0) +
                (if (topLayoutBinding.meetingLabel.text.isNotEmpty() && topLayoutBinding.tvPayMeetingIcon.text.isNotEmpty()) DimenUtil.dimenToPx(
                    com.tencent.wemeet.uikit.R.dimen.uikit_dimen_10)
                else 0) +
                (if (topLayoutBinding.meetingLabel2.text.isNotEmpty() && topLayoutBinding.tvPayMeetingIcon.text.isNotEmpty()) DimenUtil.dimenToPx(
                    com.tencent.wemeet.uikit.R.dimen.uikit_dimen_10)
                else 0)
    }

    /**
     * 获取带缩进的文本
     *
     * @param marginSpanSize 缩进范围
     * @param description 文本描述
     */
    private fun buildLeadingMarginText(
        marginSpanSize: Int,
        description: CharSequence
    ): SpannableStringBuilder {
        // LeadingMarginSpan.Standard(first, 0) indents only the first line; later lines start at
        // 0. The span covers the whole text.
        return SpannableStringBuilder(description).apply {
            setSpan(LeadingMarginSpan.Standard(marginSpanSize, 0),
                0,
                description.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The indent is read from the label text views, so the labels must be updated before this
     * call, as updateNoOtherDataSections does.
     */
    private fun buildSubjectText(subject: CharSequence): SpannableStringBuilder {
        return buildLeadingMarginText(getMarginSpanSize(), subject)
    }

    // Modify
    private fun modifyMeeting(modifyType: String, modifyTypePeriodFrom: String, startForResult: Boolean = false) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$modifyType $modifyTypePeriodFrom", null,
            "MeetingInfoRefactorView.kt", "modifyMeeting", 1151)
        // 传给 ScheduleActivity 前清空邀请列表
        val variantMeetingItem = meetingItem.copy()
        if (variantMeetingItem.has("invite_list") && variantMeetingItem["invite_list"].type() == 6) {
            variantMeetingItem["invite_list"].asList().clear()
        }

        // Only the for-result path produces REQUEST_MODIFY_MEETING in onActivityResultCheck, and
        // with it the loading dialog and the parsing of returned extras.
        if (startForResult) {
            activity.startActivityForResult(
                Intent(activity, ScheduleActivity::class.java)
                    .putExtra("schedule_modify", true)
                    .putExtra("meeting_id", meetingId)
                    .putExtra("modify_type", modifyType)
                    .putExtra("modify_type_period_from", modifyTypePeriodFrom)
                    .putExtra("meetingItem", variantMeetingItem.variant),
               REQUEST_MODIFY_MEETING
            )
        } else {
            activity.startActivity(
                Intent(activity, ScheduleActivity::class.java)
                    .putExtra("schedule_modify", true)
                    .putExtra("meeting_id", meetingId)
                    .putExtra("modify_type", modifyType)
                    .putExtra("modify_type_period_from", modifyTypePeriodFrom)
                    .putExtra("meetingItem", variantMeetingItem.variant)
            )
        }

    }

    /**
     * The meetingType observer calls this. Equal values are ignored; leaving type 2 finishes the
     * activity; entering 2 swaps in the private layout. For example, -1 → 2 swaps the layout, and
     * 2 → 0 finishes.
     */
    private fun onMeetingTypeChanged(oldValue: Int, newValue: Int) {
        if (newValue == oldValue) {
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "meetingType changed from $oldValue to $newValue", null,
            "MeetingInfoRefactorView.kt", "onMeetingTypeChanged", 1450)
        if (oldValue == 2) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "meeting type value update error", null,
                "MeetingInfoRefactorView.kt", "onMeetingTypeChanged", 1453)
            activity.finish()
            return
        }
        if (newValue == 2) {
            setupSharingLayout()
        }
    }

    private fun updateJoinButtonsState() {
        // A missing "state" becomes -1, which counts as allowed. The buttons are enabled only when
        // "join_and_invite_button_enabled" is true and the state is not 1, 3 or 7; state 3, for
        // example, disables them.
        val moreButtonHidden = meetingItem.getBoolean("more_button_hidden")
        val state = if (meetingItem.has("state")) meetingItem.getInt("state") else -1
        val joinButtonsEnable = meetingItem.getBoolean("join_and_invite_button_enabled") &&
                state != 1 && state != 3 && state != 7
        // Once the private layout is in place, the header's right container stays as setupHeader
        // left it.
        if (!privateMeetInflated) {
            binding.detailInfoHeader.setRightContainerVisible(!moreButtonHidden)
        }
        joinButtons.forEach { button ->
            button.isEnabled = joinButtonsEnable
        }
        carryRoomsButtons.forEach { button ->
            button.isEnabled = joinButtonsEnable
        }
    }

    /**
     * ratio = scrollY / scrollThreshold, clamped to 0..1. For example, threshold 100 and scrollY
     * 50 give 0.5, halfway from transparent to white. ArgbEvaluator returns Any, hence the safe
     * cast to Int.
     */
    private fun updateTopBackground() {
        val ratio = (scrollY / scrollThreshold).coerceIn(0f, 1f)
        val color = evaluator.evaluate(ratio, Color.TRANSPARENT, Color.WHITE)
        (color as? Int)?.let {
            binding.headerLayout.setBackgroundColor(it)
        }
    }

    private fun setupScrollListener() {
        // In dark theme the header gets one fixed color and no scroll listener is added. Only the
        // light theme fades with scrolling.
        if (AppThemeUtil.isDarkTheme()) {
            binding.headerLayout.setBackgroundColor(getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_senary))
        } else {
            binding.meetingInfoScrollView.viewTreeObserver.addOnScrollChangedListener {
                scrollY = binding.meetingInfoScrollView.scrollY
                updateTopBackground()
            }
        }
    }

    /**
     * Folding hides moreMeetingInfoContainer and gives precipitationView an 8 dp minimum height;
     * unfolding sets that minimum back to 0.
     */
    private fun setMoreMeetingInfoFold(isFold: Boolean) {
        ViewUtils.setVisible(binding.moreMeetingInfoContainer, !isFold)
        ViewUtils.setMinHeight(binding.precipitationView, DensityUtil.dp2px(if (isFold) 8 else 0))
    }

    private fun setMoreDetailTextViewVisible(visible: Boolean) {
        topLayoutBinding.run {
            // INVISIBLE is used instead of GONE, so the view keeps its space and its width can be
            // measured on the next show.
            if (!visible) {
                tvMoreDetail.visibility = INVISIBLE
                return
            }
            // The check is posted so that tvMoreDetail has its laid-out width. The text is shown
            // only when it fits entirely, for example a 120 px text in a 150 px view.
            tvMoreDetail.post {
                val textWidth = TextViewHelper.measureTextWidth(tvMoreDetail, tvMoreDetail.text)
                logInfo("textWidth:$textWidth, textViewWidth:${tvMoreDetail.width}", "MeetingInfoRefactorView.kt",
                    "setMoreDetailTextViewVisible\$lambda\$18\$lambda\$17", 322)
                tvMoreDetail.visibility = if (tvMoreDetail.width > textWidth) VISIBLE else INVISIBLE
            }
        }
    }

    private fun showModifyMeetingActionSheet(data: Variant.Map) {
        // If the sheet cannot be created, the method returns without doing anything.
        val actionSheet = ActionSheetHolder.create(this) ?: return
        data["items"].asList().forEach { item ->
            val itemMap = item.asMap().copy()
            val itemIsDelete = itemMap.getBooleanOrFalse("destructive")
            var sheetType = if (itemIsDelete) 1 else 0

            // A disabled item's type 6 replaces the destructive type 1, so "enable" false wins
            // over "destructive" true.
            if (!itemMap.getBooleanOrFalse("enable")) {
                sheetType = 6
            }
            actionSheet.addButton(itemMap.getString("title"), 0, sheetType, 0) { _, _, _ ->
                viewModel.handle(433900027, itemMap)
            }
        }
        // Every button press also dismisses the sheet, in addition to the item's own handler.
        actionSheet.setOnButtonClickListener { _, _, _ ->
            actionSheet.dismiss()
        }
        if (data.has("title") && data.getString("title").isNotEmpty()) {
            actionSheet.setMainTitle(data.getString("title"))
        }
        actionSheet.addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
        actionSheet.showAnimated()
    }

    /**
     * Visibility follows whether the value is empty, and setText is skipped when the value equals
     * the current text.
     */
    private fun TextView.textUpdateIfValid(value: CharSequence) {
        ViewUtils.setVisible(this, value.isNotEmpty())
        if (value != text) {
            text = value
        }
    }

    private fun setupDetailInfo() {
        // The state colour is applied only when "state_text_color" is non-empty, with primary text
        // as the fallback inside resolveColorWithDefault.
        topLayoutBinding.tvMeetingState.visibility =
            if (meetingItem.getBoolean("meeting_state_hidden")) View.GONE else View.VISIBLE
        topLayoutBinding.tvMeetingState.text = meetingItem.getString("state_text")
        if (meetingItem.getString("state_text_color").isNotEmpty()) {
            topLayoutBinding.tvMeetingState.setTextColor(meetingItem.resolveColorWithDefault(context, "state_text_color",
                com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
        }
        topLayoutBinding.tvMeetingDetailTimeStart.text = meetingItem.getString("formatted_start_time")
        topLayoutBinding.tvMeetingDetailTimeStart.typeface = FontUtil.getCloudNumberTypeFace()
        topLayoutBinding.tvMeetingDetailMinutes.textUpdateIfValid(meetingItem.getString("duration"))
        // TalkBack reads the duration through a formatted string that wraps the current text,
        // instead of the raw text.
        topLayoutBinding.tvMeetingDetailMinutes.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (host !is TextView) return
                info.text = context.getString(R.string.wm_schedule_meeting_info_duration_cd, host.text)
            }
        }

        topLayoutBinding.tvMeetingDetailTimeEnd.text = meetingItem.getString("formatted_end_time")
        topLayoutBinding.tvMeetingDetailTimeEnd.typeface = FontUtil.getCloudNumberTypeFace()
        topLayoutBinding.tvMeetingDetailTimeStartDate.text = meetingItem.getString("formatted_start_date")
        topLayoutBinding.tvMeetingDetailTimeEndDate.text = meetingItem.getString("formatted_end_date")
        val timeZoneDesc = meetingItem.getString("timezone_desc_mobile")
        topLayoutBinding.tvTimeZone.text = timeZoneDesc
        // The time zone becomes clickable only when it would overflow: text width + 14 dp > 150
        // dp. For example, a 140 dp text gives 154, so taps go to onClick.
        if (TextViewHelper.measureTextWidth(topLayoutBinding.tvTimeZone, timeZoneDesc) +
            DimenUtil.dpToPx(14f) > DimenUtil.dpToPx(150f)) {
            topLayoutBinding.tvTimeZone.setOnClickListener(this)
        } else {
            topLayoutBinding.tvTimeZone.setOnClickListener(null)
        }
        topLayoutBinding.startTimeCD.contentDescription =
            context.getString(R.string.wm_schedule_meeting_info_start_time_cd,
                meetingItem.getString("formatted_start_date"),
                meetingItem.getString("formatted_start_time"))
        topLayoutBinding.endTimeCD.contentDescription =
            context.getString(R.string.wm_schedule_meeting_info_end_time_cd,
                meetingItem.getString("formatted_end_date"),
                meetingItem.getString("formatted_end_time"))

        // 会议状态为 1/3/7 时禁用加入和呼叫会议室按钮
        val state = if (meetingItem.has("state")) meetingItem.getInt("state") else -1
        // For states 1, 3 and 7 the buttons and the header's right side are disabled. Otherwise
        // they are only made visible; updateMeetingDetailSections then sets visibility from flags,
        // and updateJoinButtonsState sets enablement, both later in onStateChange.
        if (state == 1 || state == 3 || state == 7) {
            joinButtons.forEach { button ->
                button.isEnabled = false
            }
            carryRoomsButtons.forEach { button ->
                button.isEnabled = false
            }

            binding.detailInfoHeader.setRightEnable(false)
        } else {
            joinButtons.forEach { button ->
                ViewUtils.setVisible(button, true)
            }
            carryRoomsButtons.forEach { button ->
                ViewUtils.setVisible(button, true)
            }
        }
    }

    /**
     * The request carries whatever meetingId holds, which is -1 if no id has arrived yet. Callers
     * are handleBundleExtras, onViewModelAttached, the error-layout retry and a successful cancel.
     */
    private fun queryMeetingInfo() {
        viewModelScope.launch {
            viewModel.handle(153876684,
                Variant.CREATOR.ofMap("meeting_id" to meetingId))
        }
    }

    fun closeTips() {
        // The view model is notified only while attached, inside viewModelScope. The popover is
        // dismissed at once. With no popover, the method only sets the field to null.
        guideTipsPopover?.let {
            viewModelScope.launch {
                if (isViewModelAttached()) {
                    viewModel.handle(631779824)
                }
            }
            it.dismiss()
        }

        guideTipsPopover = null
    }

    /**
     * The lambda swaps the stub for the extension view at the same index and with the stub's
     * layout params. If the stub is missing or the extension view is null, nothing changes, so a
     * second call after a replacement does nothing.
     */
    private fun replaceStub(stubId: Int, childItem: ExtensionViewItem) {
        // 用扩展视图替换 parent 中的占位视图
        val replaceStubView = { parent: ViewGroup ->
            val stubView = parent.findViewById<View>(stubId)
            val stubIndex = if (stubView != null) parent.indexOfChild(stubView) else -1
            val extensionView = childItem.view
            if (stubIndex != -1 && extensionView != null) {
                parent.removeView(stubView)
                parent.addView(extensionView, stubIndex, stubView.layoutParams)
            }
        }
        // A few stubs live in specific containers. Any other id is searched in
        // moreMeetingInfoContainer, so a new stub must be placed there or given its own branch.
        when (stubId) {
            R.id.stubBusinessMeetingCapacity -> replaceStubView(topLayoutBinding.businessContainerLayout)
            R.id.stubAvatarCapacityGuide -> replaceStubView(topLayoutBinding.businessContainerLayout)
            R.id.meetingRoomStub -> replaceStubView(ippbxInfoBinding.locationContentLayout)
            R.id.enrollStub -> replaceStubView(binding.bottomButtonBinding.container)
            else -> replaceStubView(binding.moreMeetingInfoContainer)
        }
    }

    private fun setupPstnShowAll() {
        ippbxInfoBinding.pstnShowAllButton.setOnThrottleClickListener {
            viewModel.handle(919884681)
        }
    }

    /**
     * This runs at most once. It re-anchors svMeetingInfoContent under headerLayout, removes the
     * normal info container from the scroll view and hides the bottom bar. The private layout is
     * then inflated into the scroll view, taking the container's place.
     */
    private fun setupSharingLayout() {
        if (privateMeetInflated) {
            return
        }
        // 内容区顶部改为对齐 headerLayout 底部
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.clear(R.id.svMeetingInfoContent, ConstraintSet.TOP)
        constraintSet.connect(R.id.svMeetingInfoContent, ConstraintSet.TOP,
            R.id.headerLayout, ConstraintSet.BOTTOM)
        constraintSet.applyTo(this)
        binding.meetingInfoScrollView.removeView(binding.meetingInfoContainer)
        binding.bottomButtonBinding.root.visibility = GONE
        val privateMeetView = MeetingInfoWeChatPrivateMeetBinding.inflate(
            LayoutInflater.from(context),
            binding.meetingInfoScrollView,
            true
        ).root
        this.privateMeetView = privateMeetView
        privateMeetInflated = true
    }

    /**
     * Each attach to a window sends these one-off actions again when the activity's extras still
     * carry "from_schedule_succeed" or "from_webinar".
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val extras = activity.intent?.extras
        if (extras != null && extras.getBoolean("from_schedule_succeed")) {
            viewModel.handle(993476404)
        }
        if (extras != null && extras.getBoolean("from_webinar")) {
            viewModel.handle(964771033)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 初始化导航栏
        val intent = activity.intent
        // The intent is parsed first, so meetingType and the flags are set before any listener or
        // data path reads them. A type of 2 already swaps the layout here.
        setIntentExtras(intent)
        binding.detailInfoHeader.apply {
            setMiddleTextSize(DimenUtil.dimenToPx(com.tencent.wemeet.module.base.R.dimen.schedule_common_text_size).toFloat())
            setLeftImage(com.tencent.wemeet.sdk.util.R.drawable.back_normal,
                com.tencent.wemeet.sdk.util.R.string.abt_common_back)
            setLeftClickListener {
                activity.finish()
            }
        }

        // 设置点击事件
        topLayoutBinding.llPeriodInfo.setOnThrottleClickListener(this, 1000)
        // On the period-list path the join button opens the edit page, which needs meetingItem to
        // be set; otherwise it sends the join action.
        joinButtons.forEach { button ->
            button.setOnThrottleClickListener({
                if (fromPeriodList) {
                    showEditPage()
                } else {
                    viewModel.handle(754566787)
                }
            }, 1000)
        }
        carryRoomsButtons.forEach { button ->
            button.setOnThrottleClickListener({
                viewModel.handle(593183111)
            }, 1000)
        }
        melvitroButtons.forEach { button ->
            button.setOnThrottleClickListener({
                // The guide popover is closed before the same join action is sent, so it does not
                // stay over the button.
                closeTips()
                viewModelScope.launch {
                    viewModel.handle(754566787)
                }
            }, 1000)
        }
        ippbxInfoBinding.pstnPhoneNumbers.clickListener = {
            viewModel.handle(56059040, it)
        }
        topLayoutBinding.copyMeetingCode.setOnClickListener(this)
        topLayoutBinding.qrCodeIcon.setOnClickListener(this)
        topLayoutBinding.tvMeetingTitle.setOnThrottleClickListener(this, 1000)
        topLayoutBinding.tvRemark.setOnThrottleClickListener(this, 1000)
        topLayoutBinding.tvTimeZone.setOnThrottleClickListener(this, 1000)
        topLayoutBinding.tvMoreDetail.setOnClickListener(this)
        topLayoutBinding.ivMore.setOnClickListener(this)
        // loading占位布局提升3倍高度
        val loadingLayoutParams = binding.dummyLoadingItems.layoutParams
        // Only a fixed positive height is tripled, for example 100 px becomes 300 px. Wrap_content
        // and match_parent are negative constants, so they fall to the log branch.
        if (loadingLayoutParams != null && loadingLayoutParams.height > 0) {
            loadingLayoutParams.height *= 3
            binding.dummyLoadingItems.requestLayout()
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "MeetingInfoRefactorView.kt", "onFinishInflate", 187)
        }
        // headerLayout 布局变化时更新 scrollThreshold
        binding.headerLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scrollThreshold = binding.headerLayout.top * 0.5f
        }
        setupScrollListener()
        setupPstnShowAll()
        binding.payPlanTips.actionTextClickListener = {
            viewModel.handle(250040071, Variant.CREATOR.ofMap("from" to 1))
        }
        binding.bottomButtonBinding.root.background = ContextCompat.getDrawable(context,
            com.tencent.wemeet.module.base.R.drawable.bg_schedule_item_normal)

        // The error layout works as a retry: tapping it asks for the meeting again with the
        // current meetingId.
        binding.errorLayout.setOnThrottleClickListener {
            queryMeetingInfo()
        }
        ippbxInfoBinding.pstnPhoneInfoButton.setOnShowListener {
            // The attached check keeps the show event from reaching a view model that is not bound
            // yet.
            if (viewModel.attached) {
                viewModel.handle(742054558)
            }
        }
        binding.ownerAvatar.setOnThrottleClickListener {
            viewModel.handle(707436859)
        }
    }

    /**
     * Both calls need the view model. handleIntent forwards a period-list item, and
     * queryMeetingInfo then fetches by meetingId.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleIntent()
        queryMeetingInfo()
    }

    /**
     * Marks the view as a specific occurrence. The join button then shows the invite text with a
     * background that depends on "share_button_enable", the period row stops being clickable, and
     * the bottom bar is hidden when inviteButtonHidden is set.
     */
    private fun setupSpecificPeriodUI(data: Variant.Map) {
        isSpecificPeriod = true
        inviteButtonText = data.getString("invite_button_text")
        topLayoutBinding.tvCheckDetail.clearAllCompoundDrawables()
        // Only the end padding changes, to dimen_3, because the arrow drawable was just removed.
        topLayoutBinding.tvCheckDetail.setPadding(topLayoutBinding.tvCheckDetail.paddingLeft,
            topLayoutBinding.tvCheckDetail.paddingTop,
            DimenUtil.dimenToPx(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_3),
            topLayoutBinding.tvCheckDetail.paddingBottom)
        topLayoutBinding.llPeriodInfo.isClickable = false
        // 加入按钮显示邀请文案
        joinTexts.forEach { text ->
            text.text = inviteButtonText
        }
        val bgDrawable = if (data.getBoolean("share_button_enable")) {
            com.tencent.wemeet.module.base.R.drawable.selector_can_disable_btn
        } else {
            com.tencent.wemeet.module.base.R.drawable.shape_light_blue_disabled
        }
        binding.bottomButtonBinding.llJoinMeeting.setBackgroundResource(bgDrawable)
        ViewUtils.setVisible(binding.bottomButtonBinding.root, !inviteButtonHidden)
    }

    /**
     * The room-join visibility comes from the last onUiDataUpdate, not from this item.
     */
    private fun updateMeetingDetailSections(data: Variant.Map) {
        val enterMeetingButtonShow = !data.getBoolean("enter_meeting_button_hidden")
        joinButtons.forEach { button ->
            ViewUtils.setVisible(button, enterMeetingButtonShow)
        }
        carryRoomsButtons.forEach { button ->
            ViewUtils.setVisible(button, carryRoomsJoinShow)
        }
    }

    /**
     * The QR icon uses the cached isQrCodeIconVisible, so an item refresh does not undo what the
     * UI data push decided.
     */
    private fun updateMeetingCodeAndQr(data: Variant.Map) {
        ViewUtils.setVisible(topLayoutBinding.meetingCodeLayout, true)
        topLayoutBinding.tvMeetingCode.text = data.getString("formatted_meeting_code")
        topLayoutBinding.tvMeetingCode.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (host !is TextView) return
                info.text = context.getString(R.string.wm_schedule_meeting_info_code_title, host.text)
            }
        }
        ViewUtils.setVisible(topLayoutBinding.qrCodeIcon, isQrCodeIconVisible)
    }

    private fun updateMeetingIconsAndType(data: Variant.Map) {
        val isWeWorkMeeting = data.getBooleanOrDefault("is_wework_meeting", false)
        // The wework title is used only when the flag is true and the key exists. Otherwise ""
        // hides the view through textUpdateIfValid, and the next line also ties visibility to the
        // flag.
        val weWorkMeetingTitle = if (isWeWorkMeeting && data.has("wework_meeting_title")) {
            data.getString("wework_meeting_title")
        } else {
            ""
        }
        topLayoutBinding.tvWeworkMeeting.textUpdateIfValid(weWorkMeetingTitle)
        ViewUtils.setVisible(topLayoutBinding.tvWeworkMeeting, isWeWorkMeeting)
        topLayoutBinding.meetingLabel.textUpdateIfValid(data.getString("meeting_type_text"))
        // 会议内外标签
        topLayoutBinding.meetingLabel2.textUpdateIfValid(data.getString("internal_text"))
        topLayoutBinding.tvPayMeetingIcon.textUpdateIfValid(data.getStringOrEmptyValue("pay_meeting_text"))
        subject = data.getString("subject")
    }

    /**
     * buildSubjectText reads the label views, so this has to run after updateMeetingIconsAndType,
     * as the order in updateNoOtherDataSections ensures.
     */
    private fun updateSubjectView() {
        topLayoutBinding.tvMeetingTitle.text = buildSubjectText(subject)
        topLayoutBinding.tvMeetingTitle.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (host !is TextView) return
                info.text = context.getString(R.string.wm_schedule_meeting_info_subject_title, host.text)
            }
        }
    }

    private fun setupHostNicknameLayout(data: Variant.Map) {
        val sponsorText = data.getStringOrEmptyValue("meeting_info_sponsor_text")
        // A non-empty sponsor text wins and hides the owner row. Otherwise the owner row shows
        // only if "creator_nickname" is non-empty.
        if (sponsorText.isNotEmpty()) {
            ViewUtils.setVisible(binding.sponsorLayout, true)
            ViewUtils.setVisible(binding.ownerLayout, false)
            binding.meetingSponsor.text = sponsorText
            binding.meetingSponsorLabel.text = data.getStringOrEmptyValue("meeting_info_sponsor_title")
        } else {
            ViewUtils.setVisible(binding.sponsorLayout, false)
            ViewUtils.setVisible(binding.ownerLayout, data.getString("creator_nickname").isNotEmpty())
        }
        binding.meetingOwnerLabel.text = data.getString("meeting_creator_desc")
        // The avatar map is asserted non-null with !!, so an item without
        // "meeting_creator_avatar_info" throws.
        binding.ownerAvatar.setUser(data.getMap("meeting_creator_avatar_info")!!)
        binding.meetingOwner.text = data.getString("creator_nickname")
        val meetingCreator = data.getString("meeting_creator_desc")
        val creatorNickName = data.getString("creator_nickname")
        // The description and nickname are captured now and read out joined with no separator.
        binding.meetingOwner.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = meetingCreator + creatorNickName
            }
        }
    }

    private fun updateMeetingNote(data: Variant.Map) {
        val remarkText = data.getStringOrEmptyValue("meeting_note_text")
        val remarkButtonText = data.getStringOrEmptyValue("meeting_note_add_button_text")
        // If both the note and the add-button text are empty, the row is hidden. An empty note
        // shows the add text in the septenary colour with no icon; a note shows in primary colour
        // with the edit icon.
        topLayoutBinding.tvRemark.apply {
            ViewUtils.setVisible(this, remarkText.isNotEmpty() || remarkButtonText.isNotEmpty())
            if (remarkText.isEmpty()) {
                text = remarkButtonText
                setTextColor(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                text = remarkText
                setTextColor(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
                setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    R.drawable.wm_schedule_meeting_remark_edit,
                    0)
            }
        }
    }

    /**
     * The order matters. setupPeriodInfo sets inviteButtonHidden and isSpecificPeriod,
     * updateMeetingIconsAndType fills the labels and subject, and updateSubjectView comes last
     * because it measures those labels.
     */
    private fun updateNoOtherDataSections(data: Variant.Map) {
        setupPeriodInfo(data)
        updateMeetingDetailSections(data)
        updateMeetingCodeAndQr(data)
        setupHostNicknameLayout(data)
        updateMeetingIconsAndType(data)
        updateMeetingNote(data)
        updateSubjectView()
    }

    private fun updateLocation(data: Variant.Map) {
        ippbxInfoBinding.locationText.text = data.getString("location")
        // The location text is hidden when empty. The password fields are always overwritten, and
        // their layouts' visibility comes from separate @VMProperty updates.
        ViewUtils.setVisible(ippbxInfoBinding.locationText, data.getString("location").isNotEmpty())
        ippbxInfoBinding.passwordText.text = data.getString("password")
        ippbxInfoBinding.pstnPasswordText.text = data.getString("meeting_pstn_password")
    }

    /**
     * Reveals the top layout and hides the loading placeholder once a meeting item is present.
     */
    private fun showLoadingState() {
        topLayoutBinding.root.visibility = VISIBLE
        ViewUtils.hide(binding.dummyLoadingItems)
    }

    private fun processPendingAction(action: Int) {
        // && binds tighter than ||, so this runs when the action is the query id with a pending
        // query, or whenever pendingMeetingItem is set, whatever the action.
        if (action == 153876684 && pendingMeetingIdQuery || pendingMeetingItem) {
            val emailList: Array<String>? = receiverEmails?.toTypedArray()

            val variant = meetingItem.copy()
            // The forced occurrence flag is consumed only for a "meeting_type" of 1; for any other
            // type it stays set for a later refresh.
            if (variant.get("meeting_type").asInt() == 1 && forceSpecificPeriod) {
                variant["is_specific_period"] = true
                forceSpecificPeriod = false
            }

            variant["'is_specific_period"] = false
            // 私人会议布局与私人微会议不打开预约面板
            if (!privateMeetInflated && !isPrivateWework) {
                variant["receivers"] = Variant.CREATOR.ofList(emailList?.asList() ?: ArrayList<String>())
                variant["meeting_item"] = meetingItem.copy()
                viewModel.handle(1170358017, variant)
            }
            pendingMeetingIdQuery = false
            pendingMeetingItem = false
        }
    }

    // **************************************** Handle Function *********************************************************/

    override fun onChildViewUpdate(childItem: ExtensionViewItem) {
        // Only the avatar guide extension reacts to single-child updates. Other extension ids fall
        // through with no effect.
        super.onChildViewUpdate(childItem)
        when (childItem.properties.extensionId()) {
            "business:extension:business.avatar_capacity_guide" -> handleHideSponsorOrCreatorLogic(childItem)
        }
    }

    /**
     * 按顺序将扩展子视图替换到对应的占位位置
     *
     * @param childrenItems 子视图列表
     */
    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "items =  ${childrenItems.size}", null,
            "MeetingInfoRefactorView.kt", "onChildViewsChanged", 401)
        // The i-th child goes to the i-th stub, so the view model's child order must match this
        // array. More than its 16 entries would make stubIds[index] throw.
        val stubIds = arrayOf(
            R.id.stubHostKey,
            R.id.meetingRoomStub,
            R.id.stubDocs,
            R.id.stubVote,
            R.id.internalInviteStub,
            R.id.weworkInviteStub,
            R.id.enrollCountStub,
            R.id.webinarSettingStub,
            R.id.liveStub,
            R.id.simultaneousStub,
            R.id.stubEnrollQuestion,
            R.id.enrollStub,
            R.id.payOrderInfoStub,
            R.id.stubAppBox,
            R.id.stubBusinessMeetingCapacity,
            R.id.stubAvatarCapacityGuide
        )
        LoggerHolder.log(6, LogTag.DEFAULT.name, childrenItems.toString(), null,
            "MeetingInfoRefactorView.kt", "onChildViewsChanged", 476)
        // The properties are applied to the child views before they are moved into the stubs.
        childrenItems.applyPropertiesToViews()
        childrenItems.forEachIndexed { index, item ->
            replaceStub(stubIds[index], item)
            val floatAvatarGuideExtensionId = "business:extension:business.avatar_capacity_guide"
            if (item.properties.extensionId() == floatAvatarGuideExtensionId) {
                handleHideSponsorOrCreatorLogic(item)
            }
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // These error texts are set once at stateless init and reused whenever state 3 shows
        // errorLayout.
        binding.errorStateText.text = value.getString("query_error_text")
        binding.loadingAgainText.text = value.getString("loading_again_text")
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        // State 4 closes the page. State 3 shows the error toast and errorLayout. Any other state
        // first hides errorLayout, which through its observer also hides the loading placeholder.
        if (state == 4) {
            activity.finish()
            return
        }
        errorLayoutVisible = false
        if (state == 3) {
            (activity as? BaseActivity)?.showToast(value["data"].asMap().getString("error_msg"))
            errorLayoutVisible = true
            return
        }
        // privateMeetView gets its own copy, so changes it makes cannot reach the value read
        // below.
        privateMeetView?.onStateChange(value.copy())
        val data = value["data"].asMap()
        if (data.has("action")) {
            val action = data["action"].asInt()
            if (action != 129559577) {
                // This action is not rendered; its data goes straight back as a query.
                if (action == 361142971) {
                    viewModel.handle(153876684, data)
                    return
                }
                val item = data.getMap("meeting_item")
                if (item != null) {
                    // Assigning meetingType may swap to the private layout or finish the activity
                    // before the sections refresh. meetingId is refreshed from the item, and
                    // setupHeader runs after privateMeetInflated is final.
                    meetingItem = item.copy()
                    meetingType = meetingItem.getInt("meeting_type")
                    showLoadingState()
                    setupDetailInfo()
                    updateNoOtherDataSections(meetingItem)
                    updateLocation(meetingItem)
                    meetingId = meetingItem.getInteger("meeting_id")
                    setupHeader(meetingItem)
                    updateJoinButtonsState()
                    processPendingAction(action)
                    return
                }
            } else if (state != 1) {
                if (state == 2 && waitingCancelResult) {
                    (activity as? BaseActivity)?.showToast(
                        context.getString(R.string.schedule_succ_cancel_meeting_success), 0)
                    queryMeetingInfo()
                    waitingCancelResult = false
                    return
                }
            } else {
                waitingCancelResult = true
            }
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kShowMoreActionSheet)
    fun onShowMoreActionSheet(data: Variant.Map) {
        // With the private layout in place its view handles the sheet. If privateMeetView is null
        // the normal sheet is used instead.
        if (privateMeetInflated) {
            privateMeetView?.let {
                it.onShowMoreActionSheet(data)
                return
            }
        }
        showModifyMeetingActionSheet(data)
    }

    /**
     * 显示修改会议页面
     *
     * @param data Variant
     * */
    @VMProperty(name = RProp.MeetingInfoVm_kShowModifyView)
    fun onShowModifyView(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue $data", null,
            "MeetingInfoRefactorView.kt", "onShowModifyView", 1130)
        // A meeting_type of 1 or a period-list origin gives PERIOD_SUB, and anything else gives
        // NORMAL. For example, a type 1 meeting opened from home gives PERIOD_SUB, sets
        // forceSpecificPeriod and starts the edit for a result.
        val currentMeetingType = meetingItem.getInt("meeting_type")
        val isPeriodType = currentMeetingType == 1
        val modifyType = if (!fromPeriodList && !isPeriodType) {
            ViewDefineConstant.ModifyType.NORMAL
        } else {
            ViewDefineConstant.ModifyType.PERIOD_SUB
        }
        // From the period list the edit page is started without a result and this activity
        // finishes, so the flag is cleared first.
        if (fromPeriodList) {
            forceSpecificPeriod = false
            modifyMeeting(modifyType.type,
                ViewDefineConstant.ModifyTypePeriodFrom.PERIOD_LIST.type
            )
            activity.finish()
        } else {
            forceSpecificPeriod = (modifyType == ViewDefineConstant.ModifyType.PERIOD_SUB)
            modifyMeeting(modifyType.type,
                ViewDefineConstant.ModifyTypePeriodFrom.HOME.type,
                startForResult = true
            )
        }
    }

    /**
     * 显示修改周期会议页面
     *
     * @param data Variant
     * */
    @VMProperty(name = RProp.MeetingInfoVm_kShowModifyPeriodView)
    fun onShowModifyPeriodView(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue $data", null,
            "MeetingInfoRefactorView.kt", "onShowModifyPeriodView", 1145)
        // Editing the whole series never forces the occurrence flag, so it is cleared before
        // launching.
        forceSpecificPeriod = false

        modifyMeeting(ViewDefineConstant.ModifyType.PERIOD.type,
            ViewDefineConstant.ModifyTypePeriodFrom.HOME.type,
            startForResult = true)
    }

    /**
     * 更新UI，通用数据
     *
     * @param data 更新的数据
     * */
    @VMProperty(name = RProp.MeetingInfoVm_kUiData)
    fun onUiDataUpdate(data: Variant.Map) {
        // The private view gets a copy of the same UI data before this view updates its own
        // labels.
        privateMeetView?.onUiDataUpdate(data.copy())
        // 标题
        headerTitle = data.getString("text_title")
        binding.detailInfoHeader.setMiddleText(headerTitle)
        ippbxInfoBinding.passwordPromptText.text = data.getString("text_meeting_pw")
        ippbxInfoBinding.pstnPasswordPromptText.text = data.getString("text_meeting_pstn_pw")
        ippbxInfoBinding.locationPromptText.text = data.getString("text_meeting_location")

        // 更新按钮文本
        joinTexts.forEach { text ->
            text.text = if (isSpecificPeriod) inviteButtonText else data.getString("text_join_meeting")
        }
        // 呼叫会议室按钮文本
        carryRoomsJoinShow = data.getBoolean("carry_rooms_join_btn_show")
        carryRoomsTexts.forEach { text ->
            text.text = data.getString("text_carry_rooms_join")
        }

        // 会议号
        topLayoutBinding.tvMeetingDetailInfoMeetingCode.text = data.getString("text_meeting_code")

        // 最大承载人数
        ippbxInfoBinding.memberLimitItem.tableTitleText = data.getString("text_meeting_member_limit")

        // 二维码图标
        isQrCodeIconVisible = !data.getStringOrNull("text_meeting_qr_code").isNullOrEmpty()
        ViewUtils.setVisible(topLayoutBinding.qrCodeIcon, isQrCodeIconVisible)

        // 会议介绍
        if (data.has("show_meeting_introduction") && data.getBoolean("show_meeting_introduction")) {
            ViewUtils.setVisible(binding.meetingIntroductionLayout, true)
            binding.meetingIntroductionLabel.text = data.getString("text_meeting_introduction")
            binding.meetingIntroductionText.text = data.getString("text_meeting_introduction_content")
            binding.meetingIntroductionText.setOnThrottleClickListener(this)
        } else {
            ViewUtils.setVisible(binding.meetingIntroductionLayout, false)
        }

        topLayoutBinding.tvMoreDetail.text = data.getString("more_detail_text")

        // 元宝部分
        val melvitroButtonHiddenState = !data.has("melvitro_hosting_button_hidden") ||
                data.getBoolean("melvitro_hosting_button_hidden")
        val melvitroButtonEnableState = data.has("melvitro_hosting_button_enabled") &&
                data.getBoolean("melvitro_hosting_button_enabled")
        melvitroTexts.forEach { text ->
            text.text = if (data.has("melvitro_hosting_button_text")) {
                data.getString("melvitro_hosting_button_text")
            } else {
                ""
            }
            text.isEnabled = melvitroButtonEnableState
        }
        melvitroImages.forEach {
            ViewUtils.setVisible(it, data.has("melvitro_hosting_button_img_show") &&
                    data.getBoolean("melvitro_hosting_button_img_show"))
        }
        melvitroArrows.forEach { imageView ->
            val arrowVisibilityState = data.has("melvitro_hosting_button_arrow_show") &&
                    data.getBoolean("melvitro_hosting_button_arrow_show")
            ViewUtils.setVisible(
                imageView,
                arrowVisibilityState
            )
            // The link arrow's drawable follows the enabled state even while the arrow itself is
            // hidden.
            if (melvitroButtonEnableState) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wm_schedule_meeting_ic_ai_host_link))
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wm_schedule_meeting_ic_ai_host_link_disable))
            }
        }
        melvitroButtons.forEach { view ->
            view.isEnabled = melvitroButtonEnableState
            ViewUtils.setVisible(view, !melvitroButtonHiddenState)
        }
    }

    /**
     * 更新人数上限文案
     *
     * @param data 需要显示的数据
     * */
    @VMProperty(name = RProp.MeetingInfoVm_kMemberCountLimitUiData)
    fun onMemberLimitTextUpdate(data: Variant.Map) {
        val memberLimit = data.getString("member_limit_desc")
        val memberCapacityCardText = data.getString("capacity_card_desc")
        // The limit and capacity-card descriptions are joined directly, with no separator.
        ippbxInfoBinding.memberLimitItem.descText = memberLimit + memberCapacityCardText
    }

    /**
     * PSTN相关信息更新
     *
     * @param params 更新的数据
     */
    @VMProperty(name = RProp.MeetingInfoVm_kPstnInfo)
    fun onUpdatePstnInfo(params: Variant.Map) {
        // The private view gets a copy first, then the normal PSTN block is updated.
        privateMeetView?.onUpdatePstnInfo(params.copy())
        ViewUtils.setVisible(ippbxInfoBinding.pstnLayout, params.getBoolean("meeting_pstn_visibility"))
        ippbxInfoBinding.pstnPhoneNumberPromptText.text = params.getString("text_meeting_pstn")
        ippbxInfoBinding.pstnPhoneNumbers.setPstnNumbers(params["meeting_pstn_numbers"].asList())
        ippbxInfoBinding.pstnMeetingMemberId.text = params.getString("meeting_pstn_member")
        ViewUtils.setVisible(ippbxInfoBinding.pstnMeetingMemberId,
            params.getString("meeting_pstn_member").isNotEmpty()
        )

        // 呼入禁用
        val pstnDisableText = params.getString("meeting_pstn_disable_text")
        ippbxInfoBinding.pstnNotAllowCallText.text = pstnDisableText
        ViewUtils.setVisible(ippbxInfoBinding.pstnNotAllowCallText, pstnDisableText.isNotEmpty())

        // 呼入未禁用时才显示号码内容
        ViewUtils.setVisible(ippbxInfoBinding.pstnContentLayout, pstnDisableText.isEmpty())

        // 设置呼入号码非禁用状态下的id提示文案
        val attendIdTips = if (!params.has("attend_id_tips")) "" else params.getString("attend_id_tips")
        if (TextUtils.isEmpty(attendIdTips)) {
            ViewUtils.setVisible(ippbxInfoBinding.pstnPhoneInfoButton, false)
            // The layout params are changed in place, which is why requestLayout follows. The
            // margins are 24 dp without tips and 28 dp with the info button.
            val layoutParams = ippbxInfoBinding.pstnContentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = DimenUtil.dpToPx(PSTN_NUMBER_MARGIN_START_NO_TIPS.toFloat())
        } else {
            ViewUtils.setVisible(ippbxInfoBinding.pstnPhoneInfoButton, true)
            ippbxInfoBinding.pstnPhoneInfoButton.infoText = attendIdTips
            val layoutParams = ippbxInfoBinding.pstnContentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = DimenUtil.dpToPx(PSTN_NUMBER_MARGIN_START_WITH_TIPS.toFloat())
        }
        ippbxInfoBinding.pstnContentLayout.requestLayout()
        ippbxInfoBinding.pstnShowAllButton.let {
            ViewUtils.setVisible(it, params.getBoolean("show_fold_or_unfold"))
            if (ViewUtils.isVisible(it)) {
                // "can_fold" picks the up arrow, otherwise the down arrow. The visible button gets
                // a larger touch area through expandTouchArea(40).
                if (params.getBoolean("can_fold")) {
                    it.setImageDrawable(ContextCompat.getDrawable(it.context,
                        com.tencent.wemeet.sdk.util.R.drawable.icon_pstn_arrow_up))
                } else {
                    it.setImageDrawable(ContextCompat.getDrawable(it.context,
                        com.tencent.wemeet.sdk.util.R.drawable.icon_pstn_arrow_down))
                }
                it.expandTouchArea(40)
            } else {
                (it.parent as View).touchDelegate = null
            }
        }

        // 存在 AID 时显示 AID
        val aid = getStringOrEmpty(params, "inside_meeting_number")
        // A blank "inside_meeting_number" hides the IPPBX block. Otherwise the number and its
        // label, read with the has-checked helper, are shown.
        if (aid.isBlank()) {
            ViewUtils.setVisible(ippbxInfoBinding.ippbxLayout, false)
        } else {
            ViewUtils.setVisible(ippbxInfoBinding.ippbxLayout, true)
            ippbxInfoBinding.ippbxNumberText.text = aid
            ippbxInfoBinding.ippbxText.text = getStringOrEmpty(params, "inside_meeting_text")
        }
    }

    /**
     * 显示 PSTN 首次付费引导气泡
     *
     * @param params 引导数据
     */
    @VMProperty(name = RProp.MeetingInfoVm_kPstnFirstPayGuide)
    @SuppressLint("RtlHardcoded")
    fun onPstnFirstPayGuideShow(params: Variant.Map) {
        // With the private layout in place its view shows the guide. If privateMeetView is null
        // the bubble is built here instead.
        if (privateMeetInflated) {
            privateMeetView?.let {
                it.onPstnFirstPayGuideShow(params)
                return
            }
        }
        // pstnTipsBubble is never set back to null in this file, so only the first push creates a
        // bubble and later pushes return here.
        if (pstnTipsBubble != null) {
            return
        }
        val bubble = PstnArrowTipsBubble(context, 5)
        pstnTipsBubble = bubble
        bubble.bindTexts(
            params.getString("guide_title"),
            params.getString("guide_content"),
            params.getString("guide_action_text")
        )
        bubble.setContentWidth(250f)
        val tipsParams = params.copy()
        // The bubble is anchored to the PSTN prompt text after layout. Its callback hands a copy
        // of the params to handlePstnFirstPayGuideShow in viewModelScope and returns true.
        bubble.showAfterLayout(ippbxInfoBinding.pstnPhoneNumberPromptText) {
            viewModelScope.launch {
                this@MeetingInfoRefactorView.handlePstnFirstPayGuideShow(tipsParams)
            }
            true
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kPasswordVisible)
    fun onPasswordVisibilityUpdate(visible: Boolean) {
        // The password rows use GONE directly, while the location row goes through
        // ViewUtils.setVisible.
        ippbxInfoBinding.passwordLayout.visibility = if (visible) VISIBLE else GONE
    }

    @VMProperty(name = RProp.MeetingInfoVm_kPstnPasswordVisible)
    fun onPstnPasswordVisibleUpdate(visible: Boolean) {
        ippbxInfoBinding.pstnPasswordLayout.visibility = if (visible) VISIBLE else GONE
    }

    @VMProperty(name = RProp.MeetingInfoVm_kLocationVisible)
    fun onLocationVisibilityUpdate(visible: Boolean) {
        ViewUtils.setVisible(ippbxInfoBinding.locationLayout, visible)
    }

    @VMProperty(name = RProp.MeetingInfoVm_kJoinMeetingOK)
    fun onJoinMeetingOk(isOk: Boolean) {
        // A true value means the join went through, and the page closes. A false value changes
        // nothing.
        if (isOk) {
            activity.finish()
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kNickname)
    fun onNickNameUpdate(nickname: String) {
        // The nickname is stored here and also passed on to the private view.
        privateMeetView?.onNickNameUpdate(nickname)
        this.nickname = nickname
    }

    @VMProperty(name = RProp.MeetingInfoVm_kPrivateMeetingInfo)
    fun onGetPrivateMeetingInfo(info: Variant.Map) {
        privateMeetView?.onGetPrivateMeetingInfo(info)
    }

    @VMProperty(name = RProp.MeetingInfoVm_kTipsUiData)
    fun onTipsUidataUpdate(data: Variant.Map) {
        val tipsVisibility = data.getBoolean("visibility")
        ViewUtils.setVisible(binding.payPlanTips, tipsVisibility)
        binding.payPlanTips.messageText = data.getString("desc")
        binding.payPlanTips.actionText = data.getString("btn_text_change_plan")
        // The close listener is replaced on every push. Closing hides the tips and sets the title
        // area's minimum height back to 100 dp.
        binding.payPlanTips.closeBtnClickListener = View.OnClickListener {
            ViewUtils.setVisible(binding.payPlanTips, false)
            // 复原会议主题区高度
            ViewUtils.setMinHeight(topLayoutBinding.meetingTitleLayout, DimenUtil.dpToPx(100f))
        }
        val showActionText = data.has("btn_text_change_plan_visibility") &&
                data.getBoolean("btn_text_change_plan_visibility")
        binding.payPlanTips.showActionText = showActionText
        // While the tips are visible the title area needs at least 140 dp. Hiding them through
        // data does not lower it again; only the close button does.
        if (ViewUtils.isVisible(binding.payPlanTips)) {
            // tips 显示时增大会议主题区高度
            ViewUtils.setMinHeight(topLayoutBinding.meetingTitleLayout, DimenUtil.dpToPx(140f))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llPeriodInfo -> viewModel.handle(1092819013)
            // The subject detail page gets the title's displayed text, including the indent span,
            // and opens with a fade transition.
            R.id.tvMeetingTitle -> {
                val intent =
                    ModuleBase.meetingSubjectDetailIntentBuilder(activity).apply {
                        putExtra("meeting_subject", topLayoutBinding.tvMeetingTitle.text)
                    }
                ContextCompat.startActivity(activity, intent, null)
                activity.transitionWithVersionCheck(TransitionType.OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
            }
            R.id.copyMeetingCode -> viewModel.handle(684647152)
            R.id.qrCodeIcon -> {
                viewModel.handle(844450437)
            }
            R.id.tvMeetingIntroduction -> viewModel.handle(407034415)
            R.id.tvRemark -> viewModel.handle(861672012)
            R.id.tvTimeZone -> viewModel.handle(1209527625)
            // Both the "more" text and its icon send the same action.
            R.id.tvMoreDetail, R.id.ivMore -> viewModel.handle(607173289)
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kCopyMeetingCode)
    fun onCopyMeetingCode(msg: String) {
        // The message comes from the view model, and this view only places it on the clipboard.
        ClipboardUtil.copyTextToClipboard(activity, msg)
    }

    @VMProperty(name = RProp.MeetingInfoVm_kMeetingInfoAIHostGuideTips)
    fun onShowAIHostGuideTips(data: Variant.Map) {
        val guideTipsText = data.getString("guide_tips_title")
        val guideTipsLink = data.getString("guide_tips_learn_more")

        val popover = AIHostGuideTipsPopover(context)
        popover.content = guideTipsText
        popover.setDefaultContent(guideTipsLink)

        // "Learn more" starts LearnMoreAction in viewModelScope and then closes the tips through
        // closeTips, which also notifies the view model.
        popover.actionClickHandler = {
            logInfo("click learn more", "MeetingInfoRefactorView.kt", "invoke", 1065)
            viewModelScope.launch {
                LearnMoreAction(this@MeetingInfoRefactorView).execute()
            }
            closeTips()
        }
        // A dismiss from outside only clears the field and does not notify the view model; the
        // close button goes through closeTips instead.
        popover.onDismissListener = android.widget.PopupWindow.OnDismissListener {
            logInfo("dismiss", "MeetingInfoRefactorView.kt",
                "onShowAIHostGuideTips\$lambda\$57\$lambda\$55", 1074)
            guideTipsPopover = null
        }
        popover.onCloseListener = View.OnClickListener {
            logInfo("close", "MeetingInfoRefactorView.kt",
                "onShowAIHostGuideTips\$lambda\$57\$lambda\$56", 1078)
            closeTips()
        }
        guideTipsPopover = popover

        this.run {
            // The popover is shown 500 ms later, anchored to the melvitro button. If closeTips
            // runs before then, the field is null and nothing is shown.
            postDelayed({
                guideTipsPopover?.show(activity, binding.bottomButtonBinding.llMelvitroHosting)
            }, 500)
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kOneMobileDial)
    @SuppressLint("MissingPermission")
    fun onOneMobileDial(data: Variant.Map) {
        val pstnNumber = data.getString("one_mobile_dial_str")
        // The number string is passed to PhoneUtil.dial exactly as the view model sent it.
        PhoneUtil.dial(pstnNumber)
    }

    /**
     * 更新报名状态提示
     */
    @VMProperty(name = RProp.MeetingInfoVm_kTopTipsUiData)
    fun onEnrollStateTipsUiDataUpdate(dataList: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dataList = $dataList", null,
            "MeetingInfoRefactorView.kt", "onEnrollStateTipsUiDataUpdate", 923)
        val enrollTipsBinding = binding.topEnrollTipsBinding
        // Only the first entry is shown. An empty list hides the whole tips layout.
        ViewUtils.setVisible(enrollTipsBinding.layout, dataList.isNotEmpty())
        if (dataList.isNotEmpty()) {
            val data = dataList.first().asMap().copy()
            val tipIcon = data.getString("tip_icon")
            // The icon is loaded with Glide only when a URL is given; otherwise the image view
            // keeps whatever it showed before.
            if (tipIcon.isNotEmpty()) {
                Glide.with(context).load(tipIcon).into(enrollTipsBinding.enrollTipsIcon)
            }
            enrollTipsBinding.enrollStateTips.text = data.getString("tip_content")
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kIsPrivateWework)
    fun onIsPrivateWework(value: Boolean) {
        // processPendingAction reads this flag, so it must arrive before the pending item is
        // processed for the receivers panel to be skipped.
        this.isPrivateWework = value
    }

    @VMProperty(name = RProp.MeetingInfoVm_kMeetingInfoFoldStatus)
    fun updateMeetingInfoFoldStatus(fold: Boolean) {
        // Posting applies the fold after the current pass, so the container and min height change
        // together.
        this.post { setMoreMeetingInfoFold(fold) }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kMoreDetailVisible)
    fun updateMoreDetailVisible(visible: Boolean) {
        ViewUtils.setVisible(topLayoutBinding.ivMore, visible)
        // The icon follows the flag directly, while the text is shown only if it fits; see
        // setMoreDetailTextViewVisible.
        setMoreDetailTextViewVisible(visible)
    }

    @VMProperty(name = RProp.MeetingInfoVm_kMeetingHistDetailVisible)
    fun updateMeetingHistDetailVisible(visible: Boolean) {
        // Only the private view shows the history detail; the normal layout has no matching
        // section.
        privateMeetView?.updateMoreDetailVisible(visible)
    }

    @VMProperty(name = RProp.MeetingInfoVm_kMeetingCreatorCapacityUiData)
    fun updateMeetingCreatorCapacityDisplay(data: Variant.Map) {
        // The default title background and logo are applied in every case and replaced only for
        // account type 17.
        val displayVerify = data.getBoolean("display_creator_capacity")
        ViewUtils.setVisible(binding.meetingOwnerTypeIcon, displayVerify)
        var titleBg = R.drawable.wm_schedule_meeting_meeting_detail_info_title_bg_shape
        var logoDefault = R.drawable.wm_schedule_meeting_detail_app_meeting_logo_default
        if (displayVerify) {
            // Type 0 shows the free icon with default backgrounds, 17 switches to the member icon,
            // logo and background, and any other type hides the icon.
            when (data.getInt("account_type")) {
                0 -> {
                    binding.meetingOwnerTypeIcon.setImageResource(R.drawable.wm_schedule_meeting_ic_type_free)
                }

                17 -> {
                    titleBg = R.drawable.wm_schedule_meeting_info_title_type_member_bg_shape
                    logoDefault = R.drawable.wm_schedule_meeting_detail_app_meeting_logo_member
                    binding.meetingOwnerTypeIcon.setImageResource(R.drawable.wm_schedule_meeting_ic_type_member)
                }

                else -> {
                    ViewUtils.setVisible(binding.meetingOwnerTypeIcon, false)
                }
            }
        }
        // The backgrounds are set even when the capacity is not displayed, which resets them to
        // the defaults.
        topLayoutBinding.meetingLogoIv.setBackgroundResource(logoDefault)
        topLayoutBinding.meetingLayout.setBackgroundResource(titleBg)
    }
}
