/*
 * Base view for a list of meeting-record entries driven by a view model. Bound properties push
 * data in, and the class keeps one map per entry. A full update rebuilds the list and calls
 * onListUpdated. Per-item updates address an entry by index, patch fields of the stored map, then
 * call onItemRemoved or onItemChanged. Out-of-range indexes are ignored without calling any hook,
 * so subclasses only ever receive valid indexes.
 */
package com.tencent.wemeet.module.beldalio.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "quick_record")
abstract class AbstractMeetingRecords @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Backing store for the entries. Every update method mutates it in place, and dataList hands
     * this same list to subclasses rather than a snapshot.
     */
    private val items = mutableListOf<Variant.Map>()
    protected val dataList: MutableList<Variant.Map> get() = items

    @VMProperty(name = 748713)
    fun bindUpdateUiData(data: Variant.Map) {
        // Cleared first, so a payload without data_list empties the list and onListUpdated then
        // sees size 0.
        items.clear()
        if (data.has("data_list")) {
            data["data_list"].asList().forEach {
                items.add(it.asMap().copy())
            }
        }
        // The list is fully rebuilt before the hook runs, and has_more is passed through unchanged
        // for subclasses to use.
        onListUpdated(data.getBoolean("has_more"))
    }

    abstract fun onListUpdated(hasMore: Boolean)

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 1010652)
    fun deleteItemInfo(data: Variant.Map) {
        val index = data["index"].asInt()
        // Removal shifts later entries down: removing index 2 from 5 entries leaves 4, and the old
        // index 3 becomes index 2.
        if (index >= 0 && index < items.size) {
            items.removeAt(index)
            onItemRemoved(index)
        }
    }

    abstract fun onItemRemoved(index: Int)

    @VMProperty(name = 877324)
    fun updateItemPermissionData(data: Variant.Map) {
        val index = data["index"].asInt()
        val permissionTip = data["permission_tip"].asString()
        if (index >= 0 && index < items.size) {
            // Only this one field is overwritten; the entry's other fields keep their values.
            items[index]["permission_tip"] = permissionTip
            onItemChanged(index)
        }
    }

    @VMProperty(name = 183017)
    fun updateTitle(data: Variant.Map) {
        // This payload uses different key names from the other updates, but the title is written
        // into the same record_title field of the entry.
        val index = data["MeetlogRecordContentUpdateTitleFields_kIntegerIndex"].asInt()
        val title = data["MeetlogRecordContentUpdateTitleFields_kStringTitle"].asString()
        if (index >= 0 && index < items.size) {
            items[index]["record_title"] = title
            onItemChanged(index)
        }
    }

    abstract fun onItemChanged(index: Int)

    @VMProperty(name = 644375)
    fun updateUpdateAccessStatus(data: Variant.Map) {
        val index = data["index"].asInt()
        // A missing field is written as its default rather than left unchanged. Omitting
        // access_type therefore resets it to 0, and omitting access_tip resets it to an empty
        // string.
        val accessTip = if (data.has("access_tip")) data["access_tip"].asString() else ""
        val accessType = if (data.has("access_type")) data["access_type"].asInt() else 0
        if (index >= 0 && index < items.size) {
            items[index]["access_tip"] = accessTip
            items[index]["access_type"] = accessType
            onItemChanged(index)
        }
    }

    @VMProperty(name = 232134)
    fun updateUpdateItemStatus(data: Variant.Map) {
        val index = data["index"].asInt()
        // Same reset rule as the access update: all three fields are written on every call, and
        // each one falls back to an empty string or 0 when absent.
        val recordBottomTitle = if (data.has("record_bottom_title")) data["record_bottom_title"].asString() else ""
        val recordStatus = if (data.has("record_status")) data["record_status"].asInt() else 0
        val recordStartTime = if (data.has("record_start_time")) data["record_start_time"].asString() else ""
        if (index >= 0 && index < items.size) {
            items[index]["record_bottom_title"] = recordBottomTitle
            items[index]["record_status"] = recordStatus
            items[index]["record_start_time"] = recordStartTime
            onItemChanged(index)
        }
    }
}
