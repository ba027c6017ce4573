/*
 * Builds an NXViewFactory from a view builder and a binding builder.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.view.View

fun <T : View> createViewFactory(
    view: Context.() -> T,
    bindings: T.() -> NXContainerView,
): NXViewFactory = LambdaViewFactory(view, bindings)
