/*
 * Shows incoming chat messages as a stack of short-lived bullet views on an AutoScrollView, each
 * built from a Variant.Map payload. Calls arrive through the IBulletListView overrides:
 * bindBulletData adds, replaces or removes bullets; bindBullet removes them by chat_type;
 * bindBulletSender adds a welcome tip. Each add goes through addBulletView, which picks a view
 * factory by message type and stores the payload on the view under tag_bullet_msg for later
 * lookups. Most factories start a fade pipeline that waits, fades the view out and removes it.
 * While the pipeline runs, the view's default tag holds its pending Job or running ValueAnimator
 * so setExpanded can pause it or start it again.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import chat.binding.AiSummaryBulletBinding

import com.tencent.wemeet.components.pag.view.DurationScaleReader
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getChildren
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.AutoScrollView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bullet list whose children are single message views; apart from the welcome tip, each child
 * fades out and is removed on its own unless the list is expanded.
 */
@WemeetModule(
    name = "chat"
)
class NormalBulletRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoScrollView(context, attrs, defStyleAttr), IBulletListView {

    /**
     * Receives every click, enable/disable, auto-scroll and stop callback; when null, bullets
     * still render and fade but nothing is reported.
     */
    var listener: BulletActionListener? = null

    /**
     * True while expanded; startAlphaAnimation returns early in that state, so bullets stay opaque
     * until a collapse restarts their fades.
     */
    private var visible = false
    /**
     * Set by setShowAvatar; while true, dispatchTouchEvent drops every touch-down.
     */
    private var immersive = false
    /**
     * Filled lazily by getDip on its first call and reused afterwards.
     */
    private var displayMetrics: DisplayMetrics? = null
    /**
     * When true, most bullet clicks also clear the bullets (or, for AI summaries, hide the clicked
     * one) through the listener.
     */
    private var newBullet = false
    private var orientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Fade timers run on the main dispatcher, so they can start animators and change view tags
     * directly; onDetachedFromWindow cancels its children.
     */
    private val scope = MainScope()
    /**
     * Milliseconds a bullet stays before fading; setBubbleAutoDisappearTime replaces the 8000
     * default with a value given in seconds.
     */
    private var bubbleAutoDisappearTime = 8000

    init {
        // A ViewGroup skips its own drawing by default; clearing the flag lets this view draw,
        // which the top fading edge relies on.
        setWillNotDraw(false)
        // The inherited requestMoreHeight hook is pointed at asking the listener to stop bullets.
        requestMoreHeight = Runnable { listener?.stopBullets() }
    }

    private fun addAiSummaryTextToBulletScreen(param: Variant.Map, index: Int = -1) {
        addBulletView(param, ::createAiSummaryMsgView, index)
    }

    private fun addBusinessTextToBulletScreen(param: Variant.Map, index: Int = -1) {
        addBulletView(param, ::createBusinessMsgView, index)
    }

    /**
     * Enables bullets on the listener before building the view. layout_type is read only when
     * present, so a text message without it falls through to the plain text view. Any msg_type not
     * matched above is treated as an emoji and gets a copy, because addEmojiBullet writes new keys
     * into its map.
     */
    private fun addBulletByType(param: Variant.Map) {
        val type = param.getInt("msg_type")
        val msgSender = param.getString("msg_sender")
        LogTag.DEFAULT.d("bullet type: $type, sender: $msgSender")
        listener?.setBulletEnabled(true)
        when (type) {
            // 文字消息
            0, 2 -> {
                if (param.has("layout_type") && 6 == param.getInt("layout_type")) {
                    addNoticeTextToBulletScreen(param)
                } else if (param.has("layout_type") && 13 == param.getInt("layout_type")) {
                    addBusinessTextToBulletScreen(param)
                } else if (param.has("layout_type") && 16 == param.getInt("layout_type")) {
                    addAiSummaryTextToBulletScreen(param)
                } else {
                    addTextToBulletScreen(param)
                }
            }
            // 红包提醒
            3 -> addRedPacketToBulletScreen(param)
            // 红包收到
            4 -> addRecipientToBulletScreen(param)
            // emoji表情
            else -> addEmojiBullet(param.copy())
        }
    }

    private fun addNoticeTextToBulletScreen(param: Variant.Map) {
        addBulletView(param, ::createNoticeMsgView)
    }

    private fun addRecipientToBulletScreen(param: Variant.Map) {
        addBulletView(param, ::createRedPacketRecipientView)
    }

    private fun addRedPacketToBulletScreen(param: Variant.Map) {
        addBulletView(param, ::createRedPacketView)
    }

    private fun addTextToBulletScreen(param: Variant.Map, index: Int = -1) {
        addBulletView(param, ::createNormalMsgView, index)
    }

    /**
     * The factory receives the copy, and the same copy is stored under tag_bullet_msg, where
     * bindBulletData, bindBullet and getMsgList later read msg_id and chat_type. An index of -1
     * appends at the end; an update passes the old position so the replacement keeps its place.
     */
    private fun addBulletView(
        param: Variant.Map,
        action: (Variant.Map) -> View,
        index: Int = -1
    ) {
        val item = param.copy()
        val view = action(item)
        view.setTag(R.id.tag_bullet_msg, item)
        addView(view, index, createLayoutParams())
    }

    private fun addWebinarWelcome(param: Variant.Map) {
        addBulletView(param, ::createWebinarWelComeView)
    }

    /**
     * Rewrites an emoji message as a text bullet. It adds a single content item of item_type 1
     * carrying the face index, buffer and image path, sets from_self to false when is_self is
     * missing, forces layout_type 12, and then reuses the normal text path.
     */
    private fun addEmojiBullet(bulletMap: Variant.Map) {
        val contentExList = Variant.newList()
        val itemMap = Variant.newMap().also {
            it["item_type"] = 1
            it["item_emoji_index"] = bulletMap.getInteger("face_elem_index")
            it["item_emoji_text"] = bulletMap.getString("face_elem_buf")
            it["item_emoji_path"] = bulletMap.getString("bullet_image_path")
        }
        contentExList.add(itemMap)
        bulletMap["msg_content_ex_list"] = contentExList
        val fromSelf = if (bulletMap.has("is_self")) bulletMap.getBoolean("is_self") else false
        bulletMap["from_self"] = fromSelf
        bulletMap["layout_type"] = 12
        addTextToBulletScreen(bulletMap)
    }

    /**
     * A click on the card reports showBulletItem and, in new-bullet mode, asks the listener to
     * hide this item. The tvHide button reports a long click only in new-bullet mode and does
     * nothing otherwise.
     */
    private fun createAiSummaryMsgView(param: Variant.Map): View {
        val contentView = View.inflate(context, R.layout.wm_chat_item_ai_summary_bullet, null)

        val viewBinding = AiSummaryBulletBinding.bind(contentView)
        bindBulletAiSummaryText(viewBinding, param)

        contentView.setOnClickListener {
            listener?.showBulletItem(it, param)
            if (newBullet) {
                listener?.hideBulletItem(this@NormalBulletRecyclerView, param)
            }
        }
        viewBinding.tvHide.setOnClickListener {
            if (newBullet) {
                listener?.onBulletLongClick(this@NormalBulletRecyclerView, param)
            }
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * Same click wiring as the normal text bullet: report the item, then clear all bullets when
     * newBullet is set.
     */
    private fun createBusinessMsgView(param: Variant.Map): View {
        val contentView = View.inflate(context, R.layout.wm_chat_item_business_bullet, null)
        bindBulletTextContent(contentView, param)

        contentView.setOnClickListener {
            listener?.showBulletItem(it, param)
            if (newBullet) {
                listener?.clearBullets()
            }
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * Binds the footer tips before the text body. A click reports the item and clears all bullets
     * when newBullet is set.
     */
    private fun createNormalMsgView(param: Variant.Map): View {
        val contentView = View.inflate(context, R.layout.item_text_bullet_screen, null)
        bindNoticeFooter(contentView, param)

        bindBulletText(contentView, param)
        contentView.setOnClickListener {
            listener?.showBulletItem(it, param)
            if (newBullet) {
                listener?.clearBullets()
            }
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * The content is the sender followed by a fixed string. The click is throttled and passes an
     * empty map rather than the payload.
     */
    private fun createNoticeMsgView(param: Variant.Map): View {
        LoggerHolder.log(6, LogTag.DEFAULT.name, param.toString(), null, "NormalBulletRecyclerView.kt", "createNoticeMsgView", 371)
        val contentView = View.inflate(context, R.layout.item_notice_bullet_screen, null)
        val tvContent = contentView.findViewById<TextView>(R.id.noticeTvContent)
        val tvName = contentView.findViewById<TextView>(R.id.noticeTvName)
        val tvDetail = contentView.findViewById<TextView>(R.id.noticeTvDetail)

        val msgSender = param.getString("msg_sender")
        tvContent.text = msgSender + getContext().getString(R.string.wm_chat_bullet_sender_msg)
        tvName.text = getContext().getString(R.string.bullet_notice_str)

        contentView.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click notice detail", null, "NormalBulletRecyclerView.kt", "invoke", 385)
            listener?.bindBulletItem(it, Variant.newMap())
        }
        tvDetail.text = getContext().getString(R.string.bullet_notice_detail_str)
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * Title and content come from notify_title and notify_content. A throttled click forwards the
     * full payload to onBulletClick without clearing bullets.
     */
    private fun createNotifyMsgView(param: Variant.Map): View {
        LoggerHolder.log(6, LogTag.DEFAULT.name, param.toString(), null, "NormalBulletRecyclerView.kt", "createNotifyMsgView", 395)
        val contentView = View.inflate(context, R.layout.wm_chat_item_notify_bullet_screen, null)
        val tvContent = contentView.findViewById<TextView>(R.id.notifyTvContent)
        val notifyTitle = param.getString("notify_title")
        val notifyContent = param.getString("notify_content")
        tvContent.setBulletTitleAndContent(notifyTitle, notifyContent)

        contentView.setOnThrottleClickListener {
            listener?.onBulletClick(it, param)
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * A click reports through onBulletExpose, unlike the red packet reminder, which uses
     * onBulletShow.
     */
    private fun createRedPacketRecipientView(param: Variant.Map): View {
        LoggerHolder.log(6, LogTag.DEFAULT.name, param.toString(), null, "NormalBulletRecyclerView.kt", "createRedPacketRecipientView", 304)
        val contentView = View.inflate(context, R.layout.item_redpacket_recipient_bullet_screen, null)
        val tvRedPacketHint = contentView.findViewById<TextView>(R.id.tvRedPacketHintTwo)
        val tvRedPacketSender = contentView.findViewById<TextView>(R.id.tvRedPacketSender)

        bindSenderAndHint(context, param, tvRedPacketSender, tvRedPacketHint)
        contentView.setOnClickListener {
            listener?.onBulletExpose(it, param)
            if (newBullet) {
                listener?.clearBullets()
            }
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * Shares its sender and hint binding with the recipient view; a click reports through
     * onBulletShow and clears bullets in new-bullet mode.
     */
    private fun createRedPacketView(param: Variant.Map): View {
        LoggerHolder.log(6, LogTag.DEFAULT.name, param.toString(), null, "NormalBulletRecyclerView.kt", "createRedPacketView", 410)
        val contentView = View.inflate(context, R.layout.item_redpacket_bullet_screen, null)
        val tvRedPacketHint = contentView.findViewById<TextView>(R.id.tvRedPacketHintTwo)
        val tvRedPacketSender = contentView.findViewById<TextView>(R.id.tvRedPacketSender)

        bindSenderAndHint(context, param, tvRedPacketSender, tvRedPacketHint)
        contentView.setOnClickListener {
            listener?.onBulletShow(it, param)
            if (newBullet) {
                listener?.clearBullets()
            }
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * Unlike the other factories, this one starts no fade, so the tip stays until it is removed or
     * until a collapse through setExpanded(false) starts fades for all children.
     */
    private fun createWebinarWelComeView(param: Variant.Map): View {
        LoggerHolder.log(6, LogTag.DEFAULT.name, param.toString(), null, "NormalBulletRecyclerView.kt", "createWebinarWelComeView", 264)
        val contentView = View.inflate(context, R.layout.item_webinar_welcome_tips, null)

        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = contentView.findViewById<TextView>(R.id.tvContent)
        contentView.setOnClickListener {
            listener?.showBulletItem(it, param)
            if (newBullet) {
                listener?.clearBullets()
            }
        }
        tvTitle.text = param.getString(TIPS_TITLE)
        tvContent.text = param.getString(TIPS_CONTENT)

        if (param.has(TIPS_BELL)) {
            val showBell = param.getBoolean(TIPS_BELL)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "showBell:$showBell", null, "NormalBulletRecyclerView.kt", "createWebinarWelComeView", 282)
            if (showBell) {
                // Prefix the title with a bell icon
                val spannableString = SpannableString(" " + tvTitle.text)

                // The leading space is only a placeholder: the span set on range 0..1 draws the
                // bell in its place. The drawable's bounds are set to its minimum size so the span
                // can measure it.
                val drawable = getContext().getDrawable(R.drawable.icon_webinar_trail_tips_bell)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val span = drawable?.let {
                    CenteredImageSpan(it)
                }
                spannableString.setSpan(span, 0, 1, 1)
                tvTitle.text = spannableString
            }
        }

        // The content line is collapsed when the payload has no content text, leaving only the
        // title.
        if (tvContent.text.isEmpty()) {
            ViewUtils.gone(tvContent)
        }
        return contentView
    }

    /**
     * Width always wraps content; the height is passed in so onConfigurationChanged can keep each
     * child's height. The top margin is 4dp converted through getDip, truncated to whole pixels.
     */
    private fun createLayoutParams(height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): AutoScrollView.LayoutParams {
        val params = AutoScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        params.setMargins(getMarginStart(), getDip(4).toInt(), 0, 0)
        return params
    }

    private fun bindNoticeFooter(contentView: View, param: Variant.Map) {
        val footLayout = contentView.findViewById<View>(R.id.footerLayout)
        bindChatTips(footLayout, param)
    }

    /**
     * Runs a two-stage exit: a coroutine waits the auto-disappear time, then a 3000 ms
     * ValueAnimator fades alpha from 1 to 0, and a finished fade removes the view. It does nothing
     * while expanded. Cancelling either stage, through detach or setExpanded(true), stops removal
     * and, once the fade has started, restores full alpha.
     */
    private fun startAlphaAnimation(contentView: View) {
        if (visible) return
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 3000
        animator.addUpdateListener { contentView.alpha = it.animatedValue as Float }
        val job = scope.launch {
            val scale = DurationScaleReader.getDurationScale(context)
            // With animations practically off the fade is instant, so wait its duration as well
            val d =
                if (scale < 0.1f) getBubbleAutoDisappearTime().toLong() + 3000L else this@NormalBulletRecyclerView.getBubbleAutoDisappearTime().toLong()
            // With the 8000 default this waits 8000 ms, or 11000 ms when the duration scale is
            // below 0.1.
            delay(d)
            // The default tag is switched from the Job to the animator, so a later
            // setExpanded(true) cancels the running fade instead of the finished wait.
            contentView.tag = animator
            animator.start()
        }

        // If the bullet leaves the window, both the wait and the fade stop so nothing acts on a
        // detached view.
        val c1 = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                job.cancel()
                animator.cancel()
            }
        }
        // The cancelled flag lets onAnimationEnd, which also runs after a cancel, tell a completed
        // fade from an interrupted one.
        val l1 = object : AnimatorListenerAdapter() {
            var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                contentView.alpha = 1f
            }

            override fun onAnimationEnd(target: Animator) {
                // Cleanup happens on both outcomes: the tag no longer points at a dead animator
                // and the detach listener is released.
                contentView.tag = null
                contentView.removeOnAttachStateChangeListener(c1)
                if (cancelled) return
                // Removal is posted so the child list is not changed from inside the animator's
                // end callback.
                this@NormalBulletRecyclerView.post {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "target -> $target. contentView -> $contentView", null, "NormalBulletRecyclerView.kt", "onAnimationEnd\$lambda\$1", 469)
                    removeView(contentView)
                    // Removing the last bullet turns bullets off on the listener, mirroring the
                    // enable in addBulletByType.
                    if (childCount == 0) {
                        listener?.setBulletEnabled(false)
                    }
                }
            }
        }
        animator.addListener(l1)
        // The default tag holds the pending Job until the fade starts, which is what
        // setExpanded(true) looks for to cancel the wait.
        contentView.tag = job
        contentView.addOnAttachStateChangeListener(c1)
        // A wait cancelled before the fade starts never reaches onAnimationEnd, so the detach
        // listener is dropped here instead.
        job.invokeOnCompletion { cause ->
            if (cause != null) contentView.removeOnAttachStateChangeListener(c1)
        }
    }

    /**
     * The log leaves out msg_content. Update type 0 adds a bullet, UPDATE replaces one by msg_id,
     * 7 removes a batch, and any other type is ignored.
     */
    override fun bindBulletData(param: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, param.toStringWithout("msg_content"), null, "NormalBulletRecyclerView.kt", "onMsgItemChanged", 122)
        when (param.getInt("update_type")) {
            0 -> {
                addBulletByType(param)
            }
            UPDATE -> {
                // Replace the matching bullet in place
                for (i in childCount - 1 downTo 0) {
                    val tag = getChildAt(i).getTag(R.id.tag_bullet_msg) as Variant.Map
                    if (tag.has("msg_id") && tag.getString("msg_id") == param.getString("msg_id")) {
                        removeViewAt(i)
                        addTextToBulletScreen(param, i)
                        return
                    }
                }
            }
            7 -> {
                // For each msg_id in msg_list, only the newest child with that id is removed; ids
                // with no match are skipped.
                for (item in param.get("msg_list").asList()) {
                    val msg = item.asMap()
                    for (i in childCount - 1 downTo 0) {
                        val tag = getChildAt(i).getTag(R.id.tag_bullet_msg) as Variant.Map
                        if (tag.has("msg_id") && tag.getString("msg_id") == msg.getString("msg_id")) {
                            removeViewAt(i)
                            break
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Uses the Variant's int value when its type code is 3 and -2 otherwise, then removes every
     * child whose stored chat_type equals that id.
     */
    override fun bindBullet(data: Variant) {
        val id =
            if (data.type() == 3) data.asInt() else -2

        // The loop counts down so removing a child never shifts the indices still to be visited.
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)
            val tag = view.getTag(R.id.tag_bullet_msg)
            if (tag is Variant.Map && tag.has("chat_type") && tag.getInt("chat_type") == id) {
                removeViewAt(i)
            }
        }
    }

    // Report touch-down to the listener; swallow touches while immersive
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The listener is told about every touch-down, even one that is then dropped. Returning
        // false on ACTION_DOWN means this view gets none of the rest of that gesture.
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            listener?.setAutoScroll(true)
            if (immersive) return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getTopFadingEdgeStrength(): Float {
        // The top edge fades fully only when the height equals IBulletListView.bulletHeight
        // exactly; any other height shows no top fade.
        return if (height == IBulletListView.bulletHeight) 1f else 0f
    }

    private fun getBubbleAutoDisappearTime(): Int {
        return bubbleAutoDisappearTime
    }

    /**
     * Expanding cancels whatever each child's default tag holds, so bullets stop fading.
     * Collapsing starts a new fade for every child, each with a full wait, including welcome tips
     * that never faded.
     */
    override fun setExpanded(v: Boolean) {
        this.visible = v
        requestLayout()
        invalidate()
        if (visible) {
            for (index in 0 until childCount) {
                this.getChildAt(index)?.let { view ->
                    view.tag?.let { tag ->
                        when (tag) {
                            is ValueAnimator -> {
                                tag.cancel()
                            }

                            is Job -> {
                                tag.cancel()
                            }
                        }
                    }
                }
            }
        } else {
            for (index in 0 until childCount) {
                this.getChildAt(index)?.let {
                    startAlphaAnimation(it)
                }
            }
        }
    }

    /**
     * Converts dp to pixels using the hosting activity's display metrics, and falls back to this
     * view's resources when no activity is found. For example, 4 at density 2.75 gives 11f.
     */
    fun getDip(value: Int): Float {
        if (displayMetrics == null) {
            displayMetrics = DisplayMetrics()
            try {
                displayMetrics = context.asActivity()?.resources?.displayMetrics
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "NormalBulletRecyclerView.kt", "getDip", 509)
            }
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), displayMetrics ?: resources.displayMetrics)
    }

    override fun setShowAvatar(value: Boolean) {
        immersive = value
    }

    override fun setNewBullet(value: Boolean) {
        newBullet = value
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(ActivityManager.MemoryInfo())
    }

    /**
     * Records the new orientation and rebuilds every child's layout params with its current
     * height, so the dp-based margins are computed again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig != null) {
            orientation = newConfig.orientation
        }
        getChildren().forEach {
            it.layoutParams =
                createLayoutParams(it.layoutParams.height)
        }
    }

    /**
     * Only the children are cancelled, so the scope can still launch fade timers if the view is
     * attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    /**
     * The value arrives in seconds and is stored in milliseconds; 5 becomes 5000.
     */
    override fun setBubbleAutoDisappearTime(value: Int) {
        bubbleAutoDisappearTime = value * 1000
    }

    /**
     * Sender bindings become welcome tips, which start without a fade.
     */
    override fun bindBulletSender(param: Variant.Map) {
        addWebinarWelcome(param)
    }

    /**
     * Returns the stored payload maps in child order, from the first child at index 0 to the last.
     */
    override fun getMsgList(): Variant.List {
        val list = Variant.newList()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                list.add(child.getTag(R.id.tag_bullet_msg) as Variant.Map)
            }
        }

        return list
    }

    companion object {
        /**
         * Matches the update_type that bindBulletData handles as an in-place replacement.
         */
        private const val UPDATE = 1

        /**
         * Payload keys read by createWebinarWelComeView for the tip title, content and bell flag.
         */
        private const val TIPS_TITLE = "InMeetingBulletBulletTipFields_kStringWelcomTitle"
        private const val TIPS_CONTENT = "InMeetingBulletBulletTipFields_kStringWelcomContent"
        private const val TIPS_BELL = "InMeetingBulletBulletTipFields_kBooleanTipsBell"
    }
}
