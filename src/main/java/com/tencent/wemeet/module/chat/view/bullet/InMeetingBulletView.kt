/*
 * Shows in-meeting chat bullets as a stack of child views, one per message, fed as message maps
 * through onMsgItemChanged and addWebinarWelcome. Each child carries a copy of its message under
 * R.id.tag_bullet_msg, so later updates can find it by msg_id and getMsgList can read the stack
 * back in child order. While the view is hidden, each child gets a fade-out schedule: a coroutine
 * wait kept in the child's plain tag, then a 3-second alpha animation that takes its place in the
 * tag and removes the child when it finishes. Showing the view cancels whatever Job or animator
 * each tag holds, and detaching a child or the whole view cancels pending waits. Clicks, touches,
 * showing changes and height requests go out through the listener.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.BulletContainerLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.PowerUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone

import config.DebugConfig

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@WemeetModule(name = "chat")
class InMeetingBulletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BulletContainerLayout(context, attrs, defStyleAttr), BulletContract {
    /**
     * 监听器
     */
    var listener: BulletContract.Listener? = null

    /**
     * 是否是沉浸式
     */
    private var isImmersive: Boolean = false

    /**
     * 是否显示
     */
    private var isShow = false


    /**
     * 屏幕信息
     */
    private var displayMetrics: DisplayMetrics? = null

    private var orientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * 协程
     */
    private val scope = MainScope()

    /**
     * The parent's requestMoreHeight hook is pointed at the listener here, so height requests from
     * the container reach onRequestMoreHeight.
     */
    init {
        // 需要调用onDraw来绘制边缘效果
        setWillNotDraw(false)
        // 发出请求更多高度。
        requestMoreHeight = {
            notifyRequestMoreHeight(this)
        }
    }

    /**
     * Toggles whether bullets stay on screen, and re-lays out so the fading edge and height follow
     * the new state.
     */
    override fun setVisibleState(visible: Boolean) {
        isShow = visible
        requestLayout()
        invalidate()
        if (isShow) {
            for (i in 0 until childCount) {
                getChildAt(i)?.apply {
                    val tag = tag
                    // A Job tag means the child is still in its wait; a ValueAnimator tag means it
                    // is already fading. Cancelling the animator makes BulletAnimatorListener
                    // reset alpha to 1 and keep the child.
                    when (tag) {
                        is Job -> {
                            tag.cancel()
                        }
                        is ValueAnimator -> {
                            tag.cancel()
                        }
                    }
                }
            }

        } else {
            // Hiding schedules a fade for every child, including those added while the view was
            // shown, which had none.
            for (i in 0 until childCount) {
                getChildAt(i)?.apply {
                    scheduleFadeOut(this)
                }
            }
        }
    }

    override fun setImmersive(enable: Boolean) {
        isImmersive = enable
    }

    /**
     * The top edge fades only when the container is exactly at
     * BulletContract.BulletSize.maxHeight(); any smaller height draws no top fade.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return if (height == BulletContract.BulletSize.maxHeight()) {
            // 将全尺寸完全淡化。
            1.0f
        } else {
            0.0f
        }
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0.0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 查询系统内存信息，结果未使用
        kotlin.run {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
        }
    }

    /**
     * The orientation is recorded and each child's layout params are rebuilt with its current
     * height, so the start and top margins are recomputed for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            orientation = newConfig.orientation
        }
        // 调整横竖屏的边距大小
        children.forEach { v ->
            v.layoutParams = createLayoutParams(v.layoutParams.height)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the scope's children stops every bullet still waiting to fade.
        scope.coroutineContext.cancelChildren()
    }


    /**
     * update_type 0 adds a bullet, 1 replaces the one with the same msg_id, and 5 removes each
     * listed message; any other value is ignored. Each child must carry a Variant.Map under
     * R.id.tag_bullet_msg, which addBulletView guarantees.
     */
    override fun onMsgItemChanged(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, newValue.toStringWithout("msg_content"), null,
            "InMeetingBulletView.kt", "onMsgItemChanged", 112
        )
        when (newValue.getInt("update_type")) {
            0 -> {
                addMessage(newValue)
            }
            // The search runs from the newest child down, and only the first child whose msg_id
            // matches is replaced.
            1 -> {
                for (i in (childCount - 1) downTo 0) {
                    val value = getChildAt(i).getTag(R.id.tag_bullet_msg) as Variant.Map
                    if (value.has("msg_id")
                        && value.getString("msg_id") == newValue.getString("msg_id")
                    ) {
                        // The replacement is always built as a normal text bullet at the old
                        // index, whatever view type the old message had.
                        removeViewAt(i)
                        addNormalMessage(newValue, i)
                        break
                    }
                }
            }
            // Each entry of msg_list removes at most one child, the newest one with a matching
            // msg_id; entries that match nothing are skipped.
            5 -> {
                val msgList = newValue.get("msg_list").asList()
                msgList.forEach { it ->
                    val map = it.asMap()
                    inner@ for (i in (childCount - 1) downTo 0) {
                        val value = getChildAt(i).getTag(R.id.tag_bullet_msg) as Variant.Map
                        if (value.has("msg_id")
                            && value.getString("msg_id") == map.getString("msg_id")
                        ) {
                            removeViewAt(i)
                            break@inner
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the stored message copies in child order, oldest first, since new bullets are
     * appended at the end.
     */
    override fun getMsgList(): Variant.List {
        val list = Variant.newList()
        for (i in 0 until this.childCount) {
            this.getChildAt(i)?.apply {
                list.add(getTag(R.id.tag_bullet_msg) as Variant.Map)
            }
        }
        return list
    }

    override fun addWebinarWelcome(newValue: Variant.Map) {
        addWebinarWelcomeView(newValue)
    }

    /**
     * Routes a new message to a view builder by msg_type, after telling the listener that bullets
     * are showing.
     */
    private fun addMessage(newValue: Variant.Map) {
        val msgType = newValue.getInt("msg_type")
        val msg_sender = newValue.getString("msg_sender")
        if (DebugConfig.isVerboseLog()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "msg_sender $msg_sender", null,
                "InMeetingBulletView.kt", "addMessage", 147
            )
        }
        listener?.onBulletShowingChanged(true)
        when (msgType) {
            // Types 0 and 2 become a notice bullet only when layout_type is present and equals 6;
            // otherwise a normal text bullet. Types 3 and 4 are red packet bullets, and any other
            // type becomes a danma bullet.
            0, 2 -> {
                if (newValue.has("layout_type") && 6 == newValue.getInt(
                        "layout_type"
                    )
                ) {
                    addNoticeMessage(newValue)
                } else {
                    addNormalMessage(newValue)
                }
            }

            3 -> {
                // 如果是红包
                addRedPacketMessage(newValue)
            }
            4 -> {
                // 如果是抢红包
                addRedPacketRecipientMessage(newValue)
            }
            else -> {
                // 如果是弹幕
                addDanmaMessage(newValue)
            }
        }
    }

    /**
     * The message is copied first, so the view, its click handlers and the stored tag all share
     * one snapshot that later edits to the caller's map do not change. An index of -1 appends the
     * view at the end.
     */
    private fun addBulletView(
        msg: Variant.Map, createView: (Variant.Map) -> View, index: Int = -1
    ) {
        val value = msg.copy()
        val view = createView(value)
        view.setTag(R.id.tag_bullet_msg, value)
        addView(view, index, createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun addWebinarWelcomeView(newValue: Variant.Map) {
        addBulletView(newValue, ::createWebinarWelComeView)
    }

    @SuppressLint("InflateParams")
    private fun createDanmaView(msg: Variant.Map): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_emoji_danmu_comment, null)
        val content = view.findViewById<TextView>(R.id.tvEmojiDan)
        val leftIcon = view.findViewById<ImageView>(R.id.ivEmojiDanmu)
        val rightIcon = view.findViewById<ImageView>(R.id.ivEmojiDanmuTwo)
        bindEmojiDanmu(this, msg, content, leftIcon, rightIcon)
        scheduleFadeOut(view)
        view.setOnClickListener {
            onDanmaClick(this, msg, it)
        }
        return view
    }

    private fun addDanmaMessage(newValue: Variant.Map) {
        addBulletView(newValue, ::createDanmaView)
    }

    /**
     * The recipient bullet binds its views like the red packet bullet but inflates its own layout
     * and reports clicks to a separate listener method.
     */
    private fun createRedPacketRecipientView(msg: Variant.Map): View {
        val view = View.inflate(context, R.layout.item_redpacket_recipient_bullet_screen, null)
        val title = view.findViewById<TextView>(R.id.tvRedPacketHintTwo)
        val subTitle = view.findViewById<TextView>(R.id.tvRedPacketSender)
        bindRedPacket(context, msg, subTitle, title)
        view.setOnClickListener {
            onRedPacketRecipientClick(this, msg, it)
        }
        scheduleFadeOut(view)
        return view
    }

    private fun addRedPacketRecipientMessage(newValue: Variant.Map) {
        addBulletView(newValue, ::createRedPacketRecipientView)
    }

    private fun createRedPacketView(msg: Variant.Map): View {
        val view = View.inflate(context, R.layout.item_redpacket_bullet_screen, null)
        val title = view.findViewById<TextView>(R.id.tvRedPacketHintTwo)
        val subTitle = view.findViewById<TextView>(R.id.tvRedPacketSender)
        bindRedPacket(context, msg, subTitle, title)
        view.setOnClickListener {
            onRedPacketClick(this, msg, it)
        }
        scheduleFadeOut(view)
        return view
    }

    private fun addRedPacketMessage(newValue: Variant.Map) {
        addBulletView(newValue, ::createRedPacketView)
    }

    /**
     * Text content is bound by bindTextBullet; clicks report the message to onTextBulletClick.
     */
    private fun createNormalMsgView(msg: Variant.Map): View {
        val view = View.inflate(context, R.layout.item_text_bullet_screen, null)
        bindTextBullet(view, msg)
        view.setOnClickListener {
            onNormalMsgClick(this, msg, it)
        }
        scheduleFadeOut(view)
        return view
    }

    private fun addNormalMessage(newValue: Variant.Map, index: Int = -1) {
        addBulletView(newValue, ::createNormalMsgView, index)
    }

    /**
     * Builds the notice bullet from msg_sender and fixed strings; no other field of the message is
     * shown.
     */
    private fun createNoticeMsgView(msg: Variant.Map): View {
        val view = View.inflate(context, R.layout.item_notice_bullet_screen, null)
        val tvContent = view.findViewById<TextView>(R.id.noticeTvContent)
        val tvName = view.findViewById<TextView>(R.id.noticeTvName)
        val tvDetail = view.findViewById<TextView>(R.id.noticeTvDetail)
        val sender = msg.getString("msg_sender")
        tvContent.text = "$sender${context.getString(R.string.bullet_sender_msg)}"
        tvName.text = context.getString(R.string.bullet_notice_str)
        // The detail link uses a throttled click and passes the listener an empty map, not the
        // message.
        tvDetail.setOnThrottleClickListener {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "click notice detail", null,
                "InMeetingBulletView.kt", "invoke", 281
            )
            listener?.onNoticeDetailClick(it, Variant.newMap())
        }
        tvDetail.text = context.getString(R.string.bullet_notice_detail_str)
        scheduleFadeOut(view)
        return view
    }

    private fun addNoticeMessage(newValue: Variant.Map) {
        addBulletView(newValue, ::createNoticeMsgView)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createWebinarWelComeView(msg: Variant.Map): View {
        val view = View.inflate(context, R.layout.item_webinar_welcome_tips, null)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        val content = view.findViewById<TextView>(R.id.tvContent)
        view.setOnClickListener {
            onWebinarWelcomeClick(this, msg, it)
        }
        // 标题
        title.text = msg.getString("InMeetingBulletBulletTipFields_kStringWelcomTitle")
        // 内容
        content.text = msg.getString("InMeetingBulletBulletTipFields_kStringWelcomContent")
        // The bell is added only when the flag is present and true; without the key the title
        // stays plain text.
        if (msg.has("InMeetingBulletBulletTipFields_kBooleanTipsBell")) {
            val showBell = msg.getBoolean("InMeetingBulletBulletTipFields_kBooleanTipsBell")
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "showBell:$showBell", null,
                "InMeetingBulletView.kt", "createWebinarWelComeView", 224
            )
            if (showBell) {
                // The leading space is a placeholder: the span over index 0 to 1 draws the bell
                // icon in its place, sized to the drawable's minimum bounds.
                val spanString = SpannableString(" ${title.text}")
                val drawable = context.getDrawable(R.drawable.icon_webinar_trail_tips_bell)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                val span = drawable?.let { BulletDrawableSpan(it) }
                spanString.setSpan(span, 0, 1, 1)
                title.text = spanString
            }
        }
        // An empty content line is hidden, so a title-only tip takes no extra space.
        if (content.text.isEmpty()) content.gone()
        return view
    }

    /**
     * Width wraps content, the start margin copies this view's own marginStart, and the top margin
     * is 4dp, for example 8px at density 2.0.
     */
    private fun createLayoutParams(height: Int): BulletContainerLayout.ItemLayoutParams {
        val params = BulletContainerLayout.ItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        params.setMargins(marginStart, dipToPx(4).toInt(), 0, 0)
        return params
    }

    /**
     * Nothing is scheduled while the view is shown, so bullets stay until hidden.
     */
    private fun scheduleFadeOut(contentView: View) {
        if (isShow) return
        val valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            duration = 3000L
            addUpdateListener { updateAlpha(contentView, it) }
        }
        val job = scope.launch {
            // 默认5s
            var delayMillisecond = 5000L
            // 当低功率的时候修改为8s
            if (PowerUtil.batteryLevel(context) < 0.1f) {
                delayMillisecond = 8000L
            }
            delay(delayMillisecond)
            // The tag switches from the Job to the animator just before the fade starts, so
            // setVisibleState cancels whichever stage is running.
            contentView.tag = valueAnimator
            valueAnimator.start()
        }
        // The same listener cancels both the wait and the fade when the view leaves the window. It
        // is removed again in onAnimationEnd, or when the wait is cancelled, so it never outlives them.
        val attachListener = BulletAttachStateListener(job, valueAnimator)
        valueAnimator.addListener(
            BulletAnimatorListener(contentView, attachListener, this)
        )
        // 当Tag为Job的时候是用户一直显示，当Tag为Animator的时候是延迟消失
        contentView.tag = job
        contentView.addOnAttachStateChangeListener(attachListener)
        // A non-null cause means the wait was cancelled, so the attach listener is dropped. After
        // a normal finish it stays registered, so detaching during the fade still cancels the
        // animator.
        job.invokeOnCompletion { cause ->
            if (cause != null) contentView.removeOnAttachStateChangeListener(attachListener)
        }
    }

    /**
     * Every ACTION_DOWN is reported to the listener first. In immersive mode the down event is
     * refused, so this view and its bullets receive no further events of that gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            listener?.onBulletTouchDown(true)
            if (isImmersive) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Ends a bullet's fade: clears its tag and attach listener, then removes the bullet unless the
     * fade was cancelled.
     */
    private class BulletAnimatorListener(
        private val contentView: View,
        private val attachListener: BulletAttachStateListener,
        private val bulletView: InMeetingBulletView,
    ) : AnimatorListenerAdapter() {
        private var cancelled: Boolean = false

        /**
         * Android calls onAnimationCancel before onAnimationEnd, so this flag is already set when
         * the end callback checks it; alpha goes back to fully opaque.
         */
        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
            contentView.alpha = 1.0f
        }

        override fun onAnimationEnd(animation: Animator) {
            contentView.tag = null
            contentView.removeOnAttachStateChangeListener(attachListener)
            if (cancelled) return
            // Removal is posted rather than done inside the animator callback, so the child list
            // changes outside the animation frame.
            bulletView.post {
                onAnimationEnded(bulletView, contentView, animation)
            }
        }
    }

    /**
     * Tied to one bullet's wait and fade; detaching the bullet cancels both.
     */
    private class BulletAttachStateListener(
        private val job: Job,
        private val animator: ValueAnimator,
    ) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            job.cancel()
            animator.cancel()
        }

        override fun onViewAttachedToWindow(v: View) {
        }
    }

    /**
     * The display metrics are resolved once and cached. When the context is not an Activity, the
     * cast fails and the context's own display metrics are used instead.
     */
    fun dipToPx(dip: Int): Float {
        if (displayMetrics == null) {
            displayMetrics = context.resources.displayMetrics
            try {
                displayMetrics = (context as Activity).resources.displayMetrics
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, e.message, null,
                    "InMeetingBulletView.kt", "getDip", 404
                )
            }
        }
        // Converts with the cached metrics; for example 4 dp at density 3.0 gives 12.0f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), displayMetrics)
    }

    /**
     * Static helpers used by the view lambdas; each click helper forwards the view's message to
     * one listener method.
     */
    companion object {

        private fun onDanmaClick(view: InMeetingBulletView, msg: Variant.Map, it: View) {
            view.listener?.onDanmaBulletClick(it, msg)
        }

        private fun onRedPacketClick(view: InMeetingBulletView, msg: Variant.Map, it: View) {
            view.listener?.onRedPacketBulletClick(it, msg)
        }

        private fun onRedPacketRecipientClick(view: InMeetingBulletView, msg: Variant.Map, it: View) {
            view.listener?.onRedPacketRecipientBulletClick(it, msg)
        }

        private fun updateAlpha(contentView: View, it: ValueAnimator) {
            contentView.alpha = it.animatedValue as Float
        }

        private fun onNormalMsgClick(view: InMeetingBulletView, msg: Variant.Map, it: View) {
            view.listener?.onTextBulletClick(it, msg)
        }

        /**
         * Welcome tip clicks reuse onTextBulletClick, so the listener tells them apart only by the
         * message map.
         */
        private fun onWebinarWelcomeClick(view: InMeetingBulletView, msg: Variant.Map, it: View) {
            view.listener?.onTextBulletClick(it, msg)
        }

        /**
         * Removes the faded bullet; when the last one goes, the listener is told that bullets are
         * no longer showing.
         */
        private fun onAnimationEnded(view: InMeetingBulletView, contentView: View, animation: Animator) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "target -> $animation. contentView -> $contentView", null,
                "InMeetingBulletView.kt", "onAnimationEnd\$lambda\$1", 364
            )
            view.removeView(contentView)
            if (view.childCount == 0) view.listener?.onBulletShowingChanged(false)
        }

        /**
         * Called from the requestMoreHeight hook set up in init.
         */
        private fun notifyRequestMoreHeight(view: InMeetingBulletView) {
            view.listener?.onRequestMoreHeight()
        }
    }
}
