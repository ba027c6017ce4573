/*
 * A member-list row for a virtual group user. It binds user info through the base item view and
 * turns the child user list pushed by the view model into maps for an embedded list view. Clicks
 * and the primary and secondary actions go back to the view model as handle calls. The embedded
 * list is looked up only in onViewModelAttached, so list updates have no effect while it is still
 * null.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.InMeetingVirtualChildUserListView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "member")
class InMeetingVirtualGroupUserInfoItemView constructor(
    ctx: Context,
    attrs: AttributeSet
) : BaseUserInfoItemView(ctx, attrs), UserInfoItemContract {

    override val viewModelType = 191392885

    /**
     * Holds the copy stored by onUserInfoChanged in UserInfoItemContract and stays null until the
     * first user info update.
     */
    override var userInfo: Variant.Map? = null

    private var userListView: InMeetingVirtualChildUserListView? = null

    init {
        setBackgroundResource(R.drawable.wm_member_list_item_selector)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The safe call leaves the click unwired when the base view has no mAllowMultiDevice
        // child.
        mAllowMultiDevice?.setOnClickListener {
            viewModel.handle(372632739)
        }
    }

    @VMProperty(name = 392458455)
    fun onUpdateVirtualUserList(newValue: Variant.List) {
        // The loop works on a copy of the incoming list, and each map entry is copied again before
        // it reaches the list view.
        val list = newValue.copy()
        val items = ArrayList<Variant.Map>()
        for (i in 0 until list.sizeDeprecated()) {
            val data = list.get(i)
            // Integer entries only carry the index of the user
            items.add(
                if (data.type() == 3) {
                    // For example, an integer entry 4 becomes a map whose only key is index,
                    // holding 4.
                    Variant.ofMap("index" to data.asInteger())
                } else {
                    data.asMap().copy()
                }
            )
        }
        userListView?.setUserList(items)
    }

    override fun bindItem(item: Variant.Map) {
        bindUserInfo(item)
    }

    /**
     * This row ignores AI summary and user action updates that the contract routes here.
     */
    override fun applyAiSummaryThought(params: Variant.Map) {
    }

    override fun applyUserActions(items: Variant.List) {
    }

    fun onPrimaryAction() {
        viewModel.handle(465529241)
    }

    fun onSecondaryAction() {
        viewModel.handle(54921957)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        userListView = findViewById(R.id.virtual_user_list)
    }
}
