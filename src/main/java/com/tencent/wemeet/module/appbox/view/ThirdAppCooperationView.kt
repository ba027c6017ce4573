/*
 * Shows a banner for a third-party app cooperation session in a meeting, driven by a stateful view
 * model. The view model pushes UI maps into the VMProperty methods. onReceiveUiMap sets the texts
 * and passes the integer state to applyState, or calls reset when the banner should hide.
 * onUpdateUiMap changes only the title, and onShowGuide shows or dismisses a guide popup. Each
 * state change sets the in-meeting screen's audio flag, shows or hides this view and its parent,
 * and posts two EventBus events. Clicks, setData and the guide callback go back to the view model
 * through handle calls launched in viewModelScope.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus as UiEventBus
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.dp2px
import appbox.binding.ThirdAppCooperationBinding
import events.CooperationJoinedStatusEvent
import events.CooperationStatusEvent
import events.GuideShownEvent
import kotlinx.coroutines.launch
import app.torvirio.getBaseActivity

/**
 * Linear layout whose children come from ThirdAppCooperationBinding, inflated into this view when
 * it is constructed.
 */
@WemeetModule(name = "appbox")
class ThirdAppCooperationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {
    /**
     * Created lazily by onShowGuide and set back to null when the guide is hidden, so each later
     * show builds a new popup.
     */
    private var guidePopup: NewBeeGuidePopupWindow? = null
    private var binding: ThirdAppCooperationBinding =
        ThirdAppCooperationBinding.inflateInto(LayoutInflater.from(context), this)

    companion object

    /**
     * Posts the raw state for joined-status listeners, plus a boolean that is true only for state
     * 3. For example, reset passes 4 and posts false, while applyState(3) posts true.
     */
    private fun sendState(type: Int) {
        UiEventBus.getDefault().post(CooperationJoinedStatusEvent(type))
        UiEventBus.getDefault().post(CooperationStatusEvent(3 == type))
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(546121257)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The leave icon and the join text both forward the same action id to the view model.
        viewModelScope.launch {
            binding.ivLeave.setOnClickListener {
                getViewModel().handle(1040241)
            }
            binding.tvJoin.setOnClickListener {
                getViewModel().handle(1040241)
            }
        }
    }

    /**
     * Input that is not a map is ignored. Otherwise only open_app_id is read and sent on to the
     * view model.
     */
    fun setData(data: Variant) {
        // 7 is the map variant type
        if (data.type() == 7) {
            val openAppId = data.asMap().getString("open_app_id")
            viewModelScope.launch {
                getViewModel().handle(
                    1019005,
                    Variant.ofMap("open_app_id" to openAppId)
                )
            }
        }
    }

    /**
     * Hide path: posts state 4, hides this view and its parent, and turns the meeting audio flag
     * off.
     */
    private fun reset() {
        sendState(4)
        setParentVisible(false)
        (ProviderRegistry.Accessor(InMeetingScreen::class.java).get(getBaseActivity()) as InMeetingScreen).setAudioOn(
            false
        )
    }

    /**
     * The parent is cast to a non-null View, so this view must be attached to a parent before it
     * is called.
     */
    private fun setParentVisible(visible: Boolean) {
        ViewUtils.setVisible(parent as View, visible)
        ViewUtils.setVisible(this, visible)
    }

    /**
     * Audio is always switched off first and switched back on only in state 3. State 2 shows the
     * leave icon and hides the join text. State 3 does the reverse and leaves more width for the
     * content: with a 1080 px screen and 120.dp2px() = 360, maxWidth is 720. Any other state
     * changes neither the buttons nor the width, but still makes the banner visible and posts the
     * state.
     */
    private fun applyState(newState: Int) {
        val inMeetingView =
            ProviderRegistry.Accessor(InMeetingScreen::class.java).get(getBaseActivity()) as InMeetingScreen
        inMeetingView.setAudioOn(false)
        var visible = true
        if (2 == newState) {
            binding.tvContent.maxWidth = ScreenUtil.getScreenWidth(context) - 200.dp2px()
            binding.tvJoin.visibility = View.GONE
            binding.ivLeave.visibility = View.VISIBLE
            // stays hidden when this is the in-meeting cooperation view
            if (BaseR.id.inMeetingCooperationView == id) {
                visible = false
            }
        } else if (3 == newState) {
            binding.tvContent.maxWidth = ScreenUtil.getScreenWidth(context) - 120.dp2px()
            binding.tvJoin.visibility = View.VISIBLE
            binding.ivLeave.visibility = View.GONE
            inMeetingView.setAudioOn(true)
        }
        // The background is replaced only when the drawable resolves, so a null result keeps the
        // current background.
        val d = getDrawable(R.drawable.bg_round)
        if (d != null) {
            background = d
        }
        setParentVisible(visible)
        sendState(newState)
    }

    @VMProperty(name = 141470)
    fun onReceiveUiMap(uiData: Variant.Map) {
        LogTag.DEFAULT
        val visible = uiData.getBoolean("ToolboxAppCollaborationUiDataFields_kBooleanVisible")
        ViewUtils.setVisible(this, visible)
        // Visibility is set before branching, so the texts are filled in only when the banner is
        // shown. A hidden banner goes through reset instead.
        if (visible) {
            val title = uiData.getString("ToolboxAppCollaborationUiDataFields_kStringTitle")
            val tips = uiData.getString("ToolboxAppCollaborationUiDataFields_kStringStatusText")
            val type = uiData.getInteger("ToolboxAppCollaborationUiDataFields_kIntegerState")
            binding.tvContent.text = title
            binding.tvJoin.text = tips
            applyState(type.toInt())
        } else {
            reset()
        }
    }

    @VMProperty(name = 919409)
    fun onUpdateUiMap(uiData: Variant.Map) {
        LogTag.DEFAULT
        binding.tvContent.text =
            uiData.getString("ToolboxAppCollaborationUiUpdateFields_kStringTitle")
    }

    @VMProperty(name = 274827)
    fun onShowGuide(uiData: Variant.Map) {
        LogTag.DEFAULT
        if (guidePopup == null) {
            guidePopup = NewBeeGuidePopupWindow(getActivity())
        }
        // Takes a non-null local copy, which the visible and dismiss branches below both use.
        val guidePopup = guidePopup ?: return
        val visible =
            uiData.getBoolean("ToolboxAppCollaborationGuideTipsUIDataFields_kBooleanVisible")
        val isCenter =
            uiData.getBoolean("ToolboxAppCollaborationGuideTipsUIDataFields_kBooleanIsCenter")
        if (visible) {
            guidePopup.bindParams(uiData.get("ToolboxAppCollaborationGuideTipsUIDataFields_kPtrData")
                .asMap(), isCenter, object : ActionCallback {
                override fun onAction() {
                    this@ThirdAppCooperationView.viewModelScope.launch {
                        this@ThirdAppCooperationView.getViewModel()
                            .handle(246704)
                    }
                }
            })
            // Posts the popup itself so that event subscribers receive the instance that was just
            // bound.
            UiEventBus.getDefault().post(GuideShownEvent(guidePopup))
        } else {
            guidePopup.dismiss()
            // Clearing the field here is what makes the next visible guide create a fresh popup.
            this.guidePopup = null
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Calls the interface's default implementation before logging the attached view model.
        super<MVVMStatefulView>.onViewModelAttached(vm)
        val tag = LogTag.DEFAULT
        LoggerHolder.log(
            6,
            tag.name,
            "ThirdAppCooperationView$vm",
            null,
            "ThirdAppCooperationView.kt",
            "onViewModelAttached",
            59
        )
    }
}
