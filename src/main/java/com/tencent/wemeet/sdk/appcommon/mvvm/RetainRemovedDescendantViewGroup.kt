/*
 * The default getters cast this, so an implementer that is not a ViewGroup throws
 * ClassCastException on access.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import android.view.ViewGroup

/**
 * 将保留脱离的视图的 ViewGroup 升级为此
 */
public interface RetainRemovedDescendantViewGroup {
    public val asViewGroup: ViewGroup get() = (this as ViewGroup)
    public val detachedDescendantViewOwner: View get() = (this as View)
}

internal fun RetainRemovedDescendantViewGroup.removeViewPermanently(view: View) {
    asViewGroup.removeView(view)
}
