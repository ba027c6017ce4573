/*
 * Shows a transient notification card at the top of a transparent, full-screen window, filled from
 * the TITLE and MSG intent extras. The card slides down from above its own height and stays for
 * three seconds. It then slides back up by reversing the same animator, and the activity finishes.
 * The isToShow field carries the direction from showWithAnimation to the shared end listener,
 * which either schedules the hide or finishes. Tapping the root layout, the OK button or Back
 * finishes at once, with no exit transition.
 */
package com.tencent.wemeet.sdk.cloudrecord

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class CloudRecordNotificationActivity : AppCompatActivity() {

    /**
     * Either may be null when the extra is absent, which leaves the TextView empty.
     */
    private var title: String? = null
    private var message: String? = null
    /**
     * Created on the first slide-in and kept so the slide-out can play it in reverse.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Set before each animation and read when it ends, so one listener serves both directions.
     */
    private var isToShow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_record_notification)

        title = intent.getStringExtra("TITLE")
        message = intent.getStringExtra("MSG")

        findViewById<TextView>(R.id.tv_record_finish).text = title
        findViewById<TextView>(R.id.tv_record_content).text = message

        setupWindow()
        findViewById<RelativeLayout>(R.id.rlContent).setOnClickListener(View.OnClickListener { finish() })
        // Slides in over 500 ms; once the slide ends, scheduleAutoHide starts the three-second
        // wait.
        showWithAnimation(this@CloudRecordNotificationActivity, findViewById(R.id.viewContent),
                true, 500)
        findViewById<Button>(R.id.btn_ok).setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        finish()
    }

    private fun runSlideAnimation(view: View, start: Int, end: Int, isToShow: Boolean, showDurationMillis: Long) {
        // Debug logging, skipped in publish_release builds
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "start：$start  end：$end  isToShow：$isToShow duration：$showDurationMillis")
        }
        // Only the first call builds the animator, so later calls keep the original start and end
        // values.
        animator = animator ?: ObjectAnimator.ofFloat(view, "translationY", start.toFloat(), end.toFloat())
        animator?.duration = showDurationMillis
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator) {
                // Reads the field, not the parameter, so the end of a reverse run started by
                // showWithAnimation(false) finishes the activity.
                if (!this@CloudRecordNotificationActivity.isToShow) {
                    finish()
                } else {
                    scheduleAutoHide()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
        animator?.start()
    }

    private fun scheduleAutoHide() {
        // Posted on the content view, so the slide-out starts 3000 ms after the slide-in ends.
        findViewById<View>(R.id.viewContent).postDelayed({
            showWithAnimation(this@CloudRecordNotificationActivity, findViewById(R.id.viewContent),
                    false,
                    500)
        }, 3000)
    }

    private fun showWithAnimation(activity: Activity, view: View, isToShow: Boolean, showDurationMillis: Long) {
        this@CloudRecordNotificationActivity.isToShow = isToShow
        // Dimension helper, not used below
        fun Resources.getDimen(id: Int): Int = getDimensionPixelOffset(id)
        with(activity.resources.displayMetrics) {
            // Measures against the screen size so measuredHeight is known before layout; a 200 px
            // card slides from translationY -200 to 0.
            view.measure(widthPixels, heightPixels)
            val height = view.measuredHeight
            if (isToShow) {
                runSlideAnimation(view, -height, 0, isToShow, showDurationMillis)
            } else {
                // Plays the slide-in backwards to -height; if no animator exists yet, nothing runs
                // and the activity stays open.
                animator?.reverse()
            }
        }
    }

    private fun setupWindow() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setGravity(Gravity.TOP)
            // Full-size, opaque, undimmed window, so only the card shows over the app underneath.
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                alpha = 1.0f
                dimAmount = 0.0f
            }
            setFinishOnTouchOutside(true)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun finish() {
        super.finish()
        // Suppresses the window exit animation; the slide-out is the only visible close.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending animation once the activity is going away.
        animator?.cancel()
    }

}
