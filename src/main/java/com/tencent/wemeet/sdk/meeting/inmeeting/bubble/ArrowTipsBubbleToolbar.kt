/*
 * Shows a short tip bubble with an arrow next to an anchor view, inside an ArrowBubblePopupWindow.
 * The constructor inflates the layout and, for the chosen side, moves, rotates and offsets the
 * arrow once. show and updateAnchor both go through showAnchored, which measures either the plain
 * text or the rich-message block and then places the window. A main-looper handler dismisses the
 * bubble after delayMillis. In-meeting screens are told when a bubble is added and when it goes
 * away.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.bubble

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import binding2.ClickListenerProperty
import binding2.GravityProperty
import binding2.PropDelegates
import binding2.TextProperty
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.sdk.view.setVisible

open class ArrowTipsBubbleToolbar(
    private val context: Context,
    gravity: Int = Gravity.TOP,
    @LayoutRes layoutId: Int = com.tencent.wemeet.sdk.util.R.layout.layout_arrow_tips_bubble,
    private val showArrowVerticalOffset: Boolean = false,
    private val outsideTouchable: Boolean = true,
    protected val window: ArrowBubblePopupWindow = ArrowBubblePopupWindow(context),
) {
    /**
     * The side the bubble shows on. A START or END part given with TOP or BOTTOM is dropped, so
     * TOP or START shows on top.
     */
    var gravity: Int = gravity
        set(value) {
            // Only the vertical bits are kept when any are set. For example, TOP or START (0x30 or
            // 0x800003) masked with 0x70 gives TOP, while LEFT (3) has no vertical bits and stays
            // LEFT. The constructor value bypasses this setter.
            field = if (value and Gravity.VERTICAL_GRAVITY_MASK != 0) value and Gravity.VERTICAL_GRAVITY_MASK else value
        }

    /** Width and height the caller asks for; -1 keeps the measured size. */
    var width = -1
    var height = -1

    /** The configuration the bubble was last shown in; see isSameConfig. */
    private var shownConfig: Configuration? = null

    /**
     * Time after show before the bubble dismisses itself. 0 turns auto-dismiss off.
     */
    var delayMillis: Long = 0
    /**
     * Applied to the text on each show. null keeps the layout's own color.
     */
    var textColor: Int? = null
    var onDismissListener: PopupWindow.OnDismissListener? = null
    var onViewCloseClickListener: View.OnClickListener? = null
    /**
     * Set by showAnchored and cleared by dismiss and by the window's dismiss listener.
     * setTipsVisible relies on it to show the bubble again.
     */
    protected var anchorView: View? = null
    /**
     * Inflated with no parent, so the popup window becomes this layout's only host.
     */
    protected var contentLayout = View.inflate(context, layoutId, null) as LinearLayout
        private set
    /**
     * Kept as one instance so removeCallbacks can cancel the timer that was posted earlier.
     */
    protected val dismissRunnable = Runnable { dismiss() }
    protected val handler = Handler(Looper.getMainLooper())

    var dismissible = true

    /**
     * Both text properties read and write the tvContent view of the inflated layout.
     */
    var text: CharSequence by PropDelegates.delegate(TextProperty { contentLayout.findViewById<TextView>(R.id.tvContent) })
    var textGravity: Int by PropDelegates.delegate(GravityProperty { contentLayout.findViewById<TextView>(R.id.tvContent) })

    var onClickListener: View.OnClickListener? by PropDelegates.delegate(ClickListenerProperty { contentLayout })
    /**
     * An empty value hides ivIcon at show time. Otherwise the image is loaded into it, with a
     * placeholder drawable.
     */
    var iconUrl: String = ""

    /**
     * findViewById gives null when the layout has no such view, which is why showAnchored checks
     * it before use.
     */
    private var ivIcon = contentLayout.findViewById<ImageView>(R.id.ivIcon)
    private var closeIcon = contentLayout.findViewById<ImageView>(R.id.ivCloseTips)

    init {
        window.setOutsideTouchable(outsideTouchable)
        // Only the four plain sides are accepted here. Combined values must go through the gravity
        // setter after construction.
        require(gravity in intArrayOf(Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT, Gravity.RIGHT))
        require(delayMillis >= 0)

        val arrow = contentLayout.findViewById<ImageView>(R.id.arrow)

        // For BOTTOM the arrow is moved ahead of the content and flipped, so it sits on the side
        // facing the anchor.
        if (gravity == Gravity.BOTTOM) {
            contentLayout.removeView(arrow)
            contentLayout.addView(arrow, 0)
            arrow.rotation = 180f
        }

        if (showArrowVerticalOffset && (gravity == Gravity.BOTTOM || gravity == Gravity.TOP)) {
            // The arrow is raised above the content so that the negative 1.5dp margin makes it
            // overlap the bubble edge and draw on top of it.
            arrow.z = 1f + contentLayout.z
            when (gravity) {
                Gravity.TOP -> arrow.setMarginTop((-1.5f).dpToPx())
                Gravity.BOTTOM -> arrow.setMarginBottom((-1.5f).dpToPx())
            }
        }
        if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            val llContainer = contentLayout.findViewById<LinearLayout>(R.id.llContainer)
            when (gravity) {
                Gravity.LEFT -> {
                    arrow.rotation = 270f
                    // The arrow stays after the content, turned to point sideways, and is pulled
                    // 3dp into the content.
                    ViewUtils.setMarginLeft(arrow, (-3f).dpToPx())
                }

                Gravity.RIGHT -> {
                    // For RIGHT the arrow goes first, on the left of the content, turned the other
                    // way.
                    contentLayout.removeView(arrow)
                    contentLayout.addView(arrow, 0)
                    arrow.rotation = 90f
                }
            }
            // A horizontal container lays the arrow out beside the content instead of above or
            // below it.
            llContainer.orientation = LinearLayout.HORIZONTAL
        }

        window.setArrowContentView(contentLayout, R.id.arrow)

        // Runs however the window closes, including outside touches. It forgets the anchor before
        // telling the caller.
        window.setOnDismissListener {
            anchorView = null
            onDismissListener?.onDismiss()
            (context.asActivity() as? InMeetingScreen)?.pipController?.removeBubbleTips(this)
        }
    }

    open fun showRichMessage(sender: String, privateChat: String, textMsg: String) {
        // The rich block is marked visible here. showAnchored checks that visibility to pick which
        // views to measure and to hide the plain text.
        contentLayout.findViewById<LinearLayout>(R.id.placeHolder)?.visibility = View.VISIBLE
        contentLayout.findViewById<LinearLayout>(R.id.richMsgContent)?.visibility = View.VISIBLE
        contentLayout.findViewById<TextView>(R.id.tvContentMsg)?.text = textMsg
        contentLayout.findViewById<TextView>(R.id.tvMeetingMemberName)?.text = sender
        contentLayout.findViewById<TextView>(R.id.tvMeetingMemberPrivate)?.text = privateChat
    }

    fun setLeftIcon(@DrawableRes drawableLeftId: Int) {
        // -1 means no icon, and the call does nothing.
        if (drawableLeftId == -1) return
        val tvContent = contentLayout.findViewById<TextView>(R.id.tvContent)
        tvContent.setLeftCompoundDrawablesWithIntrinsicBounds(drawableLeftId)
    }

    fun setRightIcon(@DrawableRes drawableRightId: Int) {
        if (drawableRightId == -1) return
        val tvContent = contentLayout.findViewById<TextView>(R.id.tvContent)
        tvContent.setRightCompoundDrawablesWithIntrinsicBounds(drawableRightId)
        // This click listener on the text view dismisses the bubble. It takes the place of any
        // click listener set earlier on that view.
        tvContent.setOnClickListener {
            LoggerHolder.log(
                Log.ERROR, LogTag.DEFAULT.name, "click textview right icon...", null,
                "ArrowTipsBubbleToolbar.kt", "setRightIcon\$lambda\$5", 132
            )
            dismiss()
        }
    }

    fun setBackgroundResources(@DimenRes screenMargin: Int, @DimenRes contentMargin: Int) {
        window.setMarginSymmetric(screenMargin, contentMargin)
    }

    fun setOffsets(dx: Int, dy: Int, headSize: Int, tailSize: Int) {
        window.setMargin(dx, dy, headSize, tailSize)
    }

    open fun show(anchor: View): ArrowTipsBubbleToolbar {
        showAnchored(anchor)
        // Cancelling first means a repeated show restarts the countdown instead of adding a second
        // timer.
        handler.removeCallbacks(dismissRunnable)
        if (delayMillis != 0L) {
            handler.postDelayed(dismissRunnable, delayMillis)
        }
        return this
    }

    private fun showAnchored(anchor: View) {
        anchorView = anchor
        // A copy of the configuration is taken so that later changes to the live one don't alter
        // what isSameConfig compares.
        shownConfig = Configuration(context.resources.configuration)
        // The AT_MOST specs cap the measured content at 300dp by 200dp.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(300f.dpToPx(), View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(200f.dpToPx(), View.MeasureSpec.AT_MOST)
        val arrow = contentLayout.findViewById<ImageView>(R.id.arrow)
        val placeHolder = contentLayout.findViewById<LinearLayout>(R.id.placeHolder)
        val richMsgContent = contentLayout.findViewById<LinearLayout>(R.id.richMsgContent)
        val tvContent = contentLayout.findViewById<TextView>(R.id.tvContent)
        if (this.textColor != null) {
            tvContent.setTextColor(this.textColor!!)
        }
        if (ivIcon != null) {
            if (!TextUtils.isEmpty(iconUrl)) {
                ivIcon.setVisible(true)
                GlideImageLoader.loadImage(
                    contentLayout.context,
                    iconUrl,
                    ImageTarget(
                        ivIcon,
                        com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R.drawable.picture_icon_placeholder
                    )
                )
            } else {
                ivIcon.setVisible(false)
            }
        }
        (context.asActivity() as? InMeetingScreen)?.pipController?.addBubbleTips(this, contentLayout)
        closeIcon?.setOnClickListener {
            onViewCloseClickListener?.onClick(it)
            dismiss()
        }
        // In the rich-message case the plain text view is hidden and is not measured.
        if (placeHolder != null && placeHolder.visibility == View.VISIBLE) {
            richMsgContent?.measure(widthSpec, heightSpec)
            placeHolder.measure(widthSpec, heightSpec)
            arrow.measure(widthSpec, heightSpec)
            tvContent.visibility = View.GONE
        } else {
            tvContent.measure(widthSpec, heightSpec)
            arrow.measure(widthSpec, heightSpec)
        }

        if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            // A spec of 0 is UNSPECIFIED, so the layout takes its natural size for placing the
            // bubble at a side.
            contentLayout.measure(0, 0)
            contentLayout.measure(0, 0)
            val contentWidth = contentLayout.measuredWidth
            val contentHeight = contentLayout.measuredHeight
            val anchorLocation = IntArray(2)
            anchor.getLocationOnScreen(anchorLocation)
            when (gravity) {
                // The bubble ends at the anchor's left edge and is centred on it vertically. For
                // example, an anchor at (500, 800) with height 100 and content of 200 by 60 gives
                // x = 300 and y = 800 + 50 - 30 = 820.
                Gravity.LEFT -> window.showAtLocation(
                    anchor, Gravity.NO_GRAVITY,
                    anchorLocation[0] - contentWidth, anchorLocation[1] + anchor.height / 2 - contentHeight / 2
                )

                // The bubble starts at the anchor's right edge, with the same vertical centring.
                Gravity.RIGHT -> window.showAtLocation(
                    anchor, Gravity.NO_GRAVITY,
                    anchorLocation[0] + anchor.width, anchorLocation[1] + anchor.height / 2 - contentHeight / 2
                )
            }
        } else if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
            if (placeHolder.visibility == View.VISIBLE) {
                val w: Int = richMsgContent.measuredWidth
                val h: Int = placeHolder.measuredHeight + arrow.measuredHeight
                // A positive width or height from the caller wins. Otherwise the rich block's
                // width is used, and the height is the placeholder plus the arrow.
                window.show(anchor, gravity, if (width > 0) width else w, if (height > 0) height else h)
            } else {
                val h: Int = tvContent.measuredHeight + arrow.measuredHeight
                // In the plain-text case 0 is passed as the width unless the caller set one. The
                // height is the text plus the arrow.
                window.show(anchor, gravity, if (width > 0) width else 0, if (height > 0) height else h)
            }
        }
    }

    fun updateAnchor(anchor: View) {
        // It only moves a bubble that is already showing. The dismiss timer is left running.
        if (!isShowing) return
        showAnchored(anchor)
    }

    /**
     * Hides a showing bubble, or shows it again at its last anchor; a bubble not yet shown stays
     * hidden until it is shown against an anchor.
     */
    fun setTipsVisible(visible: Boolean) {
        if (!visible) {
            val lastAnchor = anchorView
            if (isShowing) dismiss()
            // dismiss and the window's listener both clear the anchor, so it is put back to let a
            // later call with true show the bubble again.
            anchorView = lastAnchor
        } else {
            // Going through show restarts the auto-dismiss timer.
            anchorView?.let { show(it) }
        }
    }

    fun dismiss() {
        // The anchor is cleared so that setTipsVisible(true) won't bring back a bubble that was
        // dismissed on purpose.
        anchorView = null
        handler.removeCallbacks(dismissRunnable)
        window.dismiss()
    }

    val isShowing get() = window.isShowing

    /**
     * True unless the orientation or screen size changed since the bubble was last shown.
     */
    fun isSameConfig(): Boolean {
        // A bubble that was never shown counts as unchanged.
        val shown = shownConfig ?: return true
        val now = context.resources.configuration
        return shown.orientation == now.orientation && shown.screenWidthDp == now.screenWidthDp &&
            shown.screenHeightDp == now.screenHeightDp
    }

    fun setOffset(dx: Int, dy: Int) {
        // The two-value form of setMargin, next to the four-value form used by setOffsets.
        window.setMargin(dx, dy)
    }

    fun setBackgroundAndArrow(@DrawableRes drawableBgId: Int, @DrawableRes drawableArrowId: Int) {
        //思路比较笨，直接给布局的每一层数据设置相应的图层
        val tvContent = contentLayout.findViewById<TextView>(R.id.tvContent)
        // Only the plain text view gets the background. The rich-message views keep theirs.
        tvContent?.let {
            val drawable = ContextCompat.getDrawable(context, drawableBgId)
            it.background = drawable
        }
        val arrow = contentLayout.findViewById<ImageView>(R.id.arrow)
        arrow?.let {
            val drawable = ContextCompat.getDrawable(context, drawableArrowId)
            it.setImageDrawable(drawable)
        }
    }

    companion object
}
