/*
 * A member-list row on BaseUserInfoItemView: bindItem hands the whole item map to the base
 * bindUserInfo, and the base class draws the row from it. Once inflation finishes, three child
 * views that the base class exposes get click listeners, and each click sends a fixed action id to
 * the view model. Properties marked @VMProperty receive view-model pushes by numeric key and pass
 * them straight to the base class. AI summary state is drawn through the base
 * updateAiSummaryThought, and the user action list is not drawn by this row.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "member")
class InMeetingUserInfoItemView(ctx: Context, attrs: AttributeSet) : BaseUserInfoItemView(ctx, attrs),
    UserInfoItemContract {
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    override var userInfo: Variant.Map? = null

    init {
        // A selector drawable is a state list, so the row background follows its pressed and
        // selected states.
        setBackgroundResource(R.drawable.wm_member_list_item_selector)
    }

    private fun onAllowMultiDeviceClick(view: View) {
        // Sends a fixed action id with no payload; the clicked view is not used.
        viewModel.handle(372632739)
    }

    override val viewParams: Variant
        get() = super.viewParams

    override fun bindItem(item: Variant.Map) {
        bindUserInfo(item)
    }

    override fun onCompanyTipsPrepare() {
        viewModel.handle(465529241)
    }

    override fun onOrgInfoTipsShown() {
        viewModel.handle(54921957)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * The annotation ties this override to a view-model property id, so the id must match the one
     * the view model publishes.
     */
    @VMProperty(name = 640667540)
    override fun onAiSummaryThoughtStateChanged(map: Variant.Map) {
        super.onAiSummaryThoughtStateChanged(map)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children exist only after inflation, so listeners are attached here, and `?.` skips
        // any child the layout lacks.
        mAllowMultiDevice?.setOnClickListener { view -> onAllowMultiDeviceClick(view) }
        // Unlike the multi-device button, these two use the throttled listener variant, and each
        // tap sends its own fixed id.
        mCertificationInfoView?.setOnThrottleClickListener {
            viewModel.handle(186778139)
        }
        mIvAiSummaryThought?.setOnThrottleClickListener {
            viewModel.handle(575754052)
        }
    }

    override fun onStateChange(map: Variant.Map) {
        super.onStateChange(map)
    }

    override fun onStatelessInit(map: Variant.Map) {
        super.onStatelessInit(map)
    }

    @VMProperty(name = 1048536060)
    override fun onUserActionChanged(list: Variant.List) {
        super.onUserActionChanged(list)
    }

    @VMProperty(name = 524405160)
    override fun onUserInfoChanged(map: Variant.Map) {
        super.onUserInfoChanged(map)
    }

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun applyAiSummaryThought(params: Variant.Map) {
        // Drawing is left to the base updateAiSummaryThought;
        // InMeetingVirtualChildUserInfoItemView leaves this empty instead.
        updateAiSummaryThought(params)
    }

    override fun setUserIndexValue(primitive: Variant.Primitive) {
        super.setUserIndexValue(primitive)
    }

    override val viewModelType: Int
        get() = 573849520

    override fun setUserInfoMap(map: Variant.Map) {
        super.setUserInfoMap(map)
    }

    override fun applyUserActions(items: Variant.List) {
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }
}
