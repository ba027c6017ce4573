/*
 * Adapts two lambdas to NXViewFactory: createView builds the view from a Context, and
 * createViewHolder wraps that view in its NXContainerView binding. The cast in createViewHolder
 * relies on the factory's own view being passed back.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

internal class LambdaViewFactory<T : View>(
    private val viewFactory: (Context) -> T,
    private val bindingFactory: (T) -> NXContainerView,
) : NXViewFactory {

    override fun createView(context: Context, variant: Variant?): View {
        return viewFactory(context)
    }

    override fun createViewHolder(view: View): NXContainerView {
        // The view handed in is the one created by viewFactory.
        @Suppress("UNCHECKED_CAST")
        return bindingFactory(view as T)
    }
}
