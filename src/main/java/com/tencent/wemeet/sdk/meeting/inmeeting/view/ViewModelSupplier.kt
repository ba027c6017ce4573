/*
 * Returns the toolbar's view model when one is attached; otherwise it logs a fault and returns
 * null. invoke delegates to getViewModelOrNull. The hang-up listeners call it before each event,
 * so events are dropped rather than sent to a detached view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

@WemeetModule(name = "app")
internal class ViewModelSupplier(val view: InMeetingToolbarView, val map: Variant.Map) : () -> StatefulViewModel? {
    override fun invoke(): StatefulViewModel? = getViewModelOrNull()

    fun getViewModelOrNull(): StatefulViewModel? {
        return if (view.isViewModelAttached()) {
            view.getViewModel()
        } else {
            WeMeetLog.fault("Log", "vm is destroyed while showing hangup dialog")
            null
        }
    }
}
