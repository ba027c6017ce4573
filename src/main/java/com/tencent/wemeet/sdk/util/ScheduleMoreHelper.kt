/*
 * Hides views for a while and brings them back on a more click. add records a view's current
 * visibility and hides it; onMoreClick reapplies each recorded value and forgets those views. Weak
 * keys let a hidden view be collected without being removed first.
 */
package com.tencent.wemeet.sdk.util

import android.view.View
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import java.util.WeakHashMap

object ScheduleMoreHelper {
    private val savedVisibilities = WeakHashMap<View, Boolean>()

    fun add(rescuedView: View) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, rescuedView.toString(), null, "ScheduleMoreHelper.kt", "add", 20)
        savedVisibilities[rescuedView] = ViewUtils.getVisibleState(rescuedView)

        ViewUtils.setVisibleState(rescuedView, false)
    }

    fun onMoreClick() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ScheduleMoreHelper.kt", "onMoreClick", 26)
        savedVisibilities.forEach { (view, visible) -> ViewUtils.setVisibleState(view, visible) }
        savedVisibilities.clear()
    }

    /**
     * Untracked views change at once. For hidden ones only the recorded value is updated, so the
     * change takes effect at onMoreClick.
     */
    fun onViewVisibleChanged(view: View, visible: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$view $visible", null, "ScheduleMoreHelper.kt", "onViewVisibleChanged", 34)
        if (!savedVisibilities.containsKey(view)) {
            ViewUtils.setVisibleState(view, visible)
        } else {
            savedVisibilities[view] = visible
        }
    }
}
