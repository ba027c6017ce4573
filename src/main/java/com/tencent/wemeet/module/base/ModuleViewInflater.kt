/*
 * Inflates the view registered under a name in ModuleViewRegistry by pointing the given ViewStub
 * at its layout id; an unregistered name throws IllegalArgumentException.
 */
package com.tencent.wemeet.module.base

import android.content.Context
import android.view.View
import android.view.ViewStub

object ModuleViewInflater {

    fun inflateView(context: Context, viewStub: ViewStub, viewName: String): View {
        val viewId = ModuleViewRegistry.getViewId(viewName)
            ?: throw IllegalArgumentException("ModuleView#$viewName not found")
        viewStub.layoutResource = viewId
        return viewStub.inflate()
    }
}
