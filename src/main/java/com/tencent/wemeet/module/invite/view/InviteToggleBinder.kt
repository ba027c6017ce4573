package com.tencent.wemeet.module.invite.view

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleInviteOptionViewToggle

/**
 * Lets the toggle fold and expand the list text below it: folded, the list is hidden and the
 * toggle reads expandText; expanded, the list shows and the toggle reads foldText. Each tap flips
 * the state and then runs action. The list starts folded.
 */
internal fun ScheduleInviteOptionViewToggle.bindExpandToggle(
    listView: TextView,
    expandText: String,
    foldText: String,
    action: () -> Unit = EmptyAction
) {
    listView.visibility = View.GONE
    setToggleText(expandText)
    setToggleClickListener {
        val expanded = listView.visibility != View.VISIBLE
        listView.visibility = if (expanded) View.VISIBLE else View.GONE
        setToggleText(if (expanded) foldText else expandText)
        action()
    }
}
