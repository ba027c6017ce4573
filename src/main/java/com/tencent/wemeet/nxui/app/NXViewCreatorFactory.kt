package com.tencent.wemeet.nxui.app

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXContext
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.NXViewFactory
import com.tencent.wemeet.sdk.appcommon.Variant
import java.util.WeakHashMap

/**
 * Lets a creator of a whole NXView (view plus bindings) stand in a view mapping, which takes an
 * NXViewFactory: the view's container is kept for createViewHolder and the NXView made with it is released,
 * since the mapping factory attaches its own NXView to the view.
 */
class NXViewCreatorFactory(
    private val creator: (Context, ViewGroup?) -> NXView<out View>
) : NXViewFactory {
    private val holders = WeakHashMap<View, NXContainerView>()

    override fun createView(context: Context, variant: Variant?): View {
        val nxView = creator(context, null)
        val view = nxView.view
        holders[view] = NXContext.of(view).getOrCreate<NXContainerView>(NXContainerView::class.java) {
            throw IllegalStateException("no bindings kept for $view")
        }
        nxView.release()
        return view
    }

    override fun createViewHolder(view: View): NXContainerView =
        holders.remove(view) ?: throw IllegalStateException("view not made by this factory: $view")
}
