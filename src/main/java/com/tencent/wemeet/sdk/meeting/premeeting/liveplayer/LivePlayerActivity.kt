/*
 * Runs a live-stream player screen with two layouts: portrait shows the video above discussion and
 * introduction tabs, and landscape shows full-screen video with an overlay chat bar. Auto-rotate,
 * the OrientationManager callbacks and the switch buttons all end in a requestedOrientation
 * change. The resulting configuration change calls onPlayStateChanged, which swaps view visibility
 * and video height and moves the chat draft between the two chat inputs. LiveLayoutMode gets
 * orientation, navigation-bar and chat actions and calls back through the listener interfaces this
 * class implements, while LivePlayerView gets the clicks and starts playback from intent extras.
 * The navigation-bar listener is added in onStart and removed in onStop, and onDestroy stops play
 * before it detaches from and releases LiveLayoutMode.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.liveplayer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wemeet.ktextensions.WindowInsetsHelper
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.share.invite.InviteDialog
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LinkedLayout
import com.tencent.wemeet.sdk.util.DensityUtil2
import com.tencent.wemeet.sdk.util.InputUtils
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.StatusBarUtil
import com.tencent.wemeet.sdk.view.MaxLengthInputFilter

/**
 * Activity that is also its own player-state listener, orientation listener and navigation-bar
 * callback; the (Int) -> Unit supertype lets it pass itself to WindowInsetsHelper.
 */
@WemeetModule(name = "app")
class LivePlayerActivity(private val layoutId: Int = R.layout.activity_live_player) :
    BaseActivity(),
    LiveLayoutMode.PlayerStateListener,
    OrientationManager.OrientationListener,
    (Int) -> Unit {

    override fun getLayoutId() = layoutId

    /**
     * Set only by onPlayStateChanged, so it follows the layout last applied rather than the value
     * requested in requestedOrientation; the back button, toggleOrientation, touch handling and
     * the share dialog read it.
     */
    private var isLandscape = false
    private var autoRotateRequested = false
    /**
     * Set false in onStart and true in onDestroy; the delayed auto-rotate callback checks it so it
     * does nothing once the activity is torn down.
     */
    private var isStopped = false

    /**
     * Keeps the last share dialog created by shareLive; each share replaces it with a new dialog.
     */
    private var livePresenter: InviteDialog? = null
    private var chatAdapter: ChatAdapter? = null
    /**
     * Filled from the intent or startPlayback; null and "0" both mean no meeting, and shareLive
     * and processIntent do nothing for them.
     */
    private var meetingId: String? = null

    /**
     * True while a virtual navigation bar is present; while it is set, updateTitleVisibility does
     * not animate the title bars.
     */
    private var hasNavBarPadding = false

    private val discussionTabIndex = 0

    /**
     * Screen width times 9/16, e.g. 1080 px wide gives 1080 * 9 / 16 = 607 px after integer
     * division; used as the video height in the portrait layout.
     */
    private val landscapeVideoHeight: Int = ScreenUtil.getScreenWidth() * 9 / 16
    /**
     * Last mode reported by OrientationManager through onOrientationModeChanged; toggleOrientation
     * and isOrientationApplied branch on it.
     */
    private var orientationMode = OrientationManager.portraitMode()

    /**
     * Fragment for tab 0; it also holds the portrait chat draft that onPlayStateChanged saves and
     * restores.
     */
    private val discussionController = ChatStore()
    private val introduceController = IntroduceController()
    private var draftText = ""

    private val introduceTabIndex = 1
    /**
     * 60 dp in pixels; onKeyboardHeightChanged subtracts it from the pager height to get its
     * threshold.
     */
    private val bottomOffsetPx: Int = DensityUtil2.dp2px(60F)

    /**
     * Called by WindowInsetsHelper when the navigation bar changes; the height argument is ignored
     * and applyInsetsForOrientation reads the current height again.
     */
    override fun invoke(navigationBarHeight: Int) {
        applyInsetsForOrientation(resources.configuration.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stop set-up early when the base activity reports itself invalid; the other lifecycle
        // methods make the same check.
        if (!isActivityValid()) return
        // A nonzero ACCELEROMETER_ROTATION means system auto-rotate is on; locking keeps the
        // current rotation until the sensor callbacks unlock it in onAutoRotateChanged.
        if (getAutoRotateSetting() != 0) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setStatusBarColor(android.R.color.transparent)
        // Register with OrientationManager before enabling it, so the first mode and auto-rotate
        // callbacks reach this activity.
        bindOrientationCallbacks()

        StatusBarUtil.initStatusBar(this, true)
        OrientationManager.enable()
        // Apply the portrait layout first, so the screen opens in portrait state before any
        // configuration change arrives.
        onPlayStateChanged(LiveLayoutMode.portraitState())
        VideoViewBinder.bind(this, findViewById<TXCloudVideoView>(R.id.videoView))
        LiveLayoutMode.bindView(findViewById<LivePlayerView>(R.id.livePlayerView))
        LiveLayoutMode.addListener(this)
        setupLandChat()

        findViewById<ImageView>(R.id.leavePlayerBtn)?.setOnClickListener {
            findViewById<LivePlayerView>(R.id.livePlayerView)?.onLeaveClick()
        }

        findViewById<ImageView>(R.id.landLeavePlayerBtn)?.setOnClickListener {
            toggleOrientation()
        }

        findViewById<ImageView>(R.id.switchScreen)?.setOnClickListener {
            toggleOrientation()
        }

        findViewById<ImageView>(R.id.landSwitchScreen)?.setOnClickListener {
            toggleOrientation()
        }

        findViewById<ImageView>(R.id.moreBtn)?.setOnClickListener {
            showMorePanel()
        }
        findViewById<ImageView>(R.id.landMoreBtn)?.setOnClickListener {
            showMorePanel()
        }
        findViewById<ImageView>(R.id.shareBtn)?.setOnClickListener {
            shareLive()
        }
        findViewById<ImageView>(R.id.landShareBtn)?.setOnClickListener {
            shareLive()
        }
        // Run after all click listeners and the landscape chat are set up, so playback started
        // from the intent finds the views ready.
        processIntent(intent)

        findViewById<TextView>(R.id.subjectTitle)?.setOnClickListener {
            findViewById<TextView>(R.id.allSubTitle)?.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.allSubTitle)?.setOnClickListener {
            findViewById<TextView>(R.id.allSubTitle)?.visibility = View.GONE
        }
        findViewById<FrameLayout>(R.id.liveFrameLayout)?.setOnClickListener {
            // PlayerControlsAnimator decides whether a toggle is allowed now; taps while it
            // refuses are dropped.
            if (PlayerControlsAnimator.canToggle()) {
                findViewById<LivePlayerView>(R.id.livePlayerView)?.toggleControls()
            }
        }
        // Portrait uses segment 1; onConfigurationChanged switches between 1 and 2.
        findViewById<LivePlayerView>(R.id.livePlayerView)?.setSegmentIndex(1)
        findViewById<TextView>(R.id.errorRetry)?.setOnClickListener {
            findViewById<LivePlayerVideoView>(R.id.videoViewLayout)?.requestRefresh()
        }
        // Caps the landscape chat input at the length from the live_player_max_length resource.
        MaxLengthInputFilter(resources.getInteger(R.integer.live_player_max_length)).addTo(findViewById<EditText>(R.id.landChatEdt))
    }

    /**
     * Reads the meeting from the intent and starts playback. The "type" extra takes priority over
     * "from_type". Whatever type "type" was stored as is turned into text and then parsed, so 3 or
     * "3" give 3 and "abc" gives null. A "from_type" of 0 counts as absent. If both are missing,
     * nothing starts.
     */
    private fun processIntent(intent: Intent) {
        meetingId = intent.getStringExtra("meeting_id")
        if (meetingId != null && meetingId != "0") {
            val bundle: Bundle? = intent.extras
            val code = bundle?.get("type")?.toString()?.toIntOrNull()
            val from = intent.getLongExtra("from_type", 0L).toInt()

            if (code != null) {
                LiveLayoutMode.setMeeting(meetingId!!, code)
                findViewById<LivePlayerView>(R.id.livePlayerView)?.startLive(meetingId!!, code)
            } else if (from != 0) {
                LiveLayoutMode.setMeeting(meetingId!!, from)
                findViewById<LivePlayerView>(R.id.livePlayerView)?.startLive(meetingId!!, from)
            }
        }
    }

    /**
     * A new intent for a running instance goes through the same path, so another meeting can start
     * without recreating the screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    fun setDraftText(string: String) {
        draftText = string
    }

    private fun showMorePanel() {
        findViewById<LivePlayerView>(R.id.livePlayerView)?.onMoreClick()
    }

    /**
     * Shares only a non-empty meeting id other than "0". It builds the map {is_live_share: true,
     * meeting_item: {meeting_id}}, opens the invite dialog laid out for the current orientation,
     * and then reports the share click to the player view.
     */
    private fun shareLive() {
        if (meetingId != null) {
            if (meetingId?.isNotEmpty() == true && meetingId != "0") {
                val dataMap = Variant.CREATOR.newMap()
                val itemMap = Variant.CREATOR.newMap()
                dataMap.set("is_live_share", true)
                itemMap.set("meeting_id", meetingId ?: "")
                dataMap.set("meeting_item", itemMap)
                livePresenter = InviteDialog(
                    findViewById<LivePlayerView>(R.id.livePlayerView), dataMap, false, isLandscape, true
                )
                livePresenter?.let {
                    it.show()
                    findViewById<LivePlayerView>(R.id.livePlayerView)?.onShareClick()
                }
            }
        }
    }

    /**
     * Returns the system ACCELEROMETER_ROTATION value (1 when auto-rotate is on); any exception is
     * logged and gives 0, which is treated as auto-rotate off.
     */
    fun getAutoRotateSetting(): Int {
        var result = 0
        try {
            result = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
        } catch (e: Exception) {
            WeMeetLog.e("Log", e.message)
        }
        return result
    }

    /**
     * Sets up the landscape chat overlay: the message list, send button, link-aware hint text and
     * the danmaku toggle.
     */
    private fun setupLandChat() {
        chatAdapter = ChatAdapter(LiveLayoutMode.getMessages(), this)
        // reverse layout
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        findViewById<RecyclerView>(R.id.landChatList)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.landChatList)?.adapter = chatAdapter
        findViewById<RecyclerView>(R.id.landChatList)?.isClickable = false
        // a touch on the chat list also toggles the player controls
        findViewById<RecyclerView>(R.id.landChatList)?.setOnTouchListener { _, event ->
            if (PlayerControlsAnimator.canToggle()) {
                findViewById<LivePlayerView>(R.id.livePlayerView)?.toggleControls()
            }
            findViewById<RecyclerView>(R.id.landChatList).onTouchEvent(event)
        }
        findViewById<Button>(R.id.landSendBtn)?.setOnClickListener {
            // prepareSend runs before sendMessage; the text is trimmed and the input cleared only
            // after both calls.
            LiveLayoutMode.prepareSend(this)
            LiveLayoutMode.sendMessage(findViewById<EditText>(R.id.landChatEdt).text.toString().trim())
            findViewById<EditText>(R.id.landChatEdt)?.setText("")
        }
        findViewById<TextView>(R.id.landChatTxt)?.movementMethod = LinkMovementMethod.getInstance()
        findViewById<ImageView>(R.id.danmakuBtn).setOnClickListener {
            // Passes true when the chat list is currently hidden and false when it is shown.
            findViewById<LiveChatSenderView>(R.id.liveChatView).setEditable(findViewById<RecyclerView>(R.id.landChatList).visibility != View.VISIBLE)
        }
    }

    /**
     * Shows or hides the chat list, send button and edit frame together and swaps the icon to
     * match; LiveLayoutMode is told after the views change.
     */
    fun updateDanmakuUi(showDanmaku: Boolean) {
        if (showDanmaku) {
            findViewById<ImageView>(R.id.danmakuBtn)
                .setImageDrawable(resources.getDrawable(R.drawable.icon_danmaku_enable))
            findViewById<RecyclerView>(R.id.landChatList).visibility = View.VISIBLE
            findViewById<Button>(R.id.landSendBtn).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.landEditFrameLayout).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.danmakuBtn)
                .setImageDrawable(resources.getDrawable(R.drawable.icon_danmaku_disable))
            findViewById<RecyclerView>(R.id.landChatList).visibility = View.GONE
            findViewById<Button>(R.id.landSendBtn).visibility = View.GONE
            findViewById<FrameLayout>(R.id.landEditFrameLayout).visibility = View.GONE
        }
        LiveLayoutMode.notifyDanmakuChanged()
    }

    // 在横竖屏之间切换
    fun toggleOrientation() {
        // The click is reported before any orientation change, so the player view sees it in the
        // old orientation.
        findViewById<LivePlayerView>(R.id.livePlayerView)?.onSwitchScreenClick()

        // With auto-rotate on, OrientationManager is marked as manually switched and its sensor
        // reset, so the current sensor reading does not at once undo the user's choice.
        if (getAutoRotateSetting() != 0) {
            OrientationManager.setManualSwitch(true)
            OrientationManager.resetSensor()
        }

        // Each branch requests the opposite of isLandscape. Example: mode landscape and
        // isLandscape true requests PORTRAIT. In reverse-landscape mode, landscape is requested as
        // REVERSE_LANDSCAPE, so the device stays on its current landscape side.
        if (orientationMode == OrientationManager.portraitMode()) {
            if (!isLandscape) {
                OrientationManager.setMode(OrientationManager.portraitMode())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                OrientationManager.setMode(OrientationManager.landscapeMode())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else if (orientationMode == OrientationManager.landscapeMode()) {
            if (isLandscape) {
                OrientationManager.setMode(OrientationManager.portraitMode())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                OrientationManager.setMode(OrientationManager.landscapeMode())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } else if (orientationMode == OrientationManager.reverseLandscapeMode()) {
            if (isLandscape) {
                OrientationManager.setMode(OrientationManager.portraitMode())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                OrientationManager.setMode(OrientationManager.landscapeMode())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        } else {
            if (isLandscape) {
                OrientationManager.setMode(OrientationManager.portraitMode())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                OrientationManager.setMode(OrientationManager.landscapeMode())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        // If the request does not match the last mode reported by OrientationManager and
        // auto-rotate is on, the request is replaced with SCREEN_ORIENTATION_LOCKED.
        if (!isOrientationApplied() && isAutoRotateEnabled()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    /**
     * True only when requestedOrientation is the fixed orientation that matches orientationMode;
     * any other mode gives false.
     */
    private fun isOrientationApplied(): Boolean {
        val done = when {
            orientationMode == OrientationManager.portraitMode() -> {
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            orientationMode == OrientationManager.landscapeMode() -> {
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            orientationMode == OrientationManager.reverseLandscapeMode() -> {
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }

            else -> false
        }
        return done
    }

    override fun onStart() {
        super.onStart()
        isStopped = false

        // Paired with the removal in onStop, so only a started activity gets navigation-bar
        // callbacks.
        WindowInsetsHelper.addNavigationBarListener(this, this)
    }

    override fun onStop() {
        super.onStop()
        if (!isActivityValid()) {
            return
        }
        WindowInsetsHelper.removeNavigationBarListener(this, this)
    }

    override fun onPause() {
        super.onPause()
        if (!isActivityValid()) {
            return
        }
        // Runs on every pause, but restoreSystemUi changes things only in portrait.
        restoreSystemUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isActivityValid()) {
            return
        }
        // Set first so a pending delayed auto-rotate action sees it and does nothing.
        isStopped = true
        OrientationManager.disable()
        PlayerControlsAnimator.cancel()
        // Playback stops before the listener is removed and LiveLayoutMode is released, so no
        // callbacks reach a destroyed activity.
        LiveLayoutMode.stopPlay()
        LiveLayoutMode.removeListener(this)
        LiveLayoutMode.release()
    }

    /**
     * Applies one state. Landscape and portrait swap view sets and video height. Ready and ended
     * show the ready panel with their icon and hide the landscape chat. Error shows only the error
     * panel. Unknown states do nothing.
     */
    fun onPlayStateChanged(state: Int) {
        if (state == LiveLayoutMode.landscapeState()) {
            StatusBarUtil.updateStatusBar(this, true)
            isLandscape = true
            // Portrait-only parts are hidden and landscape parts shown; each view is set only when
            // it is not already in the wanted state.
            if (findViewById<ViewPager>(R.id.viewPager).visibility == View.VISIBLE) {
                findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
            }
            if (findViewById<TabLayout>(R.id.tableLayout).visibility == View.VISIBLE) {
                findViewById<TabLayout>(R.id.tableLayout).visibility = View.GONE
            }
            if (findViewById<LinkedLayout>(R.id.livePlayStateLayout).visibility == View.VISIBLE) {
                findViewById<LinkedLayout>(R.id.livePlayStateLayout).visibility = View.GONE
            }

            if (findViewById<ImageView>(R.id.switchScreen).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.switchScreen).visibility = View.GONE
            }

            if (findViewById<View>(R.id.landLayout).visibility != View.VISIBLE) {
                findViewById<View>(R.id.landLayout).visibility = View.VISIBLE
            }
            if (findViewById<ConstraintLayout>(R.id.landTitleLayout).visibility != View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.landTitleLayout).visibility = View.VISIBLE
            }
            if (findViewById<ConstraintLayout>(R.id.livePlayerTitle).visibility != View.GONE) {
                findViewById<ConstraintLayout>(R.id.livePlayerTitle).visibility = View.GONE
            }
            if (findViewById<ImageView>(R.id.leavePlayerBtn).visibility != View.GONE) {
                findViewById<ImageView>(R.id.leavePlayerBtn).visibility = View.GONE
            }
            if (findViewById<RelativeLayout>(R.id.bgPortVideoBottom).visibility != View.GONE) {
                findViewById<RelativeLayout>(R.id.bgPortVideoBottom).visibility = View.GONE
            }
            if (findViewById<TextView>(R.id.statusBar).visibility != View.GONE) {
                findViewById<TextView>(R.id.statusBar).visibility = View.GONE
            }
            if (findViewById<Button>(R.id.landSendBtn).visibility != View.VISIBLE) {
                findViewById<Button>(R.id.landSendBtn).visibility = View.VISIBLE
            }
            if (findViewById<EditText>(R.id.landChatEdt).visibility != View.VISIBLE) {
                findViewById<EditText>(R.id.landChatEdt).visibility = View.VISIBLE
            }
            if (findViewById<ImageView>(R.id.landSwitchScreen).visibility != View.VISIBLE) {
                findViewById<ImageView>(R.id.landSwitchScreen).visibility = View.VISIBLE
            }
            if (findViewById<FrameLayout>(R.id.landEditFrameLayout).visibility != View.VISIBLE) {
                findViewById<FrameLayout>(R.id.landEditFrameLayout).visibility = View.VISIBLE
            }
            if (findViewById<ImageView>(R.id.danmakuBtn).visibility != View.VISIBLE) {
                findViewById<ImageView>(R.id.danmakuBtn).visibility = View.VISIBLE
            }

            // The landscape input takes the draft that the portrait branch saved, so typed text
            // carries across a rotation.
            discussionController?.onLayoutModeChanged()
            findViewById<EditText>(R.id.landChatEdt).setText(discussionController?.getDraftText())
            // The click listener is set again on each layout change; each time it toggles the
            // controls only when the animator allows it.
            findViewById<TXCloudVideoView>(R.id.videoView).setOnClickListener {
                if (PlayerControlsAnimator.canToggle()) {
                    findViewById<LivePlayerView>(R.id.livePlayerView)?.toggleControls()
                }
            }
            // Landscape video fills its parent; portrait goes back to landscapeVideoHeight.
            findViewById<LivePlayerVideoView>(R.id.videoViewLayout).layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
            findViewById<TXCloudVideoView>(R.id.videoView)?.layoutParams?.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        } else if (state == LiveLayoutMode.portraitState()) {
            StatusBarUtil.updateStatusBar(this, true)
            isLandscape = false
            if (findViewById<ViewPager>(R.id.viewPager)?.visibility != View.VISIBLE) {
                findViewById<ViewPager>(R.id.viewPager)?.visibility = View.VISIBLE
            }
            if (findViewById<TextView>(R.id.statusBar).visibility != View.VISIBLE) {
                findViewById<TextView>(R.id.statusBar).visibility = View.VISIBLE
            }
            if (findViewById<TabLayout>(R.id.tableLayout)?.visibility != View.VISIBLE) {
                findViewById<TabLayout>(R.id.tableLayout)?.visibility = View.VISIBLE
            }
            if (findViewById<LinkedLayout>(R.id.livePlayStateLayout)?.visibility != View.VISIBLE) {
                findViewById<LinkedLayout>(R.id.livePlayStateLayout)?.visibility = View.VISIBLE
            }

            if (findViewById<ImageView>(R.id.switchScreen)?.visibility != View.VISIBLE) {
                findViewById<ImageView>(R.id.switchScreen)?.visibility = View.VISIBLE
            }
            if (findViewById<ConstraintLayout>(R.id.livePlayerTitle)?.visibility != View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.livePlayerTitle)?.visibility = View.VISIBLE
            }
            if (findViewById<ImageView>(R.id.leavePlayerBtn)?.visibility != View.VISIBLE) {
                findViewById<ImageView>(R.id.leavePlayerBtn)?.visibility = View.VISIBLE
            }
            if (findViewById<View>(R.id.landLayout)?.visibility != View.GONE) {
                findViewById<View>(R.id.landLayout)?.visibility = View.GONE
            }
            if (findViewById<RelativeLayout>(R.id.bgPortVideoBottom)?.visibility != View.VISIBLE) {
                findViewById<RelativeLayout>(R.id.bgPortVideoBottom)?.visibility = View.VISIBLE
            }

            discussionController?.onLayoutModeChanged()
            // Saves the landscape input text into the discussion fragment, where the landscape
            // branch reads it back.
            discussionController?.saveDraftText(findViewById<EditText>(R.id.landChatEdt).text.toString())
            findViewById<TXCloudVideoView>(R.id.videoView).setOnClickListener {
                if (PlayerControlsAnimator.canToggle()) {
                    findViewById<LivePlayerView>(R.id.livePlayerView)?.toggleControls()
                }
            }
            findViewById<LivePlayerVideoView>(R.id.videoViewLayout)?.layoutParams?.height =
                landscapeVideoHeight
            findViewById<TXCloudVideoView>(R.id.videoView)?.layoutParams?.height =
                landscapeVideoHeight
        } else if (state == LiveLayoutMode.readyState()) {
            findViewById<LinearLayout>(R.id.readyLayout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.livePeopleTxt)?.visibility = View.GONE
            findViewById<TextView>(R.id.landLivePeopleTxt)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.livePlayingLayout)?.visibility = View.GONE
            findViewById<ImageView>(R.id.livePlayerStateImg)
                .setImageDrawable(resources.getDrawable(R.drawable.icon_live_ready))
            // No chat while the stream is not live, so the landscape chat views are hidden and the
            // danmaku icon is shown as disabled.
            hideLandChat()
        } else if (state == LiveLayoutMode.endedState()) {
            findViewById<LinearLayout>(R.id.readyLayout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.livePeopleTxt)?.visibility = View.GONE
            findViewById<TextView>(R.id.landLivePeopleTxt)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.livePlayingLayout)?.visibility = View.GONE
            findViewById<ImageView>(R.id.livePlayerStateImg)
                .setImageDrawable(resources.getDrawable(R.drawable.icon_live_end))
            hideLandChat()
        } else if (state == LiveLayoutMode.errorState()) {
            // Only the error panel is changed; showLoading hides it again.
            findViewById<LinearLayout>(R.id.errorLayout)?.visibility = View.VISIBLE
        }
    }

    private fun hideLandChat() {
        findViewById<RecyclerView>(R.id.landChatList).visibility = View.GONE
        findViewById<ImageView>(R.id.danmakuBtn)
            .setImageDrawable(resources.getDrawable(R.drawable.icon_danmaku_disable))
        findViewById<Button>(R.id.landSendBtn).visibility = View.GONE
        findViewById<FrameLayout>(R.id.landEditFrameLayout).visibility = View.GONE
    }

    /**
     * Hides the ready and error panels and spins the loading icon; the linear interpolator keeps
     * the rotation at a constant speed.
     */
    fun showLoading() {
        findViewById<LinearLayout>(R.id.readyLayout)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorLayout)?.visibility = View.GONE
        findViewById<ImageView>(R.id.liveLoadingBtn)?.visibility = View.VISIBLE

        val circle = AnimationUtils.loadAnimation(this, R.anim.live_player_progressbar)
        val lin = LinearInterpolator()
        circle?.interpolator = lin
        findViewById<ImageView>(R.id.liveLoadingBtn)?.startAnimation(circle)
    }

    fun hideLoading() {
        // The animation is cleared before hiding, so it does not keep running on a view that is
        // gone.
        findViewById<ImageView>(R.id.liveLoadingBtn)?.clearAnimation()
        findViewById<ImageView>(R.id.liveLoadingBtn)?.visibility = View.GONE
    }

    fun showError(message: String?, retry: String?) {
        findViewById<TextView>(R.id.errorText)?.text = message
        findViewById<TextView>(R.id.errorRetry)?.text = retry
    }

    /**
     * Cancels running control animations and hides the keyboard, then lays out for the new
     * orientation. Anything other than landscape, including square or undefined, counts as
     * portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isActivityValid()) {
            return
        }
        PlayerControlsAnimator.cancel()
        InputUtils.hideKeyboard(this)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onPlayStateChanged(LiveLayoutMode.landscapeState())
            LiveLayoutMode.setOrientation(Configuration.ORIENTATION_LANDSCAPE)
            findViewById<LivePlayerView>(R.id.livePlayerView)?.setSegmentIndex(2)
        } else {
            onPlayStateChanged(LiveLayoutMode.portraitState())
            LiveLayoutMode.setOrientation(Configuration.ORIENTATION_PORTRAIT)
            findViewById<LivePlayerView>(R.id.livePlayerView)?.setSegmentIndex(1)
        }

    }

    /**
     * Stores the request and, when shouldForceLandscape allows it, switches to SENSOR after 500
     * ms, but only if the activity is not destroyed by then and auto-rotate is still on.
     */
    override fun onAutoRotateChanged(enabled: Boolean) {
        autoRotateRequested = enabled

        if (!shouldForceLandscape()) return
        AppContextHolder.postActionDelayed(500) {
            if (isStopped) return@postActionDelayed
            if (isAutoRotateEnabled()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }

    private fun isAutoRotateEnabled(): Boolean {
        return getAutoRotateSetting() != 0
    }

    /**
     * False when auto-rotate is off and true when the activity is not locked; when it is locked,
     * OrientationManager decides.
     */
    private fun shouldForceLandscape(): Boolean {
        if (!isAutoRotateEnabled()) return false
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LOCKED) return true
        return OrientationManager.shouldUnlock()
    }

    override fun onOrientationModeChanged(mode: Int) {
        orientationMode = mode
    }

    private fun bindOrientationCallbacks() {
        OrientationManager.attach(this)
        OrientationManager.setListener(this)
    }

    /**
     * Refreshes the chat data, then calls the list with position 0.
     */
    override fun scrollChatToTop() {
        chatAdapter?.refresh()
        findViewById<RecyclerView>(R.id.landChatList)?.b(0)
    }

    /**
     * Enabled shows the editable input with the hint. Disabled shows the read-only text with the
     * hint as its content; its LinkMovementMethod, set in setupLandChat, makes links in the span
     * clickable.
     */
    override fun setInputState(enabled: Boolean, hint: SpannableStringBuilder) {
        findViewById<EditText>(R.id.landChatEdt).isEnabled = enabled
        findViewById<Button>(R.id.landSendBtn).isEnabled = enabled

        if (enabled) {
            findViewById<EditText>(R.id.landChatEdt)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.landChatTxt)?.visibility = View.GONE
            findViewById<EditText>(R.id.landChatEdt)?.hint = hint
        } else {
            findViewById<TextView>(R.id.landChatTxt)?.visibility = View.VISIBLE
            findViewById<EditText>(R.id.landChatEdt)?.visibility = View.GONE
            findViewById<TextView>(R.id.landChatTxt)?.text = hint
        }
    }

    /**
     * Builds the two-page pager: discussion at index 0 and introduction at index 1. An offscreen
     * page limit of 2 keeps both fragments alive when switching. Unselected tab text is 60% white
     * and the selected tab is white.
     */
    fun setupTabs(
        discussionTxt: String,
        emptyDiscussion: String,
        introduce: String,
        emptyIntroduce: String,
        initialTab: Int
    ) {
        val fragments = ArrayList<Fragment>()
        fragments.add(discussionController)
        fragments.add(introduceController)
        val tabadapter = TabPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.viewPager)?.offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.viewPager)?.adapter = tabadapter
        findViewById<TabLayout>(R.id.tableLayout)?.setupWithViewPager(findViewById(R.id.viewPager))
        findViewById<TabLayout>(R.id.tableLayout)?.getTabAt(discussionTabIndex)?.a(discussionTxt)
        findViewById<TabLayout>(R.id.tableLayout)?.getTabAt(introduceTabIndex)?.a(introduce)
        findViewById<TabLayout>(R.id.tableLayout)?.setTabTextColors(
            resources.getColor(R.color.white_trans60), resources.getColor(
                R.color.white
            )
        )
        introduceController?.setEmptyHint(emptyIntroduce)
        discussionController?.setEmptyHint(emptyDiscussion)
        findViewById<ViewPager>(R.id.viewPager)?.currentItem = initialTab
        findViewById<ViewPager>(R.id.viewPager)?.a(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Tells the player view which tab was selected; positions other than 0 and 1 are
            // ignored.
            override fun a(position: Int) { // 判断当前页面
                if (position == discussionTabIndex) {
                    findViewById<LivePlayerView>(R.id.livePlayerView)?.onDiscussionTabSelected()
                } else if (position == introduceTabIndex) {
                    findViewById<LivePlayerView>(R.id.livePlayerView)?.onIntroduceTabSelected()
                }
            }

            override fun b(position: Int) {
            }
        })
    }

    fun selectTab(index: Int) {
        findViewById<ViewPager>(R.id.viewPager)?.currentItem = index
    }

    fun setSubtitle(subtitle: String) {
        findViewById<TextView>(R.id.subjectTitle)?.text = subtitle
        findViewById<TextView>(R.id.allSubTitle)?.text = subtitle
        findViewById<TextView>(R.id.landSubTitle)?.text = subtitle
    }

    fun setIntroduce(introduce: String) {
        introduceController?.setIntroduce(introduce)
    }

    fun setPlayingState(state: String) {
        findViewById<TextView>(R.id.livePlayingTxt)?.text = state
        findViewById<TextView>(R.id.livePlayerStateTxt)?.text = state
        findViewById<RelativeLayout>(R.id.livePlayingLayout)?.visibility = View.VISIBLE
    }

    /**
     * Any current playback is stopped before the new meeting starts, so two streams never play at
     * once.
     */
    fun startPlayback(meetingId: String, type: Int) {
        this.meetingId = meetingId
        LiveLayoutMode.stopPlay()
        LiveLayoutMode.startPlay(meetingId, type)
    }

    fun setReadyLayoutVisibility(visibility: Int) {
        findViewById<LinearLayout>(R.id.readyLayout)?.visibility = visibility
    }

    fun showLivePeople() {
        findViewById<TextView>(R.id.livePeopleTxt)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.landLivePeopleTxt)?.visibility = View.VISIBLE
    }

    fun setAudienceText(audience: String) {
        findViewById<TextView>(R.id.livePeopleTxt)?.text = audience
        findViewById<TextView>(R.id.landLivePeopleTxt)?.text = audience
    }

    private fun setLandBarsVisible(visible: Boolean) {
        PlayerControlsAnimator.animateLandscapeBars(
            findViewById<ConstraintLayout>(R.id.landTitleLayout),
            findViewById<RelativeLayout>(R.id.landBottomLayout),
            findViewById<ImageView>(R.id.landBottomBgImg),
            visible
        )
    }

    /**
     * Does nothing while the navigation-bar padding is on. Otherwise the animation runs only when
     * the title's GONE state and shouldShow agree (gone with a hide request, or shown with a show
     * request); the other two cases return.
     */
    fun updateTitleVisibility(shouldShow: Boolean) {
        if (hasNavBarPadding) return
        if (isLandscape) {
            if (findViewById<ConstraintLayout>(R.id.landTitleLayout)?.visibility == View.GONE) {
                if (shouldShow) return
            } else {
                if (!shouldShow) return
            }
            setLandBarsVisible(shouldShow)
        } else {
            if (findViewById<ConstraintLayout>(R.id.livePlayerTitle)?.visibility == View.GONE) {
                if (shouldShow) return
            } else {
                if (!shouldShow) return
            }
            PlayerControlsAnimator.animatePortraitBars(
                findViewById<ConstraintLayout>(R.id.livePlayerTitle),
                findViewById<RelativeLayout>(R.id.bgPortVideoBottom),
                shouldShow
            )
        }
    }

    override fun setChatText(string: String) {
        findViewById<EditText>(R.id.landChatEdt)?.setText(string)
    }

    /**
     * With a virtual navigation bar, landscape pads the bottom bar by its height and hides the
     * title, while portrait passes the height to LiveLayoutMode. Without one, everything is reset
     * to zero padding.
     */
    private fun applyInsetsForOrientation(orientation: Int) {
        // 如果有虚拟导航栏
        if (WindowInsetsHelper.getNavigationBarHeight(this) > 0) {
            hasNavBarPadding = true
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 底部的控件留出虚拟导航栏的位置
                findViewById<RelativeLayout>(R.id.landBottomLayout).setPadding(
                    0,
                    0,
                    0,
                    WindowInsetsHelper.getNavigationBarHeight(this)
                )
                // 横屏时隐藏标题栏
                val landTitleLayout = findViewById<ConstraintLayout>(R.id.landTitleLayout)
                landTitleLayout?.visibility = View.GONE
            } else {
                LiveLayoutMode.setNavigationBar(true, WindowInsetsHelper.getNavigationBarHeight(this))
            }
        } else {
            findViewById<ConstraintLayout>(R.id.landTitleLayout)?.visibility = View.VISIBLE
            LiveLayoutMode.resetInput()
            hasNavBarPadding = false
            findViewById<RelativeLayout>(R.id.landBottomLayout).setPadding(0, 0, 0, 0)
            LiveLayoutMode.setNavigationBar(false, 0)
        }
    }

    /**
     * Undoes the portrait navigation-bar and keyboard state on pause; landscape is left as it is.
     */
    private fun restoreSystemUi() {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            InputUtils.hideKeyboard(this)
            LiveLayoutMode.resetInput()
            hasNavBarPadding = false
            LiveLayoutMode.setNavigationBar(false, 0)
        }
    }

    /**
     * When the keyboard is shown and taller than the pager height minus 60 dp, the pager is
     * anchored below the play-state layout, otherwise below the tabs. Example: pager 1200 px,
     * offset 180 px, threshold 1020; a 1100 px keyboard is tall enough. A new BELOW rule replaces
     * the previous anchor.
     */
    override fun onKeyboardHeightChanged(visible: Boolean, height: Int) {
        if (orientationMode != Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams =
                findViewById<ViewPager>(R.id.viewPager)?.layoutParams as RelativeLayout.LayoutParams
            val isBigEnough = height > findViewById<ViewPager>(R.id.viewPager).height - bottomOffsetPx
            if (visible && isBigEnough) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.livePlayStateLayout)
            } else {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.tableLayout)
            }
            findViewById<ViewPager>(R.id.viewPager)?.layoutParams = layoutParams
        }
    }

    /**
     * Back in landscape returns to portrait; in portrait it acts like tapping the leave button,
     * which calls the player view's onLeaveClick.
     */
    override fun onBackPressed() {
        if (isLandscape) {
            toggleOrientation()
        } else {
            findViewById<ImageView>(R.id.leavePlayerBtn).performClick()
        }
    }

    /**
     * A touch outside the active input area (the landscape edit frame, or the discussion
     * fragment's edit layout in portrait) hides an open keyboard; the event is always passed on,
     * so its target still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isLandscape) {
            if (isTouchOutside(findViewById(R.id.landEditFrameLayout), ev)) {
                if (InputUtils.isKeyboardShown(this)) {
                    InputUtils.hideKeyboard(this)
                }
            }
        } else {
            if (isTouchOutside(discussionController?.findView(R.id.editLayout), ev)) {
                if (InputUtils.isKeyboardShown(this)) {
                    InputUtils.hideKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only the vertical position is compared. Example: top 1500 and height 200 give bottom 1700;
     * rawY 1600 is inside, while 1400 and exactly 1500 count as outside. A null view never counts
     * as outside.
     */
    private fun isTouchOutside(view: View?, ev: MotionEvent): Boolean {
        if (view == null) return false
        val location = intArrayOf(0, 0)

        view.getLocationOnScreen(location)
        val top: Int = location[1]
        val bottom: Int = top + view.height
        return !(ev.rawY > top) || !(ev.rawY < bottom)
    }
}
