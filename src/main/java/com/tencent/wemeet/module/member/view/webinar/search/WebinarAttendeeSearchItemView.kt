/*
 * Reuses the attendee item view for search results, changing the view-model type it reports and
 * replacing the menu step so that it only asks the controller to bind the item.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import app.listcontrol.WebinarMemberController
import com.tencent.wemeet.module.member.view.webinar.WebinarAttendeeItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class WebinarAttendeeSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebinarAttendeeItemView(context, attrs, defStyleAttr) {
    override val viewModelType: Int
        get() = 549381030

    /**
     * Unlike a menu display, this only forwards the index to the controller's item binding;
     * firstUserIndex is ignored.
     */
    override fun showMenu(controller: WebinarMemberController, index: Variant, firstUserIndex: Int) {
        controller.onItemBind(index)
    }
}
