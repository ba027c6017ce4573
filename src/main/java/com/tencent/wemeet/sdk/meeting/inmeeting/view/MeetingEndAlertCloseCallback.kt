/*
 * Runs when the alert closes: it sends code 25 only if no button handler did, then clears the
 * shared flag and moduleView.actionSheet.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import kotlin.jvm.internal.Ref

internal class MeetingEndAlertCloseCallback(
    private val exitClicked: Ref.BooleanRef,
    private val moduleView: InMeetingToolbarModuleView,
) : Function0<Unit> {
    override fun invoke() {
        if (exitClicked.element.not()) {
            moduleView.getViewModelChecked()?.handle(25)
        }
        exitClicked.element = false
        moduleView.actionSheet = null
    }
}
