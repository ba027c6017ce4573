package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.FloatingHandsUpAlertCallback
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Root of the in-meeting layout: the in-meeting view model's view. It hands the activity's launch
 * extras (meetingItem, need_join, nickname, is_to_waiting_room, fromWhere...) to the view model,
 * reports the bars' animation to the activity's animation manager, and closes the activity when
 * the view model disposes the meeting view.
 */
@WemeetModule(name = "app")
class InMeetingView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InMeetingViewBase(ctx, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {
        fun getMeetingActivityOf(view: InMeetingView): InMeetingActivity =
            view.context.asActivity() as InMeetingActivity

        /**
         * The alert text is params["content"]; the part equal to params["click_content"] becomes a
         * link in params["url_color"] that runs onLinkClick. Without that part the text stays
         * plain.
         */
        fun generatePrivacyContentOf(
            view: InMeetingView,
            context: Context,
            params: Variant.Map,
            onLinkClick: () -> Unit
        ): CharSequence {
            val content = params.getString("content")
            val clickContent = params.getString("click_content")
            val spannable = SpannableString(content)
            val start = if (clickContent.isEmpty()) -1 else content.indexOf(clickContent)
            if (start < 0) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "privacy link not found in content", null,
                    "InMeetingView.kt", "generatePrivacyContentOf", 0)
                return spannable
            }
            val linkColor = runCatching { android.graphics.Color.parseColor(params.getString("url_color")) }
                .getOrNull()
            val click = PrivacyContentSpanClick(onLinkClick)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click(widget)

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    linkColor?.let { ds.color = it }
                    ds.isUnderlineText = false
                }
            }, start, start + clickContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
    }

    override val viewModelType: Int
        get() = ViewModelDefine.kViewModelInMeeting

    override val viewParams: Variant
        get() = getMeetingActivityOf(this).intent.extras?.toVariant()?.variant ?: Variant.EMPTY

    private var lastTopPanelHeight = -1

    private var pipModeJob: Job? = null

    /**
     * While a view model is attached, each picture-in-picture change is forwarded to it.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val activity = getMeetingActivityOf(this)
        pipModeJob?.cancel()
        pipModeJob = activity.lifecycleScope.launch {
            activity.pipModeFlow.collect { onPIPModeChangedView(this@InMeetingView) }
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        pipModeJob?.cancel()
        pipModeJob = null
    }

    /**
     * The top panel's exit button leaves through the toolbar's exit flow, which asks the view
     * model for the leave or end sheet.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.rlInMeetingTop.setCallback(object : InMeetingTopPanel.Callback {
            override fun onExitClick() = binding.rlInMeetingToolBar.exitMeeting()

            override fun onHeightChanged(height: Int) = requestLayout()
        })
    }

    /**
     * Once in the meeting the toolbar shows and takes touches; until then it intercepts them all.
     */
    @VMProperty(name = RProp.InMeetingVm_kInMeeting)
    fun onInMeeting(inMeeting: Boolean) {
        if (inMeeting) {
            binding.rlInMeetingToolBar.onMeetingJoined()
        }
    }

    @VMProperty(name = RProp.InMeetingVm_kDisposeInMeetingView)
    fun onDisposeInMeetingView(dispose: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kDisposeInMeetingView $dispose", null,
            "InMeetingView.kt", "onDisposeInMeetingView", 0)
        if (dispose) {
            getMeetingActivityOf(this).finish()
        }
    }

    /**
     * The hands-up view's hands-down data: shows the hands-down alert with it; either answer
     * closes the alert.
     */
    fun onMeetingInfo(data: Variant.Map) {
        binding.handDownAlert.showAlert(data, object : FloatingHandsUpAlertCallback {
            override fun onConfirm() = binding.handDownAlert.setAlertVisible(false)

            override fun onCancel() = binding.handDownAlert.setAlertVisible(false)
        })
    }

    /**
     * The hands-up view's confirm alert shown or hidden.
     */
    fun setMirror(visible: Boolean) {
        binding.handDownAlert.setAlertVisible(visible)
    }

    /**
     * The hands-up view shown or hidden: the floating views are laid out again around it.
     */
    fun setCameraOn(handsUpVisible: Boolean) {
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val topPanelHeight = binding.rlInMeetingTop.height
        if (topPanelHeight != lastTopPanelHeight) {
            lastTopPanelHeight = topPanelHeight
            val activity = getMeetingActivityOf(this)
            activity.lifecycleScope.launch { onGetTopPanelHeight(activity, topPanelHeight) }
        }
    }

    // Bars animation: 1 leaving for immersive mode, 3 immersive, 0 coming back, 2 shown.
    override fun onShowStart() {
        super.onShowStart()
        getMeetingActivityOf(this).animationManager().updateState(1)
    }

    override fun onShowEnd() {
        super.onShowEnd()
        getMeetingActivityOf(this).animationManager().updateState(3)
    }

    override fun onReverseShowStart() {
        super.onReverseShowStart()
        getMeetingActivityOf(this).animationManager().updateState(0)
    }

    override fun onHidden() {
        super.onHidden()
        getMeetingActivityOf(this).animationManager().updateState(2)
    }
}
