/*
 * On a tab change, reads the chosen meeting's indicator_list and asks the view model to display
 * the range from 0 to its size, then refreshes that tab's page adapter.
 */
package com.tencent.wemeet.module.valvaza.view

import com.tencent.wemeet.module.meetingdashboard.view.ValvaZaView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.delay

//tab切换，更新指标数据，对应adapter的item
internal suspend fun ValvaZaView.updateSelectTab(
    arrayMeetingInfoList: Variant.List,
    selectedPosition: Int,
) {
    // selectedPosition must index arrayMeetingInfoList; for example, five indicators give
    // StartIndex 0 and EndIndex 5.
    val indicatorItemList =
    arrayMeetingInfoList[selectedPosition].asMap()["indicator_list"].asList()
    Variant.CREATOR.ofMap(
        "ValvaZaDisplayIndicatorsFields_kIntegerTabIndex" to selectedPosition,
        "ValvaZaDisplayIndicatorsFields_kIntegerStartIndex" to 0,
        "ValvaZaDisplayIndicatorsFields_kIntegerEndIndex" to indicatorItemList.sizeDeprecated(),
    ).also { data ->
        viewModel.handle(
            414771,
            data
        )
        // Suspends the caller for 100 ms, so the refresh runs after the handler call.
        delay(100)
        //更新指标
        pagerAdapter?.getItem(selectedPosition)?.refreshAdapter()
    }
}
