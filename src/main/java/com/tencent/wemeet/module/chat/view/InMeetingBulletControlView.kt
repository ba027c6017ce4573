/*
 * Hosts the in-meeting bullet strip, which shows floating chat messages, together with its
 * quick-reply, emoji, mask and tips controls, and keeps them in step with a view model. Methods
 * marked with VMProperty receive state from the view model. Taps, bullet-view callbacks and host
 * callbacks go back out through viewModel.handle with numeric action ids. Visibility comes from a
 * set of flags (mPanelShow, mShowChat, mShowEmoji, mBulletSwitcherShow, immersiveMode,
 * mEmojiReplyEnable, newBulletEnabled, newBulletOpened), and updateBulletPanelItemVisible
 * recomputes it whenever one of them changes. When the new-bullet layout is turned on, a compact
 * bar replaces the quick-reply row, and its switch animates the bar's width while the message list
 * fades in or out. binding is set in onFinishInflate, which must run before any other member
 * touches the views.
 */
package com.tencent.wemeet.module.chat.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getMarginParams
import com.tencent.wemeet.ktextensions.offsetToAbove
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.bullet.BulletActionListener
import com.tencent.wemeet.module.chat.view.bullet.WebinarBulletRecyclerView
import com.tencent.wemeet.module.chat.view.main.ChatPanelRootView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.repeatOnAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DensityUtil.dpToPx
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.updateMarginBottom
import com.tencent.wemeet.sdk.view.updateMarginLeft
import com.tencent.wemeet.sdk.view.visible

import ec.BulletProvider
import app.torvirio.ProviderScopes
import chat.binding.BulletControlBinding
import app.provider.StateFlowHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The MVVMView side binds a StatefulViewModel and routes its properties to the VMProperty methods.
 * The BulletProvider and ChatViewListener overrides react to changes in the bullet bottom, the
 * margins, the cooperation bar, immersive mode and the whiteboard.
 */
@WemeetModule(name = "chat")
class InMeetingBulletControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, BulletProvider, ChatViewListener {
    /**
     * Remembered so that onBulletMarginChanged can add the bar height later. cooperationBarH is
     * written only while the bar is visible, so it keeps its old value after the bar hides, but
     * the false flag stops it from being used.
     */
    private var cooperationBarShow = false
    private var cooperationBarH = 0
    /**
     * Portrait until the first onConfigurationChanged call. applyBulletMargins treats every other
     * value, including undefined, as landscape.
     */
    private var mOrientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Holds the negation of the "disable" flag from onUpdateEmojiReplyIconAndText. It gates the
     * emoji buttons, the collapse button and whether onUpdateTips writes the placeholder text.
     */
    private var mEmojiReplyEnable = true
    /**
     * Returned unchanged by isBulletInputEncode.
     */
    private var mHasInit = false

    /**
     * Assigned in onFinishInflate. Any VM property, listener or host callback that runs earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BulletControlBinding

    /**
     * The tips controller draws through this manager. clearTips empties it, and
     * onConfigurationChanged repositions its head after the next layout pass.
     */
    private val chatPanelManager = ChatPanelRootView.TipManager(context)

    /**
     * Turned on or off by updateFastReplyToChatPanelEnable. While false, every new-bullet branch
     * below is skipped.
     */
    private var newBulletEnabled = false
    /**
     * Flipped by the switch tap and set to mPanelShow in onPanelStateChanged. It starts true,
     * meaning the bar starts expanded.
     */
    private var newBulletOpened = true

    /**
     * Being an inner class, the controller reads binding only when a tip is shown, so creating it
     * before onFinishInflate is fine.
     */
    private val tipsController = NewBulletTipsController(chatPanelManager)

    /**
     * Scrolls the webinar list inside the bullet view to its end and reports true on action
     * 362725, the same action setPaused uses to report whether the list sits at its end.
     */
    @VMProperty(name = 849663)
    fun onScrollToEnd() {
        binding.inMeetingBulletView.findViewById<WebinarBulletRecyclerView>(R.id.webinarBulletView).let {
            it.scrollToBottom()
            viewModel.handle(362725, Variant.ofBoolean(true))
        }
    }

    /**
     * Set by canShowOpenChatBtn. setDelay drops its open-chat request while this is false.
     */
    private var canShowOpenChat = false

    /**
     * The value is cached here for setDelay and also pushed to the recycler, which uses it to
     * decide whether an "all messages" entry may show.
     */
    @VMProperty(name = 543538)
    fun canShowOpenChatBtn(newValue: Boolean) {
        canShowOpenChat = newValue
        binding.inMeetingBulletView.findViewById<WebinarBulletRecyclerView>(R.id.webinarBulletView).canShowAllMessage = newValue
    }

    /**
     * Installed on inMeetingBulletView in onFinishInflate. It turns the bullet view's callbacks
     * into view-model actions and mask changes.
     */
    private val bulletListener = object : BulletActionListener {

        // Unlike setMaskShow, the true branch shows the close button and the mask even in
        // immersive mode. updateBulletMaskVisibility can then hide the mask again when the
        // new-bullet layout is on.
        override fun setAutoScroll(visible: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "setMaskVisible:$visible", null,
                "InMeetingBulletControlView.kt", "setMaskVisible", 930)
            if (visible) {
                binding.ivBulletClose.visibility = View.VISIBLE
                binding.viewBulletMask.visibility = View.VISIBLE
                updateBulletMaskVisibility()
                sendAction(6, Variant.ofBoolean(true))
            } else {
                setMaskShow(false)
            }
        }

        override fun setPaused(atEnd: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onScrollEnd: $atEnd", null,
                "InMeetingBulletControlView.kt", "onScrollEnd", 961)
            // Tells the view model whether the list is at its end. onScrollToEnd reports true on
            // the same action.
            viewModel.handle(362725, Variant.ofBoolean(atEnd))
        }

        override fun startBullets() {
            viewModel.handle(648608)
        }

        // Refreshing the bullets would normally request a layout of this whole view. The flag
        // makes requestLayout a no-op, and only bulletRootLayout is measured and laid out
        // directly, bounded by this view's current size (AT_MOST).
        override fun stopBullets() {
            layoutSuppressed = true
            binding.inMeetingBulletView.refreshBullets()
            var widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
            var heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
            with(binding.bulletRootLayout) {
                // reLayout
                measure(widthMeasureSpec, heightMeasureSpec)
                // Keeps the left and bottom edges and grows upwards. For example, with bottom 800
                // and a measured height of 300, the new top is 500, so new bullets push the strip
                // up rather than down.
                layout(left, bottom - measuredHeight, left + measuredWidth, bottom)
            }
            // Must be cleared again, or every later requestLayout on this view is dropped. If an
            // exception escapes between the two assignments, the flag stays true.
            layoutSuppressed = false
        }

        override fun clearBullets() {
            viewModel.handle(487659)
        }

        // Sends the tapped bullet's params on action 648608. startBullets sends the same id
        // without params, and setDelay sends it with an anchor-message map.
        override fun onBulletClick(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "notifyDetailClickListener $view, params $params", null,
                "InMeetingBulletControlView.kt", "clickNotifyDetail", 1016)
            viewModel.handle(648608, params)
        }

        // Disabling also hides the mask through setMaskShow(false), which also updates the bullet
        // view's visible flag.
        override fun setBulletEnabled(value: Boolean) {
            chatPanelActive = value
            if (!value) {
                setMaskShow(false)
            }
        }

        override fun onBulletLongClick(view: View, params: Variant.Map) {
            // Launched on viewModelScope because clickHideBtn is a suspend function. The
            // coroutine's lifetime follows that scope, not this call.
            viewModelScope.launch {
                clickHideBtn(params)
            }
        }

        // Casts the host activity to BaseActivity and brackets action 3 with the loading
        // indicator. A host activity of any other type throws ClassCastException.
        override fun onBulletShow(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "view -> $view, params $params", null,
                "InMeetingBulletControlView.kt", "clickRedPacket", 999)
            (activity as BaseActivity).showLoadingDefault()
            viewModel.handle(3, params)
            (activity as BaseActivity).dismissLoading()
        }

        override fun bindBulletItem(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "noticeDetailClickListener $view, params $params", null,
                "InMeetingBulletControlView.kt", "clickNoticeDetail", 994)
            // Sends action 18 and passes on neither the view nor the params.
            viewModel.handle(18)
        }

        // Same pattern as onBulletShow, but with action 4.
        override fun onBulletExpose(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "view $view, params $params", null,
                "InMeetingBulletControlView.kt", "clickRedPacketRecipient", 1006)
            (activity as BaseActivity).showLoadingDefault()
            viewModel.handle(4, params)
            (activity as BaseActivity).dismissLoading()
        }

        override fun hideBulletItem(view: View, params: Variant.Map) {
            // Launched on viewModelScope because openAiAssistantSummary is a suspend function.
            viewModelScope.launch {
                openAiAssistantSummary(params)
            }
        }

        override fun setDelay(anchorMsgId: Long) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "anchor_msg_id = $anchorMsgId", null,
                "InMeetingBulletControlView.kt", "openChatScrollToMsg", 949)
            // When opening chat is not allowed, the anchor id is only logged and no action is
            // sent.
            if (canShowOpenChat) {
                viewModel.handle(648608, Variant.ofMap("InMeetingBulletClickOpenChatFields_kIntegerAnchorMsgId" to anchorMsgId))
            }
        }

        override fun showBulletItem(view: View, params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clickText $view, params $params", null,
                "InMeetingBulletControlView.kt", "clickText", 986)
            // Sends the same action as setAutoScroll(true), but leaves the mask alone. sendAction
            // drops it if no view model is attached.
            sendAction(6, Variant.ofBoolean(true))
        }
    }

    /**
     * True cancels a running fade and restores full opacity at once. False cancels a running blink
     * and fades ivBulletShow from 1 to 0.5 over 3 seconds, where it stays until the next true.
     * Called from onFoldStateChanged with show_unfold_btn.
     */
    private fun setBulletShow(booleanValue: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setBulletShow isShow $booleanValue ", null,
            "InMeetingBulletControlView.kt", "setBulletShow", 579)
        if (booleanValue) {
            if (fadeAnimator?.isRunning == true) {
                fadeAnimator?.cancel()
            }
            binding.ivBulletShow.alpha = 1f
        } else {
            if (blinkAnimator?.isRunning == true) {
                blinkAnimator?.cancel()
            }
            startFadeAnimation(binding.ivBulletShow)
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    fun setMaskShow(isShow: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setMaskVisible:$isShow", null,
            "InMeetingBulletControlView.kt", "setMaskShow", 615)
        // Immersive mode overrides a request to show. The close button goes GONE but the mask only
        // goes INVISIBLE, so the mask keeps its space in the layout.
        val showMaskAndClose = isShow && !immersiveMode
        binding.ivBulletClose.visibility = if (showMaskAndClose) View.VISIBLE else View.GONE
        binding.viewBulletMask.visibility = if (showMaskAndClose) View.VISIBLE else View.INVISIBLE
        updateBulletMaskVisibility()
    }

    /**
     * With the new-bullet layout on, the mask is forced INVISIBLE and its container GONE before
     * the mask's visibility is read, so the bullet view receives false. The bullet view's own
     * visibility then follows newBulletOpened. Swapping these steps would pass a stale mask state.
     */
    private fun updateBulletMaskVisibility() {
        if (newBulletEnabled) {
            binding.viewBulletMask.visibility = View.INVISIBLE
            binding.maskContainer.visibility = View.GONE
        }
        binding.inMeetingBulletView.setBulletVisible(binding.viewBulletMask.isVisible())
        if (newBulletEnabled) {
            binding.inMeetingBulletView.visible(newBulletOpened)
        }
    }

    @VMProperty(name = 167149)
    fun onBreathe(newValue: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$newValue", null,
            "InMeetingBulletControlView.kt", "onBreathe", 682)
        resumeEmojiBlink()
        resumeNewBulletBlink()
    }

    /**
     * Read by setMaskShow, updateBulletPanelItemVisible and the ivBulletShow click handler, so
     * each recomputes its visibility against the latest immersive state.
     */
    private var immersiveMode = false

    override fun onUpdateImmersiveState(enter: Boolean) {
        immersiveMode = enter
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onImmersiveModeChanged $immersiveMode", null,
            "InMeetingBulletControlView.kt", "onUpdateImmersiveState", 474)
        // Entering immersive mode hides the mask. Leaving it does not show the mask again; only a
        // later bullet callback does.
        if (immersiveMode) {
            setMaskShow(false)
        }
        refreshBulletPanel()
    }

    /**
     * Recomputes the panel items and, while immersive, also closes the emoji bubble.
     */
    private fun refreshBulletPanel() {
        updateBulletPanelItemVisible()
        if (immersiveMode) {
            dismissEmojiBubble()
        }
    }

    override fun onBulletBottomChanged(bottom: Int) {
        // Moves bulletRootLayout so that it sits above the offset computed from the controller.
        val offset = calculateBulletOffset(bottom)
        binding.bulletRootLayout.offsetToAbove(offset)
    }

    override fun onBulletMarginChanged(margin: Int) {
        // Adds the cooperation bar height when the bar is visible. For example, margin 24 with a
        // 40px bar gives a bottom margin of 64.
        if (cooperationBarShow) {
            binding.bulletController.updateMarginBottom(margin + cooperationBarH)
        } else {
            binding.bulletController.updateMarginBottom(margin)
        }
    }

    override fun onCooperationBarChanged(isCooperationVisible: Boolean, barHeight: Int) {
        // Starts from the dimension resource rather than the margin last passed to
        // onBulletMarginChanged, so this call replaces that margin.
        var margin = resources.getDimensionPixelOffset(com.tencent.wemeet.module.base.R.dimen.bullet_controller_margin_bottom)
        cooperationBarShow = isCooperationVisible
        if (cooperationBarShow) {
            margin += barHeight
            cooperationBarH = barHeight
        }
        binding.bulletController.updateMarginBottom(margin)
    }

    /**
     * Before bulletController has been laid out (width or height 0), the result is bottom minus
     * its bottom margin, with 0 when it has no margin params. For example, bottom 1000 and margin
     * 24 give 976. Once it is laid out, the offsetToAbove extension supplies the value.
     */
    private fun calculateBulletOffset(bottom: Int): Int {
        var offset: Int = bottom
        binding.bulletController.run {
            if (width == 0 || height == 0) {
                offset -= this.getMarginParams()?.bottomMargin ?: 0
            } else {
                offset = this.offsetToAbove(bottom)
            }
        }
        return offset
    }

    @VMProperty(name = 223157)
    fun onUpdateBulletRedDot(visible: Boolean) {
        // The classic red dot needs ivBulletShow to be visible at the moment of this call. It is
        // not re-evaluated when ivBulletShow changes later.
        binding.ivBulletShowRedDot.visibility = if (visible && binding.ivBulletShow.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (newBulletEnabled) {
            // The new-bullet dot shows only while the bar is collapsed. Expanding through the
            // switch hides it.
            binding.layoutNewBullet.ivNewBulletRedDot.visible(!newBulletOpened && visible)
        }
    }

    @VMProperty(name = 405179)
    fun onFilterMsgList() {
        // Reads the current message list back out of the bullet view and passes it to the view
        // model on action 19.
        var msgList = binding.inMeetingBulletView.getMsgList()
        viewModel.handle(19, msgList)
    }

    @VMProperty(name = 815108)
    fun onMsgItemChanged(value: Variant.Map) {
        binding.inMeetingBulletView.applyNewValue(value)
    }

    @VMProperty(name = 1010012)
    fun onBulletRemove(newValue: Variant) {
        binding.inMeetingBulletView.submitData(newValue)
    }

    private fun setBulletPanelItemVisible(panelUI: Variant.Map) {
        // Both flags come from the same map that onPanelStateChanged passes in.
        mShowEmoji = panelUI.getBoolean("is_show_emoji")
        mShowChat = panelUI.getBoolean("is_show_chat")
        updateBulletPanelItemVisible()
    }

    /**
     * Derives every panel control from the flags. For example, mPanelShow false with
     * mBulletSwitcherShow true shows ivBulletShow and hides both unfold buttons. mPanelShow true
     * with mShowChat true, not immersive and emoji reply disabled shows the chat button and the
     * collapse button.
     */
    private fun updateBulletPanelItemVisible() {
        val immersive = immersiveMode
        binding.ivQuickChatEmojiUnfold.visible(mPanelShow && mShowEmoji && !immersive)
        val quickChatVisible = mPanelShow && mShowChat && !immersive
        binding.ivQuickChatMsgUnfold.visible(quickChatVisible)
        binding.ivQuickReplyCollapse.visible(quickChatVisible && !mEmojiReplyEnable)
        val bulletShowVisible = !mPanelShow && mBulletSwitcherShow
        binding.ivBulletShow.visible(bulletShowVisible)
        // INVISIBLE rather than GONE, so the quick-reply row keeps its space when it is hidden.
        binding.layoutQuickReply.visibility = if (!immersive && !bulletShowVisible && !newBulletEnabled) View.VISIBLE else View.INVISIBLE
        // Skipped while any alpha, expand or collapse animation runs, so these settings do not
        // fight the animator. The animators' end listeners set the final state instead.
        if (newBulletEnabled && !isAnimating()) {
            binding.layoutQuickReply.visibility = View.INVISIBLE
            // The bar root hides only when immersive and expanded at once. Collapsed, it stays
            // visible in immersive mode as long as the switcher is allowed.
            binding.layoutNewBullet.newBulletRoot.visible((!immersiveMode || !newBulletOpened) && mBulletSwitcherShow)
            binding.layoutNewBullet.tvNewBulletContent.visible(newBulletOpened)
            binding.layoutNewBullet.newBulletViewLine.visible(newBulletOpened)
            binding.layoutNewBullet.ivNewBulletEmoji.visible(mEmojiReplyEnable && newBulletOpened)
            binding.layoutNewBullet.ivNewBulletEmojiFaker.visible(mEmojiReplyEnable)
            binding.inMeetingBulletView.visible(newBulletOpened)
            updateNewBulletSwitchIcon()
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "ivBulletShow:$bulletShowVisible, mPanelShow:$mPanelShow, mBulletSwitcherShow:$mBulletSwitcherShow, showChat:$quickChatVisible, mEmojiReplyEnable:$mEmojiReplyEnable",
            null, "InMeetingBulletControlView.kt", "updateBulletPanelItemVisible", 721)
    }

    @VMProperty(name = 326933)
    fun onBulletStateChanged(newValue: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onBulletStateChanged $newValue", null,
            "InMeetingBulletControlView.kt", "onBulletStateChanged", 770)
        mBulletSwitcherShow = newValue
        updateBulletPanelItemVisible()
    }

    /**
     * Both default to true until the first panel-item map arrives.
     */
    private var mShowChat: Boolean = true

    private var mShowEmoji: Boolean = true

    @VMProperty(name = 607252)
    fun onPaneItemUIChanged(newValue: Variant.Map) {
        setBulletPanelItemVisible(newValue)
    }

    @VMProperty(name = 1059238)
    fun onFoldStateChanged(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onFoldStateChanged $newValue", null,
            "InMeetingBulletControlView.kt", "onFoldStateChanged", 777)
        newValue.getBoolean("show_unfold_btn").let {
            setBulletShow(it)
        }

    }

    @VMProperty(name = RProp.EmojiChatVm_kShowOrHideBulletMsg)
    fun onPanelStateChanged(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPanelStateChanged $newValue", null,
            "InMeetingBulletControlView.kt", "onPanelStateChanged", 734)

        // This value only decides whether to hide the mask. mPanelShow below ignores immersive
        // mode.
        var showbulletmsgPanel = newValue.getBoolean("show_bulletmsg_panel") &&
                !newValue.getBoolean("is_immersive")

        binding.inMeetingBulletView.onImmersiveModeChanged(newValue.getBoolean("is_immersive"))

        if (!showbulletmsgPanel) {
            setMaskShow(false)
        }

        mPanelShow = newValue.getBoolean("show_bulletmsg_panel")
        setBulletPanelItemVisible(newValue)

        if (mPanelShow) {
            binding.inMeetingBulletView.visibility = View.VISIBLE
            // Alpha is reset because a fade-out through animateAlpha leaves the view at alpha 0.
            binding.inMeetingBulletView.alpha = 1f
        } else {
            binding.inMeetingBulletView.visibility = View.GONE
        }
        updateBulletPanelItemVisible()

        if (newBulletEnabled) {
            // With the new-bullet layout on, the bar's expanded state follows the panel state.
            // Expanding resets the root width to WRAP_CONTENT, which undoes a 40dp collapsed
            // width.
            newBulletOpened = mPanelShow
            if (newBulletOpened) {
                binding.layoutNewBullet.tvNewBulletContent.visibility = View.VISIBLE
                binding.layoutNewBullet.newBulletViewLine.visibility = View.VISIBLE
                binding.layoutNewBullet.ivNewBulletEmoji.visible(mEmojiReplyEnable)
                binding.layoutNewBullet.ivNewBulletEmojiFaker.visible(mEmojiReplyEnable)
                val layoutParams = binding.layoutNewBullet.newBulletRoot.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutNewBullet.newBulletRoot.layoutParams = layoutParams
            } else {
                // The collapse path changes neither the root width nor ivNewBulletEmojiFaker.
                binding.layoutNewBullet.tvNewBulletContent.visibility = View.GONE
                binding.layoutNewBullet.newBulletViewLine.visibility = View.GONE
                binding.layoutNewBullet.ivNewBulletEmoji.visibility = View.GONE
            }
            updateNewBulletSwitchIcon()
        }
    }

    /**
     * Both default to true and feed updateBulletPanelItemVisible.
     */
    private var mPanelShow = true
    private var mBulletSwitcherShow = true

    @VMProperty(name = 547576)
    fun onDocEditStateChanged(state: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state = $state", null,
            "InMeetingBulletControlView.kt", "onDocEditStateChanged", 893)
        binding.bulletControlView.visible(!state)
    }

    @VMProperty(name = 798178)
    fun onBindWebinarWelcomeWording(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$data", null,
            "InMeetingBulletControlView.kt", "onBindWebinarWelcomeWording", 799)
        binding.inMeetingBulletView.addMessage(data)
    }

    /**
     * Returns mHasInit unchanged.
     */
    override fun isBulletInputEncode() = mHasInit

    override fun onWhiteboardVisibilityChanged(whiteboardVisible: Int) {
        // Any whiteboard state other than VISIBLE, including INVISIBLE, shows the controller.
        binding.bulletControlView.visibility =
            if (whiteboardVisible == View.VISIBLE) View.GONE else View.VISIBLE
    }

    @VMProperty(name = 164667)
    fun onUpdateEmojiReplyAllowFlag(result: Boolean) {
        mEmojiReplyAllow = result
        LoggerHolder.log(6, LogTag.DEFAULT.name, mEmojiReplyAllow.toString(), null,
            "InMeetingBulletControlView.kt", "onUpdateEmojiReplyAllowFlag", 420)
        if (mEmojiReplyAllow) {
            emojiBubble?.show(binding.ivQuickChatEmojiUnfold)
        } else {
            dismissEmojiBubble()
        }
    }

    override fun isBulletViewShown(): Boolean {
        return binding.inMeetingBulletView.isVisible()
    }

    /**
     * 获取视图可显示消息气泡的最大top坐标。
     */
    override fun getBulletMaxTop(): Int {
        // Example: root top 600, dimension bullet height 200, bullet view height 120 gives 600 -
        // 80 = 520. A bullet view taller than the dimension yields a value below the root top.
        val otherOccupy: Int = binding.inMeetingBulletView.height
        val bulletHeight = resources.getDimensionPixelSize(R.dimen.wm_chat_bullet_height)
        return binding.bulletRootLayout.top - (bulletHeight - otherOccupy)
    }

    override fun showBullet() {
        // onFinishInflate leaves the two quick buttons unclickable; they are enabled here,
        // together with showing the view.
        visibility = View.VISIBLE
        setBulletClickable(true)
    }

    private fun setBulletClickable(isClick: Boolean) {
        binding.apply {
            ivQuickChatEmojiUnfold.isClickable = isClick
            ivQuickChatMsgUnfold.isClickable = isClick
        }
    }

    override val viewParams get(): Variant {
        return super.viewParams
    }

    /**
     * Written by setBulletEnabled.
     */
    private var chatPanelActive: Boolean = false

    /**
     * Set by onUpdateEmojiReplyAllowFlag and logged on each dismiss.
     */
    private var mEmojiReplyAllow = false

    /**
     * Created in onFinishInflate, so it stays null before inflation finishes.
     */
    private var emojiBubble: EmojiBubble? = null

    override fun dismissEmojiBubble() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismissEmojiBubble $mEmojiReplyAllow", null,
            "InMeetingBulletControlView.kt", "dismissEmojiBubble", 654)
        emojiBubble?.dismiss()
    }

    override fun notifyChanged() {
        // Skips action 11 when no view model is attached, so early host calls do not throw.
        if (isViewModelAttached()) {
            viewModel.handle(11)
        }
    }

    override fun clearTips() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "clear bullet guide Tips ", null,
            "InMeetingBulletControlView.kt", "clearTips", 659)
        chatPanelManager.clear()
    }

    override fun notifyViewIsCovered(covered: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "notifyViewIsCovered:${covered}", null,
            "InMeetingBulletControlView.kt", "notifyViewIsCovered", 400)
        // Reports to the view model, on action 344546, whether the view is covered.
        viewModel.handle(344546, Variant.ofBoolean(covered))
    }

    @VMProperty(name = 304259)
    fun showFoldBulletGuidTips(data: Variant.Map) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "newBullet:${data}", null,
            "InMeetingBulletControlView.kt", "showFoldBulletGuidTips", 381)

        // Ignored unless the new-bullet layout is on. TipBubble decides through shouldShow, which
        // reads tips_show.
        if (newBulletEnabled) {
            tipsController.show(data)
            chatPanelManager.refreshHead()
        }
    }

    @VMProperty(name = 214261)
    fun updateFastReplyToChatPanelEnable(data: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newBullet:${data}", null,
            "InMeetingBulletControlView.kt", "updateFastReplyToChatPanelEnable", 409)
        // Each true call runs initNewBulletViews again, which replaces the click listeners and
        // hides maskContainer and ivBulletShowRl. A false call does not restore those two views.
        newBulletEnabled = data
        binding.inMeetingBulletView.setNewBullet(newBulletEnabled)
        if (newBulletEnabled) {
            initNewBulletViews()
        }
    }

    @VMProperty(name = 876109)
    fun checkViewIsCovered() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newBullet:${newBulletEnabled}, openNewBullet:${newBulletOpened}", null,
            "InMeetingBulletControlView.kt", "checkViewIsCovered", 390)
        // The StateFlowHolder is looked up in this view's provider scope. A null or other result
        // fails the cast, and a flow that is not mutable ends the call without launching anything.
        val tmpIv = binding.layoutNewBullet.ivNewBulletSwitch
        val stateFlow = (ProviderRegistry.Lookup(StateFlowHolder::class.java)
            .get(ProviderScopes.of(this)) as StateFlowHolder).getStateFlow()
        val mutableFlow = stateFlow as? MutableStateFlow<*> ?: return
        viewModelScope.launch {
            checkViewIsCoveredBlock(mutableFlow, tmpIv)
        }
    }

    @VMProperty(name = 451877)
    fun onUpdateTips(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateTips $data", null,
            "InMeetingBulletControlView.kt", "onUpdateTips", 665)
        // Webinar mode and the auto-disappear time are pushed to the bullet view first. The
        // placeholder text is applied only while emoji reply is enabled, and reaches the
        // new-bullet texts only when that layout is on.
        val isWebinar = data.getBoolean("is_meeting_webinar")
        binding.inMeetingBulletView.setIsWebinar(isWebinar)
        val autoDisappearTime: Int = data.getInt("bullet_auto_disappear_time")
        binding.inMeetingBulletView.setBubbleAutoDisappearTime(autoDisappearTime)
        if (mEmojiReplyEnable) {
            val chatPlaceholderText = data.getString("chat_placeholder_text")
            binding.ivQuickChatMsgUnfold.text = chatPlaceholderText
            if (newBulletEnabled) {
                binding.layoutNewBullet.tvNewBulletContent.text = chatPlaceholderText
                binding.layoutNewBullet.tvNewBulletContentFaker.text = chatPlaceholderText
            }
        }
    }

    /**
     * One animator is shared by the ivBulletShow blink and the new-bullet faker blink, so starting
     * one cancels the other.
     */
    private var blinkAnimator: ValueAnimator? = null

    /**
     * Animates the background colour black, blue, black, blue, black over 1250ms, about 312ms per
     * step. The background must be a GradientDrawable, or the first frame throws
     * ClassCastException. With the new-bullet layout on, the target is shown first and
     * BlinkListener hides it again at the end.
     */
    private fun startBlinkAnimation(content: View?) {
        content ?: return
        if (newBulletEnabled) {
            content.visibility = View.VISIBLE
        }
        blinkAnimator?.run {
            if (isRunning) {
                cancel()
            }
        }
        blinkAnimator = ValueAnimator.ofInt(
            getColor(R.color.iv_bullet_show_color_black),
            getColor(R.color.iv_bullet_show_color_blue),
            getColor(R.color.iv_bullet_show_color_black),
            getColor(R.color.iv_bullet_show_color_blue),
            getColor(R.color.iv_bullet_show_color_black),
        )
        blinkAnimator?.apply {
            addUpdateListener {
                val item: GradientDrawable = (content.background) as GradientDrawable
                val color = it.animatedValue as Int
                item.setColor(color)
            }
        }
        // Without ArgbEvaluator, ofInt would interpolate the packed colour ints as plain numbers
        // and produce wrong intermediate colours.
        blinkAnimator?.setEvaluator(ArgbEvaluator())
        blinkAnimator?.setDuration(1250)
        if (newBulletEnabled) {
            blinkAnimator?.addListener(BlinkListener(content))
        }
        blinkAnimator?.start()
    }

    private var fadeAnimator: ObjectAnimator? = null
    /**
     * Fades alpha from 1 to 0.5 over 3 seconds and leaves it there. setBulletShow(true) or a later
     * restart is what raises it again.
     */
    private fun startFadeAnimation(content: View?) {
        content ?: return
        fadeAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        fadeAnimator = ObjectAnimator.ofFloat(content, "alpha", 1.0f, 0.5f).setDuration(3000)
        fadeAnimator?.start()
    }

    private fun resumeEmojiBlink() {
        // A cancelled fade leaves alpha wherever it stopped. The blink then runs only if
        // ivBulletShow is visible.
        fadeAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        if (binding.ivBulletShow.visibility == View.VISIBLE) {
            blinkAnimator?.apply {
                if (isRunning) {
                    cancel()
                }
            }
            startBlinkAnimation(binding.ivBulletShow)
        }

    }

    private fun resumeNewBulletBlink() {
        // Blinks the faker switch only while the new-bullet bar is enabled and collapsed.
        if (newBulletEnabled && !newBulletOpened) {
            blinkAnimator?.apply {
                if (isRunning) {
                    cancel()
                }
            }
            startBlinkAnimation(binding.layoutNewBullet.ivNewBulletSwitchFaker)
        }
    }

    @VMProperty(name = 711056)
    fun onBindWebinarUserTipsHidden() {
        // Sets INVISIBLE rather than GONE because onBindWebinarUserTipsChange slides a tip in only
        // from INVISIBLE. After a close or hideBulletPanel sets GONE, no tip slides in until the
        // ivBulletShow tap resets it to INVISIBLE.
        if (binding.webinarUserTipsLL.visibility != View.GONE) {
            binding.webinarUserTipsLL.visibility = View.INVISIBLE
            binding.webinarUserTipsLL.animation?.cancel()
        }
    }

    @VMProperty(name = 502618)
    fun onBindWebinarUserTipsChange(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null,
            "InMeetingBulletControlView.kt", "onBindWebinarUserTipsChange", 813)
        val animatableTime = data.getInt("InMeetingBulletAnimatableTextItemFields_kIntegerAnimatableTime")
        // Seconds become milliseconds. For example, 3 gives a duration of 3000ms, and 0 keeps the
        // duration defined in the animation resource.
        val animatableTimeMsec = animatableTime * 1000
        bindTipsText(data)
        // If the tip is already visible, only its text changes and no new slide starts.
        if (binding.webinarUserTipsLL.visibility == View.INVISIBLE) {
            binding.webinarUserTipsLL.visibility = View.VISIBLE
            val slideIn = AnimationUtils.loadAnimation(context, R.anim.user_tips_bullet_slide_in_from_left)
            if (animatableTimeMsec != 0) {
                slideIn.duration = animatableTimeMsec.toLong()
            }
            slideIn.fillAfter = true
            slideIn.setAnimationListener(TipsAnimationListener())
            binding.webinarUserTipsLL.startAnimation(slideIn)
        }
    }

    @VMProperty(name = 1095526)
    fun onUpdateUnreadMsg(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateUnreadMsg : $data", null,
            "InMeetingBulletControlView.kt", "onUpdateUnreadMsg", 864)
        // A positive count shows the row with the tips text. Zero or a negative count hides it.
        val count: Int = data.get("InMeetingBulletBulletUnreadMsgShowFields_kIntegerUnreadMsgCount").asInt()
        if (count > 0) {
            binding.llNewMessageLayout.visibility = View.VISIBLE
            binding.txNewMessage.text = data.get("InMeetingBulletBulletUnreadMsgShowFields_kStringUnreadMsgTips").asString()
            return
        }
        binding.llNewMessageLayout.visibility = View.GONE
    }

    @VMProperty(name = 590483)
    fun onUpdatePrivateChatAuthority(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null,
            "InMeetingBulletControlView.kt", "onUpdatePrivateChatAuthority", 847)
        // Recomputes the panel only when neither flag is set. Otherwise the call only logs.
        if (!data.getBoolean("allow_chat_only_host") &&
            !data.getBoolean("is_forbid_chat")
        ) {
            updateBulletPanelItemVisible()
        }
    }

    private fun initFlowEvents() {
        // Each collector is launched on viewModelScope and wrapped in repeatOnAttached. Called
        // once, from onFinishInflate.
        viewModelScope.launch { repeatOnAttached(initFlowEvent1Block()) }
        viewModelScope.launch { repeatOnAttached(initFlowEvent2Block()) }
        viewModelScope.launch { repeatOnAttached(initFlowEvent3Block()) }
    }

    @VMProperty(name = 597017)
    fun onUpdateEmojiReplyIconAndText(value: Variant.Map) {
        val disable = value.getBoolean("disable")
        // The emoji icon, the text alpha (0.5 when disabled) and the collapse button follow the
        // flag. The collapse button shows only if the emoji unfold button is visible at this
        // moment.
        mEmojiReplyEnable = !disable
        binding.apply {
            viewLine.visible(disable)
            // 根据emoji可点击态更新背景状态
            ivQuickChatEmojiUnfold.setImageResource(
                if (disable) R.drawable.selector_quick_bullet_disable_emoji_unfold_btn
                else R.drawable.icon_quick_bullet_emoji_normal
            )
            ivQuickChatMsgUnfold.text = value.getString("chat_placeholder_text")
            ivQuickChatMsgUnfold.alpha = if (disable) 0.5f else 1f
            ivQuickReplyCollapse.visibility =
                if (disable && ivQuickChatEmojiUnfold.isVisible()) View.VISIBLE else View.GONE
        }
        if (newBulletEnabled) {
            binding.layoutNewBullet.tvNewBulletContent.text = value.getString("chat_placeholder_text")
            binding.layoutNewBullet.tvNewBulletContentFaker.text = value.getString("chat_placeholder_text")
            binding.layoutNewBullet.tvNewBulletContent.alpha = if (disable) 0.5f else 1f
            binding.layoutNewBullet.tvNewBulletContent.visible(newBulletOpened)
            binding.layoutNewBullet.newBulletViewLine.visible(newBulletOpened)
            binding.layoutNewBullet.ivNewBulletEmoji.visible(mEmojiReplyEnable && newBulletOpened)
            binding.layoutNewBullet.ivNewBulletEmojiFaker.visible(mEmojiReplyEnable)
            // The width is reset to WRAP_CONTENT only when no animation runs, so a running expand
            // or collapse keeps control of the width.
            if (!isAnimating()) {
                val layoutParams = binding.layoutNewBullet.newBulletRoot.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutNewBullet.newBulletRoot.layoutParams = layoutParams
            }
        }
    }

    override val viewModelType: Int
        get() = 791421733

    private fun sendAction(actionId: Int, params: Variant.Primitive) {
        // Actions sent before a view model is attached are dropped silently.
        if (isViewModelAttached()) {
            viewModel.handle(actionId, params)
        }
    }

    /**
     * Fades from 0 to 1 or from 1 to 0 over 300ms. A fade-in makes the view visible first so it
     * can be seen, and AlphaListener hides the view at the end of a fade-out.
     */
    private fun animateAlpha(view: View, show: Boolean) {
        alphaAnimator = if (show) ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        else ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        if (show) {
            view.visible(true)
        }
        alphaAnimator?.let {
            it.duration = 300
            it.addListener(AlphaListener(show, view))
            alphaAnimator?.start()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other member reads binding, so it must be bound here before the listeners and
        // flows are set up.
        binding = BulletControlBinding.bind(this)
        binding.apply {
            // Reopens the panel. The new-message row gets back the visibility saved when the panel
            // was closed, and the webinar tip goes INVISIBLE so the next tip can slide in.
            ivBulletShow.setOnClickListener {
                inMeetingBulletView.visibility = View.VISIBLE
                layoutQuickReply.visibility = if (!immersiveMode && !newBulletEnabled) View.VISIBLE else View.INVISIBLE
                viewLine.visible(!mEmojiReplyEnable)
                ivQuickReplyCollapse.visibility = if (mEmojiReplyEnable) View.GONE else View.VISIBLE
                ivBulletShow.visibility = View.GONE
                llNewMessageLayout.visibility = savedNewMessageVisibility
                webinarUserTipsLL.visibility = View.INVISIBLE
                webinarUserTipsLL.animation?.cancel()
                sendAction(5, Variant.ofBoolean(true))
            }
            ivBulletClose.setOnClickListener {
                inMeetingBulletView.visibility = View.GONE
                layoutQuickReply.visibility = View.INVISIBLE
                setMaskShow(false)
                viewLine.visibility = View.GONE
                ivQuickReplyCollapse.visibility = View.GONE
                webinarUserTipsLL.visibility = View.GONE
                // Saved before the row is hidden, so reopening the panel restores it.
                savedNewMessageVisibility = llNewMessageLayout.visibility
                llNewMessageLayout.visibility = View.GONE
                webinarUserTipsLL.animation?.cancel()
                sendAction(5, Variant.ofBoolean(false))
            }
            ivQuickChatMsgUnfold.setOnClickListener {
                viewModel.handle(8)
            }

            emojiBubble = EmojiBubble(context, this@InMeetingBulletControlView).apply {
                setItemClickListener(object : EmojiListView.OnItemClickListener {
                    override fun onItemClicked(position: Int) {
                        // Posted so the bubble closes after the list has finished dispatching the
                        // item click.
                        this@InMeetingBulletControlView.post {
                            dismissEmojiBubble()
                        }
                    }
                })
            }

            ivQuickChatEmojiUnfold.setOnClickListener {
                viewModel.handle(10)
            }
            ivQuickReplyCollapse.setOnClickListener {
                hideBulletPanel()
            }
            inMeetingBulletView.run {
                setListener(bulletListener)
            }
            // Stays off until showBullet enables the quick buttons.
            setBulletClickable(false)
            binding.llNewMessageLayout.setOnClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "click newMessage", null,
                    "InMeetingBulletControlView.kt", "onFinishInflate\$lambda\$8", 219)
                viewModel.handle(422119)
            }
        }
        // Runs after binding is set, because the collectors may touch views.
        initFlowEvents()
    }

    override fun onStatelessInit(data: Variant.Map) {
        super.onStatelessInit(data)
    }

    override fun onStateChange(data: Variant.Map) {
        super.onStateChange(data)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.run {
            // The orientation must be stored before applyBulletMargins reads it below.
            mOrientation = orientation
            mKeyboard = keyboard
        }
        // The mask width is re-read because the dimension can differ for the new configuration.
        binding.viewBulletMask.layoutParams.width = resources.getDimensionPixelOffset(
            R.dimen.inmeeting_bullet_mask_width
        )
        applyBulletMargins()
        // Posted so the tip head is repositioned after the new layout pass.
        post {
            chatPanelManager.updateHead()
        }
    }

    /**
     * Set from newConfig.keyboard in onConfigurationChanged.
     */
    private var mKeyboard = 1

    override fun onDetachedFromWindow() {
        // Cancelling an Animator also calls onAnimationEnd, so a cancelled expand still runs its
        // end block, which restores WRAP_CONTENT and sends action 5 through sendAction.
        super.onDetachedFromWindow()
        alphaAnimator?.cancel()
        expandAnimator?.cancel()
        collapseAnimator?.cancel()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // The inside check is computed before dispatch. If no child consumes the down event
            // and it falls outside the bullet view, the emoji bubble and the mask close. Other
            // touch actions pass through unchanged.
            val touchInsideBullet = binding.inMeetingBulletView.isVisible() && isTouchInsideView(binding.inMeetingBulletView, ev.rawX, ev.rawY)
            val ret = super.dispatchTouchEvent(ev)
            if (!ret && !touchInsideBullet) {
                onTouchOutside()
            }
            return ret
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }

    private fun isTouchInsideView(view: View, x: Float, y: Float): Boolean {
        // Uses screen coordinates, matching rawX and rawY, and enlarges the view by 5dp on each
        // side. At 3x density, a view at (100,200) measuring 300x150 spans x 85..415 and y
        // 185..365.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewLeft = location[0] - DimenUtil.dp2px(5F)
        val viewTop = location[1] - DimenUtil.dp2px(5F)
        val viewRight = viewLeft + view.measuredWidth + DimenUtil.dp2px(10F)
        val viewBottom = viewTop + view.measuredHeight + DimenUtil.dp2px(10F)
        return y in viewTop.toFloat()..viewBottom.toFloat() &&
                x in viewLeft.toFloat()..viewRight.toFloat()
    }

    /**
     * Closes both popups that a tap outside the bullet view should dismiss.
     */
    private fun onTouchOutside() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onTouchOutside", null,
            "InMeetingBulletControlView.kt", "onTouchOutside", 551)
        dismissEmojiBubble()
        setMaskShow(false)
    }

    private fun initNewBulletViews() {
        // Margins are applied now because applyBulletMargins covers the new-bullet rows only once
        // the flag is on.
        applyBulletMargins()
        binding.maskContainer.visibility = View.INVISIBLE
        binding.ivBulletShowRl.visibility = View.GONE
        binding.layoutNewBullet.apply {
            tvNewBulletContent.setOnClickListener {
                viewModel.handle(8)
            }
            ivNewBulletEmoji.setOnClickListener {
                viewModel.handle(10)
            }
            ivNewBulletSwitch.setOnClickListener {
                // Toggles are refused while the list fade runs, which keeps newBulletOpened
                // matching the direction of the fade. The expand and collapse animators are not
                // checked here.
                if (alphaAnimator?.isRunning == true) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "in alpha animation", null,
                        "InMeetingBulletControlView.kt", "initNewBulletViews\$lambda\$12", 277)
                    return@setOnClickListener
                }
                newBulletOpened = !newBulletOpened
                ivNewBulletSwitch.contentDescription = ""
                if (newBulletOpened) {
                    expandNewBulletView()
                    animateAlpha(binding.inMeetingBulletView, true)
                    ivNewBulletRedDot.visible(false)
                } else {
                    collapseNewBulletView()
                    animateAlpha(binding.inMeetingBulletView, false)
                }
            }
        }
    }

    private var expandAnimator: ValueAnimator? = null

    private var collapseAnimator: ValueAnimator? = null

    /**
     * True while any of the three layout animators runs. updateBulletPanelItemVisible and
     * onUpdateEmojiReplyIconAndText use it to avoid overwriting a mid-animation state.
     */
    private fun isAnimating(): Boolean {
        return alphaAnimator?.isRunning == true ||
                expandAnimator?.isRunning == true ||
                collapseAnimator?.isRunning == true
    }

    /**
     * The icon shows the current state. The description uses the _off string while expanded and
     * the _on string while collapsed.
     */
    private fun updateNewBulletSwitchIcon() {
        val drawableId = if (newBulletOpened) {
            R.drawable.wm_chat_new_bullet_switch_open
        } else {
            R.drawable.wm_chat_new_bullet_switch_immersive
        }
        val description = if (newBulletOpened) {
            context.getString(R.string.wm_chat_bullet_switch_off)
        } else {
            context.getString(R.string.wm_chat_bullet_switch_on)
        }
        binding.layoutNewBullet.ivNewBulletSwitch.contentDescription = description
        binding.layoutNewBullet.ivNewBulletSwitch.setImageResource(drawableId)
    }

    private var alphaAnimator: ObjectAnimator? = null

    /**
     * Starts as GONE, so reopening a panel that was never closed hides the new-message row.
     */
    private var savedNewMessageVisibility: Int = View.GONE

    /**
     * Does the same as the close tap, and also shows ivBulletShow so the panel can be reopened.
     */
    private fun hideBulletPanel() {
        binding.apply {
            inMeetingBulletView.visibility = View.GONE
            layoutQuickReply.visibility = View.INVISIBLE
            setMaskShow(false)
            viewLine.visibility = View.GONE
            webinarUserTipsLL.visibility = View.GONE
            ivQuickReplyCollapse.visibility = View.GONE
            savedNewMessageVisibility = llNewMessageLayout.visibility
            llNewMessageLayout.visibility = View.GONE
            webinarUserTipsLL.animation?.cancel()
            sendAction(5, Variant.ofBoolean(false))
            ivBulletShow.visibility = View.VISIBLE
        }
    }

    private fun bindTipsText(data: Variant.Map) {
        binding.tvSender.text = data.getString("InMeetingBulletAnimatableTextItemFields_kStringNickname")
        // The check reads the text back from the TextView, so a null or empty nickname both count
        // as empty.
        val senderField = binding.tvSender.text
        // An empty nickname hides the sender label. A later tip that has a nickname shows it
        // again.
        if (senderField.isEmpty()) {
            binding.tvSender.visibility = View.GONE
        } else {
            binding.tvSender.visibility = View.VISIBLE
        }
        val allContent = data.getString("InMeetingBulletAnimatableTextItemFields_kStringTip")
        binding.tvAllContent.text = allContent
    }

    private fun applyBulletMargins() {
        // The portrait dimension is used only for ORIENTATION_PORTRAIT. Every other orientation
        // value gets the landscape dimension.
        val margin: Int = if (mOrientation == Configuration.ORIENTATION_PORTRAIT) resources.getDimensionPixelOffset(
            com.tencent.wemeet.module.base.R.dimen.in_meeting_floating_red_packet_frame_margin_left
        )
        else resources.getDimensionPixelOffset(
            com.tencent.wemeet.module.base.R.dimen.in_meeting_floating_red_packet_frame_margin_left_landscape
        )
        binding.layoutQuickReply.updateMarginLeft(margin)
        binding.webinarUserTipsLL.updateMarginLeft(margin)
        binding.llNewMessageLayout.updateMarginLeft(margin)
        // The new-bullet rows are shifted only once that layout is enabled.
        if (newBulletEnabled) {
            binding.layoutNewBullet.newBulletRoot.updateMarginLeft(margin)
            binding.layoutNewBullet.newBulletStub.updateMarginLeft(margin)
        }
    }

    /**
     * While true, requestLayout on this view returns at once; stopBullets sets and clears it.
     */
    private var layoutSuppressed = false

    private fun expandNewBulletView() {
        updateNewBulletSwitchIcon()
        // Grows from 40dp to the stub's measured width, read when the animation starts. At 3x
        // density with a 600px stub, the width goes from 120 to 600px over 300ms, speeding up. An
        // unmeasured stub (width 0) makes the bar shrink to 0 instead.
        val startWidth = dpToPx(40f)
        expandAnimator = ValueAnimator.ofFloat(startWidth.toFloat(), binding.layoutNewBullet.newBulletStub.measuredWidth.toFloat())
        expandAnimator?.apply {
            duration = 300
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                binding.layoutNewBullet.newBulletRoot.layoutParams = binding.layoutNewBullet.newBulletRoot.layoutParams.apply { width = animatedValue.toInt() }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Content is revealed only after the width animation, and the width then becomes
                // WRAP_CONTENT so the text can size the bar.
                override fun onAnimationEnd(animator: Animator) {
                    binding.layoutNewBullet.apply {
                        tvNewBulletContent.visibility = View.VISIBLE
                        newBulletViewLine.visibility = View.VISIBLE
                        ivNewBulletEmoji.visible(mEmojiReplyEnable)
                        val layoutParams = newBulletRoot.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        newBulletRoot.layoutParams = layoutParams
                        sendAction(5, Variant.ofBoolean(true))
                    }
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }
    }

    /**
     * Content is hidden at once, then the width shrinks from the stub width to 40dp. The icon and
     * action 5 with false follow at the end, which a cancel also reaches.
     */
    private fun collapseNewBulletView() {
        binding.layoutNewBullet.apply {
            tvNewBulletContent.visibility = View.GONE
            newBulletViewLine.visibility = View.GONE
            ivNewBulletEmoji.visibility = View.GONE
            val endWidth = dpToPx(40f)
            collapseAnimator = ValueAnimator.ofFloat(newBulletStub.measuredWidth.toFloat(), endWidth.toFloat())
            collapseAnimator?.apply {
                duration = 300
                interpolator = AccelerateInterpolator()
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    binding.layoutNewBullet.newBulletRoot.layoutParams = binding.layoutNewBullet.newBulletRoot.layoutParams.apply { width = animatedValue.toInt() }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        sendAction(5, Variant.ofBoolean(false))
                        updateNewBulletSwitchIcon()
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                start()
            }
        }
    }

    override fun onViewModelCreated(viewModel: StatefulViewModel) {
        super.onViewModelCreated(viewModel)
    }

    /**
     * Drops every layout request while stopBullets lays out bulletRootLayout by hand.
     */
    override fun requestLayout() {
        if (layoutSuppressed) {
            return
        } else {
            super.requestLayout()
        }
    }

    /**
     * The tip is anchored above the new-bullet switch anchor (Gravity.TOP), reports action 236670
     * once shown, and appears only when tips_show is true, with tips_content in the primary text
     * colour.
     */
    private inner class NewBulletTipsController(manager: ChatPanelRootView.TipManager) : ChatPanelRootView.TipBubble(manager, Gravity.TOP) {
        override fun getAnchorView(): View = binding.layoutNewBullet.newBulletSwitchAnchorView
        override fun onShown() {
            viewModel.handle(236670)
        }
        override fun shouldShow(data: Variant.Map): Boolean = data.getBoolean("tips_show")
        override fun bindToolbar(data: Variant.Map, arrowTipsBubbleToolbar: ArrowTipsBubbleToolbar) {
            arrowTipsBubbleToolbar.apply {
                textColor = (ResourcesCompat.getColor(context.resources, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary, null))
                text = data.getString("tips_content")
            }
        }
    }

    // The members below are used above but are in no file. The behaviour of the AI-summary taps,
    // the cover check and the three flow collectors is in no file either: they do nothing here.
    private suspend fun clickHideBtn(params: Variant.Map) = Unit

    private suspend fun openAiAssistantSummary(params: Variant.Map) = Unit

    private suspend fun checkViewIsCoveredBlock(flow: MutableStateFlow<*>, view: View) = Unit

    private fun initFlowEvent1Block(): suspend CoroutineScope.() -> Unit = {}

    private fun initFlowEvent2Block(): suspend CoroutineScope.() -> Unit = {}

    private fun initFlowEvent3Block(): suspend CoroutineScope.() -> Unit = {}

    /** Ends a new-bullet blink by hiding the blinking overlay again (startBlinkAnimation showed it). */
    private class BlinkListener(private val content: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // INVISIBLE rather than GONE, so the faker keeps its place in the layout.
            content.visibility = View.INVISIBLE
        }
    }

    /** The webinar tip keeps its slid-in place (fillAfter) until the core hides it. */
    private class TipsAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    }

    /** A fade-out hides the view when it ends; a fade-in made it visible before it started. */
    private class AlphaListener(private val show: Boolean, private val view: View) : AnimatorListenerAdapter() {
        /**
         * Alpha is left at 0 after a fade-out. onPanelStateChanged resets it to 1 when it shows
         * the list again.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!show) view.visible(false)
        }
    }

    companion object
}
