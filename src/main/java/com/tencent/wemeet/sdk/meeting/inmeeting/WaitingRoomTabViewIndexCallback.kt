/*
 * A singleton usable wherever an (Int) -> Unit callback is expected; every invocation forwards the
 * tab index to onIndexSelected.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
internal object WaitingRoomTabViewIndexCallback : (Int) -> Unit {

    override fun invoke(index: Int) {
        onIndexSelected(index)
    }

    // Default handler: ignores the selected index
    fun onIndexSelected(index: Int) {
    }
}
