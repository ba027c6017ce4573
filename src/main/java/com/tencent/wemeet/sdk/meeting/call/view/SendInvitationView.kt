/*
 * Shows an outgoing call invitation: the invitee's avatar, nickname and status text, a cancel
 * button, and an error toast that appears when a response text arrives. The view model supplies
 * initial values through onStatelessInit and later updates through the annotated property setters;
 * a cancel click is passed back to the view model once it is attached. Layout is switched by
 * orientation. onFinishInflate snapshots the container's constraints into two ConstraintSets, the
 * landscape set is then rewired on top of that snapshot, and onConfigurationChanged applies
 * whichever set matches the new orientation.
 */
package com.tencent.wemeet.sdk.meeting.call.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP

import app.binding2.SendInvitationBinding

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil

@WemeetModule("app")
class SendInvitationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Orientation when the view was built; compared with each new configuration so that
     * constraints are reapplied only on a real orientation change.
     */
    private var orientation = resources.configuration.orientation
    /**
     * Both sets start empty and are filled from the container in onFinishInflate, so applying one
     * before that would apply no constraints.
     */
    private var portraitConstraints: ConstraintSet? = ConstraintSet()
    private var landscapeConstraints: ConstraintSet? = ConstraintSet()

    /**
     * Inflates the layout and attaches it to this view, so every child is reachable through
     * binding from construction on.
     */
    private val binding: SendInvitationBinding =
        SendInvitationBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Rewires the cloned layout for landscape, centring the name, avatar and ripple vertically
     * with status and toast stacked below. Each call repeats the same connect calls on the same
     * set, so applying it again gives the same result.
     */
    private fun applyLandscapeConstraints() {
        landscapeConstraints?.apply {
            // 横屏时取消按钮固定在底部并水平居中
            connect(R.id.btnCancel, BOTTOM, R.id.invitation, BOTTOM, DimenUtil.getPixelSize(R.dimen.margin20))
            connect(R.id.btnCancel, LEFT, R.id.invitation, LEFT)
            connect(R.id.btnCancel, RIGHT, R.id.invitation, RIGHT)

            // 约束被邀请人名称居中
            connect(R.id.receiverName, TOP, R.id.invitation, TOP)
            connect(R.id.receiverName, BOTTOM, R.id.invitation, BOTTOM)
            connect(R.id.receiverName, LEFT, R.id.invitation, LEFT)
            connect(R.id.receiverName, RIGHT, R.id.invitation, RIGHT)

            // 约束头像布局
            clear(R.id.receiver)
            // The clear just above drops every constraint receiver had in the cloned layout, so
            // only these connections hold and its old links cannot conflict.
            connect(R.id.receiver, BOTTOM, R.id.receiverName, TOP)
            connect(R.id.receiver, LEFT, R.id.invitation, LEFT)
            connect(R.id.receiver, RIGHT, R.id.invitation, RIGHT)
            constrainWidth(R.id.receiver, ViewGroup.LayoutParams.WRAP_CONTENT)
            constrainHeight(R.id.receiver, ViewGroup.LayoutParams.WRAP_CONTENT)

            // 头像设置固定宽高，约束到 receiver 内部居中
            constrainWidth(R.id.receiverAvatar, DimenUtil.getPixelSize(R.dimen.invitation_avatar))
            constrainHeight(R.id.receiverAvatar, DimenUtil.getPixelSize(R.dimen.invitation_avatar))
            connect(R.id.receiverAvatar, TOP, R.id.receiver, TOP)
            connect(R.id.receiverAvatar, BOTTOM, R.id.receiver, BOTTOM)
            connect(R.id.receiverAvatar, LEFT, R.id.receiver, LEFT)
            connect(R.id.receiverAvatar, RIGHT, R.id.receiver, RIGHT)

            // 动画跟随头像
            constrainWidth(R.id.rippleView, DimenUtil.getPixelSize(R.dimen.invitation_avatar_anim))
            constrainHeight(R.id.rippleView, DimenUtil.getPixelSize(R.dimen.invitation_avatar_anim))
            connect(R.id.rippleView, TOP, R.id.receiver, TOP)
            connect(R.id.rippleView, BOTTOM, R.id.receiver, BOTTOM)
            connect(R.id.rippleView, LEFT, R.id.receiver, LEFT)
            connect(R.id.rippleView, RIGHT, R.id.receiver, RIGHT)

            //固定邀请文案的位置
            connect(R.id.invitationStatus, TOP, R.id.receiverName, BOTTOM, DimenUtil.getPixelSize(R.dimen.margin4))
            connect(R.id.invitationStatus, LEFT, R.id.invitation, LEFT)
            connect(R.id.invitationStatus, RIGHT, R.id.invitation, RIGHT)

            // 错误 toast 位于邀请文案下方
            clear(R.id.toast)
            // Toast is also cleared first, then hung below the status text with a margin2 gap and
            // centred horizontally.
            connect(R.id.toast, TOP, R.id.invitationStatus, BOTTOM, DimenUtil.getPixelSize(R.dimen.margin2))
            connect(R.id.toast, LEFT, R.id.invitation, LEFT)
            connect(R.id.toast, RIGHT, R.id.invitation, RIGHT)

            // Tying both top and bottom of the icon to the toast centres it vertically inside the
            // toast.
            connect(R.id.ivFail, LEFT, R.id.toast, LEFT)
            connect(R.id.ivFail, TOP, R.id.toast, TOP)
            connect(R.id.ivFail, BOTTOM, R.id.toast, BOTTOM)

            // The text follows the icon on its right with a margin8 gap and shares the toast's
            // vertical centre.
            connect(R.id.tvToast, LEFT, R.id.ivFail, RIGHT, DimenUtil.getPixelSize(R.dimen.margin8))
            connect(R.id.tvToast, TOP, R.id.toast, TOP)
            connect(R.id.tvToast, BOTTOM, R.id.toast, BOTTOM)

            // 应用到容器
            applyTo(binding.container)
        }
    }

    /**
     * Restores the constraints captured from the container in onFinishInflate, which undoes all
     * landscape rewiring.
     */
    private fun applyPortraitConstraints() {
        portraitConstraints?.let {
            it.applyTo(binding.container)
        }
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(258)
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)

        // Reads the initial values from a copy of the map rather than from the map passed in.
        val data = value.copy()
        // The default bitmap is set before setUser and refresh, so it is already in place when the
        // avatar is drawn.
        binding.receiverAvatar.setDefaultBitmapResources(BaseR.drawable.default_avatar_voip)
        binding.receiverAvatar.setUser(data)
        binding.receiverAvatar.refresh()
        binding.invitationStatus.text = data.getString("status_text")
        binding.cancelButton.text = data.getString("action_text")
        binding.cancelButton.isEnabled = data.getBoolean("action_enable")
        binding.receiverName.text = data.getString("nickname")
    }

    @Suppress("unused")
    @VMProperty(name = RProp.Calling_kStatusText)
    fun onBindSenderStatus(data: String) {
        binding.invitationStatus.text = data
    }

    @Suppress("unused")
    @VMProperty(name = RProp.Calling_kActionText)
    fun onBindCancelData(data: String) {
        binding.cancelButton.text = data
    }

    @Suppress("unused")
    @VMProperty(name = RProp.Calling_kActionEnable)
    fun onBindCancelAction(enable: Boolean) {
        binding.cancelButton.isEnabled = enable
    }

    @Suppress("unused")
    @VMProperty(name = RProp.Calling_kResponseText)
    fun onBindResponseText(content: String) {
        // An empty text is ignored, so it never hides a toast that is showing or restores the
        // button.
        if (content.isEmpty()) {
            return
        }
        // Once shown, the toast stays visible and the button keeps these colours; a later
        // action-enable update can re-enable the button, but nothing here resets its colours.
        binding.toast.visibility = View.VISIBLE
        binding.toastText.text = content
        binding.cancelButton.setBackgroundColor(Color.parseColor("#7D322E"))
        binding.cancelButton.setTextColor(Color.parseColor("#78817E"))
        binding.cancelButton.isEnabled = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a change of orientation does anything; the new value is stored even when it is
        // neither landscape nor portrait, and in that case no constraints are applied.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyLandscapeConstraints()
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                applyPortraitConstraints()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Both sets start from the same snapshot of the inflated layout; portrait reuses it as is,
        // while landscape changes it.
        portraitConstraints?.clone(binding.container)

        landscapeConstraints?.clone(binding.container)

        // apply landscape constraints if currently in landscape
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeConstraints()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The listener is set only once a view model is attached, so each throttled click reaches
        // a view model that exists.
        binding.cancelButton.setOnThrottleClickListener {
            getViewModel().handle(0)
        }
    }
}
