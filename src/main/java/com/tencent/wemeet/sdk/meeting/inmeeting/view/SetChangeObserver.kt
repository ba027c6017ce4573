/*
 * Property delegate for a set of extension items that calls moduleView.updateBottomApps() after
 * every assignment, even one with an equal set. The initial value does not trigger the call.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SetChangeObserver(
        initialValue: Set<ExtensionViewItem>,
        private val moduleView: InMeetingToolbarModuleView
) : ObservableProperty<Set<ExtensionViewItem>>(initialValue) {
    override fun afterChange(
            property: KProperty<*>,
            oldValue: Set<ExtensionViewItem>,
            newValue: Set<ExtensionViewItem>
    ) {
        moduleView.updateBottomApps()
    }
}
