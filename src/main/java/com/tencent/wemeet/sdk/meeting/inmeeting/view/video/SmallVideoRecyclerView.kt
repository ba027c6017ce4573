/*
 * Lets a small floating video view be dragged around its parent and, on release, slides it to the
 * nearest edge. While dragging, the offset from the down point is held in translationX/Y. On down
 * and on release, that offset is moved into RelativeLayout margins, so the animator can move the
 * view by changing margins. A tap goes to clickListener instead of starting a slide.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.BuildConfig
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import kotlin.math.min
import kotlin.math.sqrt

@WemeetModule(name = "app")
class SmallVideoRecyclerView(ctx: Context, attrs: AttributeSet) : RecyclerView(ctx, attrs) {
    var clickListener: View.OnClickListener? = null
    private val gestureDetector = GestureDetector(
        ctx, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                if (BuildConfig.BUILD_TYPE != "publish_release") {
                    WeMeetLog.d("Log", "onDown")
                }
                // keep the parent from intercepting the drag
                (parent as ViewGroup).requestDisallowInterceptTouchEvent(true)

                // Stops any running snap so the new drag starts from the view's current spot,
                // whose offset is then moved into margins.
                cancelSlideAnimation()
                applyTranslationToMargins()
                // Returning true keeps the detector receiving the rest of the gesture, so scroll
                // and tap callbacks can fire.
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (e1 == null || e2 == null) {
                    WeMeetLog.e("Log", "null MotionEvent $e1 $e2")
                    return false
                }
                // Raw screen coordinates are measured from the down event, so the translation is
                // the total drag offset and does not shift as the view itself moves.
                translationX = (e2.rawX - e1.rawX)
                translationY = (e2.rawY - e1.rawY)
                moved = true
                return false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                clickListener?.onClick(this@SmallVideoRecyclerView)
                return false
            }
        })

    /**
     * Set on the first scroll event; nothing in this class clears it.
     */
    var moved = false

    /**
     * Builds new WRAP_CONTENT params whose margins are the current layout position plus the drag
     * offset, then zeroes the translation so the view stays in place. Example: left 100,
     * translationX 40 gives leftMargin 140.
     */
    private fun applyTranslationToMargins(): RelativeLayout.LayoutParams {
        val newLeftMargin = left + translationX.toInt()
        val newTopMargin = top + translationY.toInt()
        val p = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        p.leftMargin = newLeftMargin
        p.topMargin = newTopMargin
        translationX = 0f
        translationY = 0f
        layoutParams = p
        return p
    }

    private var slideAnimator: ValueAnimator? = null

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        val ret = gestureDetector.onTouchEvent(e)
        // A null event gives 0, which is ACTION_DOWN, so no snap starts.
        val action = e?.action?.and(MotionEvent.ACTION_MASK) ?: 0
        when (action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                val lp = applyTranslationToMargins()
                val from = Rect(lp.leftMargin, lp.topMargin, lp.leftMargin + width, lp.topMargin + height)
                animateSnapTo(from)
            }
        }

        return ret
    }

    private fun animateSnapTo(from: Rect) {
        cancelSlideAnimation()

        val parentView = parent as ViewGroup
        val top: Int
        val margin: Int
        // A parent taller than wide counts as portrait: it is inset vertically by the shared
        // edgeInset and not horizontally. Landscape instead uses a horizontal margin from
        // resources.
        if (parentView.height > parentView.width) {
            // portrait
            top = edgeInset
            margin = 0
        } else {
            margin = context.resources.getDimensionPixelSize(R.dimen.in_meeting_speaker_small_video_margin)
            top = 0
        }

        val toBound = Rect(margin, top, parentView.width - margin, parentView.height - top)

        val target = computeSnapTarget(from, toBound)

        val dx = (target.left - from.left).toDouble()
        val dy = (target.top - from.top).toDouble()
        val distanceToTarget = sqrt(dx * dx + dy * dy).toInt()

        val speed = 300
        // Scales the time so that travelling half the shorter bound side takes 300 ms. Example:
        // bounds 1000x2000 and a 250 px distance give 250*300/500 = 150 ms, using integer
        // division.
        val animationDurationMillis = distanceToTarget * speed / (min(toBound.width(), toBound.height()) / 2)
        slideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDurationMillis.toLong()
            addUpdateListener {
                val ratio = it.animatedValue as Float
                // This cast relies on applyTranslationToMargins having already set RelativeLayout
                // params.
                val params = layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = from.left + ((target.left - from.left) * ratio).toInt()
                params.topMargin = from.top + ((target.top - from.top) * ratio).toInt()
                layoutParams = params
            }
            start()
        }
    }

    private fun computeSnapTarget(from: Rect, toBound: Rect): Rect {
        // move to the closest edge first, then limit ourselves in these bounds

        val rotated = toBound.width() > toBound.height()

        // landscape, flip all coordination first
        fun Rect.rotated(): Rect {
            return Rect(top, left, bottom, right)
        }

        fun Rect.hdvWidth() = right - left

        val from = if (rotated) from.rotated() else from
        val toBound = if (rotated) toBound.rotated() else toBound

        // Compares doubled centres: if the view's centre is left of the bounds' centre, it goes to
        // the left edge, otherwise it goes flush to the right edge.
        val newLeft = if (from.left + from.right < toBound.left + toBound.right) toBound.left else toBound.right - from.hdvWidth()

        // Keeps the position on the other axis unless the view sticks out. For a view taller than
        // the bounds, the top-edge case wins.
        val newTop = when {
            from.top < toBound.top -> toBound.top
            from.bottom > toBound.bottom -> toBound.bottom - (from.bottom - from.top)
            else -> from.top
        }

        val ret = Rect(
            newLeft, newTop,
            newLeft + (from.right - from.left), newTop + (from.bottom - from.top)
        )

        // Swapping again maps the result back to screen axes.
        return if (rotated) ret.rotated() else ret
    }

    private fun cancelSlideAnimation() {
        (slideAnimator)?.cancel()
        slideAnimator = null
    }

    val gd: GestureDetector
        get() = gestureDetector

    companion object {
        /**
         * Shared by every instance and read each time a snap starts, so changes affect later
         * snaps.
         */
        var edgeInset = 0
    }
}
