/*
 * Shows permission groups from the view model as one flat list and sends user actions on those
 * rows back to the view model. onBindPermissionList turns each group into an optional title row
 * followed by its items and gives the result, keyed by group id, to the adapter. It also clears
 * the host activity's empty state, which setEmptyView turns on with a message. The view is
 * registered for dispatched events only while a view model is attached, and relays state-selection
 * events to the view model.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.appbox.activity.OpenAppPermissionSettingActivity
import com.tencent.wemeet.module.appbox.activity.PermissionStateEvent as PermissionStateSelectEvent
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import events.EventDispatcher as EventBusUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(
    name = "appbox",
)
class PermissionsRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    androidx.recyclerview.widget.RecyclerView(context, attrs), MVVMView<StatefulViewModel> {
    /**
     * Each holder gets a callback that forwards its argument straight to the view model's handler.
     */
    private val mAdapter: PermissionsAdapter = PermissionsAdapter({ itemView ->
        PermissionItemHolder(itemView) { getViewModel().handle(927427714, it) }
    })
    init {
        setAdapter(mAdapter)
        layoutManager = LinearLayoutManager(context)
        // With no item animator, rebinding the list redraws rows without change animations.
        itemAnimator = null
    }

    private fun createPermissionItem(group_id: Int, item: Variant.Map) : PermissionItem {
        // 分组标题行
        if (item.has("is_title") && item.getBoolean("is_title")) {
            val title = if (item.has("group_title")) item["group_title"].asString() else ""
            // A title row only carries the group id and title text; every item field is zero or
            // null.
            return PermissionItem(group_id, true, 0, title, 0, null, 0, 0, null)
        } else {
            return PermissionItem(
                group_id, false, 0,
                item.getString("name"),
                item.getInt("type"), item.getString("code"),
                item.getInt("in_use_status"), item.getInt("state"), item.getString("state_desc"),
            )
        }
    }

    @VMProperty(name = 897450586)
    fun onBindPermissionList(params: Variant.List) {
        (getActivity() as? OpenAppPermissionSettingActivity)?.updateEmptyState(false)
        // The map keeps insertion order, so groups appear in the order received; a repeated
        // group_id replaces the earlier group's rows but keeps its position.
        val groups = mutableMapOf<Int, ArrayList<PermissionItem>>()
        params.forEach {
            val group = it.asMap()
            val items = mutableListOf<Variant>()
            val group_id = group["group_id"].asInt()
            val title: String? = if (group.has("group_title")) group["group_title"].asString() else null
            // The synthetic title map is built so it can go through createPermissionItem like a
            // real item and land first in the group.
            if (title != null) {
                items.add(Variant.ofMap(
                    "group_id" to group_id,
                    "group_title" to title,
                    "is_title" to true,
                ).variant)
            }
            // A group with an empty list stops the whole bind: nothing reaches the adapter, so the
            // previously shown rows stay, though the empty state was already cleared.
            if (group["list"].asList().sizeDeprecated() > 0) {
                items.addAll(group["list"].asList())
                groups.put(group_id, ArrayList(items.map { mp -> createPermissionItem(group_id, mp.asMap()) }))
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid permission list", null,
                    "PermissionsRecyclerView.kt", "onBindPermissionList", 81)
                return
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "the group map is: $groups", null,
            "PermissionsRecyclerView.kt", "onBindPermissionList", 89)
        mAdapter.setData(groups)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionStateSelect(event: PermissionStateSelectEvent) {
        // The handler call runs inside the view model's coroutine scope, not directly in the
        // main-thread subscriber.
        getViewModelScope().launch {
            getViewModel().handle(1010130869, event.params)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // The check stops a repeated attach from registering the same subscriber twice.
        if (!EventBusUtil.getDefault().isRegistered(this)) {
            EventBusUtil.getDefault().register(this)
        }
    }

    override fun onViewModelDetached() {
        super<MVVMView>.onViewModelDetached()
        EventBusUtil.getDefault().unregister(this)
    }

    @VMProperty(name = 578031397)
    fun setEmptyView(params: Variant.Map) {
        // With no content key, the empty view is shown with an empty message.
        val content = if (params.has("content")) params.getString("content") else ""
        (getActivity() as? OpenAppPermissionSettingActivity)?.updateEmptyState(true, content)
    }

    override val viewModelType: Int
        get() = 992763481

}
