/*
 * Shows an invite button in a meeting toolbar and binds it to a view model. Clicks are passed to
 * the view model with handle calls. The view model answers through the annotated handlers, asking
 * for a share sheet, a private-invite action sheet, an info panel or a tips popup. The open share
 * sheet and contacts popup are kept in fields so later events can dismiss or rebuild them: bus
 * dismiss events close the sheet, flow emissions close the popup, and a rotation recreates a
 * visible sheet.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import invite.binding.IconViewInnerBinding

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleViewInflater
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.invite.MraInviteInfoFragment
import com.tencent.wemeet.module.invite.R as InviteR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.popwindow.MeetingInviteContactsPopupWindow
import com.tencent.wemeet.sdk.meeting.inmeeting.DismissDialogEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingStateHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.wmp.R as WmpR

import eventflow.EventFlowProvider

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus as EventCenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "invite")
class InviteIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Property initializers run before init in declaration order, so the inner layout is already
     * inflated under this view when init searches it for the record-button placeholder.
     */
    private val binding = IconViewInnerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The record button lives in another module and is inflated into its placeholder by class name
        val stub = findViewById<ViewStub>(InviteR.id.recordMainButtonViewStub)
        ModuleViewInflater.inflateView(context, stub!!, "com.tencent.wemeet.module.record.view.RecordMainButtonView")
    }

    /**
     * Holds the most recently created share sheet, replaced on each show, so dismiss events and
     * orientation changes can reach it.
     */
    private var shareSheet: MeetingSharingActionSheet? = null

    /**
     * Set when organization invite tips are shown; dismissDialog-style events, both collectors and
     * dismissOrganizationInviteTips close it through this field.
     */
    private var contactsPopup: MeetingInviteContactsPopupWindow? = null

    /**
     * Looked up in the activity's hierarchy on every access rather than cached, so it reflects
     * whatever that layout currently holds.
     */
    private val miniProgramView
        get() = getActivity().findViewById<WeChatMiniProgramActivityIdView>(InviteR.id.weChatMiniProgramActivityIdView)

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata(581342529)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click opens nothing itself; whatever appears afterwards arrives from the view model
        // through the property handlers below.
        this.setOnThrottleClickListener {
            getViewModel().handle(389071293)
        }
        // Both collectors run in viewModelScope and ignore the event's contents, so every emission
        // from either stream dismisses the contacts popup if one exists.
        viewModelScope.launch {
            InMeetingStateHolder.events.collect { event ->
                contactsPopup?.dismiss()
            }
        }
        viewModelScope.launch {
            EventFlowProvider.events().collect { event ->
                contactsPopup?.dismiss()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister on detach, so the subscriber below receives bus events only
        // while this view is in a window.
        EventCenter.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventCenter.getDefault().unregister(this)
    }

    /**
     * Climbs the parent chain and returns the nearest parent that implements MVVMView; the sheets
     * below are built against that ancestor rather than this view.
     */
    private val mvvmAncestor: MVVMView<*>
        get() {
            var current: View = this
            while (true) {
                if (current.parent is MVVMView<*>) return current.parent as MVVMView<*>
                current = current.parent as View
            }
        }

    /**
     * MAIN thread mode delivers on the UI thread, so the sheet can be dismissed here whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dismissDialog(event: DismissDialogEvent) {
        logDebug("$event", "InviteIconView.kt", "dismissDialog", 265)
        shareSheet?.dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is treated as portrait.
        val isHorizontal = newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateSheetForOrientation(isHorizontal)
    }

    @VMProperty(name = 420222769)
    fun onStatelessUiData(data: Variant.Map) {
        // The label and accessibility text change only when the key is present, while the enable
        // flag is read on every update; for example, enable false dims icon and text to 0.3 alpha
        // without removing the click listener.
        if (data.has("invite_button_text")) {
            contentDescription = data.getString("invite_button_text")
            binding.text.text = data.getString("invite_button_text")
        }
        if (!data.getBoolean("enable")) {
            binding.icon.alpha = 0.3f
            binding.text.alpha = 0.3f
        } else {
            binding.icon.alpha = 1f
            binding.text.alpha = 1f
        }
    }

    @VMProperty(name = 180083101)
    fun onInviteButtonChanged(data: Variant) {
        LogTag.DEFAULT
    }

    @VMProperty(name = 184689533)
    fun onPrivateInvite(data: Variant.Map) {
        // meetingInfo is captured by the button lambdas, which run only after this method has
        // returned and the user picks an option.
        val meetingInfo = data.copy()
        // With a sub menu the user chooses between the mini-program entry and forwarding meeting
        // info; without one the mini-program entry is used directly.
        if (data.getBoolean("has_sub_menu")) {
            ActionSheetHolder.create(mvvmAncestor)?.apply {
                addButton(
                    data.getString("invite_button_wechat_text"),
                    WmpR.id.in_meeting_bottom_panel_invite
                ) { view, i, item ->
                    miniProgramView?.setActivityIdByMeetingCode(meetingInfo)
                }
                addButton(
                    data.getString("invite_button_dial_text"),
                    WmpR.id.invite_button_dial_text
                ) { view, i, item ->
                    val forwardSheet = MeetingSharingActionSheet(this@InviteIconView.mvvmAncestor, null, 0)
                    forwardSheet.setTitle(this@InviteIconView.context.getString(R.string.invite_member_to_meeting))
                    forwardSheet.forwardMeetingInfo()
                }
                // Any button press also closes the sheet, after that button's own action.
                setOnButtonClickListener { view, i, item ->
                    dismissAnimated()
                }
                addCancelButton(R.string.cancel)
                showAnimated()
            }
        } else {
            miniProgramView.setActivityIdByMeetingCode(meetingInfo)
        }
    }

    @VMProperty(name = 375100391)
    fun dismissOrganizationInviteTips() {
        contactsPopup?.dismiss()
    }

    @VMCall(name = 848300077)
    fun showBalloonTips(params: Variant.Map): Boolean {
        // A false result tells the caller the tips were not shown.
        if (!ToolBarTipsHelper.shouldShowTips(this, params)) return false
        // Inside the toolbar, tips are shown only when force_show is present and true; a missing
        // key or false returns false.
        if (ToolBarTipsHelper.isViewInToolBar(this) && (!params.has("force_show") || params.getBoolean("force_show")
                    .not())
        ) return false
        // This tips_type routes to the contacts popup and reports success without waiting for the
        // panel.
        if (params.has("tips_type") && params.getInt("tips_type") == 0x23) {
            showOrganizationInviteTips(params)
            return true
        }
        val bubble = ToolBarTipsHelper.createArrowTipsBubbleToolbar(params, ::onBalloonAttachShow, ::onBalloonAttachHide)
        ToolBarTipsHelper.setupArrowTipsBubble(bubble, this)
        return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
    }

    private fun showOrganizationInviteTips(params: Variant.Map) {
        val popup = MeetingInviteContactsPopupWindow(context)
        // The field is set before the content is checked, so an early return below leaves it
        // pointing at a popup that was never shown.
        contactsPopup = popup
        // The popup can be dismissed by events after the view has left the view model, so the
        // report is sent only while attached.
        popup.setOnDismissListener {
            if (isViewModelAttached) {
                getViewModel().handle(861006687)
            }
        }
        val contentView = View.inflate(context, R.layout.wm_core_invite_contacts_tips, null)
        popup.contentView = contentView
        // If any expected child is missing, the method returns and the popup is not shown.
        val root = contentView?.findViewById<View>(R.id.inviteContactsTipsRoot) ?: return
        val content = contentView.findViewById<TextView>(R.id.inviteContactsTipsContent) ?: return
        val button = contentView.findViewById<TextView>(R.id.inviteContactsButton) ?: return
        val icon = contentView.findViewById<View>(R.id.inviteContactsTipsIcon) ?: return
        val arrow = contentView.findViewById<View>(R.id.inviteContactsTipsArrow) ?: return
        // Swallow clicks on the tips body
        root.setOnClickListener {
        }
        icon.setOnClickListener {
            popup.dismiss()
        }
        button.setOnClickListener {
            if (isViewModelAttached) {
                getViewModel().handle(436398853)
            }
        }
        content.text = params.getString("tips_content")
        button.text = params.getString("tips_button")
        // The arrow view is passed so the popup can line its arrow up with this anchor.
        popup.showAtAnchor(this, arrow)
    }

    @VMProperty(name = 638765837)
    fun onShowInviteMraView() {
        // Unwrap the context until the bottom sheet host is found
        var hostContext: Context = context
        // Stops at the bottom-sheet host, at a context that is not a wrapper, or at a wrapper
        // whose base is itself, which would otherwise loop forever; if no host is found nothing is
        // shown.
        while (hostContext !is BaseBottomSheetFragment.BottomSheetHost && hostContext is ContextWrapper &&
            hostContext != hostContext.baseContext
        ) {
            hostContext = hostContext.baseContext
        }
        (hostContext as? BaseBottomSheetFragment.BottomSheetHost)?.let { MraInviteInfoFragment.showInfoPanel(it) }
    }

    @VMProperty(name = 490203542)
    fun onShowShareView(newValue: Variant.Map) {
        // Orientation is read once here; a later rotation goes through onConfigurationChanged.
        val isHorizontal = resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        MeetingSharingActionSheet(this.mvvmAncestor, null, false, isHorizontal, 0).run {
            shareSheet = this
            // The extra showSheet step is skipped when is_private_wework is true, but show() still
            // runs in both cases.
            if (!newValue["is_private_wework"].asBoolean()) this.showSheet(this@InviteIconView.context)
            // Picking any item closes the sheet.
            setItemCallback { dismiss() }
            setTitle(this@InviteIconView.context.getString(R.string.invite_member_share_to_select))
            show()
        }
    }

    private fun updateSheetForOrientation(isHorizontal: Boolean) {
        // Only a sheet that is currently showing is rebuilt for the new orientation, and the
        // replacement becomes the tracked sheet.
        if (shareSheet?.isShowing() == true) {
            shareSheet?.dismiss()
            MeetingSharingActionSheet(this, null, false, isHorizontal, 0).run {
                shareSheet = this
                showSheet(this@InviteIconView.context)
                setTitle(this@InviteIconView.context.getString(R.string.invite_member_share_to_select))
                show()
            }
        }
    }

    private fun onBalloonAttachShow() {
        // doOnAttach defers the handle call until the view is attached, so the view model is
        // available when it runs.
        doOnAttach {
            getViewModel().handle(861006687)
        }
    }

    private fun onBalloonAttachHide(view: View) {
        doOnAttach {
            getViewModel().handle(861006687)
            // Hiding a bubble also clears any remaining tips, but only when a bubble is still
            // showing for this view.
            if (ToolBarTipsHelper.isBubbleShowing(this)) {
                ToolBarTipsHelper.dismissAllTips()
            }
        }
    }
}
