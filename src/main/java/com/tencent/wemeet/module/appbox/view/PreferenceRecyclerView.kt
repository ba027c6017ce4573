/*
 * Shows the preference list as a vertical RecyclerView bound to a view model. The view model
 * pushes grouped data into onBindPreferenceList, which flattens each group into an optional header
 * row plus parsed items and hands the ordered group map to the adapter. Taps and switch changes
 * come back through each holder's callback and go to the view model under a handler id chosen by
 * cell type. While a view model is attached, the view listens on the event dispatcher and forwards
 * PermissionStateEvent to the view model as well.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.appbox.activity.OpenAppPreferenceSettingActivity
import com.tencent.wemeet.module.appbox.activity.PermissionStateEvent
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
import events.EventDispatcher
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "appbox")
class PreferenceRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * The adapter builds holders through this factory. Each holder's action sends the item to the
     * view model as a variant map; cellType 0 and 1 use different handler ids, and any other cell
     * type does nothing.
     */
    private val mAdapter = PreferenceAdapter({ itemView ->
        PreferenceItemViewHolder(itemView) {
            when (it.cellType) {
                0 -> {
                    getViewModel().handle(53051862, it.toVariantMap())
                }

                1 -> {
                    getViewModel().handle(834609460, it.toVariantMap())
                }

                else -> {}
            }
        }
    })

    init {
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
        // With no item animator, rebinding a row after a state change is not animated.
        itemAnimator = null
    }

    /**
     * Returns null for anything it cannot turn into a row, and the caller drops those nulls. The
     * header check runs first, so a map with is_title true needs no cell_type. For example,
     * {cell_type:1, name, state, business_type} becomes a switch row, while the same map without
     * business_type logs and yields null.
     */
    private fun parsePreferenceItem(groupId: Int, item: Variant.Map): PreferenceItem? {
        if (item.has("is_title") && item.getBoolean("is_title")) {
            return PreferenceItem(
                groupId = groupId,
                isTitle = true,
                name = if (item.has("group_title")) item["group_title"].asString() else ""
            )
        }
        // Items without cell_type, or with a cell_type other than 0 or 1, are dropped without a
        // log.
        if (!item.has("cell_type")) {
            return null
        }
        when (item.getInt("cell_type")) {
            0 -> {
                if (!item.has("name") || !item.has("type") || !item.has("code") || !item.has("in_use_status") || !item.has(
                        "state"
                    )
                    || !item.has("state_desc")
                ) {
                    LoggerHolder.log(
                        1, LogTag.DEFAULT.name, "preference item data invalid", null,
                        "PreferenceRecyclerView.kt", "parsePreferenceItem", 129
                    )
                    return null
                }
                return PreferenceItem(
                    groupId = groupId,
                    isTitle = false,
                    name = item.getString("name"),
                    type = item.getInt("type"),
                    code = item.getString("code"),
                    inUseStatus = item.getInt("in_use_status"),
                    state = item.getInt("state"),
                    stateDesc = item.getString("state_desc"),
                    cellType = 0
                )
            }

            1 -> {

                if (!item.has("name") || !item.has("state") || !item.has(
                        "business_type"
                    )
                ) {
                    LoggerHolder.log(
                        1, LogTag.DEFAULT.name, "preference item data invalid", null,
                        "PreferenceRecyclerView.kt", "parsePreferenceItem", 147
                    )
                    return null
                }

                return PreferenceItem(
                    groupId = groupId,
                    isTitle = false,
                    name = item.getString("name"),
                    state = item.getInt("state"),
                    cellType = 1,
                    switchBusinessType = item.getInt("business_type")
                )
            }

            else -> return null
        }
    }

    @VMProperty(name = 825804499)
    fun onBindPreferenceList(params: Variant.List) {
        val activity = getActivity()
        if (activity is OpenAppPreferenceSettingActivity) {
            // The empty state is cleared before parsing, so it stays cleared even if the bind is
            // abandoned below.
            activity.updateEmptyState(false)
        }
        // LinkedHashMap keeps groups in arrival order. A repeated group_id replaces the earlier
        // group's list but keeps its original position.
        val permissionGroupMap = LinkedHashMap<Int, List<PreferenceItem>>()
        // For example, the group {group_id:3, group_title:"A", list:[a, b]} becomes [header map,
        // a, b]. The header then passes through parsePreferenceItem's is_title branch with the
        // same group_id and title. A group without group_title gets no header row.
        for (i in params) {
            val group = i.asMap()
            val list = ArrayList<Variant>()
            val groupId = group["group_id"].asInt()
            val title = if (group.has("group_title")) group["group_title"].asString() else null
            title?.let {
                list.add(
                    Variant.CREATOR.ofMap(
                        "group_id" to groupId,
                        "group_title" to it,
                        "is_title" to true
                    ).variant
                )
            }
            val result = group["list"].asList()
            // A single group with an empty list abandons the whole bind: the adapter is not
            // updated and keeps its previous groups.
            if (result.sizeDeprecated() <= 0) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "invalid permission list", null,
                    "PreferenceRecyclerView.kt", "onBindPreferenceList", 91
                )
                return
            }
            list.addAll(group["list"].asList())

            val permissionList = ArrayList(list.mapNotNull {
                @Suppress("UnsafeCast")
                parsePreferenceItem(groupId, it.asMap())
            })
            permissionGroupMap[groupId] = permissionList
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "the group map is: $permissionGroupMap", null,
            "PreferenceRecyclerView.kt", "onBindPreferenceList", 98
        )
        mAdapter.setGroupMap(permissionGroupMap)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionStateSelect(event: PermissionStateEvent) {
        // Events arrive on the main thread. The view model call is launched in the view model
        // scope with the event's params passed unchanged.
        getViewModelScope().launch {
            getViewModel().handle(622160379, event.params)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // This guard keeps a repeated attach from registering the view twice.
        if (!EventDispatcher.getInstance().isRegistered(this)) {
            EventDispatcher.getInstance().register(this)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Unregistering on detach stops events from reaching a view that has no view model.
        EventDispatcher.getInstance().unregister(this)
    }

    @VMProperty(name = 61477644)
    fun setEmptyView(params: Variant.Map) {
        // Missing content gives an empty hint. The empty state is shown only when the host is
        // OpenAppPreferenceSettingActivity.
        val hint = if (params.has("content")) params.getString("content") else ""
        val activity = getActivity()
        if (activity is OpenAppPreferenceSettingActivity) {
            activity.updateEmptyState(true, hint)
        }
    }

    override val viewModelType: Int
        get() = 661450707
}
