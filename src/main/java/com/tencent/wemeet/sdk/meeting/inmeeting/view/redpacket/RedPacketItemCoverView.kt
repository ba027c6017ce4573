/*
 * Shows a red packet cover. It inflates item_red_packet_cover into itself, fills the sender,
 * greeting, state text, details entry and loading bar from a Variant.Map chosen by a status code,
 * and spins the open icon around its Y axis. Taps go to the one OnRedPacketActionListener set
 * through setClickListener: the details text calls onDetailsClick, while the open icon starts the
 * spin, makes itself unclickable and calls onOpenAnimationStart. The spin never ends by itself;
 * the caller stops it with stopRotation, which also makes the icon clickable again. If the view
 * leaves the window mid-spin, the spin ends and resumeRotationOnAttach restarts it on the next
 * attach.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.tencent.wemeet.ktextensions.applyClickEffect
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.AvatarView

/**
 * 红包封面View
 */
@WemeetModule(name = "app")
class RedPacketItemCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Runs before onFinishInflate, so the child views already exist when the listeners and
     * animator look them up by id.
     */
    init {
        inflate(context, R.layout.item_red_packet_cover, this)
    }

    @WemeetModule(name = "app")
    interface OnRedPacketActionListener {
        /**
         * 开始打开动画
         */
        fun onOpenAnimationStart()

        /**
         * "详情"
         */
        fun onDetailsClick()
    }

    /**
     * A single listener slot: a later setClickListener replaces the earlier one. With none set,
     * taps still animate but notify no one.
     */
    private var clickListener: OnRedPacketActionListener? = null

    /**
     * Null until initAnimator runs in onFinishInflate, and every use goes through ?., so calls
     * made before then leave the icon's rotation untouched.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Set only in onDetachedFromWindow when a spin was cut short. onAttachedToWindow clears it
     * after restarting the spin, and stopRotation clears it so that a stop made while detached is
     * not undone on reattach.
     */
    private var resumeRotationOnAttach = false

    /**
     * The framework calls this after the view is inflated from XML, so the listeners and the
     * animator are wired only on that path.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindClickListeners()
        initAnimator()
    }

    private fun initAnimator() {
        val view = findViewById<ImageView>(R.id.ivOpenRedPacketIcon)
        // One full turn from 0 to 360 degrees every 1000 ms at constant speed, repeated without
        // end, so three seconds of spinning is three turns and the animator never finishes unless
        // it is ended.
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotationY", 0.0f, 360.0f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    /**
     * Only stored here; the click handlers bound in onFinishInflate read it at tap time, so it may
     * be set before or after inflation.
     */
    fun setClickListener(clickListener: OnRedPacketActionListener) {
        this.clickListener = clickListener
    }

    private fun bindClickListeners() {
        WeMeetLog.i("Log", " ")
        // A details tap only forwards to the listener and does not touch the spin or the icon's
        // state.
        findViewById<TextView>(R.id.tvRedPacketDetails).setOnClickListener {
           clickListener?.onDetailsClick()
        }
        findViewById<TextView>(R.id.tvRedPacketDetails).applyClickEffect()
        // Throttled handler. The spin starts before the listener is told, so onOpenAnimationStart
        // sees the animator already running.
        findViewById<ImageView>(R.id.ivOpenRedPacketIcon).setOnThrottleClickListener {
            WeMeetLog.i("Log", " ")
            // Blocks further taps on the icon until stopRotation makes it clickable again.
            it.isClickable = false
            rotateAnimator?.start()
            clickListener?.onOpenAnimationStart()
        }
    }

    /**
     * Starts the spin from code without notifying the listener; disabling the icon keeps taps from
     * reaching it in the meantime.
     */
    fun startRotation() {
        val ivOpenRedPacketIcon = findViewById<ImageView>(R.id.ivOpenRedPacketIcon)
        ivOpenRedPacketIcon.isEnabled = false
        rotateAnimator?.apply {
            // The guard keeps a second call from restarting a spin that is already running from 0
            // degrees.
            if (!isRunning && !isStarted) {
                start()
            }
        }
    }

    /**
     * Undoes both startRotation and the tap path: it re-enables the icon, drops any pending
     * resume, ends the spin and restores clickability.
     */
    fun stopRotation() {
        val ivOpenRedPacketIcon = findViewById<ImageView>(R.id.ivOpenRedPacketIcon)
        ivOpenRedPacketIcon.isEnabled = true
        resumeRotationOnAttach = false
        rotateAnimator?.apply {
            // end() jumps the icon to its final value of 360 degrees, which looks the same as 0,
            // so the icon always rests face-on. The animator repeats forever, so it only stops
            // here or on detach.
            if (isStarted|| isRunning) {
                end()
            }
        }
        // Restores the clickability that the tap handler turned off.
        findViewById<ImageView>(R.id.ivOpenRedPacketIcon).isClickable = true
    }

    /**
     * The spin restarts from 0 degrees, because the end() on detach left the icon at its final
     * value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeRotationOnAttach) {
            resumeRotationOnAttach = false
            rotateAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This drops the listeners and ends a running rotation; it starts again on reattach.
        rotateAnimator?.removeAllListeners()
        // The listeners are removed before end(), so this end() fires no end callback; the flag
        // records that a spin was interrupted.
        rotateAnimator?.apply {
            if (isStarted || isRunning) {
                resumeRotationOnAttach = true
                end()
            }
        }
    }

    /**
     * Fills the cover for one status code. Each branch sets visibility only for the views it
     * names, so any view it skips keeps whatever an earlier call gave it.
     */
    fun updateUi(
        uiData: Variant.Map,
        redPacketStatus: Int
    ) {
        WeMeetLog.i("Log", "$uiData, $redPacketStatus")
        when (redPacketStatus) {
            // Status 11 hides the open icon, greetings and details without reading uiData or the
            // sender info; the state text and loading bar stay as they were.
            11 -> {
                findViewById<ImageView>(R.id.ivOpenRedPacketIcon).visibility = View.GONE
                val tvRedPacketGreetings = findViewById<TextView>(R.id.tvRedPacketGreetings)
                tvRedPacketGreetings.visibility = View.GONE
                findViewById<TextView>(R.id.tvRedPacketDetails).visibility = View.GONE
            }
            else -> {
                // Every other status needs a sender_info map; when that map is absent, the whole
                // block is skipped and no view changes.
                uiData.getMap("sender_info")?.let { senderInfo ->
                    findViewById<AvatarView>(R.id.ivRedPacketPersonImage).setUser(senderInfo)
                    findViewById<TextView>(R.id.tvRedPacketSender).text =
                        senderInfo.getString("nickname")
                    // A red_packet_suffix entry in uiData takes precedence; only when the key is
                    // missing is the bundled string resource used.
                    findViewById<TextView>(R.id.tvRedPacketSenderSuffix).text =
                        if (uiData.has("red_packet_suffix"))
                            uiData.getString("red_packet_suffix")
                        else context.getString(R.string.red_packet_suffix)

                    // Statuses 8, 9 and 10 run identical steps. Statuses 7 and -1 use the
                    // greetings line, while the other cases put desc in the state line.
                    when (redPacketStatus) {
                        // Only this branch reads show_open_icon, so only status 7 can show the
                        // open icon. For example, show_open_icon true and show_detail_entrance
                        // false leave the greeting and icon visible and the details entry hidden.
                        7 -> {
                            findViewById<TextView>(R.id.tvRedPacketGreetings).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tvRedPacketGreetings).text =
                                uiData.getString("desc")

                            val ivOpen = findViewById<ImageView>(R.id.ivOpenRedPacketIcon)
                            ivOpen.visibility =
                                if (uiData.getBoolean("show_open_icon")) View.VISIBLE else View.GONE

                            val tvDetails = findViewById<TextView>(R.id.tvRedPacketDetails)
                            tvDetails.visibility =
                                if (uiData.getBoolean("show_detail_entrance")) View.VISIBLE else View.GONE
                            tvDetails.text = uiData.getString("detail_entrance_name")

                            findViewById<TextView>(R.id.tvRedPacketState).visibility = View.GONE
                            findViewById<ContentLoadingProgressBar>(R.id.pbRedPacketLoading).visibility =
                                View.GONE
                        }
                        // The state line shows desc and the details entry follows
                        // show_detail_entrance; the greeting, icon and loader are hidden.
                        8 -> {
                            findViewById<TextView>(R.id.tvRedPacketState).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvRedPacketState).text =
                                uiData.getString("desc")

                            val tvDetails = findViewById<TextView>(R.id.tvRedPacketDetails)
                            tvDetails.visibility =
                                if (uiData.getBoolean("show_detail_entrance")) View.VISIBLE else View.GONE
                            tvDetails.text = uiData.getString("detail_entrance_name")

                            findViewById<TextView>(R.id.tvRedPacketGreetings).visibility =
                                View.GONE
                            findViewById<ImageView>(R.id.ivOpenRedPacketIcon).visibility = View.GONE
                            findViewById<ContentLoadingProgressBar>(R.id.pbRedPacketLoading).visibility =
                                View.GONE
                        }
                        9 -> {
                            findViewById<TextView>(R.id.tvRedPacketState).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvRedPacketState).text =
                                uiData.getString("desc")

                            val tvDetails = findViewById<TextView>(R.id.tvRedPacketDetails)
                            tvDetails.visibility =
                                if (uiData.getBoolean("show_detail_entrance")) View.VISIBLE else View.GONE
                            tvDetails.text = uiData.getString("detail_entrance_name")

                            findViewById<TextView>(R.id.tvRedPacketGreetings).visibility =
                                View.GONE
                            findViewById<ImageView>(R.id.ivOpenRedPacketIcon).visibility = View.GONE
                            findViewById<ContentLoadingProgressBar>(R.id.pbRedPacketLoading).visibility =
                                View.GONE
                        }
                        10 -> {
                            findViewById<TextView>(R.id.tvRedPacketState).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvRedPacketState).text =
                                uiData.getString("desc")

                            val tvDetails = findViewById<TextView>(R.id.tvRedPacketDetails)
                            tvDetails.visibility =
                                if (uiData.getBoolean("show_detail_entrance")) View.VISIBLE else View.GONE
                            tvDetails.text = uiData.getString("detail_entrance_name")

                            findViewById<TextView>(R.id.tvRedPacketGreetings).visibility =
                                View.GONE
                            findViewById<ImageView>(R.id.ivOpenRedPacketIcon).visibility = View.GONE
                            findViewById<ContentLoadingProgressBar>(R.id.pbRedPacketLoading).visibility =
                                View.GONE
                        }
                        -1 -> {
                            // The greeting comes from wishing rather than desc, and this is the
                            // only branch that shows the loading bar; hideLoading can clear it
                            // later.
                            findViewById<TextView>(R.id.tvRedPacketGreetings).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tvRedPacketGreetings).text =
                                uiData.getString("wishing")
                            findViewById<ContentLoadingProgressBar>(R.id.pbRedPacketLoading).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tvRedPacketState).visibility = View.GONE
                            findViewById<ImageView>(R.id.ivOpenRedPacketIcon).visibility = View.GONE
                            findViewById<TextView>(R.id.tvRedPacketDetails).visibility = View.GONE
                        }
                        // Only the details entry is set here. The loading bar is not touched, so
                        // it stays as a previous call or showLoading left it.
                        3 -> {
                            findViewById<TextView>(R.id.tvRedPacketState).visibility = View.GONE
                            findViewById<TextView>(R.id.tvRedPacketGreetings).visibility = View.GONE
                            findViewById<ImageView>(R.id.ivOpenRedPacketIcon).visibility = View.GONE
                            val tvDetails = findViewById<TextView>(R.id.tvRedPacketDetails)
                            tvDetails.visibility =
                                if (uiData.getBoolean("show_detail_entrance")) View.VISIBLE else View.GONE
                            tvDetails.text = uiData.getString("detail_entrance_name")
                        }
                        else -> {
                            // Fallback for any other status: desc goes to the state line and every
                            // other optional view is hidden, including the details entry whatever
                            // show_detail_entrance says.
                            findViewById<TextView>(R.id.tvRedPacketState).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvRedPacketState).text =
                                uiData.getString("desc")
                            val tvDetails = findViewById<TextView>(R.id.tvRedPacketDetails)
                            tvDetails.visibility = View.GONE
                            findViewById<TextView>(R.id.tvRedPacketGreetings).visibility =
                                View.GONE
                            val ivOpen = findViewById<ImageView>(R.id.ivOpenRedPacketIcon)
                            ivOpen.visibility = View.GONE
                            findViewById<ContentLoadingProgressBar>(R.id.pbRedPacketLoading).visibility =
                                View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes only the bar's visibility, separately from the status branches that also set it, so
     * a later updateUi can override it.
     */
    fun hideLoading() {
        findViewById<ContentLoadingProgressBar>(R.id.pbRedPacketLoading).visibility = View.GONE
    }

    /**
     * Shows the bar without changing the other views; a later updateUi for any status except 3 or
     * 11 sets the bar's visibility again.
     */
    fun showLoading() {
        findViewById<ContentLoadingProgressBar>(R.id.pbRedPacketLoading).visibility = View.VISIBLE
    }
}
