/*
 * Runs a live-stream player screen: it binds the video view to LiveSDKManager, swaps between a
 * portrait layout with tabs and a landscape layout with a chat (danmaku) overlay, and passes chat
 * input to and from InMeetingInputManager. OrientationWatchDog reports the sensed orientation
 * through onOrientationSet, switchOrientation requests a new one, and onConfigurationChanged then
 * calls switchLayoutMode to rebuild the visible layout. Every view access goes through the lazy
 * binding of mLivePlayerView, so setLivePlayerView must be called before onCreateSafely runs. The
 * soft-keyboard listener is added in onStart and removed in onStop, and updateKeyboardLayout moves
 * the chat input above the keyboard. onDestroy stops the watchdog, cancels overlay animations and
 * resets the input manager.
 */
package com.tencent.wemeet.module.meetinglive.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.meeting.input.InMeetingInputManager
import app.meeting.input.ScreenState
import com.tencent.wemeet.ktextensions.OnSoftInputChangedListener
import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.getContentViewInvisibleHeight
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.base.R.integer
import com.tencent.wemeet.module.meetinglive.R
import com.tencent.wemeet.module.meetinglive.liveplayer.LiveSDKManager
import com.tencent.wemeet.module.dorneno.view.LandChatAdapter
import com.tencent.wemeet.module.meetinglive.view.LivePlayerView
import com.tencent.wemeet.module.dorneno.view.OverlayFadeAnimator
import com.tencent.wemeet.module.dorneno.view.play
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.BaseInputFilter
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import java.lang.ref.WeakReference
import kotlin.text.toIntOrNull
import orientation.OrientationWatchDog

/**
 * The layout id defaults to the live activity layout and is returned unchanged by getLayoutId.
 */
class LivePlayerActivity(private val layoutId: Int = R.layout.wm_meeting_live_activity) :
    BaseActivity(),OrientationWatchDog.OrientationCallback, InMeetingInputManager.InputListener, OnSoftInputChangedListener {

    /**
     * Must be assigned through setLivePlayerView before onCreateSafely; any earlier read of
     * binding throws UninitializedPropertyAccessException.
     */
    private lateinit var mLivePlayerView: LivePlayerView

    /**
     * Resolved on first access and then cached, so assigning a different LivePlayerView afterwards
     * does not change the binding this activity uses.
     */
    private val binding by lazy {
        mLivePlayerView.binding
    }
    /**
     * Written by handleIntent and joinMeeting; shareMeeting only acts when it is non-null,
     * non-empty and not "0".
     */
    private var meetingId: String? = null
    /**
     * Read by the delayed action in onLandscapeChanged so that a destroyed activity is not
     * rotated; onStart sets it back to false.
     */
    private var destroyed: Boolean = false
    /**
     * Height for a 16:9 video at full screen width, worked out once when the activity is built,
     * e.g. 1080 px width gives 1080 * 9 / 16 = 607 by integer division.
     */
    private val videoHeight = DensityUtil.getScreenWidth() * 9 / 16
    /**
     * Changed only by switchLayoutMode modes 0 and 1; it decides back-press handling, which edit
     * area dispatchTouchEvent checks, and the branch taken in switchOrientation.
     */
    private var landScreen = false
    private var isFullScreen = false
    /**
     * Holds the last OrientationWatchDog value given to onOrientationSet, starting at the
     * watchdog's portrait value.
     */
    private var orientation = OrientationWatchDog.getPortrait()
    private var text = ""
    /**
     * Null until initDanmakuViews runs, so onRefresh uses a safe call.
     */
    private var danmakuAdapter: LandChatAdapter? = null
    /**
     * True while updateKeyboardLayout sees the keyboard covering content; updateTitleVisibility
     * ignores requests while it is true.
     */
    private var keyboardShowing = false
    /**
     * 60 dp in pixels, used by onStateChanged as the margin below the view pager height.
     */
    private val offsetPx = DensityUtil.dp2px(60f)

    /**
     * The watchdog gets only a weak reference to the activity, so holding it does not keep a
     * finished activity alive.
     */
    private fun registerListeners() {
        OrientationWatchDog.setActivityRef(WeakReference(this))
        OrientationWatchDog.setCallback(this)
    }

    /**
     * ACCELEROMETER_ROTATION is non-zero when system auto-rotate is on; a failed read also gives
     * 0, which counts as off.
     */
    private val isSystemRotationOn: Boolean
        get() = getSystemRotation() != 0

    /**
     * Maps the sensed orientation to the requested one it should match: portrait to PORTRAIT,
     * landscape270 to LANDSCAPE, landscape90 to REVERSE_LANDSCAPE; any other sensed value never
     * matches.
     */
    private val isOrientationMatched: Boolean
        get() {
            if (orientation == OrientationWatchDog.getPortrait()) {
                return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else if (orientation == OrientationWatchDog.getLandscape270()) {
                return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (orientation == OrientationWatchDog.getLandscape90()) {
                return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
            return false
        }

    /**
     * Auto-rotate is refused when the system setting is off; when the activity is LOCKED, the
     * watchdog's recorded orientation sequence must also pass its check.
     */
    private val isAutoRotateAllowed: Boolean
        get() {
            if (!isSystemRotationOn) {
                return false
            }
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
                if (!OrientationWatchDog.checkOrientationSequence()) {
                    return false
                }
            }
            return true
        }

    /**
     * Checks only the vertical axis: with a view top of 800 and height 200, a touch counts as
     * inside only for 800 < rawY < 1000, so rawY 800 or 1000 is outside. A null view never counts
     * as outside.
     */
    private fun isTouchOutside(view: View?, ev: MotionEvent): Boolean {
        if(view==null) return false
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        val viewTop = location[1]
        val viewBottom = viewTop + view.height

        val isTouchLandEditTop = if (ev.rawY > viewTop) true else false
        val isTouchLandEditBottom = if (ev.rawY < viewBottom) true else false
        return !isTouchLandEditTop || !isTouchLandEditBottom
    }

    private fun initDanmakuViews() {
        // The adapter is built on the input manager's pending list, which must be an ArrayList for
        // this cast to succeed.
        danmakuAdapter = LandChatAdapter(InMeetingInputManager.getPendingItems() as ArrayList<ScreenState>,this)
        // Reverse layout puts position 0 at the bottom, which onRefresh scrolls to after each
        // refresh.
        val linerLayout = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        binding.landLayout.landChatList.layoutManager = linerLayout
        binding.landLayout.landChatList.adapter = danmakuAdapter
        binding.landLayout.landChatList.isClickable = false
        // Shows the meeting tab only when no overlay fade is running, then passes the event to the
        // list's own onTouchEvent so scrolling still works, and returns that result.
        binding.landLayout.landChatList.setOnTouchListener { _, event ->
            if(OverlayFadeAnimator.isIdle()){
                mLivePlayerView.showMeetingTab()
            }
            binding.landLayout.landChatList.onTouchEvent(event)
        }
        // Sends by handing the trimmed landscape text to the shared edit view through setEditHint,
        // then clears the landscape field.
        binding.landLayout.landSendBtn.setOnClickListener {
            InMeetingInputManager.hideKeyboard(this)
            val meetingInputEdit = InMeetingInputManager.getEditView()
            meetingInputEdit?.setEditHint(binding.landLayout.landChatEdt.text.toString().trim())
            binding.landLayout.landChatEdt.setText("")
        }
        binding.landLayout.landChatTxt.setMovementMethod(LinkMovementMethod.getInstance())
        // The new state is the opposite of the list's current visibility, and the shared edit view
        // is enabled or disabled to match.
        binding.landLayout.danmakuBtn.setOnClickListener {
            val show = binding.landLayout.landChatList.visibility != View.VISIBLE
            val meetingInputEdit = InMeetingInputManager.getEditView()
            meetingInputEdit?.setEditEnabled(show)
            setDanmakuVisible(show)
        }
    }

    /**
     * Returns the auto-rotate setting value, or 0 after logging when the setting cannot be read.
     */
    fun getSystemRotation(): Int {
        var result = 0
        try {
            val contentResolver = contentResolver
            result = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "LivePlayerActivity.kt", "getSystemRotation", 173)
        }
        return result
    }

    /**
     * When app common is not loaded, nothing below runs; the other lifecycle overrides check the
     * same flag before touching views or managers.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (!isAppCommonLoaded()) return

        // With auto-rotate on, the current orientation is locked so the sensor cannot rotate the
        // screen before switchOrientation or onLandscapeChanged decide to.
        if (getSystemRotation() != 0) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        setStatusBarColor(this, android.R.color.transparent)
        // The activity reference and callback are handed to the watchdog before it starts
        // listening, so its first report has somewhere to go.
        registerListeners()
        NavigationBarUtil.setTransparentNavigationBar(this, true)
        OrientationWatchDog.startListening()

        // Starts in portrait mode 0, which also gives the video its 16:9 height.
        switchLayoutMode(0)

        binding.videoView.let {
            LiveSDKManager.bindVideoView(this,it)
        }
        InMeetingInputManager.setLiveView(mLivePlayerView)
        InMeetingInputManager.addListener(this)
        initDanmakuViews()

        // The portrait leave button shows the playback controls; onBackPressed in portrait reuses
        // this handler.
        binding.leavePlayerBtn.setOnClickListener {
            mLivePlayerView.showPlaybackControls()
        }

        binding.landLayout.landLeavePlayerBtn.setOnClickListener {
            switchOrientation()
        }

        binding.switchScreen.setOnClickListener {
            switchOrientation()
        }

        binding.landLayout.landSwitchScreen.setOnClickListener {
            switchOrientation()
        }

        // Both "more" buttons open the more dialog through pauseVideo.
        binding.moreBtn.setOnClickListener {
            pauseVideo()
        }

        binding.landLayout.landMoreBtn.setOnClickListener {
            pauseVideo()
        }

        binding.shareBtn.setOnClickListener {
            shareMeeting()
        }
        binding.landLayout.landShareBtn.setOnClickListener {
            shareMeeting()
        }

        // Runs after the listeners are set up, so the meeting info reaches both the input manager
        // and the player view.
        handleIntent(intent)

        // Tapping the short subject title shows the full subtitle overlay, and tapping that
        // overlay hides it again.
        binding.subjectTitle.setOnClickListener {
            binding.allSubTitle.visibility = View.VISIBLE
        }
        binding.allSubTitle.setOnClickListener {
            binding.allSubTitle.visibility = View.GONE
        }
        // Tapping outside the video shows the meeting tab only when no overlay fade is in
        // progress, so repeated taps don't stack animations.
        binding.liveFrameLayout.setOnClickListener {
            if(OverlayFadeAnimator.isIdle()){
                mLivePlayerView.showMeetingTab()
            }
        }
        mLivePlayerView.setOrientation(Configuration.ORIENTATION_PORTRAIT)
        // Retry replays the video through the play extension on the video layout.
        binding.errorRetry.setOnClickListener {
            binding.videoViewLayout.play()
        }
        // Caps the landscape chat field at the length set in the integer resource.
        val maxCharFilter: BaseInputFilter = MaxCharInputFilter(resources.getInteger(integer.live_player_max_length))
        maxCharFilter.addTo(binding.landLayout.landChatEdt)
    }

    fun setLivePlayerView(livePlayerView: LivePlayerView) {
        mLivePlayerView = livePlayerView
    }

    /**
     * Fills the landscape chat field with chat text pushed by the input manager.
     */
    override  fun onData(chat: String) {
        binding.landLayout.landChatEdt.setText(chat)
    }

    /**
     * Swaps the danmaku icon and shows or hides the list, send button and edit frame together;
     * startLive is called in both cases.
     */
    fun setDanmakuVisible(visible:Boolean){
        if (visible) {
            binding.landLayout.danmakuBtn.setImageDrawable(resources.getDrawable(R.drawable.wm_meeting_live_icon_danmaku_enable))
            binding.landLayout.landChatList.visibility = View.VISIBLE
            binding.landLayout.landSendBtn.visibility = View.VISIBLE
            binding.landLayout.landEditFrameLayout.visibility = View.VISIBLE
        } else {
            binding.landLayout.danmakuBtn.setImageDrawable(resources.getDrawable(R.drawable.wm_meeting_live_icon_danmaku_disable))
            binding.landLayout.landChatList.visibility = View.GONE
            binding.landLayout.landSendBtn.visibility = View.GONE
            binding.landLayout.landEditFrameLayout.visibility = View.GONE
        }
        InMeetingInputManager.startLive()
    }

    /**
     * In portrait the view pager sits below livePlayStateLayout when the keyboard is visible and
     * its height is more than the pager height minus 60 dp, otherwise below tableLayout. E.g. a
     * 1200 px pager with 180 px offset gives a 1020 px threshold, so a visible 1100 px height
     * picks livePlayStateLayout.
     */
    override fun onStateChanged(visible: Boolean, height: Int) {
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            val params = binding.viewPager.layoutParams as RelativeLayout.LayoutParams
            val keyboardHide = height > binding.viewPager.height - offsetPx
            if (visible && keyboardHide) {
                params.addRule(RelativeLayout.BELOW, R.id.livePlayStateLayout)
            } else {
                params.addRule(RelativeLayout.BELOW, R.id.tableLayout)
            }
            // Reassigning the params makes the pager lay out again with the new BELOW anchor.
            binding.viewPager.layoutParams = params
        }
    }

    override fun shouldAutoExitPip() = false

    /**
     * After the adapter refreshes, position 0, drawn at the bottom of the reversed list, is
     * brought into view.
     */
    override fun onRefresh() {
        danmakuAdapter?.refresh()
        binding.landLayout.landChatList.scrollToPosition(0)
    }

    /**
     * When auto-rotate is allowed, the sensor takes back control after 500 ms; the destroyed flag
     * and system setting are checked again because either can change during the delay.
     */
    override fun onLandscapeChanged(isLand: Boolean) {
        isFullScreen = isLand
        if (isAutoRotateAllowed) {
            AppGlobals.postActionDelayed(500) {
                if (!destroyed && isSystemRotationOn) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }

    override fun onOrientationSet(value: Int) {
        orientation = value
    }

    override fun getLayoutId(): Int { return layoutId }

    /**
     * When enabled, the hint goes into the edit field; when disabled, the edit field is hidden and
     * the hint shows in a text view whose link movement method makes spans in the hint clickable.
     */
    override fun onHintChanged(enable: Boolean, hint: SpannableStringBuilder) {
        val edit = binding.landLayout.landChatEdt
        val send = binding.landLayout.landSendBtn
        val textView = binding.landLayout.landChatTxt
        edit.isEnabled = enable
        send.isEnabled = enable

        if (enable) {
            edit.visibility = View.VISIBLE
            textView.visibility = View.GONE
            edit.hint = hint
        } else {
            textView.visibility = View.VISIBLE
            edit.visibility = View.GONE
            textView.text = hint
        }
    }

    /**
     * Empties the pending chat items before entering, so items from an earlier meeting are not
     * kept.
     */
    fun joinMeeting(meetingId:String,type:Int){
        this.meetingId = meetingId
        InMeetingInputManager.clearPendingItems()
        InMeetingInputManager.enterMeeting(meetingId, type)
    }

    /**
     * A touch outside the active edit area while the keyboard is up hides the keyboard and returns
     * false, so the touch is not dispatched on to the views underneath. Landscape checks
     * landEditFrameLayout and portrait checks the shared edit layout.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (landScreen) {
            if (isTouchOutside(binding.landLayout.landEditFrameLayout, ev) && KeyboardUtil.isKeyboardShowing(this)) {
                KeyboardUtil.hideKeyboard(this)
                return false
            }
        } else {
            if (isTouchOutside(InMeetingInputManager.getEditView()?.getEditLayout(), ev) && KeyboardUtil.isKeyboardShowing(this)) {
                KeyboardUtil.hideKeyboard(this)
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun showAudienceCount(){
        binding.livePeopleTxt.visibility = View.VISIBLE
        binding.landLayout.landLivePeopleTxt.visibility = View.VISIBLE
    }

    /**
     * Hides the ready and error layouts and spins the loading icon; the linear interpolator keeps
     * the rotation speed even.
     */
    fun showLoading(){
        binding.readyLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.liveLoadingBtn.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.wm_meeting_live_live_player_progressbar)
        animation.interpolator = LinearInterpolator()
        binding.liveLoadingBtn.startAnimation(animation)
    }

    fun hideLoading(){
        binding.liveLoadingBtn.clearAnimation()
        binding.liveLoadingBtn.visibility =View.GONE
    }

    /**
     * The requested orientation comes from the sensed orientation and landScreen. E.g. sensed
     * portrait with landScreen false records portrait and requests LANDSCAPE, and sensed
     * landscape90 with landScreen false requests REVERSE_LANDSCAPE. Any unknown sensed value is
     * treated like landscape270.
     */
    fun switchOrientation() {
        mLivePlayerView.showChatTab()
        // With auto-rotate on, the watchdog is enabled and its records cleared, so only the
        // orientation recorded below is used by its sequence check.
        if (getSystemRotation() != 0) {
            OrientationWatchDog.enabled = true
            OrientationWatchDog.clearRecords()
        }
        if (orientation == OrientationWatchDog.getPortrait()) {
            if (!landScreen) {
                OrientationWatchDog.recordOrientation(OrientationWatchDog.getPortrait())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                OrientationWatchDog.recordOrientation(OrientationWatchDog.getLandscape270())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else if (orientation == OrientationWatchDog.getLandscape270()) {
            if (landScreen) {
                OrientationWatchDog.recordOrientation(OrientationWatchDog.getPortrait())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                OrientationWatchDog.recordOrientation(OrientationWatchDog.getLandscape270())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } else if (orientation == OrientationWatchDog.getLandscape90()) {
            if (landScreen) {
                OrientationWatchDog.recordOrientation(OrientationWatchDog.getPortrait())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                OrientationWatchDog.recordOrientation(OrientationWatchDog.getLandscape270())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        } else {
            if (landScreen) {
                OrientationWatchDog.recordOrientation(OrientationWatchDog.getPortrait())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                OrientationWatchDog.recordOrientation(OrientationWatchDog.getLandscape270())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        // When the request differs from how the device is held and auto-rotate is on, the screen
        // is locked so the sensor does not rotate it straight back; isAutoRotateAllowed later
        // depends on the recorded sequence to release it.
        if (!isOrientationMatched && isSystemRotationOn) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    fun setAudienceText(audience:String){
        binding.livePeopleTxt.text = audience
        binding.landLayout.landLivePeopleTxt.text = audience
    }

    /**
     * Does nothing while the keyboard is showing. The overlay is only toggled when its shown state
     * differs from tabVisible, e.g. a hidden title with tabVisible true fades it in, while a shown
     * title with tabVisible true is left alone.
     */
    fun updateTitleVisibility(tabVisible:Boolean){
        if(keyboardShowing) return
        if (landScreen) {
            val shouldToggle = (binding.landLayout.landTitleLayout.visibility == View.GONE) != tabVisible
            if (shouldToggle) udpateLandscapeOverlay(tabVisible)
        } else {
            val titleGone = binding.livePlayerTitle.visibility == View.GONE
            if (titleGone != tabVisible) {
                OverlayFadeAnimator.scheduleLayoutToggle(
                    binding.livePlayerTitle, binding.bgPortVideoBottom, tabVisible
                )
            }
        }
    }

    /**
     * Fades the landscape title, bottom bar and bottom background together as one unit.
     */
    private fun udpateLandscapeOverlay(visible: Boolean) {
        OverlayFadeAnimator.scheduleLandscapeChrome(
            binding.landLayout.landTitleLayout, binding.landLayout.landBottomLayout,
            binding.landLayout.landBottomBgImg, visible
        )
    }

    /**
     * Acts only in portrait: it hides the keyboard, stops live input and tells listeners the
     * keyboard is gone with height 0.
     */
    private fun resetKeyboardState(){
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            KeyboardUtil.hideKeyboard(this)
            InMeetingInputManager.stopLive()
            keyboardShowing = false
            InMeetingInputManager.notifyStateChanged(false, 0)
        }
    }

    fun setStateText(state:String){
        binding.livePlayingTxt.text = state
        binding.livePlayerStateTxt.text = state
        binding.livePlayingLayout.visibility = View.VISIBLE
    }

    fun setLoadingVisibility(visibility:Int){
        binding.readyLayout.visibility = visibility
    }

    fun setSubtitle(subtitle:String){
        binding.subjectTitle.text = subtitle
        binding.allSubTitle.text = subtitle
        binding.landLayout.landSubTitle.text = subtitle
    }

    /**
     * Back in landscape rotates to portrait; in portrait it clicks the leave button, which shows
     * playback controls. The activity does not finish here because super is not called.
     */
    override fun onBackPressed() {
        if (landScreen) {
            switchOrientation()
        } else {
            binding.leavePlayerBtn.performClick()
        }
    }

    /**
     * Pending fades are cancelled first so they do not change views that switchLayoutMode is about
     * to show or hide; any non-landscape configuration uses portrait mode 0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isAppCommonLoaded()) return
        OverlayFadeAnimator.cancelAll()
        KeyboardUtil.hideKeyboard(this)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchLayoutMode(1)
            val meetingInputEdit = InMeetingInputManager.getEditView()
            meetingInputEdit?.setEditVisibility(Configuration.ORIENTATION_LANDSCAPE)
            mLivePlayerView.setOrientation(Configuration.ORIENTATION_LANDSCAPE)
        } else {
            switchLayoutMode(0)
            val meetingInputEdit = InMeetingInputManager.getEditView()
            meetingInputEdit?.setEditVisibility(Configuration.ORIENTATION_PORTRAIT)
            mLivePlayerView.setOrientation(Configuration.ORIENTATION_PORTRAIT)
        }
    }

    /**
     * The watchdog stops and the input manager is reset only when app common loaded;
     * onCreateSafely set these up only in that case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isAppCommonLoaded()) return
        destroyed = true
        OrientationWatchDog.stopListening()
        OverlayFadeAnimator.cancelAll()
        InMeetingInputManager.clearPendingItems()
        InMeetingInputManager.removeListener(this)
        InMeetingInputManager.reset()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Leaving the screen in portrait drops the keyboard and live input state.
     */
    override fun onPause() {
        super.onPause()
        if (!isAppCommonLoaded()) return
        resetKeyboardState()
    }

    /**
     * The reported height is not used; updateKeyboardLayout measures the covered content height
     * itself.
     */
    override fun onSoftKeyboardHeightChanged(height: Int) {
        updateKeyboardLayout(resources.configuration.orientation)
    }

    /**
     * Paired with onStop, which removes this keyboard listener.
     */
    override fun onStart() {
        super.onStart()
        destroyed = false
        addSoftInputKeyboardListener(this)
    }

    override fun onStop() {
        super.onStop()
        if (!isAppCommonLoaded()) return
        removeSoftInputKeyboardListener(this)
    }

    fun setErrorText(errorTxt:String?,retryTxt:String?){
        binding.errorText.text = errorTxt
        binding.errorRetry.text = retryTxt
    }

    /**
     * Modes 0 and 1 set landScreen and swap the portrait and landscape layouts, copying the draft
     * chat text between the shared edit view and the landscape field. Modes 2 and 3 show the ready
     * or ended state and hide danmaku, mode 4 shows the error layout, and other values do nothing.
     */
    fun switchLayoutMode(type: Int) {
        val openScreen = findViewById<View>(R.id.switchScreen)
        val landLayout = findViewById<View>(R.id.landLayout)
        when (type) {
            // portrait layout with tabs
            0 -> {
                NavigationBarUtil.setImmersiveMode(this, true)
                landScreen = false
                binding.viewPager.visibility = View.VISIBLE
                binding.statusBar.visibility = View.VISIBLE
                binding.tableLayout.visibility = View.VISIBLE
                binding.livePlayStateLayout.visibility = View.VISIBLE
                openScreen.visibility = View.VISIBLE
                binding.livePlayerTitle.visibility = View.VISIBLE
                binding.leavePlayerBtn.visibility = View.VISIBLE
                landLayout.visibility = View.GONE
                binding.bgPortVideoBottom.visibility = View.VISIBLE

                val meetingInputEdit = InMeetingInputManager.getEditView()
                // Moves the landscape draft into the shared portrait edit view so the text
                // survives rotation.
                meetingInputEdit?.setEditInputText(binding.landLayout.landChatEdt.text.toString())

                binding.videoView.setOnClickListener {
                    if(OverlayFadeAnimator.isIdle()){
                        mLivePlayerView.showMeetingTab()
                    }
                }
                // Portrait uses the fixed 16:9 height worked out at construction.
                binding.videoViewLayout.layoutParams.height = videoHeight
                binding.videoView.layoutParams.height = videoHeight
            }
            // landscape layout with chat overlay
            1 -> {
                NavigationBarUtil.setImmersiveMode(this, true)
                landScreen = true
                binding.viewPager.visibility = View.GONE
                binding.tableLayout.visibility = View.GONE
                binding.livePlayStateLayout.visibility = View.GONE
                binding.switchScreen.visibility = View.GONE
                landLayout.visibility = View.VISIBLE
                binding.landLayout.landTitleLayout.visibility = View.VISIBLE
                binding.landLayout.landSendBtn.visibility = View.VISIBLE
                binding.landLayout.landChatEdt.visibility = View.VISIBLE
                binding.landLayout.landSwitchScreen.visibility = View.VISIBLE
                binding.landLayout.landEditFrameLayout.visibility = View.VISIBLE
                binding.landLayout.danmakuBtn.visibility = View.VISIBLE
                binding.livePlayerTitle.visibility = View.GONE
                binding.leavePlayerBtn.visibility = View.GONE
                binding.bgPortVideoBottom.visibility = View.GONE
                binding.statusBar.visibility = View.GONE
                val meetingInputEdit = InMeetingInputManager.getEditView()
                // Copies the portrait draft into the landscape field; with no shared edit view,
                // the landscape field keeps its text.
                if (meetingInputEdit != null) {
                    binding.landLayout.landChatEdt.setText(meetingInputEdit.getEditInputText())
                }

                binding.videoView.setOnClickListener {
                    if(OverlayFadeAnimator.isIdle()){
                        mLivePlayerView.showMeetingTab()
                    }
                }
                // Landscape lets the video fill its parent.
                binding.videoViewLayout.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                binding.videoView.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            // live not started yet
            2 -> {
                binding.readyLayout.visibility = View.VISIBLE
                binding.livePeopleTxt.visibility = View.GONE
                binding.landLayout.landLivePeopleTxt.visibility = View.GONE
                binding.livePlayingLayout.visibility = View.GONE
                binding.livePlayerStateImg.setImageDrawable(resources.getDrawable(R.drawable.wm_meeting_live_icon_live_ready))
                hideDanmaku()
            }
            // live ended
            3 -> {
                binding.readyLayout.visibility = View.VISIBLE
                binding.livePeopleTxt.visibility = View.GONE
                binding.landLayout.landLivePeopleTxt.visibility = View.GONE
                binding.livePlayingLayout.visibility = View.GONE
                binding.livePlayerStateImg.setImageDrawable(resources.getDrawable(R.drawable.wm_meeting_live_icon_live_end))
                hideDanmaku()
            }
            // load error
            4 -> binding.errorLayout.visibility = View.VISIBLE

            else -> {
            }
        }
    }

    /**
     * Hides the danmaku list and input and shows the disabled icon, without changing the shared
     * edit view's enabled state.
     */
    private fun hideDanmaku() {
        binding.landLayout.landChatList.visibility = View.GONE
        binding.landLayout.danmakuBtn.setImageDrawable(resources.getDrawable(R.drawable.wm_meeting_live_icon_danmaku_disable))
        binding.landLayout.landSendBtn.visibility = View.GONE
        binding.landLayout.landEditFrameLayout.visibility = View.GONE
    }

    fun setCurrentPage(index: Int) {
        binding.viewPager.currentItem = index
    }

    /**
     * A covered content height above 0 means the keyboard is up. Landscape pads the bottom bar by
     * that height and hides the title, while portrait reports it through notifyStateChanged.
     * Otherwise all of this is undone and live input stops.
     */
    private fun updateKeyboardLayout(orientation: Int) {
        if (getContentViewInvisibleHeight() > 0) {
            keyboardShowing = true
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.landLayout.landBottomLayout.setPadding(0, 0, 0, getContentViewInvisibleHeight())
                binding.landLayout.landTitleLayout.visibility = View.GONE
            } else {
                InMeetingInputManager.notifyStateChanged(true, getContentViewInvisibleHeight())
            }
        } else {
            binding.landLayout.landTitleLayout.visibility = View.VISIBLE
            InMeetingInputManager.stopLive()
            keyboardShowing = false
            binding.landLayout.landBottomLayout.setPadding(0, 0, 0, 0)
            InMeetingInputManager.notifyStateChanged(false, 0)
        }
    }

    /**
     * A missing meeting id or "0" is still stored but updates nothing. type is read as an Int,
     * turned to text and parsed back, so a null extras bundle gives null. Only then is from_type,
     * a Long narrowed to Int, used, and only when it is non-zero.
     */
    private fun handleIntent(intent: Intent) {
        val meeting_id = intent.getStringExtra("meeting_id")
        meetingId = meeting_id
        if (!(meeting_id == null || "0" == meeting_id)) {
            val type = intent.extras?.getInt("type").toString().toIntOrNull()
            val from_type = intent.getLongExtra("from_type", 0L).toInt()
            if (type != null) {
                InMeetingInputManager.updateMeeting(meetingId!!, type)
                mLivePlayerView.setMeetingInfo(meetingId!!, type)
            }else{
                if(from_type!=0){
                    InMeetingInputManager.updateMeeting(meetingId!!, from_type)
                    mLivePlayerView.setMeetingInfo(meetingId!!, from_type)
                }
            }

        }
    }

    /**
     * Returns when there is no meeting id or it is empty, and skips "0". Otherwise it builds a map
     * with is_live_share, a nested meeting_item holding meeting_id, and the current landScreen
     * flag, and passes it to playMeeting.
     */
    private fun shareMeeting(){
        if(meetingId == null || meetingId?.isEmpty()!!){
            return
        }
        if (meetingId != "0") {
            val map = Variant.newMap()
            val roomModule = Variant.newMap()
            map.set("is_live_share", true)
            roomModule.set("meeting_id", meetingId!!)
            map.set("meeting_item", roomModule)
            map.set("is_land_screen", landScreen)
            mLivePlayerView.playMeeting(map)
        }
    }

    /**
     * Shows the more dialog; the video is not paused here.
     */
    private fun pauseVideo() {
        mLivePlayerView.showMoreDialog()
    }
}
