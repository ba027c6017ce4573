/*
 * Shows webinar setting rows (guest invitation, enrollment, a copyable tips link and an app-box
 * table item) and forwards taps on them to a view model as integer action codes. Methods marked
 * @VMProperty run when the view model pushes values, and they set row text, visibility, the
 * clipboard and a guide popup. The binding is created in onFinishInflate, so every handler and
 * lifecycle callback that touches it needs inflation to have finished first. The pause and resume
 * events are tracked so that returning to the screen after a pause sends the view model one
 * refresh action.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Context
import androidx.lifecycle.Lifecycle
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.launch
import schedule.binding.WebinarSettingMeetingInfoBinding

@WemeetModule(name= "schedule_meeting")
class WebinarSettingMeetingInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMStatefulView ,View.OnClickListener {
    private lateinit var binding: WebinarSettingMeetingInfoBinding

    // Set on pause so that the next resume notifies the view model
    private var wasPaused = false

    /**
     * Throttle window in milliseconds passed to the three click listeners set up in
     * onFinishInflate, so repeat taps inside 1000 ms on the same row are dropped.
     */
    private val ONE_THOUSAND_MILLISECOND by lazy {
        1000
    }

    /**
     * A new metadata object with a fixed id is built on every read of this property.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(355475144)

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super<MVVMStatefulView>.onActivityLifecycleEvent(event)

        // Returns only when the root is not shown and the view model is also not attached; if
        // either holds, processing goes on. While this returns, a pause is not recorded in
        // wasPaused.
        if (!ViewUtils.isShown(binding.root) && !isViewModelAttached(this)) {
            return
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Clearing the flag before launching means a resume with no pause before it sends
            // nothing, and two resumes after one pause send only one action.
            if (wasPaused) {
                wasPaused = false
                viewModelScope.launch {
                    // Attachment is checked again inside the coroutine because the view model can
                    // detach between the launch and the moment the block runs.
                    if(viewModel.attached){
                        viewModel.handle(335896069)
                    }
                }
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            wasPaused = true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other member reads binding, and the lateinit property throws if a view model
        // callback or lifecycle event arrives before this assignment.
        binding = WebinarSettingMeetingInfoBinding.bind(this)
        // The guest, enroll and tips-link views all pass this as their listener, so their taps go
        // through onClick; the table item uses its own lambda instead.
        binding.clWebinarSettingGuest.setOnThrottleClickListener(this,ONE_THOUSAND_MILLISECOND)

        binding.clWebinarSettingEnroll.setOnThrottleClickListener(this,ONE_THOUSAND_MILLISECOND)

        // The touch area of the tips link is enlarged before its listener is attached.
        binding.tvWebinarSettingTipsLink.expandTouchArea()
        binding.tvWebinarSettingTipsLink.setOnThrottleClickListener(this,ONE_THOUSAND_MILLISECOND)
        binding.tableItem.setOnThrottleClickListener {
            viewModel.handle(988744)
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.tableItem.setRedDotPath(value.getString("red_dot_path"))
        // Only the popover becoming visible is reported; hiding it sends nothing.
        binding.tableItem.infoButton.onWMPopoversShownChangedListener = { visible ->
            if (visible) {
                viewModel.handle(400801)
            }
        }
    }

    @VMProperty(name = 323375965)
    fun onAppBoxInfoVisibleChanged(visible: Boolean) {
        ViewUtils.setVisible(binding.tableItem, visible)
    }

    @VMProperty(name = 102142)
    fun onAppBoxInfoChanged(map: Variant.Map) {
        binding.tableItem.tableTitleText = map.getString("WebinarSettingMeetingInfoViewModelAppInfoChangedFields_kStringAppDataInfoTitle")
        binding.tableItem.descText = map.getString("WebinarSettingMeetingInfoViewModelAppInfoChangedFields_kStringAppDataInfoDesc")
        binding.tableItem.showInfoButton = map.getBoolean("WebinarSettingMeetingInfoViewModelAppInfoChangedFields_kBooleanAppDataInfoShowInfoIcon")
        // Builds the popover text with a clickable span running from the start index to the end
        // index in the map. Tapping the span reports to the view model and then dismisses the
        // popover.
        binding.tableItem.infoButton.infoText = (
            SpanFactory.clickableSpanSafety(
                context,
                map.getString("WebinarSettingMeetingInfoViewModelAppInfoChangedFields_kStringAppDataInfoInfoIconDesc"),
                map.getInt("WebinarSettingMeetingInfoViewModelAppInfoChangedFields_kIntegerAppDataInfoInfoDescClickStart"),
                map.getInt("WebinarSettingMeetingInfoViewModelAppInfoChangedFields_kIntegerAppDataInfoInfoDescClickEnd"),
                clickAction = {
                    viewModel.handle(637302)
                    binding.tableItem.infoButton.popover.dismiss()
                }
            )
        )
        // A TextView needs LinkMovementMethod before a ClickableSpan can receive taps, so without
        // this line the span above would not respond.
        binding.tableItem.infoButton.infoMovemethod = LinkMovementMethod.getInstance()
    }


    override fun onClick(v: View) {
        // Views with any other id are ignored.
        when (v.id) {
            R.id.clWebinarSettingGuest -> {
                viewModel.handle(901914842)
                LogTag.DEFAULT
            }

            R.id.clWebinarSettingEnroll -> {
                viewModel.handle(882583260)
                LogTag.DEFAULT
            }
            R.id.tvWebinarSettingTipsLink -> {
                viewModel.handle(181603155)
                LogTag.DEFAULT
            }
        }
    }

    @VMProperty(name = 152260176)
    fun onCopyUrl(url: String) {
        ClipboardUtil.copyTextToClipboard(context,url)
    }

    /**
     * Shares its three rows with onInviteEnable, onEnrollEnable and onTipsEnable, so whichever of
     * these ran last sets each row's visibility.
     */
    @VMProperty(name = 811300541)
    fun onVisibleChanged(visible: Boolean) {
        ViewUtils.setVisible(binding.clWebinarSettingGuest, visible)
        ViewUtils.setVisible(binding.clWebinarSettingEnroll, visible)
        ViewUtils.setVisible(binding.llWebinarSettingTips, visible)
    }

    @VMProperty(name = 106102961)
    fun onShowTips(data: Variant.Map) {
        // A false flag does nothing here; it does not dismiss a popup that is already showing.
        if (data.getBoolean("tips_show")) {
            val tipsTitle = data.getString("tips_title")
            val tipsButtonTitle = data.getString("tips_button_title")
            // Posting defers the popup to the view's message queue, so the finishing check and the
            // anchor lookup run after the current pass.
            this.post {
                showTipsIfVisible(tipsTitle, tipsButtonTitle)
            }
        }
    }

    private fun showTipsIfVisible(tipsTitle: String, tipsButtonTitle: String) {
        // When asActivity() yields null, the comparison is false and no popup is shown; a
        // finishing activity also gets no popup.
        if (context.asActivity()?.isFinishing == false) {
            showGuidePopup(tipsTitle, tipsButtonTitle)
        }
    }

    @VMProperty(name = 220004622)
    fun onInviteEnable(enable: Boolean) {
        ViewUtils.setVisible(binding.clWebinarSettingGuest, enable)
    }

    @VMProperty(name = 669804858)
    fun onEnrollEnable(enable: Boolean) {
        ViewUtils.setVisible(binding.clWebinarSettingEnroll, enable)
    }

    @VMProperty(name = 807333388)
    fun onTipsEnable(enable: Boolean) {
        ViewUtils.setVisible(binding.llWebinarSettingTips, enable)
    }

    @VMProperty(name = 712178461)
    fun onUpdateEnrollStateText(data: Variant.Map) {
        binding.tvWebinarSettingEnrollTitle.text = data.getString("webinar_enroll_state_title")
        binding.tvWebinarSettingEnrollState.text = data.getString("webinar_enroll_state_text")
    }


    @VMProperty(name = 801545965)
    fun onUpdateInviteGuestText(data: Variant.Map) {
        binding.tvWebinarSettingGuestTitle.text = data.getString("webinar_invite_guests_title")
        binding.tvWebinarSettingGuestCount.text = data.getString("webinar_invite_guests_text")
        binding.tvWebinarSettingTipsDesc.text = data.getString("webinar_setting_copy_title")
        binding.tvWebinarSettingTipsLink.text = data.getString("webinar_setting_copy_link")
    }

    private fun showGuidePopup(title: String, btnTitle:String) {
        // Each call builds and shows a new popup window; any earlier one is not dismissed here.
        val guidePopView = WebinarSettingGuidePopupWindow(context)
        val popView = inflate(context, R.layout.webinar_setting_guide_view, null)
        guidePopView.contentView = popView

        val tipTitle = popView.findViewById<TextView>(R.id.tvTipsTitle)
        tipTitle.text = title

        val btnInfo = popView.findViewById<Button>(R.id.btnIKnow)
        btnInfo.text = btnTitle
        // The confirm button only dismisses the popup and sends nothing to the view model.
        btnInfo.setOnClickListener {
            guidePopView.dismiss()
        }
        // The popup is shifted 16 dp to the left of the guest row, with no vertical shift.
        guidePopView.setOffset(DimenUtil.dpToPx(-16f), 0)
        guidePopView.showAtAnchor(
            findViewById<View>(R.id.clWebinarSettingGuest)
        )
    }

}
