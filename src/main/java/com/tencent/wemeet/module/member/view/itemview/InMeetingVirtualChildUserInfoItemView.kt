/*
 * A member-list row on BaseUserInfoItemView that binds through the base bindUserInfo and sends
 * only the multi-device click to the view model. Unlike InMeetingUserInfoItemView, it attaches no
 * certification or AI-summary listeners, and it draws neither the AI summary state nor the user
 * action list. Property pushes marked @VMProperty and the lifecycle callbacks go straight to the
 * base class. viewModelType gives this row its own view-model type id.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "member")
class InMeetingVirtualChildUserInfoItemView(ctx: Context, attrs: AttributeSet) : BaseUserInfoItemView(ctx, attrs),
    UserInfoItemContract {
    override var userInfo: Variant.Map? = null

    init {
        // The selector background follows the row's pressed and selected states, the same as the
        // in-meeting row.
        setBackgroundResource(R.drawable.wm_member_list_item_selector)
    }

    private fun onAllowMultiDeviceClick(view: View) {
        // Sends the same fixed action id as InMeetingUserInfoItemView's multi-device click, with
        // no payload.
        viewModel.handle(372632739)
    }

    override val viewParams: Variant
        get() = super.viewParams

    override fun bindItem(item: Variant.Map) {
        // All field binding is done by the base class from the item map.
        bindUserInfo(item)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * The property id here matches the one the other item views use for AI summary state.
     */
    @VMProperty(name = 640667540)
    override fun onAiSummaryThoughtStateChanged(map: Variant.Map) {
        super.onAiSummaryThoughtStateChanged(map)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the multi-device child is wired; `?.` skips it when the layout has none.
        mAllowMultiDevice?.setOnClickListener { view -> onAllowMultiDeviceClick(view) }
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

    /**
     * Pushed AI summary state is accepted but not drawn, whereas InMeetingUserInfoItemView draws
     * it.
     */
    override fun applyAiSummaryThought(params: Variant.Map) {
    }

    override fun setUserIndexValue(primitive: Variant.Primitive) {
        super.setUserIndexValue(primitive)
    }

    /**
     * This row's own view-model type id, distinct from the ids of the two other item views.
     */
    override val viewModelType: Int
        get() = 625700767

    override fun setUserInfoMap(map: Variant.Map) {
        super.setUserInfoMap(map)
    }

    /**
     * An action list pushed to this row changes nothing on screen.
     */
    override fun applyUserActions(items: Variant.List) {
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }
}
