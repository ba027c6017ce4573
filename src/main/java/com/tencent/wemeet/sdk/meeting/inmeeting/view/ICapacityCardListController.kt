package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment

/**
 * What the meeting screen offers its views for the capacity card sheet: show the given cards and
 * report the choice to the listener.
 */
interface ICapacityCardListController {
    fun showCardList(items: Variant.List, listener: CapacityCardListFragment.CardListListener)
}
