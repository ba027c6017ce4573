/*
 * Lets a view model open a WeChat mini program and hear back when WeChat answers. When the view
 * model pushes the mini program property, the view sets a flag and sends the request. A WeChat
 * callback is registered only while a view model is attached. When a mini program response arrives
 * after this view's own request, the callback calls viewModel.handle(2). The flag is kept across
 * instance-state save and restore.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile.push

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.WechatSdk

@WemeetModule(name = "app")
class PushMsgDialogView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    companion object {

        const val PROP_GO_TO_MINI_PROGRAM = RProp.FaceRecognitionVm_kToMiniProgram
    }

    /**
     * Set before each mini program request. Only responses that follow this view's own request
     * reach the view model.
     */
    private var toMiniProgram = false

    private var wechatCallback = object : WechatSdk.WechatRespWrapperCallback() {
        override fun onResult(errCode: Int, subErrCode: Int, errStr: String, extMsg: String) {
            // Drops responses that are not mini program responses, responses that come before any
            // request from this view, and responses that come after detach.
            if (WechatSdk.isMiniProgramResp(errCode) && toMiniProgram && isViewModelAttached()) {
                viewModel.handle(2)
            }
        }
    }

    override val viewModelType: Int get() {
        return 96
    }

    @VMProperty(name = PROP_GO_TO_MINI_PROGRAM)
    fun onGoToMiniProgram(data: Variant.Map) {
        // Set before sending, so the callback already sees it when WeChat answers.
        toMiniProgram = true
        WechatSdk.sendMiniProgramReq(
            context,
            data.getString("url"),
            data.getBoolean("is_debug")
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle here is this view's own saved state, which the parent cannot read, so the
        // parent gets the empty state instead.
        super.onRestoreInstanceState(if (state is Bundle) AbsSavedState.EMPTY_STATE else state)
        if (state != null && state is Bundle) {
            toMiniProgram = state.getBoolean("extra_to_mini_program")
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        // The returned Bundle holds just the flag, under the same key that onRestoreInstanceState
        // reads back.
        return bundleOf("extra_to_mini_program" to toMiniProgram)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // Paired with the removal in onViewModelDetached, so the callback is registered only while
        // viewModel can be used.
        WechatSdk.addRespWrapperCallback(wechatCallback)
    }

    override fun onViewModelDetached() {
        super<MVVMView>.onViewModelDetached()
        WechatSdk.removeRespWrapperCallback(wechatCallback)
    }

}
