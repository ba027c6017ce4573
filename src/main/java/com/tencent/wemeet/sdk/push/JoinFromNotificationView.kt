/*
 * Sends each button press and switch change to the join-from-notification view model, and applies
 * the view model's title, default switch states and dismiss request to the bound views. The
 * binding exists from onFinishInflate on. The meeting info from the activity's intent is sent once
 * the view model attaches, and every action is dropped while none is attached.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.JoinFromNotificationBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.join.RProp
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.join.ViewModelDefine as JoinDefine
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant

/**
 * The join prompt that PushRemindActivity shows for a meeting notification: the push title, the
 * camera, microphone and speaker switches and the join / not join buttons. The meeting comes from
 * the router parameters in the activity's intent extras.
 */
@WemeetModule(name = "app")
class JoinFromNotificationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = ViewModelDefine.kViewModelJoinFromNotification

    /**
     * Set in onFinishInflate; the property callbacks below use it, so they need the layout
     * inflated first.
     */
    private lateinit var binding: JoinFromNotificationBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = JoinFromNotificationBinding.inflate(LayoutInflater.from(context), this)
        binding.btnJoinMeeting.setOnClickListener { handle(JoinDefine.JoinFromNotification_kActionJoinMeeting) }
        binding.btnNotJoinMeeting.setOnClickListener { handle(JoinDefine.JoinFromNotification_kActionNotJoinMeeting) }
        // isChecked is read after the click has toggled the box, so the view model gets the new
        // state.
        binding.cbCamera.setOnClickListener {
            handle(JoinDefine.JoinFromNotification_kActionCheckCamera, Variant.ofBoolean(binding.cbCamera.isChecked).variant)
        }
        binding.cbMicrophone.setOnClickListener {
            handle(JoinDefine.JoinFromNotification_kActionCheckMic, Variant.ofBoolean(binding.cbMicrophone.isChecked).variant)
        }
        binding.cbLoudspeaker.setOnClickListener {
            handle(JoinDefine.JoinFromNotification_kActionCheckSpeark, Variant.ofBoolean(binding.cbLoudspeaker.isChecked).variant)
        }
    }

    /**
     * The meeting info is sent only after super has attached the view model, because handle drops
     * actions before that.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) = super.onViewModelAttached(vm).also {
        setRouterDate()
    }

    /** Hands the meeting of the current intent (a new one arrives through onNewIntent) to the view model. */
    fun setRouterDate() {
        // Without extras nothing is sent.
        val params = activity.intent.extras?.toVariant() ?: return
        handle(JoinDefine.JoinFromNotification_kActionSetMeetingInfo, params.variant)
    }

    private fun handle(action: Int, params: Variant = Variant.NULLPTR) {
        // A click while no view model is attached is ignored.
        if (isViewModelAttached()) {
            viewModel.handle(action, params)
        }
    }

    @VMProperty(name = RProp.JoinFromNotificationVm_kPushTitle)
    fun onPushTitle(title: String) {
        binding.titleView.text = title
    }

    @VMProperty(name = RProp.JoinFromNotificationVm_kCameraOnDefault)
    fun onCameraOnDefault(on: Boolean) {
        // Setting isChecked here does not fire the click listener, so the default is not sent back
        // to the view model as a user change.
        binding.cbCamera.isChecked = on
    }

    @VMProperty(name = RProp.JoinFromNotificationVm_kMicOnDefault)
    fun onMicOnDefault(on: Boolean) {
        binding.cbMicrophone.isChecked = on
    }

    @VMProperty(name = RProp.JoinFromNotificationVm_kSpeakerOnDefault)
    fun onSpeakerOnDefault(on: Boolean) {
        binding.cbLoudspeaker.isChecked = on
    }

    @VMProperty(name = RProp.JoinFromNotificationVm_kDismissJoinView)
    fun onDismissJoinView() {
        // Finishing the host activity is how the prompt closes.
        activity.finish()
    }
}
