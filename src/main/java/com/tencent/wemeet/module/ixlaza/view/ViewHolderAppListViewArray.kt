/*
 * Gives a holder's four app header bindings as one list, in order from first to fourth.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import ixlaza.binding.AppHeaderBinding

internal class ViewHolderAppListViewArray(private val holder: HistoryMeetingInfoView.ViewHolderAppList) : () -> ArrayList<AppHeaderBinding> {
    /**
     * Each call builds a new list, where index 0 is appFirst and index 3 is appFourth.
     */
    override fun invoke() = arrayListOf(
        holder.binding.appFirst,
        holder.binding.appSecond,
        holder.binding.appThird,
        holder.binding.appFourth
    )
}
