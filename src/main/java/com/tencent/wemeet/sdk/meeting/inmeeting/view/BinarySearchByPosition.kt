/*
 * Comparison function for List.binarySearch: it returns the item's position compared with the
 * fixed key, negative when the position is smaller.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import kotlin.comparisons.compareValues

class BinarySearchByPosition(private val key: Comparable<Int>) : ((ExtensionViewItem) -> Int) {
    override fun invoke(it: ExtensionViewItem): Int = compareValues(it.properties.position, key)
}
