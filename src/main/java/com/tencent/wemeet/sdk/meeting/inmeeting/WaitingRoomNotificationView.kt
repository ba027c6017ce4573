/*
 * Shows a dismissible waiting-room banner inside a meeting, driven by a view model that pushes
 * visibility, title and button texts through the @VMProperty methods. Visibility changes start
 * slide or fade animations, while button taps and vertical swipes report back through handle() and
 * run the callback registered with setShowWaitingRoomBlock. initView must run first to inflate the
 * layout for the current orientation; handleConfigurationChange later swaps that layout, keeping
 * the button texts and reapplying the title from the companion titleText. Animations move the
 * whole view by its Y coordinate, and slideIn remembers the first resting Y in restY.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.animation.AnimationListenerAdapter
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "app")
class WaitingRoomNotificationView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet), MVVMView<StatefulViewModel> {

    /**
     * Child views are looked up again after every inflation, so these stay null until initView
     * runs.
     */
    private var noMoreRemindView: TextView? = null
    private var checkoutView: TextView? = null
    private var titleView: TextView? = null
    /**
     * Touch coordinates of the last ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2); only the Y values
     * decide a swipe.
     */
    var x1: Float = 0.toFloat()
    var x2: Float = 0.toFloat()
    var y1: Float = 0.toFloat()
    var y2: Float = 0.toFloat()
    /**
     * Minimum vertical travel, in touch-event pixels, before a down/up pair counts as a swipe in
     * either direction.
     */
    val SCROLL_INSTANCE: Int = 30

    /**
     * No-op until setShowWaitingRoomBlock replaces it; invoked after each handle(1) call.
     */
    private var showWaitingRoomBlock: () -> Unit = {}

    /**
     * -1 means no resting position is known yet; slideIn fills it on its first run and reuses it
     * afterwards.
     */
    private var restY: Int = -1

    /**
     * Ends with GONE, so the banner takes no layout space afterwards; slideIn resets alpha to 1
     * before showing it again.
     */
    private fun fadeOut() {
        val animator =
            ValueAnimator.ofFloat(1f, 0f)

        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { alpha = it.animatedValue as Float }
        animator.addListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        })
        animator.duration = 150
        animator.start()
    }

    private fun slideOutUp() {
        val from: Int = ViewUtils.getViewY(this)
        // Target is one full height above Y 0, which moves the banner off the top when its parent
        // starts at the top.
        val hiddenY: Int = -height
        val animator =
            ValueAnimator.ofInt(from, hiddenY)
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            ViewUtils.setViewY(this, it.animatedValue as Int)
            // Checked on every frame, so INVISIBLE is set only once the final animated value
            // reaches hiddenY.
            if (ViewUtils.getViewY(this) == hiddenY) {
                visibility = View.INVISIBLE
            }
        }
        animator.duration = 150
        animator.start()
    }

    /**
     * Wires the buttons, the title and the swipe handling, and runs again after each re-inflation
     * because the old children are discarded.
     */
    private fun initOthers(view: View) {
        view.findViewById<View>(R.id.waitingRoomNotificationNoMoreRemind).setOnClickListener {
            getViewModel<StatefulViewModel>().handle(0)
        }
        view.findViewById<View>(R.id.waitingRoomNotificationCheckout).setOnClickListener {
            getViewModel<StatefulViewModel>().handle(1)
            showWaitingRoomBlock()
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "initOthers titleText=$titleText", null,
            "WaitingRoomNotificationView.kt", "initOthers", 112
        )
        titleView = view.findViewById<TextView>(R.id.waitingRoomNotificationTitle)
        // titleText lives in the companion object, so the last title received survives
        // re-inflation and is shared by every instance of this view.
        titleView?.setText(titleText)

        // Returning true consumes ACTION_DOWN, which keeps the later ACTION_UP coming to this
        // listener. Example: down at y=200 and up at y=150 gives 50 > 30, so the banner slides
        // out; up at y=250 instead acts like the checkout button.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                x1 = event.x
                y1 = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                x2 = event.x
                y2 = event.y
                if (y1 - y2 > SCROLL_INSTANCE) {
                    // scroll up
                    slideOutUp()
                } else if (y2 - y1 > SCROLL_INSTANCE) {
                    // scroll down
                    getViewModel<StatefulViewModel>().handle(1)
                    showWaitingRoomBlock()
                }
            }
            true
        }
    }

    private fun slideIn() {
        // Undoes a previous fadeOut, which left alpha at 0.
        alpha = 1f

        val from: Int = -height
        // Captured before the first animation frame moves the view, so restY is the layout
        // position rather than an off-screen one.
        if (restY == -1) {
            restY = ViewUtils.getViewY(this)
        }

        val to: Int = restY
        val animator =
            ValueAnimator.ofInt(from, to)
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener {
            ViewUtils.setViewY(this, it.animatedValue as Int)
            // Set on each frame so a view left INVISIBLE or GONE by an earlier dismissal appears
            // as soon as it starts moving.
            visibility = View.VISIBLE
        }
        animator.duration = 150
        animator.start()
    }

    /**
     * Uses 8dp side margins in portrait and 44dp in any other orientation; nothing changes unless
     * the layout params are MarginLayoutParams, including when none are set yet.
     */
    private fun adjustMargins(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val dpValue = 8f
            val d = DimenUtil.dpToPx(dpValue)
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val p = layoutParams as ViewGroup.MarginLayoutParams
                p.marginStart = d
                p.marginEnd = d
                requestLayout()
            }
        } else {
            val dpValue = 44f
            val d = DimenUtil.dpToPx(dpValue)
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val p = layoutParams as ViewGroup.MarginLayoutParams
                p.marginStart = d
                p.marginEnd = d
                requestLayout()
            }
        }
    }

    fun initView() {
        val orientation = resources.configuration.orientation
        // Because attachToRoot is true, inflate() returns this layout itself, so the Y offset and
        // touch listener below apply to the whole banner.
        val inflate: View = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LayoutInflater.from(context)
                .inflate(R.layout.view_waiting_room_notification_landscape, this, true)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.view_waiting_room_notification_portrait, this, true)
        }

        ViewUtils.setViewY(inflate, NavigationBarUtil.getNavigationBarHeight())

        noMoreRemindView = findViewById(R.id.waitingRoomNotificationNoMoreRemind)
        checkoutView = findViewById(R.id.waitingRoomNotificationCheckout)
        titleView = findViewById(R.id.waitingRoomNotificationTitle)
        adjustMargins(resources.configuration.orientation)
        initOthers(inflate)
    }

    fun handleConfigurationChange(newConfiguration: Configuration) {
        // Read before removeAllViews, because the new children start with the layout's default
        // texts.
        val noMoreRemindText = noMoreRemindView?.text
        val checkoutText = checkoutView?.text
        removeAllViews()
        val orientation = newConfiguration.orientation
        val inflate = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LayoutInflater.from(context)
                .inflate(R.layout.view_waiting_room_notification_landscape, this, true)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.view_waiting_room_notification_portrait, this, true)
        }
        noMoreRemindView = findViewById(R.id.waitingRoomNotificationNoMoreRemind)
        checkoutView = findViewById(R.id.waitingRoomNotificationCheckout)
        noMoreRemindView?.setText(noMoreRemindText)
        checkoutView?.setText(checkoutText)
        adjustMargins(orientation)
        initOthers(inflate)
    }

    override val viewModelType get(): Int = 87

    fun setShowWaitingRoomBlock(block: () -> Unit) {
        showWaitingRoomBlock = block
    }

    @VMProperty(name = 400201)
    fun onNotificationVisibilityChanged(map: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, map.toString(), null,
            "WaitingRoomNotificationView.kt", "onNotificationVisibilityChanged", 150
        )
        // Only a visible state with type 1 shows the banner; other types are ignored while
        // visible, and a hidden state with a type other than 2 or 3 leaves the view as it is.
        val isVisible = map.getBoolean("notification_is_visible")
        val animationType = map.getInt("notification_animation_type")
        when {
            isVisible -> {
                if (animationType == 1) {
                    fun runSlideIn() {
                        slideIn()
                    }

                    val runnable = Runnable { runSlideIn() }
                    // Requires the hosting activity to implement InMeetingController; any other
                    // activity makes this cast throw.
                    val activity = context.asActivity() as InMeetingController
                    val pipController = activity.pipController
                    // In picture-in-picture mode the slide-in is handed to the pip controller as a
                    // queued job instead of running now.
                    if (pipController.isInPipMode()) {
                        pipController.enqueuePopupToastJob(runnable)
                    } else {
                        runnable.run()
                    }
                }
            }
            animationType == 2 -> {
                fadeOut()
            }
            animationType == 3 -> {
                slideOutUp()
            }
        }
    }

    @VMProperty(name = 400202)
    fun onWaitingMemberChanged(newTitle: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, newTitle.toString(), null,
            "WaitingRoomNotificationView.kt", "onWaitingMemberChanged", 181
        )
        titleText = newTitle.asString()
        val firstIndex = titleText.indexOf(" ")
        val lastIndex = titleText.lastIndexOf(" ")
        when {
            // No space gives -1 for both indexes, and a single space makes them equal, so titles
            // with fewer than two spaces are shown without colouring.
            firstIndex>=lastIndex -> {
                titleView?.setText(titleText)
            }
            else -> {
                val text = newTitle.asString()
                val stringBuilder = SpannableString(text)
                // Colours the text from the first space up to the last space. Example: "3 people
                // waiting" has spaces at 1 and 8, so " people" gets the secondary colour; the next
                // two spans give the outer parts the primary colour.
                stringBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary)),
                    firstIndex,
                    lastIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)),
                    0,
                    firstIndex - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                stringBuilder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)),
                    lastIndex + 1,
                    titleText.length - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                titleView?.setText(stringBuilder)
            }
        }
    }


    @VMProperty(name = 400200)
    fun onUiDataChanged(data: Variant.Map) {
        // Only the two button labels come from this map; the title arrives separately through
        // onWaitingMemberChanged.
        noMoreRemindView?.setText(data.getString("waiting_room_no_notification"))
        checkoutView?.setText(
            data.getString("waiting_room_open_waiting_room")
        )
    }

    @VMProperty(name = 400204)
    fun onOpenWaitingRoomTabView(dataMap: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data=$dataMap", null,
            "WaitingRoomNotificationView.kt", "onOpenWaitingRoomTabView", 213
        )
        // Behaves like a checkout tap: reports handle(1) and then runs the registered callback.
        getViewModel<StatefulViewModel>().handle(1)
        showWaitingRoomBlock()
    }

    companion object {
        private var titleText = ""
    }
}
