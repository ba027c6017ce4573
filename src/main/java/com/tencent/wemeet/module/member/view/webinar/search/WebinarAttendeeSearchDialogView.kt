/*
 * Extends the attendee dialog view and overrides only the view-model type it reports, so the
 * framework binds this dialog to that view model while all layout and behaviour come from the base
 * class.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.member.view.WebinarAttendeeDialogView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class WebinarAttendeeSearchDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebinarAttendeeDialogView(context, attrs, defStyleAttr) {

    override val viewModelType: Int
        get() = 549381030
}
