package com.tencent.wemeet.module.appbox.activity

import android.content.res.Resources

/**
 * A host page whose sheet can be expanded, collapsed, hidden or closed for a refresh of the app
 * box.
 */
interface AppboxExpansionView {
    fun getCurrentTheme(): Resources.Theme

    fun setExpansionState(state: ExpansionState)

    fun refreshAppbox()

    fun hideExpansion()
}
