/*
 * Shows permission groups as one flat list, each row bound by a holder from the given creator.
 */
package com.tencent.wemeet.module.appbox.view

import android.view.View
import com.tencent.wemeet.module.appbox.R

/** Adapter of PermissionsRecyclerView: each row a wm_appbox_permission_setting_item. */
class PermissionsAdapter(viewHolderCreator: (View) -> PermissionItemHolder) :
    GroupedRowsAdapter<PermissionItem, PermissionItemHolder>(R.layout.wm_appbox_permission_setting_item, viewHolderCreator) {
    /**
     * Replaces all rows; groups follow the map's iteration order.
     */
    fun setData(groupMap: Map<Int, List<PermissionItem>>) = setGroups(groupMap)
}
