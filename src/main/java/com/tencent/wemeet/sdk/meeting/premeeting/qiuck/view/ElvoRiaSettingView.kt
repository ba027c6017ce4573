/*
 * Runs a quick-meeting settings screen as a ConstraintLayout that sends user actions to a view
 * model and redraws itself from view-model pushes. Listeners set in onFinishInflate send checkbox
 * states and taps to getViewModel().handle with integer action codes. onAttachedToWindow routes
 * the join button and the tips icon through the throttled onClick. Methods tagged VMProperty take
 * maps for user info, labels, switch states and navigation, and write them into the child views.
 * The tip popup lives in arrowTipsPopup and its dismiss listener clears it, so a second tap on the
 * icon closes the popup instead of stacking another.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.qiuck.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setThrottledClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingInfoBinder
import com.tencent.wemeet.sdk.meeting.inmeeting.popup.ArrowTipsPopup
import com.tencent.wemeet.sdk.meeting.premeeting.qiuck.QuickMeetingSettingActivity
import app.navigation.navigateWithBundle
import com.tencent.wemeet.sdk.util.ClipboardHelper
import com.tencent.wemeet.sdk.view.CompoundButtonBinder

@WemeetModule(name = "app")
class ElvoRiaSettingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Non-null only while a tips popup is open; the popup's dismiss listener resets it to null.
     */
    private var arrowTipsPopup : ArrowTipsPopup? = null
    private lateinit var mArrowTipsBubbleAnchor: View
    /**
     * Replaced on every onUiDataUpdate, so the popup shows the text from the latest push, or an
     * empty string before any push.
     */
    private var tipText : String? = ""
    /**
     * Holds pmi_visibility from the last UI push; a missing key counts as false.
     */
    private var pmiVisible = true

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<HeaderView>(R.id.hvActivityElvoRiaSetting)?.run {
            setMiddleText(R.string.quick_meeting_title)
            setLeftOnlyText(context.getString(R.string.cancel))
            setLeftClickListener {
                getActivity().finish()
            }
            setRightTextImage(0)
        }

        findViewById<CheckBox>(R.id.cbElvoRiaUseMyPersonalCode)?.run {
            // Both video and personal-code listeners send action 2 with the two flags together,
            // reading the other box's current state. For example, turning video on while the
            // personal-code box is unchecked sends enable_personal_meeting_id=false,
            // enable_video=true.
            CompoundButtonBinder.bind(this, CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                val data = Variant.newMap()
                data["enable_personal_meeting_id"] = isChecked
                data["enable_video"] = this@ElvoRiaSettingView.findViewById<CheckBox>(R.id.cbElvoRiaOpenVideo).isChecked
                getViewModel().handle(2, data)
            })
        }

        findViewById<CheckBox>(R.id.cbElvoRiaOpenVideo)?.run {
            CompoundButtonBinder.bind(this, CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                val data = Variant.newMap()
                data["enable_personal_meeting_id"] = this@ElvoRiaSettingView.findViewById<CheckBox>(R.id.cbElvoRiaUseMyPersonalCode).isChecked
                data["enable_video"] = isChecked
                getViewModel().handle(2, data)
            })
        }

        findViewById<TextView>(R.id.tvElvoRiaPMISetting)?.run {
            setOnClickListener {
                getViewModel().handle(6)
            }
        }

        findViewById<RelativeLayout>(R.id.rvElvoRiaCopyCode)?.run {
            setOnClickListener {
                // Copies whatever the code field currently displays, then reports action 4.
                ClipboardHelper.copy(context, this@ElvoRiaSettingView.findViewById<TextView>(R.id.tvElvoRiaPersonalMeetingCode).text.toString())
                getViewModel().handle(4)
            }
        }

        findViewById<CheckBox>(R.id.cbQuickInternalMeeting)?.run {
            // Uses a click listener, not CompoundButtonBinder, and reads the box's state after the
            // click toggled it; action 2 here carries only enable_internal_meeting.
            setOnClickListener {
                val data = Variant.newMap()
                data["enable_internal_meeting"] = this@ElvoRiaSettingView.findViewById<CheckBox>(R.id.cbQuickInternalMeeting).isChecked
                getViewModel().handle(2, data)
            }
        }

        // Assigned only here, so showPersonalMeetingCodeTips relies on inflation having finished
        // before the icon can be tapped.
        mArrowTipsBubbleAnchor = findViewById<ImageView>(R.id.ivPersonalMeetingCodeTips)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The join button and tips icon are looked up through the hosting Activity, not this
        // layout, and both reach onClick through setThrottledClickListener with 1000.
        getActivity().run {
            findViewById<CommonProgressButton>(R.id.btnElvoRiaJoin)?.setThrottledClickListener(this@ElvoRiaSettingView, 1000)
            findViewById<ImageView>(R.id.ivPersonalMeetingCodeTips)?.setThrottledClickListener(this@ElvoRiaSettingView, 1000)
        }
    }

    /**
     * Clicks from any other view id fall through and do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnElvoRiaJoin -> {
                getViewModel().handle(1)
            }
            R.id.ivPersonalMeetingCodeTips -> {
                showPersonalMeetingCodeTips()
            }
        }
    }

    private fun dismissArrowTips() {
        arrowTipsPopup?.dismiss()
    }

    private fun showPersonalMeetingCodeTips() {
        // Tapping the icon while a popup is open closes it. The dismiss listener then nulls the
        // field, so the next tap builds a new popup.
        if (arrowTipsPopup != null) {
            dismissArrowTips()
            return
        }

        val window =
            ArrowTipsPopup(
                context,
                48,
                R.layout.layout_arrow_tips_pmi
            ).apply {
                this.text = tipText
            }
        // show() runs first, and the showAt call is queued on the anchor. If the popup is
        // dismissed before the task runs, the null field makes the task do nothing.
        window.show()
        window.setOnDismissListener {
            arrowTipsPopup = null
        }
        window.setOnClickListener {
            arrowTipsPopup?.dismiss()
        }
        arrowTipsPopup = window
        mArrowTipsBubbleAnchor.post(ArrowTipsShowTask(mArrowTipsBubbleAnchor,this))
    }

    /**
     * Reads owner.arrowTipsPopup when it runs, not when it is posted, so it always acts on the
     * popup current at that moment.
     */
    private class ArrowTipsShowTask(val anchor : View, val owner : ElvoRiaSettingView) : Runnable {
        override fun run () {
            owner.arrowTipsPopup?.showAt(anchor)
        }
    }

    /**
     * The plain text is set first, then MeetingInfoBinder.bind gets the same view and the full
     * map.
     */
    @VMProperty(name = 80195)
    fun onUserInfoUpdate(data: Variant.Map) {
        findViewById<TextView>(R.id.tvElvoRiaPersonalMeetingCode)?.run {
            text = data.getString("personal_meeting_id")
        }
        findViewById<TextView>(R.id.tvElvoRiaPersonalMeetingCode)?.run {
            MeetingInfoBinder.bind(this, data)
        }
        findViewById<TextView>(R.id.tvElvoRiaPwd)?.run {
            text = data.getString("password_status_text")
        }
    }

    /**
     * Copies label strings into the header, rows and join button, and stores the tip text for the
     * next popup.
     */
    @VMProperty(name = 80197)
    fun onUiDataUpdate(data: Variant.Map) {
        findViewById<HeaderView>(R.id.hvActivityElvoRiaSetting)?.run {
            this.setMiddleText(data.getString("main_title"))
        }
        findViewById<TextView>(R.id.tvElvoRiaUseMyPersonalCode)?.run {
            text = data.getString("personal_meeting_id_text")
        }
        findViewById<TextView>(R.id.tvElvoRiaOpenVideo)?.run {
            text = data.getString("video_text")
        }
        findViewById<CommonProgressButton>(R.id.btnElvoRiaJoin)?.run {
            text = data.getString("join_button_text")
        }
        findViewById<HeaderView>(R.id.hvActivityElvoRiaSetting)?.run {
            this.setLeftOnlyText(data.getString("cancel_button_text"))
        }
        findViewById<TextView>(R.id.tvElvoRiaPMISetting)?.run {
            text = data.getString("modify_pmi_setting_text")
        }
        tipText = data.getString("personal_meeting_id_tip_text")
        // The has check keeps a missing key from being read. An absent or false pmi_visibility
        // hides the whole personal-code row.
        pmiVisible = data.has("pmi_visibility") && data.getBoolean("pmi_visibility")
        findViewById<ConstraintLayout>(R.id.clUseMyPersonalCode)?.run {
            visibility = if (pmiVisible) View.VISIBLE else View.GONE
        }
        updateInternalMeeting(data)
    }

    /**
     * Unlike pmi_visibility, this key is read without a has check.
     */
    private fun updateInternalMeeting(data: Variant.Map) {
        val internalMeetingVisibility = data.getBoolean("internal_meeting_visibility")
        // When visible, both the container and the tips line are shown and filled. When hidden,
        // both are only set to GONE and keep their old text.
        if (internalMeetingVisibility) {
            val internalMeetingText = data.getString("internal_meeting_text")
            val internalMeetingTips = data.getString("internal_meeting_info")
            findViewById<TextView>(R.id.tvElvoRiaInternalMeeting)?.run {
                text = internalMeetingText
            }
            findViewById<ConstraintLayout>(R.id.clActivityElvoRiaSettingInternalMeeting)?.run {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tvElvoRiaInternalMeetingTips)?.run {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tvElvoRiaInternalMeetingTips)?.run {
                text = internalMeetingTips
            }
        }else {
            findViewById<ConstraintLayout>(R.id.clActivityElvoRiaSettingInternalMeeting)?.run {
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvElvoRiaInternalMeetingTips)?.run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Syncs the video and personal-code boxes through CompoundButtonBinder.bind with false as the
     * third argument. It then shows the password and PMI-setting rows only while the personal-code
     * box is checked.
     */
    @VMProperty(name = 80196)
    fun onSwitchUpdate(data: Variant.Map) {
        findViewById<CheckBox>(R.id.cbElvoRiaOpenVideo)?.run {
            CompoundButtonBinder.bind(this, data.getBoolean("enable_video"), false)
        }
        findViewById<CheckBox>(R.id.cbElvoRiaUseMyPersonalCode)?.run {
            CompoundButtonBinder.bind(this, data.getBoolean("enable_personal_meeting_id"), false)
            if (isChecked) {
                this@ElvoRiaSettingView.findViewById<TextView>(R.id.tvElvoRiaPwd)?.run {
                    visibility = View.VISIBLE
                }
                this@ElvoRiaSettingView.findViewById<TextView>(R.id.tvElvoRiaPMISetting)?.run {
                    visibility = View.VISIBLE
                }
            }else {
                this@ElvoRiaSettingView.findViewById<TextView>(R.id.tvElvoRiaPwd)?.run {
                    visibility = View.GONE
                }
                this@ElvoRiaSettingView.findViewById<TextView>(R.id.tvElvoRiaPMISetting)?.run {
                    visibility = View.GONE
                }
            }
        }
        findViewById<CheckBox>(R.id.cbQuickInternalMeeting)?.run {
            // Set directly. Because this box uses an OnClickListener, changing isChecked from code
            // does not send action 2 back.
            isChecked = data.getBoolean("enable_internal_meeting")
        }

    }

    @VMProperty(name = 80198)
    fun doNavigationInternal(newValue: Variant.Map) {
        val scheme = newValue.getString("scheme_url")
        // With no append_param, the screen navigates to scheme_url through the host, which is cast
        // unconditionally to QuickMeetingSettingActivity.
        if (!newValue.has("append_param")) {
            val activity = getActivity() as QuickMeetingSettingActivity
            activity.navigateWithBundle(scheme)
            return
        }
        val appendParam = newValue.get("append_param").asMap()
        // An append_param without meeting_item ends the call with no navigation at all.
        if (!appendParam.has("meeting_item")) {
            return
        }
        (getActivity() as? BaseActivity)?.prepareForInMeeting()
        getActivity().startActivity(
            with(Variant) { Intent(getActivity(),InMeetingActivity::class.java).putExtra("meetingItem",appendParam.get("meeting_item").asMap()) }
                    .putExtra("nickname", if (newValue.has("nickname")) { newValue.getString("nickname")} else { "" })
        )
        getActivity().finish()
    }

    /**
     * Fixed type id that this view reports for its view model.
     */
    override val viewModelType: Int get() = 116
}
