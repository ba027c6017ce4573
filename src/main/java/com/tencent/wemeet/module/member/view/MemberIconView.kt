/*
 * Backs the members button in the in-meeting toolbar and binds it to a stateful view model. A
 * click is sent to the model as a throttled action, and model properties drive the label, the red
 * dot, the lock icon, the waiting-count badge and several tips and popups. Three transient popups
 * can hang off the view: a trial-tips bubble, an emoji reply tip and an organization invite popup.
 * Each is kept in a field so later calls can close it. EventBus handlers that open or close
 * member-list sheets are registered only while a view model is attached, and a global layout
 * listener tracks the bubble only while the view is in a window.
 */
package com.tencent.wemeet.module.member.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.disableAutoSize
import com.tencent.wemeet.ktextensions.setAutoSizeTextTypeUniformWithConfiguration
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.member.view.interactive.EmojiTipPopupController
import com.tencent.wemeet.module.member.view.webinar.WebinarUserListFragment
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.module_icon_ability.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.popwindow.MeetingInviteContactsPopupWindow
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.meeting.inmeeting.ShowUserOrWebinarList
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingStateHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.meeting.inmeeting.DismissSpecifiedHost
import com.tencent.wemeet.sdk.meeting.inmeeting.ShowSpecifiedHost
import com.tencent.wemeet.sdk.meeting.inmeeting.DismissUserListEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.ShowUserList
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.uikit.tips.SimpleBubbleFloatingManager
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import org.greenrobot.eventbus.EventBus as AppEventBus
import eventflow.EventFlowProvider
import viewbinding.MemberIconBinding
import app.torvirio.MVVMViewUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A ConstraintLayout that implements MVVMStatefulView; handlers tagged with VMProperty or VMCall
 * are matched to the view model by their numeric names.
 */
@WemeetModule(name = "member")
class MemberIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Built by a property initializer that runs before the init block, so every child view already
     * exists when init and onFinishInflate use it.
     */
    val binding: MemberIconBinding =
        MemberIconBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Non-null only while the bubble made in handleWebinarTrailTips is live. dismissBubble and the
     * bubble's own dismiss listener set it back to null, and layoutListener uses it as its gate.
     */
    private var bubbleManager: SimpleBubbleFloatingManager? = null
    /**
     * Holds the emoji tip that is showing, so a new tip can close the old one first and only one
     * is kept at a time.
     */
    private var emojiReplyTip: EmojiTipPopupController? = null
    /**
     * Records whether the view was not shown at the last visibility change, so the label is
     * refreshed only when the view goes from hidden to shown.
     */
    private var wasHidden = false
    private var job: Job? = null

    /**
     * Holds the most recent organization invite popup so dismissOrganizationInviteTips and the
     * event-flow collectors can close it; dismissing it does not clear the field.
     */
    private var invitePopup: MeetingInviteContactsPopupWindow? = null

    init {
        // The layout is looked up by name at runtime; getIdentifier returns 0 when the package has
        // no such layout, and the stub then keeps its default layout.
        val noisyViewStubId =
            context.resources.getIdentifier(
                "in_meeting_noisy_view",
                "layout",
                context.packageName
            )
        if (noisyViewStubId > 0) {
            binding.noisyStub.layoutResource = noisyViewStubId
        }
    }

    /**
     * Both collectors run in viewModelScope. Any emission from the in-meeting state events or from
     * the SDK event flow closes the invite popup, whatever the event is.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click goes through a throttle listener with CLICK_THROTTLE_MS, 1000 ms, so rapid
        // repeat taps do not each reach the view model.
        setOnThrottleClickListener(CLICK_THROTTLE_MS) {
            viewModel.handle(634185682)
        }
        viewModelScope.launch {
            InMeetingStateHolder.events.collect {
                invitePopup?.dismiss()
            }
        }
        viewModelScope.launch {
            EventFlowProvider.sdkEventFlow().collect {
                invitePopup?.dismiss()
            }
        }
    }

    /**
     * Paired with the removal in onDetachedFromWindow, so the bubble's position is tracked only
     * while this view is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        job?.cancel()
    }

    /**
     * Registering here and unregistering in onViewModelDetached means the EventBus handlers, which
     * rely on the activity and viewModel, run only while a model is attached. If the view sits in
     * a GridLayout with a live bubble, that bubble is closed with its dismiss callback allowed.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        AppEventBus.getDefault().register(this)
        if (isInGridLayout() && bubbleManager != null) {
            dismissBubble(true)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        AppEventBus.getDefault().unregister(this)
    }

    /**
     * isShown is true only when this view and all its ancestors are visible and attached. When the
     * view goes from hidden (wasHidden true) to shown, the label is sized again against the
     * current width, using the text it already holds.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown && wasHidden) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "refresh by shown.", null,
                "MemberIconView.kt", "onVisibilityChanged", 255
            )
            handleMemberText(binding.nameMemberIcon.text.toString())
        }
        wasHidden = !isShown
    }

    @VMProperty(name = 157612178)
    fun handleRedDot(show: Boolean) {
        ViewUtils.setVisible(binding.imgMemberRedDot, show)
    }

    /**
     * Writes content into tv as a side effect, then measures the single-line width of that text
     * with tv's current paint. The result therefore depends on whatever text size tv has at that
     * moment.
     */
    private fun measureTextWidth(content: String, tv: TextView): Float {
        val paint = tv.paint
        tv.text = content
        return Layout.getDesiredWidth(tv.text.toString(), 0, tv.text.length, paint)
    }

    /**
     * Runs in a post so the sizing happens after pending layout. Auto-size is switched off and the
     * text is reset to DEFAULT_TEXT_SIZE_DIP (10 dp). The text is then measured and compared with
     * this view's width, not the label's own width.
     */
    @VMProperty(name = 1020139076)
    fun handleMemberText(newValue: String) {
        binding.nameMemberIcon.post {
            binding.nameMemberIcon.disableAutoSize()
            binding.nameMemberIcon.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                DimenUtil.dp2px(DEFAULT_TEXT_SIZE_DIP.toFloat()).toFloat()
            )

            val layoutParams = binding.nameMemberIcon.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.nameMemberIcon.text = newValue
            val strLength = measureTextWidth(newValue, binding.nameMemberIcon)
            // When the text is too wide, the label is capped to this view's width and uniform
            // auto-sizing is enabled between a floor and a stepped-down ceiling.
            if (strLength > width) {
                layoutParams.width = width
                val expand = DimenUtil.dp2px(AUTO_TEXT_SIZE_MAX_EXPAND.toFloat())
                val shrink = DimenUtil.dp2px(AUTO_TEXT_SIZE_MIN_SHRINK.toFloat())
                var textSize = DimenUtil.dp2px(DEFAULT_TEXT_SIZE_DIP.toFloat())
                // 逐步缩小最大字号，直到文字放得下或到达最小字号
                while (true) {
                    textSize -= expand
                    if (measureTextWidth(newValue, binding.nameMemberIcon) > width && textSize > shrink) {
                        binding.nameMemberIcon.setAutoSizeTextTypeUniformWithConfiguration(
                            shrink,
                            textSize,
                            expand
                        )
                    } else {
                        break
                    }
                }
            } else {
                // When the text fits, the label wraps its content at the default size.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.nameMemberIcon.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DimenUtil.dp2px(DEFAULT_TEXT_SIZE_DIP.toFloat()).toFloat()
                )
            }

            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "strLength:$strLength width:$width this.width:$width", null,
                "MemberIconView.kt", "handleMemberText\$lambda\$7", 289
            )
        }

    }

    /**
     * The passed value is ignored. The InMeetingScreen resolved for the host activity is asked to
     * show its controls, and the cast throws if the resolved object is not an InMeetingScreen.
     */
    @VMProperty(name = 362060163)
    fun handleCloseMemberList(newValue: String) {
        val baseActivity =
            ProviderRegistry.ServiceLocator(InMeetingScreen::class.java)
                .resolve(MVVMViewUtils.getBaseActivity(this)) as InMeetingScreen
        baseActivity.showControls()

    }

    /**
     * The chosen drawable depends only on the lock flag, which picks between the locked and the
     * normal member selector.
     */
    @VMProperty(name = 1116476757)
    fun handleLockFlag(newValue: Boolean) {
        val resId =
            if (newValue) R.drawable.btn_in_meeting_selector_locked_members else R.drawable.btn_in_meeting_selector_panel_members
        binding.memberIcon.setImageResource(resId)
    }

    /**
     * Only this exact scheme opens the webinar member list as a bottom sheet. Any other value,
     * including an empty string, resumes the InMeetingScreen of the host activity instead.
     */
    @VMProperty(name = 792708476)
    fun handleResultRouteChat(scheme: String) {
        var backToOtherApp = false
        if (scheme == "wemeet://page/inmeeting/webinar_members") {
            val result = WebinarUserListFragment.show(context.asActivity() as BaseBottomSheetFragment.BottomSheetHost)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "show webinar user list result: $result", null,
                "MemberIconView.kt", "handleResultRouteChat", 140
            )
        } else {
            backToOtherApp = true
        }

        if (backToOtherApp) {
            val view =
                ProviderRegistry.ServiceLocator(InMeetingScreen::class.java)
                    .resolve(MVVMViewUtils.getBaseActivity(this)) as InMeetingScreen
            view.resume()
        }
    }

    /**
     * Returns false only when ToolBarTipsHelper rejects the params. Tips of type 35 open the
     * invite popup and return true. When the toolbar is expanded the call returns true without
     * showing anything. Otherwise an arrow bubble is built with no delay, and the result comes
     * from showPopupWindowsAfterPanelShown.
     */
    @VMCall(name = 1083975102)
    fun handleShowTips(params: Variant.Map): Boolean {
        // Sends action 701205499 once a view model is attached, so the model learns the bubble has
        // closed.
        fun dismissCallback() {
            doOnAttach {
                viewModel.handle(701205499)
            }
        }

        // Besides reporting the close, this sends the same action as a button click and closes any
        // toolbar bubble that is still showing.
        fun actionCallback(view: View?) {
            //关闭气泡时，做对应的其他操作
            doOnAttach {
                viewModel.handle(701205499)
                viewModel.handle(634185682)
                if (ToolBarTipsHelper.isBubbleShowing(this)) {
                    ToolBarTipsHelper.dismissPopupWindows()
                }
            }
        }

        if (!ToolBarTipsHelper.shouldShowTips(this, params)) {
            return false
        }

        // tips_type 35 为组织邀请提示
        if (params.has("tips_type") && params.getInt("tips_type") == 35) {
            showOrganizationInviteTips(params)
            return true
        }

        if (ToolBarTipsHelper.isToolbarExpanded()) {
            return true
        }

        val arrowTipsBubbleToolbar = ToolBarTipsHelper.createArrowTipsBubbleToolbar(params,
            { dismissCallback() },
            { view -> actionCallback(view) }
        )
        arrowTipsBubbleToolbar.delayMillis = 0

        ToolBarTipsHelper.setupArrowTipsBubble(arrowTipsBubbleToolbar, this, true)
        return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context, this)
    }

    /**
     * The popup is stored in invitePopup before the lookups. Its content is wired up and shown
     * only when all five child views are found. Closing it reports action 701205499 only while a
     * model is attached.
     */
    private fun showOrganizationInviteTips(params: Variant.Map) {
        val popupWindow = MeetingInviteContactsPopupWindow(context)
        invitePopup = popupWindow
        popupWindow.setOnDismissListener {
            if (isViewModelAttached()) {
                viewModel.handle(701205499)
            }
        }
        val contentView =
            View.inflate(
                context,
                R.layout.wm_core_invite_contacts_tips,
                null
            )
        popupWindow.contentView = contentView
        contentView?.findViewById<View>(R.id.inviteContactsTipsRoot)?.let { tips ->
            contentView.findViewById<TextView>(R.id.inviteContactsTipsContent)?.let { tipsContent ->
                contentView.findViewById<TextView>(R.id.inviteContactsButton)?.let { button ->
                    contentView.findViewById<View>(R.id.inviteContactsTipsIcon)?.let { icon ->
                        contentView.findViewById<View>(R.id.inviteContactsTipsArrow)?.let { arrow ->
                            // 点击提示本身不做处理
                            tips.setOnClickListener { }
                            icon.setOnClickListener { popupWindow.dismiss() }
                            button.setOnClickListener {
                                if (isViewModelAttached()) {
                                    viewModel.handle(867746945)
                                }
                            }
                            tipsContent.text = params.getString("tips_content")
                            button.text = params.getString("tips_button")
                            // Anchored to this view, with the arrow view passed to showAtAnchor.
                            popupWindow.showAtAnchor(this, arrow)
                        }
                    }
                }
            }
        }
    }

    @VMProperty(name = 485125170)
    fun dismissOrganizationInviteTips() {
        invitePopup?.dismiss()
    }

    /**
     * A count of 0 or below hides the badge. For example, 7 shows "7", 99 shows "99" and 100 shows
     * WEBINAR_MAX_NUM, "99+".
     */
    @VMProperty(name = 542961342)
    fun handleWaitMemberCountChanged(num: Int) {
        binding.waitingCountTip.visibility =
            if (num > 0) VISIBLE else GONE
        binding.waitingCountTip.binding.waitingNum.text =
            if (num <= WEBINAR_SHOW_NUM) num.toString() else WEBINAR_MAX_NUM
    }

    /**
     * When popover_show is present and false, any bubble is closed and nothing else happens; when
     * it is absent or true, any existing bubble is replaced. In a GridLayout, action 992195559 is
     * sent first. The content is inflated with no parent, which the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    @VMProperty(name = 140534069)
    fun handleWebinarTrailTips(map: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "map:$map", null,
            "MemberIconView.kt", "handleWebinarTrailTips", 446
        )
        if (map.has("popover_show")) {
            if (!map.getBoolean("popover_show")) {
                dismissBubble()
                return
            }
        }

        dismissBubble()
        if (isViewModelAttached() && isInGridLayout()) {
            viewModel.handle(992195559)
        }

        val rootView =
            LayoutInflater.from(activity)
                .inflate(com.tencent.wemeet.module.member.R.layout.layout_webinar_trail_member_tips, null)
        val tvNext = rootView.findViewById<AppCompatTextView>(com.tencent.wemeet.module.member.R.id.tvNext)
        tvNext.text = map.getString("popover_button_text")
        val tvContent = rootView.findViewById<AppCompatTextView>(com.tencent.wemeet.module.member.R.id.tvContent)
        tvContent.text = map.getString("popover_tips")
        val tvPercentage = rootView.findViewById<AppCompatTextView>(com.tencent.wemeet.module.member.R.id.tvPercentage)
        tvPercentage.text = map.getString("popover_page")
        val llContent: LinearLayoutCompat = rootView.findViewById(com.tencent.wemeet.module.member.R.id.llContent)

        // Every builder step is a safe call, so if a step returns null the later steps, show
        // included, are skipped. The dismiss listener drops the PIP registration, clears
        // bubbleManager and notifies the model.
        val manager = SimpleBubbleFloatingManager(activity)
        bubbleManager = manager
        manager.setContentView(rootView)?.setCenterView(llContent)?.showAt(this)
            ?.setDismissListener(object : SimpleBubbleFloatingManager.DismissListener {

                override fun dismiss() {
                    PIPController.removeBubbleTipsFor(context, bubbleManager)
                    bubbleManager = null
                    doOnAttach {
                        viewModel.handle(1111224902)
                    }
                }
            })
            ?.setAutoDismiss(false)
            ?.setPosition(SimpleBubbleFloatingManager.Position.TOP)
            ?.also { tvNext.setOnClickListener {
                // Passes false for isAllowDismissCallback, then asks the model to stop blocking
                // immersive mode.
                dismissBubble()
                this.doOnAttach {
                    this.viewModel.handle(WRViewModel.Action_ModuleIconAbility_kCancelBlockImmersiveMode)
                }
            } }
            ?.show()

        // Registers the bubble with PIPController; dismissBubble and the dismiss listener each
        // undo this registration.
        PIPController.addBubbleTipsFor(bubbleManager, rootView)
    }

    /**
     * Only views inside a GridLayout react, and only when the menu closes, by closing the bubble
     * with its callback allowed.
     */
    @VMProperty(name = 884164430)
    fun onShowMoreMenuStateChange(isShow: Boolean) {
        if (isInGridLayout()) {
            if (!isShow) {
                dismissBubble(true)
            }
        }
    }

    /**
     * Builds the alert body from content and marks the first occurrence of click_content as a
     * coloured link. For example, "Read terms here" with "terms" gives start 5 and a span over
     * 5..10. A missing match gives start -1, which is logged and left as plain text. An empty
     * click_content gives a zero-length span at 0.
     */
    @VMProperty(name = 233956476)
    fun onShowPullStreamAlert(params: Variant.Map) {
        val negativeContent = params.getString("negative")
        val positiveContent = params.getString("positive")
        val alertContent = params.getString("content")
        val clickContent = params.getString("click_content")
        val clickUrl = params.getString("click_url")
        val urlColor = params.getString("url_color")
        val sdkId = params.getString("sdk_id")
        val spannableString = SpannableString(alertContent)
        val start = alertContent.indexOf(clickContent)
        // Tapping the link reports it to the model with sdk_id and opens click_url in the in-app
        // browser.
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.handle(412639997, Variant.ofMap("sdk_id" to sdkId))
                GestureBrowserActivity.openUrl(context, clickUrl, false)
            }
        }
        val colorSpan = ForegroundColorSpan(urlColor.toColorOrDefault())
        if (start >= 0 && clickContent.length + start <= alertContent.length) {
            spannableString.setSpan(clickSpan, start, clickContent.length + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(colorSpan, start, clickContent.length + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "pull stream content error!", null,
                "MemberIconView.kt", "onShowPullStreamAlert", 408
            )
        }
        // Each button logs its choice and sends its own action carrying the same sdk_id.
        ThirdAppPermissionDialog(context).show {
            title(params.getString("title"))
            content(spannableString)
            descContent(params.getString("introduction"))
            icon(params.getString("app_icon"))
            negativeBtn(negativeContent) { _, _ ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[bot]: alert leave meeting;", null,
                    "MemberIconView.kt", "invoke", 416
                )
                viewModel.handle(201666575, Variant.ofMap("sdk_id" to sdkId))
            }
            positiveBtn(positiveContent) { _, _ ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[bot]: alert known", null,
                    "MemberIconView.kt", "invoke", 425
                )
                viewModel.handle(596699396, Variant.ofMap("sdk_id" to sdkId))
            }
        }
    }

    /**
     * Acts only when tips_show is present and true. The bubble and any earlier emoji tip are
     * closed first, the params are copied before reading, and the show and dismiss events are each
     * reported through viewModelScope.
     */
    @VMProperty(name = 667812768)
    fun showEmojiReplyTip(params: Variant.Map) {

        // Tapping the tip's action reports it, opens the meeting member list on tab 0 with
        // target_next 0 and closes the tip.
        fun onEmojiReplyTipClicked(controller: EmojiTipPopupController) {
            this.doOnAttach {
                viewModel.handle(35512439)
                val bundle = Bundle()
                bundle.putInt("target_next", 0)
                UserListMeetingFragment.show(
                    controller.context.asActivity() as BaseBottomSheetFragment.BottomSheetHost,
                    0,
                    bundle
                )
                controller.dismiss()
            }
        }

        if (params.has("tips_show") && params.getBoolean("tips_show")) {
            dismissBubble()
            dismissEmojiReplyTip()
            val controller = EmojiTipPopupController(activity, 48, false, false)
            val data = params.copy()
            controller.setTextAction(data.getString("tips_content"), data.getString("tips_btn")) {
                onEmojiReplyTipClicked(controller)
            }
            controller.setOnDismissListener(object : EmojiTipPopupController.DismissListener {
                override fun onDismiss() {
                    viewModelScope.launch {
                        viewModel.handle(95577662)
                    }
                }
            })
            controller.show(this)
            viewModelScope.launch {
                viewModel.handle(1157138433)
            }
            emojiReplyTip = controller
        }
    }

    /**
     * The EventBus handlers in this group run on the main thread. Each casts context to a
     * BottomSheetHost to open or restore a sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSpecifiedHost(event: ShowSpecifiedHost) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onShowSpecifiedHost -> $event", null,
            "MemberIconView.kt", "onShowSpecifiedHost", 236
        )
        SpecifiedHostFragment.replaceWithSpecifiedHost(context.asActivity() as BaseBottomSheetFragment.BottomSheetHost, event.params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissSpecifiedHost(event: DismissSpecifiedHost) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onDismissSpecifiedHost -> $event", null,
            "MemberIconView.kt", "onDismissSpecifiedHost", 243
        )
        SpecifiedHostFragment.showSpecifiedHost(context.asActivity() as BaseBottomSheetFragment.BottomSheetHost)
    }

    /**
     * The waiting room flag wins over the invite flag: waiting room gives tab 1, invite gives 2
     * and anything else gives 0. Only for tab 1, an open UserListMeetingFragment is removed first
     * and the list is shown again after it is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowUserList(event: ShowUserList) {
        var hasDialogFragment = false
        val tab = if (event.isWaitingRoom) {
            1
        } else if (event.isInvite) {
            2
        } else {
            0
        }
        if (tab == 1) {
            val baseActivity = (this.activity as BaseActivity)
            hasDialogFragment = baseActivity.supportFragmentManager.fragments.any {
                it is UserListMeetingFragment
            }
        }
        if (hasDialogFragment) {
            closeUserListThen {
                hasDialogFragment = false
                UserListMeetingFragment.show(
                    context.asActivity() as BaseBottomSheetFragment.BottomSheetHost,
                    tab,
                    event.params
                )
            }
        } else {
            UserListMeetingFragment.show(context.asActivity() as BaseBottomSheetFragment.BottomSheetHost, tab, event.params)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissUserList(event: DismissUserListEvent) {
        if (event.isWebinar) {
            WebinarUserListFragment.openPage(context.asActivity() as BaseBottomSheetFragment.BottomSheetHost)
        } else {
            UserListMeetingFragment.registerHost(context.asActivity() as BaseBottomSheetFragment.BottomSheetHost)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowUserOrWebinarList(event: ShowUserOrWebinarList) {
        if (event.isWebinar) {
            WebinarUserListFragment.show(context.asActivity() as BaseBottomSheetFragment.BottomSheetHost)
        } else {
            UserListMeetingFragment.show(context.asActivity() as BaseBottomSheetFragment.BottomSheetHost, 0)
        }
    }

    /**
     * Returns true only for a direct GridLayout parent; a null parent, a LinearLayout or any other
     * parent gives false.
     */
    private fun isInGridLayout(): Boolean {
        if (parent != null) {
            if (parent is LinearLayout) {
                return false
            } else if (parent is GridLayout) {
                return true
            }
        }
        return false
    }

    private fun dismissEmojiReplyTip() {
        val finalTip = emojiReplyTip
        if (finalTip != null) {
            finalTip.dismiss()
            emojiReplyTip = null
        }
    }

    /**
     * The PIP registration is removed before the bubble is dismissed, and the field is cleared
     * afterwards, so repeat calls do nothing. By default the bubble's dismiss callback is not
     * allowed.
     */
    private fun dismissBubble(isAllowDismissCallback: Boolean = false) {
        if (bubbleManager != null) {
            PIPController.removeBubbleTipsFor(context, bubbleManager)
            bubbleManager?.dismissBubble(isAllowDismissCallback)
            bubbleManager = null
        }
    }

    /**
     * When visible, the bubble is repositioned and shown again; when not visible, it is
     * invalidated.
     */
    private fun updateBubbleVisibility(isShow: Boolean) {
        if (isShow) {
            if (bubbleManager != null) {
                bubbleManager?.updatePosition()
                bubbleManager?.show()
            }
        } else {
            bubbleManager?.invalidateBubble()
        }
    }

    /**
     * Registers a non-recursive lifecycle callback, then removes the first UserListMeetingFragment
     * it finds. When one is destroyed, the callback unregisters itself and posts reOpen to this
     * view, so reopening runs after that transaction. If no such fragment exists, the callback
     * stays registered until one is destroyed later.
     */
    fun closeUserListThen(reOpen: () -> Unit) {
        val manager = (activity as BaseActivity).supportFragmentManager
        manager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDestroyed(fm, f)
                    if (f is UserListMeetingFragment) {
                        manager.unregisterFragmentLifecycleCallbacks(this)
                        post { reOpen() }
                    }
                }
            }, false
        )
        for (fragment in manager.fragments) {
            if (fragment is UserListMeetingFragment) {
                manager.beginTransaction().remove(fragment).commit()
                break
            }
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(545864981)

    /**
     * getGlobalVisibleRect returns false when the view is fully clipped or off screen; that result
     * decides whether the bubble is reshown or hidden on each layout pass.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (bubbleManager != null) {
            updateBubbleVisibility(getGlobalVisibleRect(Rect()))
        }
    }

    /**
     * Text sizes here are in dp and are converted with DimenUtil. The waiting badge shows exact
     * numbers up to WEBINAR_SHOW_NUM and WEBINAR_MAX_NUM above it.
     */
    companion object {

        private const val DEFAULT_TEXT_SIZE_DIP = 10

        private const val WEBINAR_SHOW_NUM = 99
        private const val WEBINAR_MAX_NUM = "99+"

        private const val AUTO_TEXT_SIZE_MIN_SHRINK = 2
        private const val AUTO_TEXT_SIZE_MAX_EXPAND = 1

        /**
         * 防抖间隔
         */
        private const val CLICK_THROTTLE_MS = 1000
    }

}
