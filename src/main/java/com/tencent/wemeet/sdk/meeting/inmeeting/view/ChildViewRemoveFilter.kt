/*
 * Predicate that matches an item only when its view is the same instance (===) as the given child
 * item's view.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem

internal class ChildViewRemoveFilter(
        private val childItem: ExtensionViewItem
) : (ExtensionViewItem) -> Boolean {
    override fun invoke(it: ExtensionViewItem): Boolean = (it.view === childItem.view)
}
