/*
 * Shows incoming meeting messages as a short vertical stack of rows that fade away on their own.
 * showMessage picks a row builder from msg_type. Each builder inflates a row, fills it from the
 * map, attaches a click callback holding a copy of the map, schedules the fade-out, trims the
 * oldest row and records the new row in contentViews. The add* wrapper then adds the row with
 * layout params for the current orientation. contentViews and clickDisabled are shared by the
 * builders, the fade-out, trimBullets and setClickDisabled, and itemContentListListener must be
 * set before the first showMessage call.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.childViews
import com.tencent.wemeet.sdk.BuildConfig
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.router.SchemeRouter
import com.tencent.wemeet.sdk.uikit.text.LinkTextBuilder
import com.tencent.wemeet.sdk.util.DensityUtil2
import com.tencent.wemeet.sdk.view.ViewHelper

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@WemeetModule(name = "app")
class InMeetingBulletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receives true on every incoming message, before its row is built. Receives false when a
     * fade-out leaves contentViews empty.
     */
    lateinit var itemContentListListener: ItemContentListener
    /**
     * Assigned only when enableLayoutAnimations runs, so it stays uninitialized on devices under
     * the RAM threshold.
     */
    private lateinit var mLayoutTransition: LayoutTransition
    /**
     * Cached by dpToDimension on first use and never refreshed afterwards.
     */
    private var displayMetrics: DisplayMetrics? = null
    /**
     * Nullable, unlike the other click callbacks, so a red packet row clicked with no listener set
     * does nothing.
     */
    var redPacketClickListener: ((View, Variant.Map) -> Unit)? = null
    lateinit var danmaMsgClickListener: (View, Variant.Map) -> Unit
    lateinit var textMsgClickListener: (View, Variant.Map) -> Unit
    /**
     * Remembered so rows built later start with the same clickability as existing rows.
     */
    private var clickDisabled: Boolean = false
    /**
     * Tracked rows in insertion order, with index 0 the oldest. trimBullets caps this list and the
     * fade-out empties it.
     */
    private val contentViews = mutableListOf<View>()
    lateinit var redPacketRecipientClickListener: (View, Variant.Map) -> Unit

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Total device memory converted from bytes to GiB. For example, 4,294,967,296 bytes gives
        // 4.0 and enables animations, while 3.5 GiB skips them.
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        val totalRAM = mi.totalMem / 1024f / 1024f / 1024f
        if (totalRAM >= 4) {
            enableLayoutAnimations(this)
        }
    }

    fun showMessage(newValue: Variant.Map) {
        WeMeetLog.i(LogTag, newValue.toStringWithout("msg_content"))
        val msgType = newValue.getInt("msg_type")
        val msgSender = newValue.getString("msg_sender")
        // The sender name reaches the debug log only in builds whose type is not publish_release.
        if (BuildConfig.BUILD_TYPE != "publish_release") {
            WeMeetLog.d(LogTag, "msg_sender " + msgSender.toString())
        }
        itemContentListListener.onContentChanged(true)
        // Types 0 and 2 become text rows, 3 a red packet, 4 a red packet claim. Every other value,
        // including unknown ones, falls through to the emoji row.
        when (msgType) {
            // 普通聊天、私聊
            0, 2 -> addTextBullet(newValue)

            // 红包
            3 -> addRedPacketBullet(newValue)

            // 红包领取
            4 -> addRedPacketRecipientBullet(newValue)

            else -> addEmojiBullet(newValue)
        }
    }

    private fun addRedPacketRecipientBullet(v: Variant.Map) {
        addView(createRedPacketRecipientView(v), createLayoutParams())
    }

    private fun createRedPacketRecipientView(v: Variant.Map): View {
        val msgSender = v.getString("msg_sender")
        val contentView =
            View.inflate(context, R.layout.item_redpacket_recipient_bullet_screen, null)
        val tvHint = contentView.findViewById<TextView>(R.id.tvRedPacketHint)
        val tvSender = contentView.findViewById<TextView>(R.id.tvRedPacketSender)
        val desc = v.getString("desc")

        // The link color inside the hint depends on whether the host app is the WeMeet app.
        val clickColor = ContextCompat.getColor(
            context,
            if (SchemeRouter.isWemeetApp()) R.color.wm_r4 else R.color.white
        )

        // Only the part of desc between the start and end indices from the map is styled as a
        // link.
        val urlString = LinkTextBuilder.buildLinkText(
            context, desc,
            v.getInteger("desc_click_range_start").toInt(),
            v.getInteger("desc_click_range_end").toInt(),
            clickColor
        )

        tvSender.text = msgSender
        tvHint.text = urlString

        // The click handler captures this copy rather than the map passed in.
        val freezeV = v.copy()
        contentView.setOnClickListener { redPacketRecipientClickListener(it, freezeV) }
        scheduleFadeOut(contentView)
        // Trimming happens before this row joins contentViews. With three rows already tracked,
        // the oldest is dropped, leaving two plus this one.
        trimBullets()
        // Must follow setOnClickListener, because setting a click listener makes an Android view
        // clickable again.
        if (clickDisabled) {
            contentView.isClickable = false
        }
        contentViews.add(contentView)
        return contentView
    }

    /**
     * 文本类弹幕，新建view
     *
     * @param v 弹幕信息
     */
    private fun addTextBullet(v: Variant.Map) {
        addView(createTextBulletView(v), createLayoutParams())
    }

    private fun createTextBulletView(v: Variant.Map): View {
        val contentView =
            View.inflate(context, R.layout.item_text_bullet_screen, null)
        val msgSender = v.getString("msg_sender")
        val msgType = v.getInt("msg_type")
        val tvTextSender = contentView.findViewById<TextView>(R.id.tvTextSender)
        val tvMsgContent = contentView.findViewById<TextView>(R.id.tvMsgContent)
        val tvPrivateLabel = contentView.findViewById<TextView>(R.id.tvPrivateLabel)
        // Kept as the tag of tvMsgContent, where onConfigurationChanged reads it back to size the
        // text.
        var tagContent = msgSender + ":"
        tvTextSender.text = tagContent
        // Default label width, overridden below for waiting-room rows.
        tvPrivateLabel.maxEms = 7


        // 如果是私聊消息，需要从外部获取 私聊 关键字，以及用户 自己 关键字，如果是自己收发，则私聊标签改为显示 私聊 + 对方
        if (msgType == 2) {
            // Private chat. With you_label "Me", private_chat_label "Private" and receiver "X", a
            // self-sent row shows sender "Me", label "Private X" and tag "MePrivate X".
            tvPrivateLabel.visibility = View.VISIBLE

            if (v.getBoolean("from_self")) {

                tvTextSender.text = v.getString("you_label")
                var privateStr = v.getString("private_chat_label") + " " + v.getString("msg_receiver")

                tvPrivateLabel.text = privateStr
                tagContent = v.getString("you_label") + privateStr
            } else {

                // For messages from others, the sender slot shows msg_receiver and the label ends
                // with you_label.
                tvTextSender.text = v.getString("msg_receiver")
                var privateStr = v.getString("private_chat_label") + " " + v.getString("you_label")

                tvPrivateLabel.text = privateStr
                tagContent = v.getString("msg_receiver") + privateStr
            }
        } else {
            tvPrivateLabel.visibility = View.GONE
            // Ordinary chat from the waiting room is labeled with its receiver, but only when the
            // local user is host.
            if (msgType == 0 && v.getBoolean("is_waiting_room_msg") && v.getBoolean(
                    "self_is_host"
                )
            ) {
                tvPrivateLabel.visibility = View.VISIBLE

                tvTextSender.text = v.getString("msg_sender")
                val privateLabel = " " + v.getString("msg_receiver")
                tvPrivateLabel.text = privateLabel
                // maxEms equals the label's character count, so a label such as " X" gets 2 ems
                // instead of the default 7.
                tvPrivateLabel.maxEms = privateLabel.length
                tagContent = v.getString("msg_sender") + privateLabel
            }
        }

        tvMsgContent.text = v.getString("msg_content")
        // The tag must be a String, because onConfigurationChanged casts it with as String.
        tvMsgContent.setTag(tagContent)

        val freezeV = v.copy()
        contentView.setOnClickListener {
            textMsgClickListener(it, freezeV)
        }
        if (clickDisabled) {
            contentView.isClickable = false
        }
        scheduleFadeOut(contentView)
        trimBullets()

        contentViews.add(contentView)
        return contentView
    }

    /**
     * 控制文本（sender + msg_content）弹幕的最大宽度，通过计算 sender 的长度来控制
     */
    private fun limitTextWidth(tv: TextView, content: String) {
        val paint = tv.paint
        val rect = Rect()
        paint.getTextBounds(content, 0, content.length, rect)
        val widthPx = rect.width()

        // Resource.getDimension 的单位已经转成 px 了
        tv.maxWidth = resources.getDimension(R.dimen.item_normal_text_msg_content_max_width).toInt() - widthPx
        // Applied after the subtraction, so a landscape row loses both the text width and the
        // start margin.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tv.maxWidth = tv.maxWidth - resources.getDimension(R.dimen.barrage_start_margin).toInt()
        }
        WeMeetLog.i(LogTag, content + " , " + tv.maxWidth)
    }

    /**
     * 红包消息，新建view
     *
     * @param v 弹幕信息
     */
    private fun addRedPacketBullet(v: Variant.Map) {
        addView(createRedPacketView(v), createLayoutParams())
    }

    private fun createRedPacketView(v: Variant.Map): View {
        val msgSender = v.getString("msg_sender")
        val contentView =
            View.inflate(context, R.layout.item_redpacket_bullet_screen, null)
        val tvHint = contentView.findViewById<TextView>(R.id.tvRedPacketHint)
        val tvSender = contentView.findViewById<TextView>(R.id.tvRedPacketSender)
        val desc = v.getString("desc")

        val clickColor = ContextCompat.getColor(
            context,
            if (SchemeRouter.isWemeetApp()) R.color.wm_r4 else R.color.white
        )

        val urlString = LinkTextBuilder.buildLinkText(
            context, desc,
            v.getInteger("desc_click_range_start").toInt(),
            v.getInteger("desc_click_range_end").toInt(),
            clickColor
        )

        tvSender.text = msgSender
        tvHint.text = urlString

        val freezeV = v.copy()
        // Calls the optional listener through a safe call; it is a no-op while the listener is
        // null.
        contentView.setOnClickListener { redPacketClickListener?.invoke(it, freezeV) }
        scheduleFadeOut(contentView)
        trimBullets()
        if (clickDisabled) {
            contentView.isClickable = false
        }
        contentViews.add(contentView)
        return contentView
    }


    // 表情弹幕
    private fun addEmojiBullet(v: Variant.Map) {
        addView(createEmojiBulletView(v), createLayoutParams())
    }

    private fun createEmojiBulletView(v: Variant.Map): View {
        val msgSender = v.getString("msg_sender")
        val imagePath = v.getString("bullet_image_path")
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_emoji_danmu_comment, null)
        val nickName = contentView.findViewById<TextView>(R.id.tv_emoji_danmu)
        val danmuIcon = contentView.findViewById<ImageView>(R.id.iv_emoji_danmu)
        // decodeFile yields null for a missing or undecodable file. The row is still shown, with
        // only the name.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap == null) {
            WeMeetLog.e(LogTag, "bullet res image file not exist, imagePath : $imagePath")
        } else {
            danmuIcon.setImageBitmap(bitmap)
        }
        nickName.text = "$msgSender:"
        // In this builder the fade and trim run before the click listener is set. The clickable
        // reset below still comes after it.
        scheduleFadeOut(contentView)
        trimBullets()

        val freezeV = v.copy()
        contentView.setOnClickListener {
            danmaMsgClickListener(it, freezeV)
        }
        if (clickDisabled) {
            contentView.isClickable = false
        }
        contentViews.add(contentView)
        return contentView
    }


    /**
     * 弹幕显示5s后，消失
     */
    private fun scheduleFadeOut(contentView: View) {
        // Runs on the main thread. Each row stays fully visible for 5s, then fades over 3s, so it
        // leaves about 8s after creation.
        kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.DEFAULT) {
            delay(5000)
            val bg = AlphaAnimation(1.0f, 0.0f)
            bg.duration = 3000
            // Keeps the row transparent after the fade ends, until the listener removes it.
            bg.fillAfter = true
            contentView?.startAnimation(bg)
            bg.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(target: Animation) {
                    WeMeetLog.i(
                        LogTag,
                        "target -> " + target.toString() + ". contentView -> " + contentView.toString()
                    )
                    // Removes the row from both the layout and the tracking list. If trimBullets
                    // already removed it, both calls find nothing to remove.
                    removeView(contentView)
                    contentViews.remove((contentView))
                    // Only an empty list reports false, so the listener sees false once per
                    // emptying, not once per faded row.
                    if (contentViews.size == 0) {
                        itemContentListListener.onContentChanged(false)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }.let { ViewHelper.bindJobToView(it, this) }
    }

    /**
     * Removes at most one row per call. Since each new row calls this once, before it is added,
     * the list never exceeds MAX_BULLETS_COUNT.
     */
    private fun trimBullets() {
        if (contentViews.size < MAX_BULLETS_COUNT) return

        // Hides the oldest row and clears its pending fade animation before detaching it.
        contentViews[0].alpha = 0f
        contentViews[0].clearAnimation()
        removeView(contentViews[0])
        contentViews.removeAt(0)
    }

    /**
     * Installs a LayoutTransition whose appearing animation takes each new child from invisible
     * and zero size to full size, over the transition's default appearing duration.
     */
    private fun enableLayoutAnimations(viewGroup: ViewGroup) {
        mLayoutTransition = LayoutTransition()
        viewGroup.layoutTransition = mLayoutTransition
        //设置子View添加时动画
        val animatorAdd = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        ).setDuration(mLayoutTransition.getDuration(LayoutTransition.APPEARING))
        // The pivot is set when the animation starts, because LayoutTransition retargets the
        // animator to the child that is appearing.
        animatorAdd.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ((animation as ObjectAnimator).target as View).apply {
                    this.pivotX = 0f
                    // Left edge, 30dp down on a 32dp row, so rows grow from near their bottom-left
                    // corner.
                    this.pivotY = dpToDimension(30)
                }
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        mLayoutTransition.setAnimator(LayoutTransition.APPEARING, animatorAdd)

    }

    /**
     * Re-applies orientation-dependent margins to every child. It then recomputes the text width
     * only for rows that contain tvMsgContent.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 还原设置默认横屏配置，在竖屏需要修改，将所有view的宽高重新设置一下，最大宽度需要在竖屏状态下根据占满宽度重新设置计算
        childViews().forEach {
            it.layoutParams = createLayoutParams()
            if (it.findViewById<TextView>(R.id.tvMsgContent) != null) {
                val textTag = it.findViewById<TextView>(R.id.tvMsgContent).tag
                limitTextWidth(it.findViewById<TextView>(R.id.tvMsgContent), textTag as String)
            }
        }
    }

    private fun createLayoutParams(): LayoutParams {
        // Margins are left (depends on orientation), top 0, right 5dp and bottom 5dp, because
        // setMargins takes left, top, right, bottom.
        val bulletItemMarginTop = dpToDimension(5).toInt()
        // Every row has a fixed 32dp height, while its width wraps the content.
        val bulletItemHeight = DensityUtil2.dpToPx(32.0f)
        val bulletItemMarginLeftPortrait = resources.getDimensionPixelOffset(
                R.dimen.in_meeting_floating_red_packet_frame_margin_left
        )
        val left = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resources.getDimensionPixelOffset(
                    R.dimen.in_meeting_floating_red_packet_frame_margin_left_landscape
            )
        } else {
            bulletItemMarginLeftPortrait
        }
        val itemLayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                bulletItemHeight
        )
        itemLayoutParams.setMargins(
                left,
                0,
                bulletItemMarginTop,
                bulletItemMarginTop
        )
        return itemLayoutParams
    }

    /**
     * Converts dp to pixels with the cached metrics. For example, 30dp at density 3 gives 90px.
     */
    fun dpToDimension(dpValue: Int): Float {
        // Display metrics are cached on first use. If the context is not an Activity, the cast
        // fails and the context's own display metrics are kept.
        if (displayMetrics == null) {
            displayMetrics = context.resources.displayMetrics
            try {
                val activity = context as Activity
                displayMetrics = activity.resources.displayMetrics
            } catch (ex: Exception) {
                WeMeetLog.e(LogTag, ex.message)
            }
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), displayMetrics)
    }

    /**
     * Only tracked rows are toggled, and only when the value changes. Rows created later read
     * clickDisabled at build time.
     */
    fun setClickDisabled(disabled: Boolean) {
        if (disabled != clickDisabled) {
            contentViews.forEach {
                it.isClickable = !disabled
            }
        }

        clickDisabled = disabled
    }

    /**
     * Changes only alpha on the current children. isHidden is not stored, and rows stay laid out
     * with their fade timers still running.
     */
    fun setBulletsHidden(isHidden: Boolean) {
        childViews().forEach { if (isHidden) it.alpha = 0.0f else it.alpha = 1.0f }
    }

    companion object {
        private const val LogTag = "Log"
        /**
         * Upper bound on rows in contentViews, enforced by trimBullets.
         */
        private const val MAX_BULLETS_COUNT = 3
    }
}
