/*
 * Button handler that runs the same steps as MeetingEndAlertClickHandler1: codes 25 and 24 with
 * the item map, then onLayoutPrepared, guarded by the shared exitClicked flag.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import kotlin.jvm.internal.Ref

internal class MeetingEndAlertClickHandler2(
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
            // Marked after the calls so later clicks do nothing and the close callback does not
            // send code 25 a second time.
            exitClicked.element = true
        }
    }
}
