/*
 * A ScrollView whose single child can be dragged past the top or bottom edge and then slides back
 * when the finger lifts. The constructor reads two edge flags from XML attributes, onFinishInflate
 * takes the first child, and onLayout records that child's resting bounds. dispatchTouchEvent
 * shifts the child by a damped drag offset while the scroll sits at an edge, then on release
 * restores the resting layout behind a TranslateAnimation and tells a listener which edge
 * rebounded.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ScrollView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class ReboundScrollView : ScrollView {


    /**
     * Both flags stay false unless set in XML, so no rebound happens by default.
     */
    private var enableTopRebound = false
    private var enableBottomRebound = false

    private lateinit var contentView: View
    /**
     * Baseline Y for the drag offset; it is reset on ACTION_DOWN and on every move away from an
     * edge, so the offset counts only movement made at an edge.
     */
    private var lastTouchY = 0
    /**
     * Resting bounds of the child, refreshed on each layout; both the drag and the snap-back lay
     * out relative to them.
     */
    private val originalBounds = Rect()
    private var isOverscrolled = false
    /**
     * Positive means the child was pulled down, which is reported as a top rebound.
     */
    private var reboundOffset = 0
    private var reboundEndListener: ReboundEndListener? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr) {
        // A null context yields no typed array, and both flags stay false.
        val typeArray = context?.obtainStyledAttributes(attrs, R.styleable.ReboundScrollView)
        enableTopRebound =
          typeArray?.getBoolean(R.styleable.ReboundScrollView_enableTopRebound, false) ?: false
        enableBottomRebound =
          typeArray?.getBoolean(R.styleable.ReboundScrollView_enableBottomRebound, false) ?: false

        typeArray?.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before onLayout or any touch event reads contentView, so the view needs a child
        // in its inflated layout.
        contentView = getChildAt(0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        originalBounds.set(
          contentView.left,
          contentView.top,
          contentView.right,
          contentView.bottom
        )
    }

    fun setOnReboundEndListener(listener: ReboundEndListener?) {
        reboundEndListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> lastTouchY = ev.y.toInt()
            MotionEvent.ACTION_MOVE -> if (isAtTop() || isAtBottom()) {
                // Example: a 100 px downward drag at the top gives offset 100, and the child moves
                // down by 48 px.
                val offset = (ev.y - lastTouchY).toInt()
                // The sign of the offset picks the flag, not the edge that was reached, because
                // short content can be at both edges at once.
                if ((enableTopRebound && offset > 0) || (enableBottomRebound && offset < 0)) {
                    // Damp the drag so the content follows the finger at reduced speed
                    val newOffset = (offset * 0.48).toInt()
                    contentView.layout(
                      originalBounds.left,
                      originalBounds.top + newOffset,
                      originalBounds.right,
                      originalBounds.bottom + newOffset
                    )
                    isOverscrolled = true
                }
            } else {
                // Moving the baseline along means the offset starts from zero once an edge is
                // reached.
                lastTouchY = ev.y.toInt()
            }

            MotionEvent.ACTION_UP -> if (isOverscrolled) {
                // Example: child top 48 px below rest gives 48, so onTopRebound fires after the
                // animation.
                reboundOffset = contentView.top - originalBounds.top
                val animation: Animation = TranslateAnimation(
                  0f, 0f,
                  reboundOffset.toFloat(), 0f
                )
                animation.duration = 300
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        if (reboundEndListener != null) {
                            if (reboundOffset > 0) {
                                reboundEndListener?.onTopRebound()
                            }
                            if (reboundOffset < 0) {
                                reboundEndListener?.onBottomRebound()
                            }
                            // The offset is cleared only when a listener is set.
                            reboundOffset = 0
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                // The animation is drawn from the old offset to zero while the layout below snaps
                // the child back at once, so the slide is only visual.
                contentView.startAnimation(animation)
                contentView.layout(
                  originalBounds.left, originalBounds.top,
                  originalBounds.right, originalBounds.bottom
                )
                isOverscrolled = false
            }

            else -> {}
        }
        // Every event still reaches ScrollView, so normal scrolling keeps working.
        return super.dispatchTouchEvent(ev)
    }

    // The content always fills the viewport, whatever the caller asks for
    override fun setFillViewport(fillViewport: Boolean) {
        super.setFillViewport(true)
    }

    private fun isAtTop(): Boolean {
        return scrollY == 0
    }

    private fun isAtBottom(): Boolean {
        // Here the child's bottom edge lies within the visible area.
        return contentView.height <= height + scrollY
    }

    @WemeetModule(name = "app")
    interface ReboundEndListener {
        fun onTopRebound()
        fun onBottomRebound()
    }
}
