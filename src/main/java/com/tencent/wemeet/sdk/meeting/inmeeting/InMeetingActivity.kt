package com.tencent.wemeet.sdk.meeting.inmeeting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.provider.FlowHolder
import app.provider.StateFlowHolder
import provider.FlowHolder as TopPanelHeightHolder
import app.provider.StateFlowHolderE
import app.provider.StateFlowHolderH
import app.provider.StateFlowHolderL

import com.tencent.wemeet.module.base.ModuleViewInflater
import com.tencent.wemeet.module.chat.activity.UserListChattingFragment
import com.tencent.wemeet.module.chat.fragment.NoticeFragment
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.appcommon.define.TordeDexSchemeDefine
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.showIfAbsent
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment
import com.tencent.wemeet.sdk.media.InMeetingPlayerController
import com.tencent.wemeet.sdk.media.PlayerManager
import com.tencent.wemeet.sdk.media.PlayerTextureViewManager
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ICapacityCardListController
import com.tencent.wemeet.sdk.meeting.inmeeting.view.animation.ViewAnimation
import com.tencent.wemeet.sdk.meeting.waitingroom.WaitingRoomView
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import holders.SimulatorPanelWidthStateHolder
import holders.ToolbarFollowUpStateHolder
import holders.ToolbarPairStateHolder
import immersive.ViewStateListener

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 会中页面
 *
 * Hosts the in-meeting layout, whose root [InMeetingView] carries the in-meeting view model. The
 * activity is the host that the in-meeting views look up ([InMeetingController], [InMeetingScreen]
 * and its other names): it owns the picture-in-picture controller and the bars animation state,
 * opens the member, chat, hands-up and meeting info sheets, creates the share views on demand and
 * shows the fragments that the router pushes into it.
 */
@WemeetModule(name = "app")
class InMeetingActivity : BaseActivity(), InMeetingController, BaseBottomSheetFragment.BottomSheetHost,
    MeetingMuteListener, ICapacityCardListController, CapacityCardListFragment.CardListHost, InMeetingViewBase.Callback {

    companion object {
        private const val TAG_MEETING_USERS = "dialog_meeting_users"
        private const val TAG_WEBINAR_USERS = "wemeet://page/inmeeting/webinar_members"
        private const val TAG_USER_CHATTING = "user_chatting_fragment"

        private const val SCHEME_CHAT = "wemeet://page/inmeeting/chat"
        private const val SCHEME_NOTICE = "wemeet://page/meeting_notice"
        private const val SCHEME_AI_ASSISTANT = "wemeet://page/melvitro_ai_assistant/open_ai_assistant"
        private const val SCHEME_AI_THOUGHT =
            "wemeet://page/melvitro_ai_assistant/open_ai_assistant_personal_thought"
        private const val SCHEME_ASK_MELVITRO = "wemeet://page/melvitro_ai_assistant/inmeeting_ask_melvitro"
        private const val SCHEME_MEETING_INFO = "wemeet://page/inmeeting/meetinginfo"

        /**
         * Where a meeting launch comes from, sent to the view model under "fromWhere".
         */
        enum class FromWhere(val type: String) {
            EXTERNAL_LINK("external_link")
        }

        /**
         * Set by the application view model; while on, the phone's call state is handed to it
         * during a meeting.
         */
        private var mixedPhoneStateEnabled = false

        fun setMixedPhoneState(enabled: Boolean) {
            mixedPhoneStateEnabled = enabled
        }
    }

    /**
     * Picture-in-picture mode changes, as the system reports them.
     */
    val pipModeFlow = MutableSharedFlow<Boolean>()

    /**
     * Height of the top panel each time it changes.
     */
    val topPanelHeightFlow = MutableSharedFlow<Int>()

    /**
     * The screen's touches, shared with the in-meeting views through the provider registry.
     */
    private val touchHolder = FlowHolder()

    private val pipControllerInstance: PIPController by lazy { PIPController(this, this, null) }

    private val barsAnimation = ViewAnimation { visible ->
        if (visible) inMeetingView.reverseToShown() else inMeetingView.show()
    }

    private lateinit var inMeetingView: InMeetingView

    private var cooperationView: View? = null
    private var whiteBoardView: View? = null

    private val playerController: InMeetingPlayerController by lazy {
        val player = inMeetingView.binding.layoutPlayer
        InMeetingPlayerController().apply {
            setContainer(player.playerControlLayout)
            setTextureView(player.playerView)
            setCoverImage(player.playerBackground)
            setTrailerView(player.trailerButton)
            setSwitchButton(player.switchButton)
            setSizeIcon(player.switchButton)
            setLoadingBar(player.trailerLoading)
            setCloseView(player.root)
            setPlayerView(inMeetingView.binding.inMeetingPlayerLogicView)
            player.closeButton.setOnClickListener(this)
        }
    }

    private val controllerProvider = object : ValueProvider<InMeetingController> {
        override val value: InMeetingController get() = this@InMeetingActivity
    }
    private val hostProvider = object : ValueProvider<InMeetingScreen> {
        override val value: InMeetingScreen get() = this@InMeetingActivity
    }
    private val viewProvider = object : ValueProvider<InMeetingView> {
        override val value: InMeetingView get() = inMeetingView
    }

    private val phoneStateListener = PhoneCallStateListener { state, _ ->
        PhoneCallStateHandler(Variant.ofMap("state" to state)).handlePhoneCallState()
    }
    private var phoneStateRegistered = false

    // Values the views hand over that no in-meeting part reads yet.
    private var pendingParticipants: List<*> = emptyList<Any>()
    private var audioEnabledByHost = false
    private var toolbarControllerState: Variant = Variant.EMPTY

    // The view that asked for the capacity card sheet: the sheet's choices go to it.
    private var cardListListener: CapacityCardListFragment.CardListListener? = null

    override fun getLayoutId(): Int = R.layout.activity_in_meeting

    /**
     * The shared state holders are in place before the layout inflates: the meeting's views look
     * them up as their view models are created, during the inflation.
     */
    override fun initWindow() {
        super.initWindow()
        registerState(ToolbarPairStateHolder::class.java, ToolbarPairStateHolder())
        registerState(ToolbarFollowUpStateHolder::class.java, ToolbarFollowUpStateHolder())
        registerState(SimulatorPanelWidthStateHolder::class.java, SimulatorPanelWidthStateHolder())
        registerState(StateFlowHolderE::class.java, StateFlowHolderE())
        registerState(StateFlowHolderH::class.java, StateFlowHolderH())
        registerState(StateFlowHolderL::class.java, StateFlowHolderL())
        registerState(FlowHolder::class.java, touchHolder)
        registerState(StateFlowHolder::class.java, StateFlowHolder())
        registerState(TopPanelHeightHolder::class.java, TopPanelHeightHolder(topPanelHeightFlow))
    }

    override fun initView() {
        super.initView()
        // The in-meeting layout's root is the meeting view, as its binding's root is.
        inMeetingView = contentView.getChildAt(0) as InMeetingView
        inMeetingView.setCallback(this)
        getProviderRegistry().register(InMeetingController::class.java, controllerProvider)
        getProviderRegistry().register(InMeetingScreen::class.java, hostProvider)
        getProviderRegistry().register(InMeetingView::class.java, viewProvider)
        pipControllerInstance.watchDialogs()
        decorView.addOnLayoutChangeListener(pipControllerInstance)
        registerPhoneState()
        openChildViewPage(intent)
        openWaitingRoom(intent)
    }

    /**
     * Hands a shared state holder to the in-meeting views, which find it by its class.
     */
    private fun <T : Any> registerState(type: Class<T>, holder: T) {
        getProviderRegistry().register(type, object : ValueProvider<T> {
            override val value: T get() = holder
        })
    }

    /**
     * Each touch's screen position goes to the views watching [FlowHolder] as it lands, before the
     * views under it handle it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchHolder.touches.tryEmit(Point(ev.rawX.toInt(), ev.rawY.toInt()))
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openChildViewPage(intent)
        openWaitingRoom(intent)
    }

    /**
     * A launch into the waiting room ([InMeetingScreen.KEYS] keyIsToWaitingRoom) shows the waiting
     * screen over the meeting.
     */
    private fun openWaitingRoom(intent: Intent) {
        if (intent.getBooleanExtra(InMeetingScreen.KEYS.keyIsToWaitingRoom, false)) {
            findViewById<WaitingRoomView>(R.id.waitingRoomView).show()
        }
    }

    /**
     * "child_view_page" names the sheet to open: members, chatting (with the private chat user) or
     * handup.
     */
    private fun openChildViewPage(intent: Intent) {
        when (intent.getStringExtra("child_view_page")) {
            "members" -> openMembers()
            "chatting" -> openChat(intent.extras ?: Bundle())
            "handup" -> HandupListMeetingFragment.show(this)
        }
    }

    override fun onDestroy() {
        unregisterPhoneState()
        decorView.removeOnLayoutChangeListener(pipControllerInstance)
        getProviderRegistry().unregister(InMeetingController::class.java, controllerProvider)
        getProviderRegistry().unregister(InMeetingScreen::class.java, hostProvider)
        getProviderRegistry().unregister(InMeetingView::class.java, viewProvider)
        super.onDestroy()
    }

    /**
     * A meeting sheet that takes the back press (its dismissSheet) keeps the meeting screen, as the
     * caption and meeting-log hosts of the same sheets do.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.any { it is MeetingBaseBottomSheetFragment && it.dismissSheet(it) }) return
        super.onBackPressed()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        pipControllerInstance.onUserLeave()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipControllerInstance.onPipModeChanged(isInPictureInPictureMode)
        lifecycleScope.launch { onPIPModeChanged(isInPictureInPictureMode, this@InMeetingActivity) }
    }

    /**
     * The PiP controller's settled mode: the view model is told that the meeting entered or left
     * picture-in-picture.
     */
    override fun onMuteChanged(isMuted: Boolean) {
        if (::inMeetingView.isInitialized && inMeetingView.isViewModelAttached()) {
            inMeetingView.viewModel.handle(
                if (isMuted) ViewModelDefine.InMeeting_kActionEnterPipMode else ViewModelDefine.InMeeting_kActionLeavePipMode
            )
        }
    }

    // region router fragments

    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${params.scheme}", null,
            "InMeetingActivity.kt", "onFragmentPush", 0)
        val bundle = params.bundle ?: Bundle()
        when (params.scheme) {
            SCHEME_CHAT -> openChat(bundle)
            SCHEME_NOTICE -> NoticeFragment.show(R.id.meetingDialogContainer, this, bundle)
            SCHEME_AI_ASSISTANT, SCHEME_AI_THOUGHT -> {
                // The assistant icons open the page; they tell the two schemes apart by "scheme".
                if (!bundle.containsKey("scheme")) bundle.putString("scheme", params.scheme)
                lifecycleScope.launch {
                    InMeetingEventBus.actionFlow.emit(BottomSheetRequest(R.id.meetingDialogContainer, this@InMeetingActivity, bundle))
                }
            }
            SCHEME_ASK_MELVITRO -> lifecycleScope.launch { showAskMelvitro(params, this@InMeetingActivity) }
            // The invite module's rich-text meeting info sheet and the interpretation settings, under their scheme as the tag.
            SCHEME_MEETING_INFO, TordeDexSchemeDefine.SCHEME_SIMULTANEOUS_SETTING,
            TordeDexSchemeDefine.SCHEME_AI_SIMULTANEOUS_SETTING -> BaseBottomSheetFragment.showIfAbsent(params.scheme, this) {
                (params.target.fragment.getDeclaredConstructor().newInstance() as BaseBottomSheetFragment).apply { arguments = bundle }
            }
        }
    }

    // endregion

    // region called by the in-meeting views

    override fun getBaseActivity(): BaseActivity = this

    fun animationManager(): ViewAnimation = barsAnimation

    /**
     * The tool bar's controller state (its property 170066), kept as the latest value.
     */
    fun controllerPropHandler(): StatefulViewModel.PropChangedHandler =
        StatefulViewModel.PropChangedHandler { newValue, _ ->
            toolbarControllerState = newValue
            LoggerHolder.log(6, LogTag.DEFAULT.name, "toolbar controller state: $newValue", null,
                "InMeetingActivity.kt", "controllerPropHandler", 0)
        }

    fun isForeground(): Boolean = getActivityState() == 1 || getActivityState() == 2

    /**
     * A meeting that leaves the screen keeps running in the foreground service.
     */
    fun isForegroundServiceNeeded(): Boolean = isForegroundServiceEnabled() && !isForeground()

    override fun isForegroundServiceEnabled(): Boolean = isLoading() && !isFinishing

    /**
     * The member icon opens the meeting's member list on this event.
     */
    fun openMembers() {
        EventBus.getDefault().post(ShowUserOrWebinarList(false))
    }

    fun openChat(args: Bundle = Bundle()) {
        val fm = supportFragmentManager
        lifecycleScope.launch {
            showUserChat(fm.findFragmentByTag(TAG_MEETING_USERS), fm.findFragmentByTag(TAG_WEBINAR_USERS),
                this@InMeetingActivity, args)
        }
        UserListChattingFragment.show(R.id.meetingDialogContainer, this, args)
    }

    /**
     * The waiting room's message entry: the chat opens in its waiting-room form.
     */
    fun showMessageView() {
        openChat(Bundle().apply { putBoolean("is_from_waiting_room", true) })
    }

    fun showChatInput() = openChat()

    fun onChatDisabled() {
        supportFragmentManager.findFragmentByTag(TAG_USER_CHATTING)?.let {
            com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment.dismiss(it)
        }
    }

    fun openMeetingInfoPage() {
        MeetingInfoFragment.showDialog(this)
    }

    fun setWhiteboardVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) getWhiteBoardView().visibility = View.VISIBLE
        else whiteBoardView?.visibility = visibility
        inMeetingView.requestLayout()
    }

    fun setCooperationVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) getCooperationView().visibility = View.VISIBLE
        else cooperationView?.visibility = visibility
        inMeetingView.requestLayout()
    }

    override fun getCooperationView(): View = cooperationView ?: ModuleViewInflater.inflateView(
        this, inMeetingView.binding.rlInmeetingCooperationStub,
        "com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationView"
    ).also { cooperationView = it }

    override fun getWhiteBoardView(): View = whiteBoardView ?: ModuleViewInflater.inflateView(
        this, inMeetingView.binding.rlInMeetingWhiteBoardStub,
        "com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardView"
    ).also { whiteBoardView = it }

    /**
     * The meeting layout's immersive mode entered or left: the white board, once shown, is told.
     */
    override fun getViewStateListener(): ViewStateListener? = whiteBoardView as? ViewStateListener

    override fun onSmallModeChanged(smallMode: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "smallMode: $smallMode", null,
            "InMeetingActivity.kt", "onSmallModeChanged", 0)
    }

    override fun onShareViewVisibilityChanged(visible: Boolean) {
        pipControllerInstance.updateAutoEnter()
    }

    fun getCurrentPlayPosition(): Int = playerController.getPlayedTime()

    fun showVideo(show: Boolean) {
        inMeetingView.binding.layoutPlayer.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun playVideo(url: String) {
        PlayerManager.setListener(playerController)
        PlayerTextureViewManager.play(inMeetingView.binding.layoutPlayer.playerView, url)
    }

    // The tips' capacity card sheet: shown over the meeting, its choices handed to the tips view.
    override fun showCardList(items: Variant.List, listener: CapacityCardListFragment.CardListListener) {
        cardListListener = listener
        CapacityCardListFragment.show(this, items)
    }

    override fun onClearCards() { cardListListener?.onClearCards() }

    override fun onCardSelected(cardId: String, cardItem: Variant) { cardListListener?.onCardSelected(cardId, cardItem) }

    override fun onCardsDismissed(items: Variant.List) { cardListListener?.onCardsDismissed(items) }

    override fun onSheetDismissed() { cardListListener?.onSheetDismissed() }

    // endregion

    // region InMeetingScreen

    override fun getPipController(): PIPController = pipControllerInstance

    /**
     * True once the meeting screen's view model is attached: the views act on clicks only then.
     */
    override fun isLoading(): Boolean = ::inMeetingView.isInitialized && inMeetingView.isViewModelAttached()

    override fun isInMeeting(): Boolean = isLoading()

    override fun dismissPip() {
        if (pipControllerInstance.isInPipMode()) {
            pipControllerInstance.bringToFront()
        }
    }

    override fun setPipEnabled(isEnabled: Boolean) {
        pipControllerInstance.setPipEnabled(isEnabled)
    }

    override fun finishScreen() = finish()

    /**
     * The cooperation tool bar shown or hidden: the meeting layout places its bars again.
     */
    override fun setOrientation(orientation: Int) {
        inMeetingView.requestLayout()
    }

    /**
     * The white board shown or hidden: the meeting layout places its bars again.
     */
    override fun setLayout(layout: Int) {
        inMeetingView.requestLayout()
    }

    /**
     * The assistant's personal-thought page closed: its result goes to the assistant icon.
     */
    override fun onRestoreState(bundle: Bundle) {
        lifecycleScope.launch { showTortaRaAssistantInMeeting(bundle) }
    }

    /**
     * The assistant page closed over the member list: the member list opens again.
     */
    override fun resume() = openMembers()

    /**
     * The member list asked to close: the member icon closes it on this event.
     */
    override fun showControls() {
        EventBus.getDefault().post(DismissUserListEvent(false))
    }

    override fun hideControls() {
        barsAnimation.setVisible(false)
    }

    override fun getPreviewView(): View = inMeetingView

    override fun getLocalView(): View? = null

    override fun getRemoteView(): View? = null

    override fun setAudioOn(isOn: Boolean) {
        pipControllerInstance.audioOn = isOn
    }

    override fun setCameraOn(isOn: Boolean) = inMeetingView.setCameraOn(isOn)

    /**
     * The floating mic's hands-up state shown or hidden (its setHandsUpVisible): the floating views
     * are laid out again around it, as for the hands-up view; the window itself stays shown.
     */
    override fun setVisible(visible: Boolean) {
        inMeetingView.requestLayout()
    }

    override fun setMirror(isMirror: Boolean) = inMeetingView.setMirror(isMirror)

    override fun onMeetingInfo(map: Variant.Map) = inMeetingView.onMeetingInfo(map)

    override fun setFullscreen(isFullscreen: Boolean) {
        barsAnimation.setVisible(!isFullscreen)
    }

    override fun setMuted(isMuted: Boolean) {
        audioEnabledByHost = !isMuted
    }

    override fun pause() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "pause", null, "InMeetingActivity.kt", "pause", 0)
    }

    override fun showLoading() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showLoading", null, "InMeetingActivity.kt", "showLoading", 0)
    }

    override fun switchCamera() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "switchCamera", null, "InMeetingActivity.kt", "switchCamera", 0)
    }

    override fun setParticipants(participants: List<*>) {
        pendingParticipants = participants
    }

    // endregion

    private fun registerPhoneState() {
        if (!mixedPhoneStateEnabled || !isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) return
        PhoneStateDispatcher.register(phoneStateListener)
        (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.listen(PhoneStateDispatcher, PhoneStateListener.LISTEN_CALL_STATE)
        phoneStateRegistered = true
    }

    private fun unregisterPhoneState() {
        if (!phoneStateRegistered) return
        (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.listen(PhoneStateDispatcher, PhoneStateListener.LISTEN_NONE)
        PhoneStateDispatcher.unregister(phoneStateListener)
        phoneStateRegistered = false
    }
}
