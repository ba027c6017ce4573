/*
 * Turns a toolbar image button into the bridge between a view model and the host activity's
 * picture-in-picture controller. Clicks, and the controller's permission callback, send
 * Action_PipIcon_kClickPipIcon to the view model. Methods marked with @VMProperty receive the
 * button's visibility, mode-switch requests, Android tuning values, the auto-enter flag and toast
 * strings. Most tuning values go to class-level PIPController setters, while mode entry goes
 * through the activity's own pipController. One tips bubble lives in tipsToolbar: showPipTips
 * creates it, showTips displays it, and clicks, hiding, dismissTips and its own dismiss listener
 * clear it.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_icon.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import kotlinx.coroutines.launch

/**
 * Both generated constructors take a non-null AttributeSet, so creating this view in code requires
 * passing one.
 */
@WemeetModule(name = "app")
class InMeetingPipIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    AppCompatImageView(context, attributeSet,defStyle), MVVMStatefulView {

    override val viewModelMetadata get() = ViewModelMetadata(295)

    init {
        // Every throttled click closes and drops any tips bubble first, before the split-window
        // check, so the bubble disappears even when the click ends in a toast.
        setOnThrottleClickListener {
            tipsToolbar?.dismiss()
            tipsToolbar = null
            // In split multi-window mode the click ends here with a toast, and the view model
            // never receives Action_PipIcon_kClickPipIcon.
            if (SplitWindowManager.isInSplitMultiWindow(getActivity(), getActivity().contentResolver)) {
                WmToast.makeTextFromResource(
                    context,
                    R.string.in_meeting_three_fold_split_not_pip
                ).show()
                return@setOnThrottleClickListener
            }
            // The click reaches the view model on viewModelScope with a true argument, while the
            // permission callback below sends the same action with no argument.
            viewModelScope.launch {
                getViewModel().handle(WRViewModel.Action_PipIcon_kClickPipIcon, Variant.ofBoolean(true))
            }
        }
        // The host must implement InMeetingController, or this cast throws ClassCastException when
        // the view is constructed.
        val act = context.asActivity()
        (act as InMeetingController).pipController.setPermissionCallback {
            viewModelScope.launch {
                getViewModel().handle(WRViewModel.Action_PipIcon_kClickPipIcon)
            }
        }
    }

    @VMProperty(name = WRViewModel.Prop_PipIcon_kBooleanButtonVisible)
    fun onPipVisibleChanged(isVisible: Boolean) {
        // Hiding the button also removes any bubble anchored to it, so no bubble floats over a
        // view that is gone.
        visible = isVisible
        if (!isVisible && tipsToolbar != null) {
            dismissTips()
        }
    }

    @VMProperty(name = WRViewModel.Prop_PipIcon_kMapSwitchPipModel)   //切换到画中画
    fun onSwitchPipModel(params: Variant.Map) {
        val needGuide = params.getBoolean("PipIconSwitchPipModelFields_kBooleanNeedUserGuide")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "switchPIP $params", null, "InMeetingPipIconView.kt", "onSwitchPipModel", 59)
        viewModelScope.launch {
            // Besides InMeetingController, the activity must also be a BaseActivity here, because
            // getActivityState() comes from that class.
            val act = context.asActivity() as BaseActivity
            val pipController = (act as InMeetingController).pipController
            // When a guide is needed and activityState is not 2, entry is only deferred until
            // resume. In every other case entry waits for permission, and
            // Action_PipIcon_kToastNotSupport is reported only from that callback.
            if (needGuide && act.getActivityState() != 2) {
                pipController.setPendingEnterOnResume()
            } else {
                pipController.enterPipWhenHasPermission {
                    getViewModel().handle(WRViewModel.Action_PipIcon_kToastNotSupport)
                }
            }
        }
    }

    @VMProperty(name = WRViewModel.Prop_PipIcon_kMapAndroidPipConfig)
    fun onAndroidConfigChanged(androidPipConfig: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "androidPipConfig: $androidPipConfig", null, "InMeetingPipIconView.kt", "onAndroidConfigChanged", 76)
        // These are class-level setters on PIPController, not calls on the activity's
        // pipController instance.
        SystemToast.setPipWidthAdjust(androidPipConfig.getBoolean("PipIconAndroidPipConfigFields_kBooleanEnableChangeSystemToastWidth"))
        PIPController.setForcePortrait(androidPipConfig.getBoolean("PipIconAndroidPipConfigFields_kBooleanForcePortraitEnterPIP"))
        PIPController.setAutoEnterSupported(androidPipConfig.getBoolean("PipIconAndroidPipConfigFields_kBooleanIsAudioShowSquare"))
        PIPController.setShowToastDelay(androidPipConfig.getInteger("PipIconAndroidPipConfigFields_kIntegerFirstFrameDelay"))
        PIPController.setEnterDelay(androidPipConfig.getInteger("PipIconAndroidPipConfigFields_kIntegerImageSizeChangeMaxDelay"))
        PIPController.setAutoEnterDelay(androidPipConfig.getInteger("PipIconAndroidPipConfigFields_kIntegerUpdateAspectInterval"))
        PIPController.setMayInPipDelay(androidPipConfig.getInteger("PipIconAndroidPipConfigFields_kIntegerLayoutChangeMaxDelay"))
        PIPController.setToastDelay(androidPipConfig.getInteger("PipIconAndroidPipConfigFields_kIntegerXcastRenderDelay"))
    }

    @VMProperty(name = WRViewModel.Prop_PipIcon_kBooleanEnableAutoEnterPip)
    fun onAutoEnterPipEnabled(enable: Boolean) {
        // The flag is stored before updateAutoEnter runs, so the activity's controller recomputes
        // with the new value and not the old one.
        PIPController.setAllowAutoEnterPip(enable)
        val act = context.asActivity()
        (act as InMeetingController).pipController.updateAutoEnter()
    }

    @VMProperty(name = WRViewModel.Prop_PipIcon_kMapCantBackToast)
    fun updateToastStrings(strings: Variant.Map){
        LoggerHolder.log(6, LogTag.DEFAULT.name, strings.toString(), null, "InMeetingPipIconView.kt", "updateToastStrings", 143)
        // Only the text of the three toast objects returned by PIPController is replaced; none of
        // them is shown here.
        PIPController.getPopupToast().text = strings.getString("PipIconCantBackToastFields_kStringDefaultToast")
        PIPController.getPipToast().text = strings.getString("PipIconCantBackToastFields_kStringPermissionToast")
        PIPController.getMainToast().text = strings.getString("PipIconCantBackToastFields_kStringToWaitingRoomToast")
    }

    /**
     * Holds at most one bubble, and null means none. showPipTips assigns it; the other paths only
     * set it to null.
     */
    private var tipsToolbar: ArrowTipsBubbleToolbar? = null
    /**
     * Returns at once when there is no bubble. Otherwise the bubble is dismissed only if it is
     * showing, and the reference is dropped either way, so a bubble that was created but never
     * shown is discarded too.
     */
    fun dismissTips() {
        if (tipsToolbar == null) return
        tipsToolbar?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        tipsToolbar = null
    }

    fun showTips() {
        val act = context.asActivity()
        // In picture-in-picture mode the bubble is discarded, not only hidden, so a later showTips
        // shows nothing until showPipTips creates a new one.
        if ((act as InMeetingController).pipController.isInPipMode()) {
            dismissTips()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "don't show tips in pip mode", null, "InMeetingPipIconView.kt", "showTips", 135)
            return
        }
        // Posting delays show until this view's pending layout has run, so it anchors to a placed
        // view. The field is read when the runnable runs, so a dismissal in between turns it into
        // a no-op.
        post {
            tipsToolbar?.show(this)
        }
    }

    fun updateTips() {
        // Repositions an existing bubble against this view, and does nothing when there is none.
        tipsToolbar?.updateAnchor(this)
    }

    @VMProperty(name = WRViewModel.Prop_PipIcon_kStringPipTipsText)
    fun showPipTips(tips: String) {
        // Any earlier toolbar is dismissed before it is replaced here.
        dismissTips()
        // The new bubble is only built here; it appears when showTips is called.
        tipsToolbar = ArrowTipsBubbleToolbar(
            context,
            Gravity.BOTTOM,
            BaseR.layout.layout_shadow_arrow_tips_bubble_toolbar,
            true,
            true
        ).apply {
            text = tips
            delayMillis = 5000
            onDismissListener = PopupWindow.OnDismissListener {
                // This callback clears the field while it still holds this toolbar, so the view
                // does not keep a reference to a finished toolbar.
                if (tipsToolbar === this@apply) {
                    tipsToolbar = null
                }
            }
            // The close button calls dismiss(), so clearing the field is left to the dismiss
            // listener above.
            onViewCloseClickListener = View.OnClickListener {
                dismiss()
            }
            // Only the first of the four offsets is non-zero: 10 dp, converted by DimenUtil.dp.
            setOffsets(DimenUtil.dp(10f), DimenUtil.dp(0f), DimenUtil.dp(0f), DimenUtil.dp(0f))
        }
    }

}
