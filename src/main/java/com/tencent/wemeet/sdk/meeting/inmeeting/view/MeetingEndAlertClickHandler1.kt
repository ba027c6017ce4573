/*
 * Action sheet button handler that acts on the first click only: it passes the item map to the
 * view model with code 25, then code 24, and calls onLayoutPrepared.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import kotlin.jvm.internal.Ref

internal class MeetingEndAlertClickHandler1(
    private val exitClicked: Ref.BooleanRef,
    private val item: Variant.Map,
    private val moduleView: InMeetingToolbarModuleView,
) : (View?, Int, ActionSheetInterface.ButtonConfig?) -> Unit {
    override fun invoke(view: View?, position: Int, buttonConfig: ActionSheetInterface.ButtonConfig?) {
        if (exitClicked.element.not()) {
            moduleView.getViewModelChecked()?.handle(
                25,
                item
            )
            moduleView.getViewModelChecked()?.handle(
                24, item
            )
            moduleView.onLayoutPrepared()
            // Setting the shared flag blocks repeat clicks and makes MeetingEndAlertCloseCallback
            // skip its own code-25 call; that callback resets the flag.
            exitClicked.element = true
        }
    }
}
