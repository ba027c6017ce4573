/*
 * Hosts the live-watching screen: a tab layout bound to a view pager, plus handlers that forward
 * user actions to the attached view model and apply the values it pushes to the hosting
 * LivePlayerActivity. Outgoing calls build a Variant map and pass it to viewModel.handle with a
 * numeric event id, and most control actions share one id and differ only in an integer event
 * type. Incoming values arrive through the @VMProperty methods and onStateChange, which drive
 * loading, text, layout mode, orientation, action sheets and a password dialog. The activity
 * reference is captured once at construction, so these updates reach an activity only when the
 * view is built inside a LivePlayerActivity.
 */
package com.tencent.wemeet.module.meetinglive.view

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.meeting.input.InMeetingInputManager
import com.google.android.material.tabs.TabLayout
import dorneno.LivePlayerBinding
import com.tencent.wemeet.module.meetinglive.activity.LivePlayerActivity
import com.tencent.wemeet.module.meetinglive.liveplayer.LiveSDKManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.TabView

@WemeetModule(name = "meeting_live")
class LivePlayerView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabView(
    context,
    attrs,
    defStyleAttr
), InMeetingInputManager.LiveView {

    /**
     * One dialog instance is created with the view and reused for every password prompt;
     * switchPasswordDialog reconfigures it rather than creating a new one.
     */
    private val passwordDialog = JoinPwdInputDialog(getContext())
    val binding: LivePlayerBinding
    /**
     * Set once in init and left null when the view is hosted outside LivePlayerActivity, which
     * turns every liveActivity?. call below into a no-op.
     */
    private var liveActivity: LivePlayerActivity? = null

    init {
      binding = LivePlayerBinding.inflate(LayoutInflater.from(context), this, true)
      // Keeps up to two pages on each side of the current one alive, so switching between
      // neighbouring tabs does not rebuild their views.
      binding.viewPager.offscreenPageLimit = 2
      binding.tableLayout.setTabTextColors(resources.getColor(com.tencent.wemeet.module.base.R.color.white_trans60), resources.getColor(com.tencent.wemeet.uikit.R.color.white))
      binding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
          override fun onTabSelected(tab: TabLayout.Tab?) {
              tab?.let {
                  // Only a fresh selection moves TabView to the tab's position; reselecting or
                  // unselecting a tab does nothing.
                  selectTabAt(it.position)
              }
          }

          override fun onTabUnselected(tab: TabLayout.Tab?) {
          }

          override fun onTabReselected(tab: TabLayout.Tab?) {
          }
      })
      binding.tableLayout.setupWithViewPager(binding.viewPager)
        // Resolved once here, so the property callbacks below use this cached value; onStateChange
        // looks the activity up again on each call.
        liveActivity = activity as? LivePlayerActivity
        liveActivity?.setLivePlayerView(this)
        setupViewPager()
    }

    @VMProperty(name = 581515)
    fun onMeetingSummaryTxt(data: String) {
        InMeetingInputManager.setIntroduceText(data)
    }

    @VMProperty(name = 492393)
    fun onMeetingSubjectTxt(data: String) {
        liveActivity?.setSubtitle(data)
    }

    @VMProperty(name = 478851)
    fun onMeetingAudienceTxt(data: String) {
        liveActivity?.setAudienceText(data)
    }

    @VMProperty(name = 143951)
    fun onImmersive(isImmersive:Boolean) {
        liveActivity?.updateTitleVisibility(isImmersive)
    }

    @VMProperty(name = 596028)
    fun onReportLiveActionSheet(data: Variant.Map) {
        showModifyMeetingActionSheet(data)
    }

    @VMProperty(name = 476355)
    fun onExitLiveActionSheet(data: Variant.Map) {
        showModifyMeetingActionSheet(data)
    }

    @VMProperty(name = 283937)
    fun onSegmentIndexTag(data: Variant.Map) {
        // Index 101 selects page 1 and index 100 selects page 0; any other value leaves the
        // current page unchanged.
        when(data.getInt("index")) {
            101 -> liveActivity?.setCurrentPage(1)
            100 -> liveActivity?.setCurrentPage(0)
        }
    }

    @VMProperty(name = 1087345)
    fun onSegmentList(data:Variant.Map) {
        // The placeholder stays empty when no entry has index 101. If several entries do, the last
        // one wins, because the loop never stops early. For example, a list with entries for index
        // 100 and then 101 yields the 101 entry's placeholder.
        var textPlaceHolder = ""
            data["list"].asList().forEach {
                if (it.asMap()["index"].asInt() == 101) {
                    textPlaceHolder = it.asMap()["placeholder"].asString()
                }
            }
        InMeetingInputManager.setEmptyIntroduce(textPlaceHolder)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The live SDK is initialised only after the base class has attached the view model.
        LiveSDKManager.initialize()
    }

    fun showControls() {
        // Every control action goes through event 697844 and differs only by the integer type. The
        // values used are 3 here, 2 before playing, 8 and 9 for the chat and summary pages, 0 and
        // 5 for the meeting and chat tabs, 1 for playback controls, and 4 and 7 when the live
        // starts and stops.
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 3)
        })
    }

    fun setOrientation(orientation: Int) {
        viewModel.handle(934473, Variant.CREATOR.ofMap().apply {
            set("WatchLiveSetOrientationFields_kIntegerOrientation", orientation)
        })
    }

    fun playMeeting(meetingItem: Variant.Map) {
        // The type 2 control event is sent first, and the meeting item follows under its own id,
        // so the view model receives the control event before the meeting item.
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 2)
        })
        viewModel.handle(464622,meetingItem)
    }

    fun showChatInLive() {
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 8)
        })
    }

    fun showLiveSummary() {
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 9)
        })
    }

    fun showMeetingTab() {
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 0)
        })
    }

    fun showChatTab() {
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 5)
        })
    }

    fun showPlaybackControls() {
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 1)
        })
    }

    /**
     * The more button (portrait and landscape): the control event type 6, the one type that no
     * other caller sends.
     */
    fun showMoreDialog() {
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 6)
        })
    }

    override fun onLiveStart() {
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 4)
        })
    }

    override fun onLiveStop() {
        viewModel.handle(697844, Variant.CREATOR.ofMap().apply {
            set("WatchLiveUIControlEventFields_kIntegerEventType", 7)
        })

    }

    /**
     * The meeting id and the from-type travel together in one map, so the view model gets both in
     * a single event.
     */
    fun setMeetingInfo(meetingId:String, type:Int) {
        viewModel.handle(275348, Variant.CREATOR.ofMap().apply {
            set("WatchLiveSetUpMeetingInfoFields_kStringMeetingId", meetingId)
            set("WatchLiveSetUpMeetingInfoFields_kIntegerFromType", type)
        })
    }

    private fun cancelPasswordDialog(){
        // Cancelling sends the event without any payload map.
        viewModel.handle(683168)
    }

    private fun submitPassword(pwd: String) {
        viewModel.handle(
            844662, Variant.CREATOR.ofMap().apply {
            set("WatchLivePasswordDialogPositiveFields_kStringPassword", pwd)
        })
    }

    /**
     * Sends the full current text after each edit, not just the characters that changed.
     */
    private fun onPasswordTextChanged(pwd: String) {
        viewModel.handle(
            1030787, Variant.CREATOR.ofMap().apply {
                set("WatchLivePasswordTextChangedFields_kStringPassword", pwd)
            })
    }

    private fun showModifyMeetingActionSheet(actionSheet: Variant.Map) {
        // When the holder cannot be created, the method returns before reading any items, and no
        // sheet is shown.
        val dialog = ActionSheetHolder.create(this)
        dialog?:let { return }
        // Each item becomes one button. Its map is copied so that the click handler sends that
        // item's own data back under event 1068949.
        actionSheet["items"].asList().forEach { action ->
            val actionData = action.asMap().copy()
            // 1 marks a destructive button, 0 a normal one
            val buttonType = if (actionData.getBoolean("destructive")) {
                1
            } else {
                0
            }
            dialog.addButton(
                actionData.getString("title"),
                0,
                buttonType,
                0,
            ) { _, _, _ ->
                viewModel.handle(
                    1068949,
                    actionData
                )
            }
        }
        // This shared listener dismisses the sheet when any of its buttons is clicked.
        dialog.setOnButtonClickListener { _, _, _ ->
            dialog.dismissAnimated()
        }
        // The title is optional: a missing or empty title leaves the sheet without a main title.
        if (actionSheet.has("title") && actionSheet.getString("title").isNotEmpty()) {
            dialog.setMainTitle(actionSheet.getString("title"))
        }

        dialog.showAnimated()
    }

    @VMProperty(name = 303831)
    fun switchPasswordDialog(newValue:Variant.Map) {
        // Hiding only dismisses the dialog and returns, so the texts and listeners from the last
        // visible update stay in place.
        if (!newValue.getBoolean("dialog_visible")) {
            passwordDialog.dismiss()
            return
        }
        passwordDialog.setTitle(newValue.getString("dialog_title"))
        passwordDialog.setHint(newValue.getString("dialog_edittext_hint"))
        // The click reads the password from the dialog at the moment of the click, not from the
        // values carried by this update.
        passwordDialog.positiveBtn(newValue.getString("dialog_positive_text"), false) { _, _ ->
            submitPassword(passwordDialog.getPassword())
        }
        passwordDialog.negativeBtn(
            newValue.getString("dialog_negative_text")
        ) { _, _ ->
            cancelPasswordDialog()
        }
        passwordDialog.setErrorHint(newValue.getString("dialog_err_pwd"))
        passwordDialog.setErrorHintVisibility(newValue.getBoolean("dialog_err_pwd_visible"))
        passwordDialog.negativeBtnEnable(newValue.getBoolean("dialog_negative_enable"))
        passwordDialog.positiveBtnEnable(newValue.getBoolean("dialog_positive_enable"))
        passwordDialog.setLoading(newValue.getBoolean("dialog_loading_visible"))
        // The dialog keeps a single outside watcher, so each visible update replaces the previous
        // one rather than adding another.
        passwordDialog.addTextChangedListener(object : JoinPwdInputDialog.OutsideTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onPasswordTextChanged(s.toString())
            }
        })
        passwordDialog.setPasswordInputFilter(newValue.getString("match_regular"))
        passwordDialog.setSupportLetter(newValue.getBoolean("en_letter_enable"))
        // Every visible update reapplies all fields, but show is called only when the dialog is
        // not already on screen, so repeated updates refresh it in place.
        if (!passwordDialog.isShowing()) {
            passwordDialog.show()
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val currentActivity = activity as? LivePlayerActivity
        // State changes are dropped when the view is not inside a LivePlayerActivity or that
        // activity is finishing, so no UI call reaches a closing screen.
        if (currentActivity == null || currentActivity.isFinishing) {
            return
        }
        val state = value.getInt("state")
        val data = value.getMap("data")
        // describe is null when data is missing, and every branch below checks it with
        // isNullOrEmpty before using it as state text.
        val describe = data?.getString("describe")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state changed: $state", null, "LivePlayerView.kt", "onStateChange", 203)
        val playerActivity = activity as LivePlayerActivity
        // States 1 and 3 hide loading and switch the layout mode to 2 and 3. State 0 shows
        // loading, state 2 hides it and sets the orientation, state 4 rejoins the meeting and -1
        // only hides loading. Any other state is only logged.
        when(state) {
            1 -> {
                liveActivity?.hideLoading()
                if (!describe.isNullOrEmpty()) {
                    liveActivity?.setStateText(describe)
                }
                playerActivity.switchLayoutMode(2)
            }

            4 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "ReLoadLive", null, "LivePlayerView.kt", "onStateChange", 243)
                data?.let {
                    val mMeetingId = data.getString("meeting_id")
                    // The type arrives as a string and is parsed to Int before it is passed with
                    // the meeting id to joinMeeting.
                    val from = data.getString("type").toInt()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ReLoadLive get Info", null, "LivePlayerView.kt", "onStateChange", 249)
                    liveActivity?.joinMeeting(mMeetingId, from)
                }
            }

            2 -> {
                if (!describe.isNullOrEmpty()) {
                    liveActivity?.setStateText(describe)
                }
                liveActivity?.setLoadingVisibility(View.GONE)
                liveActivity?.showAudienceCount()
                // A non-zero system rotation lets the sensor drive orientation, while a rotation
                // of 0 locks the current orientation.
                if (currentActivity.getSystemRotation() != 0) {
                    playerActivity.setRequestedOrientation(SCREEN_ORIENTATION_SENSOR)
                } else {
                    playerActivity.setRequestedOrientation(SCREEN_ORIENTATION_LOCKED)
                }
            }

            3 -> {
                liveActivity?.hideLoading()
                if (!describe.isNullOrEmpty()) {
                    liveActivity?.setStateText(describe)
                }
                playerActivity.switchLayoutMode(3)
            }

            0 -> {
                if (!describe.isNullOrEmpty()) {
                    liveActivity?.setStateText(describe)
                }
                liveActivity?.showLoading()
            }

            -1 -> {
                liveActivity?.hideLoading()
            }
        }
    }

    override fun updateTabLayout(tabChildList: List<TabView.TabChildItem>) {
        // Tabs are rebuilt from scratch on each call, so the given list fully replaces the
        // previous tabs and keeps its order, each tab named after its child.
        binding.tableLayout.removeAllTabs()
        tabChildList.forEachIndexed { index, child ->
            binding.tableLayout.addTab(binding.tableLayout.newTab())
            binding.tableLayout.getTabAt(index)?.text = child.name
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Only the chat and summary extensions send a control event; other tabs get just the base
        // class's page handling.
        val childViewId = getTabItem(position).extensionId
        when(childViewId){
            "extension:chat.chat_in_live" -> {
                showChatInLive()
            }

            "extension:watch_live.summary" -> {
                showLiveSummary()
            }
        }
    }

    override fun onChildViewAdd(childItem: TabView.TabChildItem) {
        TODO("Not yet implemented")
    }

    override fun onChildViewRemove(childItem: TabView.TabChildItem) {
        TODO("Not yet implemented")
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(598210495)
    }

    override val viewPager: ViewPager
        get() = binding.viewPager

}
