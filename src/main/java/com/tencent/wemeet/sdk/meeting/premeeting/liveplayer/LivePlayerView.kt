/*
 * Connects a live-playback screen to its view model: user actions are packed into Variant maps
 * under numeric keys and sent through getViewModel().handle, and state changes and @VMProperty
 * updates come back as calls on the hosting LivePlayerActivity. The activity reference is stored
 * in onFinishInflate, and the null-safe calls on it do nothing before then. Play state controls
 * loading, layout mode and screen orientation. The other properties fill in titles, tabs and
 * action sheets, and drive one reused password dialog whose buttons and typing send events back to
 * the view model.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.liveplayer

import android.content.Context
import android.content.pm.ActivityInfo
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet.ActionSheetButtonListener
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet.ActionSheetItem
import com.tencent.wemeet.sdk.base.widget.actionsheet.getActionSheet
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog

/**
 * Works as both a RelativeLayout and an MVVMView, so the framework routes view-model state and
 * annotated property updates into this instance once it is bound.
 */
@WemeetModule(name = "app")
class LivePlayerView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {

    /**
     * Set only in onFinishInflate. The property callbacks call through it with ?. so they are
     * skipped while it is still null.
     */
    private var activity: LivePlayerActivity? = null
    /**
     * Built once from the view's context and reused for every password prompt, so repeated updates
     * reconfigure this same dialog instead of stacking new ones.
     */
    private val passwordDialog = JoinPwdInputDialog(this.context)

    /**
     * Public copies of the private tab tags (100 and 101) that the segment messages use.
     */
    val DISCUSSION_FRAGMENT = discussionFragmentIndex
    val INTRODUCE_FRAGMENT = introduceFragmentIndex

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The hard cast means this view must be inflated inside a LivePlayerActivity; any other
        // host throws here.
        activity = this.getActivity() as LivePlayerActivity
    }

    /**
     * Sends the meeting id and playback type together as one map, so the view model gets both in
     * the same event.
     */
    fun startLive(meetingId: String, type: Int) {
        val params = Variant.ofMap()
        params.set(920023L, meetingId)
        params.set(920024L, type)

        this.getViewModel().handle(920014, params)
    }

    /**
     * Each selectModeN sends the same event and differs only in the mode number: 0, 1, 2, 3, 4, 5,
     * 7, 8 or 9.
     */
    fun selectMode0() {
        val params = Variant.ofMap()
        params.set(920028L, 0)

        this.getViewModel().handle(920015, params)
    }

    fun selectMode9() {
        val params = Variant.ofMap()
        params.set(920028L, 9)

        this.getViewModel().handle(920015, params)
    }

    fun selectMode8() {
        val params = Variant.ofMap()
        params.set(920028L, 8)

        this.getViewModel().handle(920015, params)
    }

    fun selectMode1() {
        val params = Variant.ofMap()
        params.set(920028L, 1)

        this.getViewModel().handle(920015, params)
    }


    fun selectMode2() {
        val params = Variant.ofMap()
        params.set(920028L, 2)

        this.getViewModel().handle(920015, params)
    }

    fun selectMode3() {
        val params = Variant.ofMap()
        params.set(920028L, 3)

        this.getViewModel().handle(920015, params)
    }

    fun selectMode4() {
        val params = Variant.ofMap()
        params.set(920028L, 4)

        this.getViewModel().handle(920015, params)
    }

    fun selectMode5() {
        val params = Variant.ofMap()
        params.set(920028L, 5)

        this.getViewModel().handle(920015, params)
    }

    fun selectMode7() {
        val params = Variant.ofMap()
        params.set(920028L, 7)

        this.getViewModel().handle(920015, params)
    }

    /**
     * The index is a segment tag such as 100 or 101, not a tab position. onSegmentIndexTag and
     * onSegmentList map tags to positions.
     */
    fun setSegmentIndex(index: Int) {
        val params = Variant.ofMap()
        params.set(920032L, index)

        this.getViewModel().handle(920016, params)
    }

    /**
     * Invoked from the dialog's positive button with the text currently typed in the dialog.
     */
    private fun sendPasswordSubmit(password: String) {
        val map = Variant.ofMap()
        map.set(920047L, password)

        this.getViewModel().handle(920020, map)
    }

    /**
     * Sent with no parameters when the password dialog's negative button is pressed.
     */
    private fun requestRefresh() {
        this.getViewModel().handle(920019)
    }

    /**
     * Invoked after every edit in the password field, so the view model sees each keystroke.
     */
    private fun sendInputChanged(text: String) {
        val params = Variant.ofMap()
        params.set(920040L, text)

        this.getViewModel().handle(920018, params)
    }

    /**
     * Selects which view model type this view is bound to.
     */
    override val viewModelType: Int get() {
        return 167
    }

    /**
     * Inside this method the local activity shadows the field, so the finishing check uses the
     * freshly looked-up host while this.activity refers to the stored field.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        if (getActivity() is LivePlayerActivity) {
            val activity = getActivity() as LivePlayerActivity
            // debug-only log; the compared build type is fixed at build time
            if ("publish_release" != "publish_release") {
                WeMeetLog.d(TAG, "isFinishing = " + activity!!.isFinishing)
            }

            // Updates that arrive while the host is closing are dropped before they reach any UI.
            if (activity!!.isFinishing)
                return

            val playstate = value.getInt("state")
            val data = value.getMap("data")
            // describe stays null when the update carries no data map, and every branch skips
            // setPlayingState in that case.
            var describe: String? = null
            if (data != null) {
                describe = data.getString("describe")
            }
            WeMeetLog.i(TAG, "state changed: $playstate")

            // State -1 only hides loading. Any state outside -1 to 4 is logged and otherwise
            // ignored.
            when (playstate) {
                -1 -> this.activity?.hideLoading()
                // State 0 shows loading after any status text, e.g. describe "Connecting" is
                // displayed with the spinner.
                0 -> {
                    if (describe != null && describe.length > 0) {
                        this.activity?.setPlayingState(describe)
                    }
                    this.activity?.showLoading()
                }
                1 -> {
                    this.activity?.hideLoading()
                    if (describe != null && describe.length > 0) {
                        this.activity?.setPlayingState(describe)
                    }

                    (this.getActivity() as LivePlayerActivity).onPlayStateChanged(LiveLayoutMode.LiveLayoutModeType.readyMode())
                }
                2 -> {
                    if (describe != null && describe.length > 0) {
                        this.activity?.setPlayingState(describe)
                    }

                    // State 2 hides the ready layout and shows the audience count. The host's
                    // autoRotateSetting then chooses the orientation: any nonzero value follows
                    // the sensor, and 0 locks the current orientation.
                    this.activity?.setReadyLayoutVisibility(View.GONE)
                    this.activity?.showLivePeople()
                    if (activity!!.autoRotateSetting != 0) {
                        (this.getActivity() as LivePlayerActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else {
                        (this.getActivity() as LivePlayerActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                    }
                }
                // State 3 mirrors state 1 but switches the layout to end mode.
                3 -> {
                    this.activity?.hideLoading()
                    if (describe != null && describe.length > 0) {
                        this.activity?.setPlayingState(describe)
                    }
                    (this.getActivity() as LivePlayerActivity).onPlayStateChanged(LiveLayoutMode.LiveLayoutModeType.endMode())
                }
                4 -> {
                    WeMeetLog.i(TAG, "ReLoadLive")
                    // Without data there is nothing to restart, so the branch returns early.
                    if (data == null) {
                        return
                    }
                    val meetingId = data.getString("meeting_id")
                    // The type arrives as a string and is parsed to an Int before playback
                    // restarts. Integer.parseInt throws if the string is not numeric.
                    val type = Integer.parseInt(data.getString("type"))
                    WeMeetLog.i(TAG, "ReLoadLive get Info")
                    this.activity?.startPlayback(meetingId, type)
                }
            }
        }
    }

    @VMProperty(name = 160034)
    fun onMeetingSubjectTxt(data: String) {
        activity?.setSubtitle(data)
    }

    @VMProperty(name = 160035)
    fun onMeetingSummaryTxt(data: String) {
        activity?.setIntroduce(data)
    }

    @VMProperty(name = 160036)
    fun onMeetingAudienceTxt(data: String) {
        activity?.setAudienceText(data)
    }

    @VMProperty(name = 160037)
    fun onImmersive(isImmersive: Boolean) {
      activity?.updateTitleVisibility(isImmersive)
    }

    @VMProperty(name = 160039)
    fun onSegmentIndexTag(data: Variant.Map) {

        // Tag 100 selects tab 0 and tag 101 selects tab 1. Any other tag leaves the current
        // selection unchanged.
        val index = data.getInt("index")

        if (index == discussionFragmentIndex) {
            activity?.selectTab(0)
        } else if (index == introduceFragmentIndex) {
            activity?.selectTab(1)
        }
    }

    @VMProperty(name = 160038)
    fun onSegmentList(data: Variant.Map) {
        val selectTabIndex = data.getInt("default_index")
        val list = data.get("list").asList()

        // Any default_index other than 100 or 101 falls back to tab 0. For example, 101 gives 1
        // and 55 gives 0.
        val tabSelected: Int = if (selectTabIndex == discussionFragmentIndex) {
            0
        } else if (selectTabIndex == introduceFragmentIndex) {
            1
        } else {
            0
        }

        // Tabs with no matching list entry keep empty strings. If two entries share a tag, the
        // later one wins.
        var tab0Str = ""
        var tab0HintStr = ""
        var tab1Str = ""
        var tab1HintStr = ""
        for (i in 0 until list.sizeDeprecated()) {
            val title = list.get(i).asMap().get("title")
            val indexTag = list.get(i).asMap().get("index")
            val hint = list.get(i).asMap().get("placeholder")

            if (indexTag.asInt() == discussionFragmentIndex) {
                tab0Str = title.asString()
                tab0HintStr = hint.asString()
            } else if (indexTag.asInt() == introduceFragmentIndex) {
                tab1Str = title.asString()
                tab1HintStr = hint.asString()
            }
        }

        activity?.setupTabs(tab0Str, tab0HintStr, tab1Str, tab1HintStr, tabSelected)
    }

    @VMProperty(name = 160040)
    fun onExitLiveActionSheet(data: Variant.Map) {
        showActionSheet(data)
    }

    @VMProperty(name = 160041)
    fun onReportLiveActionSheet(data: Variant.Map) {
        showActionSheet(data)
    }

    /**
     * Both exit and report sheets are built here. The sheet is skipped entirely when
     * getActionSheet returns null.
     */
    private fun showActionSheet(data: Variant.Map) {
        val actionSheet: ActionSheet? = this.getActionSheet()

        if (actionSheet != null) {
            val list = data.get("items").asList()
            for (i in 0 until list.sizeDeprecated()) {
                // Each button captures its own copy of its item map, so a click sends exactly that
                // item's data back to the view model.
                val btnData = list.get(i).asMap().copy()
                // The button style becomes 1 when the item is destructive and 0 otherwise.
                actionSheet.addButton(btnData.getString("title"), 0, if (btnData.getBoolean("destructive")) 1 else 0, 0,
                        object : ActionSheetButtonListener {

                            override fun onClick(view: View, index: Int, item: ActionSheetItem) {
                                this@LivePlayerView.getViewModel().handle(920017, btnData)
                            }
                        })
            }
            // This sheet-wide listener dismisses the sheet on any button, alongside the per-button
            // listener that sends the event.
            actionSheet.setOnButtonClickListener(object : ActionSheetButtonListener {
                override fun onClick(view: View, index: Int, item: ActionSheetItem) {
                    actionSheet.dismissAnimated()
                }
            })

            // The main title is set only when present and non-empty, so an empty title leaves the
            // sheet untitled.
            if (data.has("title") && data.getString("title").length > 0) {
                actionSheet.setMainTitle(data.getString("title"))
            }
            actionSheet.showAnimated()
        }
    }

    @VMProperty(name = 160042)
    fun switchPasswordDialog(newValue: Variant.Map) {
        // A hidden state dismisses the dialog and skips all the setup below.
        if (!newValue.getBoolean("dialog_visible")) {
            passwordDialog.dismiss()
            return
        }
        passwordDialog.setTitle(newValue.getString("dialog_title"))
        passwordDialog.setHint(newValue.getString("dialog_edittext_hint"))
        // The false argument is passed to the dialog's button setup together with the submit
        // action.
        passwordDialog.positiveBtn(newValue.getString("dialog_positive_text"), false) { _, _ ->
            sendPasswordSubmit(passwordDialog.getPassword())
        }
        passwordDialog.negativeBtn(newValue.getString("dialog_negative_text")) { _, _ ->
            requestRefresh()
        }
        passwordDialog.setErrorHint(newValue.getString("dialog_err_pwd"))
        passwordDialog.setErrorHintVisibility(newValue.getBoolean("dialog_err_pwd_visible"))
        passwordDialog.negativeBtnEnable(newValue.getBoolean("dialog_negative_enable"))
        passwordDialog.positiveBtnEnable(newValue.getBoolean("dialog_positive_enable"))
        passwordDialog.setLoading(newValue.getBoolean("dialog_loading_visible"))
        // The dialog keeps a single outside watcher, so each visible update replaces the previous
        // one rather than adding another.
        passwordDialog.addTextChangedListener(object : JoinPwdInputDialog.OutsideTextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                sendInputChanged(editable.toString())
            }
        })
        // The input filter comes from the match_regular pattern and the letter flag, both supplied
        // by the view model.
        passwordDialog.setPasswordInputFilter(newValue.getString("match_regular"))
        passwordDialog.setSupportLetter(newValue.getBoolean("en_letter_enable"))

        // show is called only when the dialog is not already visible, so later updates refresh its
        // texts, errors and loading state in place.
        if (!passwordDialog.isShowing()) {
            passwordDialog.show()
        }
    }

    companion object {
        /**
         * Tag used by every WeMeetLog call in this view.
         */
        private const val TAG = "Log"
        private const val discussionFragmentIndex = 100
        private const val introduceFragmentIndex = 101
    }
}
