/*
 * A ConstraintLayout bar for in-meeting bullet messages. It holds the scrolling message view, a
 * foldable quick-chat message strip, an emoji button, and a show/close button pair, and it copies
 * view-model state into their visibility, alpha and constraints. State from the view model arrives
 * through the @VMProperty methods, and clicks and touches go back through getViewModel().handle
 * with numeric event ids. The flags quickChatFolded, emojiBubbleShowing, emojiBubbleVisible,
 * panelShown and immersiveMode are shared by the click handlers, the fade animators and the
 * panel-state methods, and together they decide whether the two quick icons fade toward half alpha
 * or stay at full alpha. Views and both ConstraintSets are bound in onFinishInflate, so no layout
 * method may run before it, and EventBus subscription follows window attach and detach.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.video.ImmersiveModeEvent
import com.tencent.wemeet.sdk.event.OutsideTouchEvent2
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DensityUtil2
import com.tencent.wemeet.ktextensions.WindowInsetsHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class InMeetingBulletControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // every findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.layout_bullet_control_view, this, true)
    }

    /**
     * Snapshot of the message icon visibility, taken by saveVisibilityState after each fold,
     * unfold or panel-state change.
     */
    private var msgIconVisibility = View.VISIBLE
    /**
     * Set by onUpdatePrivateChatAuthority. When true, a tap on the message icon sends event 8 and
     * unfolds the strip instead of opening the activity's chat input.
     */
    private var allowChatOnlyHost = false
    /**
     * Closes any open context menu, passes the tapped item's params to the view model as event 4,
     * then notifies the activity. The cast needs the host activity to be a BaseActivity.
     */
    private val redPacketRecipientClickListener: (View, Variant.Map) -> Unit = { view, params ->
        WeMeetLog.i("Log", "view $view, params $params")
        (getActivity() as BaseActivity).dispatchContextMenu()
        getViewModel().handle(4, params)
        (getActivity() as BaseActivity).notifyActivityStateChange()
    }
    /**
     * Works the same as the recipient listener but sends event 3.
     */
    private val redPacketClickListener: (View, Variant.Map) -> Unit = { view, params ->
        WeMeetLog.i("Log", "view -> $view, params $params")
        (getActivity() as BaseActivity).dispatchContextMenu()
        getViewModel().handle(3, params)
        (getActivity() as BaseActivity).notifyActivityStateChange()
    }
    /**
     * Shows the close button and mask (setMaskShow suppresses both in immersive mode) and sends
     * event 6 with true, the same pair that dispatchTouchEvent sends.
     */
    private val textMsgClickListener: (View, Variant.Map) -> Unit = { view, params ->
        WeMeetLog.i("Log", "textMsgClickListener $view, params $params")
        setMaskShow(true)
        dispatchViewModelEvent(6, Variant.ofBoolean(true))
    }
    /**
     * Only shows the mask and close button. It sends no view-model event, unlike the text message
     * listener.
     */
    private val danmaMsgClickListener: (View, Variant.Map) -> Unit = { view, params ->
        WeMeetLog.i("Log", "textMsgClickListener $view, params $params")
        setMaskShow(true)
    }
    /**
     * Registered with the activity in onFinishInflate, not with the bullet view. It forwards the
     * sender params as event 1.
     */
    private val msgSenderClickListener: (View, Variant.Map) -> Unit = { view, params ->
        WeMeetLog.i("Log", "msgSenderClickListener $view, params $params")
        getViewModel().handle(1, params)
    }
    /**
     * The bullet view reports here whether item content is visible. The value is stored in
     * emojiBubbleVisible and the icon fade is recomputed. When content hides, the mask hides too.
     */
    private val itemContentListener = object : ItemContentListener {
        override fun onItemContentVisible(visible: Boolean) {
            emojiBubbleVisible = visible
            restoreFadeState()
            if(!visible){
                setMaskShow(false)
            }
        }

    }
    /**
     * Fade animators for the message icon and the emoji icon. startAnimator creates them and
     * cancelAnimator stops them.
     */
    private var msgFadeAnimator: ObjectAnimator? = null
    private var emojiFadeAnimator: ObjectAnimator? = null
    /**
     * Written only by itemContentListener. While it is true, the folded icons are held at full
     * alpha instead of fading.
     */
    private var emojiBubbleVisible = false
    /**
     * True while this view has the emoji popup open. The emoji icon click toggles it, and
     * dismissEmojiBubble clears it.
     */
    private var emojiBubbleShowing = false // 表情气泡
    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var rootConstraintLayout: ConstraintLayout
    private var immersiveMode = false
    private var msgAlphaAnimator: ObjectAnimator? = null
    private var closeAlphaAnimator: ObjectAnimator? = null
    /**
     * collapsedConstraints is edited for the quick-reply container on each fold and unfold, and
     * expandedConstraints is edited for the root. Both are changed in place and reapplied, so any
     * edit stays in effect for later applies.
     */
    private var collapsedConstraints = ConstraintSet()
    private var expandedConstraints = ConstraintSet()
    /**
     * Last value of show_bulletmsg_panel. It starts true, so the panel counts as shown until the
     * view model says otherwise.
     */
    private var panelShown = true
    /**
     * True while the message strip is folded. It starts true, so expandQuickReply returns at once
     * until collapseQuickReply has run.
     */
    private var quickChatFolded = true
    /**
     * Updated only by onConfigurationChanged and read by updateQuickReplyLayout.
     * updateLayoutForOrientation uses its own parameter instead.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    private var emojiPanel: EmojiPanel? = null


    /**
     * Binds the containers and wires every click handler and bullet-view listener. The other
     * methods rely on this having run, because constraintLayout and rootConstraintLayout are
     * lateinit.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        constraintLayout = findViewById(R.id.layoutQuickReply)
        collapsedConstraints.a(constraintLayout)
        rootConstraintLayout = findViewById(R.id.bulletControlView)
        expandedConstraints.a(rootConstraintLayout)
        var ivMsgUnFoldBtn = findViewById<ImageView>(R.id.ivBulletShow)
        // The show button starts with the stored visibility, which is GONE until
        // onPanelStateChanged or a click changes it.
        ivMsgUnFoldBtn.visibility = this.immersiveUnfoldBtnVisibility

        // Tapping the show button restores the bullet view and the quick-chat items, hides the
        // button itself and sends event 5 with true.
        findViewById<ImageView>(R.id.ivBulletShow).setOnClickListener {
            findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).visibility =
                View.VISIBLE
            findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).visibility =
                View.VISIBLE
            findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).visibility = View.VISIBLE
            findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivBulletShow).visibility = View.GONE
            // Records GONE so that later ConstraintSet passes in updateQuickReplyLayout and
            // updateLayoutForOrientation carry the button's current visibility rather than an
            // older one.
            immersiveUnfoldBtnVisibility = findViewById<ImageView>(R.id.ivBulletShow).visibility
            dispatchViewModelEvent(5, Variant.ofBoolean(true))
        }
        // Hides the bullets, the close button, the mask and all quick-chat items, and sends event
        // 5 with false. It does not show ivBulletShow; that happens in onPanelStateChanged.
        findViewById<ImageView>(R.id.ivBulletClose).setOnClickListener {
            findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).visibility =
                View.GONE
            findViewById<ImageView>(R.id.ivBulletClose).visibility = View.GONE
            findViewById<View>(R.id.viewBulletMask).visibility = View.GONE
            findViewById<View>(R.id.view_line).visibility =
                View.GONE
            findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).visibility =
                View.GONE
            findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).visibility =
                View.GONE
            dispatchViewModelEvent(5, Variant.ofBoolean(false))
        }
        // When only the host may chat, event 8 is sent and the strip unfolds. Otherwise the chat
        // input opens, which requires the context to be an InMeetingActivity.
        findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).setOnClickListener {
            if (allowChatOnlyHost) {
                getViewModel().handle(8)
                collapseQuickReply()
            } else {
                (context as InMeetingActivity).showChatInput()
            }
        }

        // The popup is created once. Picking an emoji dismisses it, and dismissing restarts the
        // icon fade when it applies.
        emojiPanel = EmojiPanel(context)
        emojiPanel?.setItemClickCallback(object : EmojiListView.ItemClickCallback {
            override fun onItemClick(index: Int) {
                dismissEmojiBubble()
            }
        })
        // Sends event 10 and stops the fades. While folded, both icons go back to full alpha, then
        // the popup toggles according to emojiBubbleShowing.
        findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).setOnClickListener {
            getViewModel().handle(10)
            cancelAnimator()
            if (quickChatFolded) {
                findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).alpha = 1f
                findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).alpha = 1f
            }
            if (!emojiBubbleShowing) {
                emojiPanel?.showAt(findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold))
                emojiBubbleShowing = true
            } else {
                dismissEmojiBubble()
            }
        }
        // The field is not edited in place. Taps open the activity's chat input and long-press is
        // disabled.
        findViewById<EditText>(R.id.et_bullet_msg).isLongClickable = false
        findViewById<EditText>(R.id.et_bullet_msg).setOnClickListener {
            (context as InMeetingActivity).showChatInput()
        }
        findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).setRedPacketRecipientClickListener(
            redPacketRecipientClickListener
        )
        findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).setRedPacketClickListener(
            redPacketClickListener
        )
        findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).setTextMsgClickListener(
            textMsgClickListener
        )
        findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).setDanmaMsgClickListener(
            danmaMsgClickListener
        )
        // Routes the bullet view's content-visibility changes into itemContentListener, which
        // drives emojiBubbleVisible.
        findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).setItemContentListListener(
            itemContentListener
        )
        (getActivity() as InMeetingActivity).addMsgSenderFrameTouchListener(
            msgSenderClickListener
        )

    }

    /**
     * Folds the message strip by setting quickChatFolded. The early return makes repeated calls do
     * nothing. After the constraint changes it sends event 9 and, unless the emoji bubble is
     * visible, starts the icons fading.
     */
    fun expandQuickReply() {
        if (quickChatFolded) return
        quickChatFolded = true
        cancelAnimator()
        // The delayed transition must begin before the ConstraintSet is applied so the change
        // animates over 50 ms.
        TransitionManager.beginDelayedTransition(
            constraintLayout as ViewGroup,
            AutoTransition().apply { duration = 50 })

        // 收起聊天的动画
        collapsedConstraints.apply {
            e(R.id.layout_quick_chat_msg, collapsedHeight)
            b(R.id.layout_quick_chat_msg, 0f)
            b(R.id.view_line, 0.16f)
            b(R.id.iv_quick_chat_msg_unfold, 1f)
            b(R.id.iv_quick_chat_emoji_unfold, 1f)
            a(R.id.iv_quick_chat_msg_unfold, R.id.layoutQuickReply)
            // The message icon is placed between view_line on its left and the parent's right
            // edge, with marginSmall (5dp in pixels) on both sides.
            connect(
                R.id.iv_quick_chat_msg_unfold,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                marginSmall
            )
            connect(
                R.id.iv_quick_chat_msg_unfold,
                ConstraintSet.LEFT,
                R.id.view_line,
                ConstraintSet.RIGHT,
                marginSmall
            )
            e(R.id.iv_quick_chat_msg_unfold, ConstraintSet.WRAP_CONTENT)
        }.b(constraintLayout)

        // Event 9 is sent only after the folded constraints have been applied.
        getViewModel().handle(9)
        // 关闭聊天的时候，要开始闪烁
        if (!emojiBubbleVisible) {
            startAnimator()
        }
        // Runs after the constraints so the showEmoji and showChat flags have the final say on
        // visibility. The result is then recorded.
        updateBulletPanelItems()
        saveVisibilityState()
    }

    /**
     * Unfolds the message strip by clearing quickChatFolded, with the same early-return guard. It
     * sends no event and starts no fade, because icons do not fade while the strip is open.
     */
    fun collapseQuickReply() {
        if (!quickChatFolded) return
        quickChatFolded = false
        cancelAnimator()

        TransitionManager.beginDelayedTransition(
            constraintLayout as ViewGroup,
            AutoTransition().apply { duration = 50 }
        )
        collapsedConstraints.apply {
            //展开聊天的动画
            e(R.id.iv_quick_chat_msg_unfold, collapsedHeight)
            b(R.id.view_line, 0f)
            b(R.id.iv_quick_chat_msg_unfold, 0f)
            b(R.id.iv_quick_chat_emoji_unfold, 1f)
            b(R.id.layout_quick_chat_msg, 1f)
            // The open message layout is given expandedWidth, which is 172dp converted to pixels.
            e(R.id.layout_quick_chat_msg, expandedWidth)
        }.b(constraintLayout)

        updateBulletPanelItems()
        saveVisibilityState()

        WeMeetLog.i("Log", "unfold msgIcon ${findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).alpha}")
    }

    /**
     * Acts only while folded. A visible bubble pins both icons at alpha 1, otherwise the fade
     * restarts. While unfolded it only cancels the fades.
     */
    private fun restoreFadeState() {
        cancelAnimator()
        if (quickChatFolded) {
            if (emojiBubbleVisible) {
                findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).alpha = 1f
                findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).alpha = 1f
            } else {
                startAnimator()
            }
        }
    }

    /**
     * Reads the alphas before cancelling so the new fade resumes from where the old one stopped.
     * For example, an icon at 0.8 fades from 0.8 to 0.5 over 3 s rather than jumping back to 1.
     */
    fun startAnimator() {
        WeMeetLog.i("Log", "startAnimator")
        val msgIconAlpha = findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).alpha
        val emojiIconAlpha = findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).alpha
        cancelAnimator()
        msgFadeAnimator = createFadeAnimator(
            findViewById(R.id.iv_quick_chat_msg_unfold),
            msgIconAlpha
        )
        emojiFadeAnimator = createFadeAnimator(
            findViewById(R.id.iv_quick_chat_emoji_unfold),
            emojiIconAlpha
        )
    }

    /**
     * Only running animators are cancelled. On Android, cancel also calls onAnimationEnd, so the
     * end listener below snaps the alphas to match the current flags.
     */
    private fun cancelAnimator() {
        WeMeetLog.i("Log", "cancelAnimator")
        if (msgFadeAnimator?.isRunning == true) {
            msgFadeAnimator?.cancel()
        }
        if (emojiFadeAnimator?.isRunning == true) {
            emojiFadeAnimator?.cancel()
        }
    }

    /**
     * Starts the animator at once and returns it. It fades the view's alpha property from
     * fromAlpha to 0.5 over 3000 ms.
     */
    private fun createFadeAnimator(view: ImageView, fromAlpha: Float): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(
            view,
            "alpha",
            fromAlpha,
            0.5f
        )
        animator.run {
            duration = 3000
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {

                }

                // Runs on normal finish and after cancel. Folded with the bubble visible gives
                // icons at 1. Folded without the bubble gives icons at 0.5 and the message layout
                // at 0. Unfolded gives the message icon 0, the layout 1 and the emoji icon 1.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    WeMeetLog.i("Log", "startFadeAnimation onAnimationEnd")
                    if (quickChatFolded) {
                        // 如果收起了
                        if (emojiBubbleVisible) {
                            findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).alpha = 1f
                            findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).alpha = 1f
                        } else {
                            findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).alpha = 0.5f
                            findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).alpha = 0.5f
                        }
                        findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).alpha = 0f
                    } else {
                        findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).alpha = 0f
                        findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).alpha = 1f
                        findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).alpha = 1f
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    WeMeetLog.i("Log", "startFadeAnimation onAnimationCancel")

                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        animator.start()
        return animator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first for repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters on detach so the bus keeps no reference to a removed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 触摸弹幕区域（不在快捷图标上）时显示关闭按钮和遮罩
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Applies only when the bullet view has children and ivBulletShow is not visible. It runs
        // for every touch event, including moves, and always passes the event on to super.
        if (findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).childCount != 0) {
            if (findViewById<ImageView>(R.id.ivBulletShow).visibility != View.VISIBLE
                && !isPointInView(findViewById(R.id.iv_quick_chat_emoji_unfold), ev.rawX, ev.rawY)
                && !isPointInView(findViewById(R.id.iv_quick_chat_msg_unfold), ev.rawX, ev.rawY)
            ) {
                setMaskShow(true)
                // Event 6 with true is sent on each qualifying event, not only on touch down.
                dispatchViewModelEvent(
                    6,
                    Variant.ofBoolean(true)
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares screen coordinates with the raw touch point, with the view's box widened by 5dp on
     * each side. For example, at density 2 a 40px-wide view at x=100 spans 90 to 150.
     */
    private fun isPointInView(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        // 获取此View在屏幕上的位置
        view.getLocationOnScreen(location)
        // 点在屏幕的坐标 , 获取view的矩形范围
        val left = location[0] - DensityUtil.dp2px(5f)
        val top = location[1] - DensityUtil.dp2px(5f )
        // Right is built from the shifted left, so the 10dp added here covers both 5dp margins. It
        // uses the measured width, not the laid-out width.
        val right = left + view.measuredWidth + DensityUtil.dp2px(10f)
        val bottom = top + view.measuredHeight + DensityUtil.dp2px(10f)
        return y >= top && y <= bottom && x >= left && x <= right
    }

    /**
     * Delivered on the main thread. Entering immersive mode hides the close button and mask.
     * Leaving it does not show them again; only the quick-chat items are recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImmersiveModeChanged(event: ImmersiveModeEvent) {
        this.immersiveMode = event.isImmersive()
        WeMeetLog.i("Log", "onImmersiveModeChanged $immersiveMode")
        if (immersiveMode) {
            findViewById<ImageView>(R.id.ivBulletClose).visibility = GONE
            findViewById<View>(R.id.viewBulletMask).visibility = GONE
        }
        refreshPanelVisibility()
    }

    /**
     * When the panel is shown and not immersive, all four items are made visible first, and then
     * updateBulletPanelItems narrows them by showEmoji and showChat. Otherwise they are hidden and
     * the emoji popup is closed.
     */
    private fun refreshPanelVisibility() {
        if (panelShown && !immersiveMode) {
            findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).visibility = View.VISIBLE
            updateBulletPanelItems()
        } else {
            findViewById<View>(R.id.view_line).visibility =
                View.GONE
            findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).visibility =
                View.GONE
            findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).visibility = View.GONE
            dismissEmojiBubble()
        }
        saveVisibilityState()
    }

    /**
     * Chooses the left margin from the stored orientation, pins layoutQuickReply's start to the
     * root's start with that margin, and reapplies expandedConstraints to the root.
     */
    fun updateQuickReplyLayout() {
        val margin =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                resources.getDimensionPixelOffset(R.dimen.in_meeting_floating_red_packet_frame_margin_left)
            } else {
                resources.getDimensionPixelOffset(R.dimen.in_meeting_floating_red_packet_frame_margin_left_landscape)
            }
        expandedConstraints.c(R.id.ivBulletShow, this.immersiveUnfoldBtnVisibility)
        expandedConstraints.connect(
            R.id.layoutQuickReply,
            ConstraintSet.START,
            R.id.bulletControlView,
            ConstraintSet.START,
            margin
        )
        expandedConstraints.e(R.id.layoutQuickReply, ConstraintSet.WRAP_CONTENT)
        expandedConstraints.b(rootConstraintLayout)

    }

    /**
     * Any outside touch closes the emoji popup and the mask, and folds the message strip if the
     * panel is shown and the strip is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTouchOutside(event: OutsideTouchEvent2) {
        WeMeetLog.i("Log", event.toString())
        dismissEmojiBubble()
        setMaskShow(false)
        if (panelShown && !quickChatFolded) {
            // 如果聊天消息是打开的，就关闭
            expandQuickReply()
        }
    }

    /**
     * true cancels the slow fade and restores full alpha. false cancels any pulse and starts a 3 s
     * fade from 1 to 0.5 on the show button.
     */
    fun setBulletShow(isShow: Boolean) {
        WeMeetLog.i("Log", "setBulletShow isShow $isShow ")
        if (isShow) {
            if (closeAlphaAnimator?.isRunning == true) {
                closeAlphaAnimator?.cancel()
            }
            findViewById<ImageView>(R.id.ivBulletShow).alpha = 1f
        } else {
            if (msgAlphaAnimator?.isRunning == true) {
                msgAlphaAnimator?.cancel()
            }
            startSlowFadeAnimation(findViewById<ImageView>(R.id.ivBulletShow))
        }
    }

    /**
     * Always restarts from alpha 1, even if a fade was partway through.
     */
    private fun startSlowFadeAnimation(iv: ImageView?) {
        iv?.let {
            if (closeAlphaAnimator?.isRunning == true) {
                closeAlphaAnimator?.cancel()
            }
            closeAlphaAnimator = ObjectAnimator.ofFloat(
                iv,
                "alpha",
                1f,
                0.5f
            ).setDuration(3 * 1000)
            closeAlphaAnimator?.start()
        }
    }

    /**
     * Triggered by onBreathe. It stops any slow fade and pulses only while the show button is
     * visible.
     */
    fun restartBulletShowPulse() {
        if (closeAlphaAnimator?.isRunning == true) {
            closeAlphaAnimator?.cancel()
        }
        if (findViewById<ImageView>(R.id.ivBulletShow).visibility == View.VISIBLE) {
            if (msgAlphaAnimator?.isRunning == true) {
                msgAlphaAnimator?.cancel()
            }
            startPulseAnimation(findViewById<ImageView>(R.id.ivBulletShow))
        }
    }

    /**
     * Five keyframes over 1000 ms give four 250 ms steps: 1 to 0.5 to 1 to 0.5 to 1. The button
     * ends fully opaque.
     */
    private fun startPulseAnimation(iv: ImageView?) {
        iv?.let {
            if (msgAlphaAnimator?.isRunning == true) {
                msgAlphaAnimator?.cancel()
            }
            msgAlphaAnimator = ObjectAnimator.ofFloat(
                iv,
                "alpha",
                1f,
                0.5f,
                1f,
                0.5f,
                1f
            ).setDuration(1000)
            msgAlphaAnimator?.start()
        }
    }

    /**
     * Immersive mode forces the result to false. For example, setMaskShow(true) while immersive
     * hides both the close button and the mask.
     */
    fun setMaskShow(isShow: Boolean) {
        var realValue = immersiveMode?.let {
            if (it) {
                false
            } else {
                isShow
            }
        } ?: isShow
        findViewById<ImageView>(R.id.ivBulletClose)?.let {
            it.visibility = if (realValue) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.viewBulletMask)?.let {
            it.visibility = if (realValue) View.VISIBLE else View.GONE
        }
    }

    /**
     * Assumes the parent uses RelativeLayout params, otherwise the cast throws. It reloads the
     * bottom margin from dimens for the new configuration, re-runs the quick-reply layout, and
     * tells the bullet view its bullets are hidden whenever the show button is visible.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            orientation = it.orientation
        }
        val marginParams: RelativeLayout.LayoutParams = this.layoutParams as RelativeLayout.LayoutParams
        marginParams.setMargins(
            marginParams.leftMargin,
            marginParams.topMargin,
            marginParams.rightMargin,
            resources.getDimension(R.dimen.barrage_margin_bottom).toInt()
        )
        updateQuickReplyLayout()
        findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).setBulletsHidden(
            findViewById<ImageView>(R.id.ivBulletShow).visibility == View.VISIBLE
        )
    }

    fun showControlView() {
        this.visibility = View.VISIBLE
    }

    /**
     * Does nothing unless this view opened the popup. On dismiss it sends event 11 and, if folded
     * with no bubble visible, restarts the icon fade.
     */
    fun dismissEmojiBubble(){
        WeMeetLog.i("Log", "dismissEmojiBubble")
        if(emojiBubbleShowing){
            emojiPanel?.dismiss()
            emojiBubbleShowing = false
            getViewModel().handle(11)
            if(!emojiBubbleVisible && quickChatFolded) {
                startAnimator()
            }
        }
    }

    @VMProperty(name = 130052)
    fun onUpdateTips(ntips: Variant.Map) {
        WeMeetLog.i("Log", "onUpdateTips $ntips")
        // The hint text comes from the bullet_quick_reply_text_default_edit_text entry of the
        // pushed map.
        findViewById<EditText>(R.id.et_bullet_msg).hint = ntips.getString("bullet_quick_reply_text_default_edit_text")
    }

    /**
     * The pushed value is only logged. Any update restarts the show-button pulse.
     */
    @VMProperty(name = 130055)
    fun onBreathe(mac: Variant) {
        WeMeetLog.i("Log", mac.toString())
        restartBulletShowPulse()
    }

    @VMProperty(name = 130054)
    fun onPaneItemUIChanged(map: Variant.Map) {
        setBulletPanelItemVisible(map)
    }

    /**
     * Stores both flags before applying them, so later calls to updateBulletPanelItems from fold,
     * unfold and refresh reuse them.
     */
    private fun setBulletPanelItemVisible(map: Variant.Map) {
        showEmoji = map.getBoolean("is_show_emoji")
        showChat = map.getBoolean("is_show_chat")
        updateBulletPanelItems()
    }

    /**
     * The divider needs both icons. For example, showEmoji true and showChat false leaves only the
     * emoji icon visible, and the message icon, message layout and line gone.
     */
    private fun updateBulletPanelItems(){
        findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).visibility = if(showEmoji) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).visibility = if(showChat) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).visibility = if(showChat) View.VISIBLE else View.GONE
        findViewById<View>(R.id.view_line).visibility = if(showEmoji && showChat) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the whole panel from show_bulletmsg_panel. It passes is_immersive to the
     * bullet view and reads is_show_emoji and is_show_chat from this same map when the panel is
     * shown.
     */
    @VMProperty(name = 130056)
    fun onPanelStateChanged(map: Variant.Map) {
        WeMeetLog.i("Log", "onPanelStateChanged $map")
        val realMaskShow =
            map.getBoolean("show_bulletmsg_panel") && !map.getBoolean("is_immersive")
        findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).setDanmaMsgVisible(map.getBoolean("is_immersive"))
        // This path can only hide the mask, never show it.
        if(!realMaskShow){
            setMaskShow(realMaskShow)
        }
        panelShown = map.getBoolean("show_bulletmsg_panel")
        if (panelShown) {
            findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).visibility =
                View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).visibility =
                View.VISIBLE
            setBulletPanelItemVisible(map)
            findViewById<ImageView>(R.id.ivBulletShow).visibility = View.GONE
        } else {
            findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).visibility =
                View.GONE
            findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).visibility =
                View.GONE
            findViewById<ImageView>(R.id.iv_quick_chat_emoji_unfold).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).visibility = View.GONE
            findViewById<ImageView>(R.id.ivBulletShow).visibility = View.VISIBLE
        }
        // Stores the show button's new visibility so later ConstraintSet passes keep it.
        this.immersiveUnfoldBtnVisibility = findViewById<ImageView>(R.id.ivBulletShow).visibility
        saveVisibilityState()
    }

    /**
     * Records the message icon and message layout visibility after each fold, unfold or panel
     * change.
     */
    private fun saveVisibilityState() {
        msgIconVisibility = findViewById<ImageView>(R.id.iv_quick_chat_msg_unfold).visibility
        msgLayoutVisibility = findViewById<ConstraintLayout>(R.id.layout_quick_chat_msg).visibility
    }

    @VMProperty(name = 130053)
    fun onFoldStateChanged(map: Variant.Map) {
        WeMeetLog.i("Log", "onFoldStateChanged $map")
        // show_unfold_btn decides between full alpha and the slow fade on the show button.
        setBulletShow(map.getBoolean("show_unfold_btn"))
    }

    @VMProperty(name = 130051)
    fun onMsgItemChanged(item: Variant.Map) {
        // Each pushed map is appended to the bullet view as one message.
        findViewById<InMeetingBulletView>(R.id.inMeetingBulletView).addMessage(item)
    }

    /**
     * If only the host may chat, the field shows disable_chat_desc, is disabled, and the activity
     * is told. Otherwise the field is cleared and enabled, and the message strip is folded.
     */
    @VMProperty(name = 130059)
    fun onUpdatePrivateChatAuthority(map: Variant.Map) {
        WeMeetLog.i("Log", "onupdateprivatechatauthority:$map")
        allowChatOnlyHost = map.getBoolean("allow_chat_only_host")
        WeMeetLog.i("Log", "allow_chat_only_host $allowChatOnlyHost")
        when{
            allowChatOnlyHost ->{
                findViewById<EditText>(R.id.et_bullet_msg).setText(map.getString("disable_chat_desc"))
                findViewById<EditText>(R.id.et_bullet_msg).isEnabled = false
                (context as InMeetingActivity).onChatDisabled()
            }
            else ->{
                findViewById<EditText>(R.id.et_bullet_msg).setText("")
                findViewById<EditText>(R.id.et_bullet_msg).isEnabled = true
                expandQuickReply()
            }
        }
    }

    /**
     * Sends a primitive parameter to the view model under the given event id.
     */
    fun dispatchViewModelEvent(eventId: Int, param: Variant.Primitive) {
        getViewModel().handle(eventId, param)
    }

    override val viewModelType get(): Int = 89

    /**
     * The argument is a flag, not a View visibility constant: 0 hides the bar and any other value
     * shows it.
     */
    fun setBulletControlVisibility(visible: Int) {
        findViewById<ConstraintLayout>(R.id.bulletControlView).let {
            it.visibility = if (visible == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Uses its parameter rather than the stored orientation. With a bottom inset, landscape
     * subtracts inputPaddingBottomForHorizontal; for example, an inset of 48px at density 3 (12dp
     * is 36px) gives a 12px offset.
     */
    fun updateLayoutForOrientation(orientation: Int) {
        WeMeetLog.i("Log", "orientation $orientation")
        var bulletControlHeight = 0;
        if (WindowInsetsHelper.getBottomInset(getActivity()) > 0) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bulletControlHeight = WindowInsetsHelper.getBottomInset(getActivity()) - inputPaddingBottomForHorizontal
            } else {
                // 如果竖屏直接取
                bulletControlHeight = WindowInsetsHelper.getBottomInset(getActivity())
            }
            // Both the bar and the bullet view get the inset plus the inmeeting_bullet_height
            // dimen.
            expandedConstraints.d(
                R.id.bulletControlView,
                WindowInsetsHelper.getBottomInset(getActivity()) + resources.getDimensionPixelOffset(R.dimen.inmeeting_bullet_height)
            )
            expandedConstraints.d(
                R.id.inMeetingBulletView,
                WindowInsetsHelper.getBottomInset(getActivity()) + resources.getDimensionPixelOffset(R.dimen.inmeeting_bullet_height)
            )
        } else {
            // Without a bottom inset, the offset is the quick-reply icon dimen and the heights use
            // only the bullet height dimen.
            bulletControlHeight = resources.getDimensionPixelOffset(R.dimen.inmeeting_quick_reply_icon)
            expandedConstraints.d(
                R.id.bulletControlView,
                resources.getDimensionPixelOffset(R.dimen.inmeeting_bullet_height)
            )
            expandedConstraints.d(
                R.id.inMeetingBulletView,
                resources.getDimensionPixelOffset(R.dimen.inmeeting_bullet_height)
            )
        }
        expandedConstraints.c(R.id.ivBulletShow, this.immersiveUnfoldBtnVisibility)
        // Pins the bullet view's bottom to the root's bottom with the offset computed above, then
        // applies the result to the root.
        expandedConstraints.connect(
            R.id.inMeetingBulletView,
            ConstraintSet.BOTTOM,
            R.id.bulletControlView,
            ConstraintSet.BOTTOM,
            bulletControlHeight
        )
        expandedConstraints.b(rootConstraintLayout)
    }

    /**
     * 12dp converted to a pixel offset. It is read only in the landscape branch of
     * updateLayoutForOrientation.
     */
    val inputPaddingBottomForHorizontal = DensityUtil2.toPixelOffset(12F)
    /**
     * Pixel sizes for 30dp, 172dp and 5dp, used by the fold and unfold ConstraintSet edits.
     */
    private val collapsedHeight = DensityUtil2.toPixelSize(30F)
    private val expandedWidth = DensityUtil2.toPixelSize(172F)
    private val marginSmall = DensityUtil2.toPixelSize(5F)
    /**
     * Both items start visible until onPaneItemUIChanged or onPanelStateChanged sends its flags.
     */
    private var showEmoji = true
    private var showChat = true
    private var msgLayoutVisibility = View.GONE

    /**
     * Visibility of ivBulletShow as last set by a click or a panel-state update. It is applied in
     * onFinishInflate and passed into expandedConstraints on each relayout.
     */
    private var immersiveUnfoldBtnVisibility = View.GONE

    companion object

}
