/*
 * Creates NXViews by looking up the NXViewFactory registered for each view type, and reuses views
 * from ViewPoolManager when the type has a pool. Pooled views are built inside a
 * MutableContextWrapper. On reuse their base context is switched to the caller's, and on release
 * it is switched to the Application.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.Variant
import view.pool.ViewPoolManager

internal class NXViewMappingFactory : NXViewCreator {
  class NoSuchNXViewException(viewType: String) : RuntimeException("view type = $viewType")

  private val viewMap = HashMap<String, NXViewFactory>()

  /**
   * Unregistered types throw NoSuchNXViewException, and parent is not used.
   */
  override fun createView(context: Context, viewType: String, parent: ViewGroup?, params: Variant): NXView<*> {
    viewMap[viewType]?.let {
      val view = createView(it, context, viewType, params)
      val viewHolder = it.createViewHolder(view)
      // onAttach runs on every creation, including for views reused from a pool.
      viewHolder.onAttach()
      return NXView(context, view, viewHolder)
    }

    throw NoSuchNXViewException(viewType)
  }

  override fun bindView(view: View, viewType: String, nxView: NXView<*>) {
    // A view taken back by the pool is detached from the current context.
    if (ViewPoolManager.releaseView(viewType, view)) {
      // Pointing the wrapper at the Application stops an idle pooled view from keeping the
      // previous caller's context.
      val context = view.context as MutableContextWrapper
      context.baseContext = NXRuntime.application
    }
  }

  private fun createView(creator: NXViewFactory, context: Context, type: String, params: Variant?): View {
    val pool = ViewPoolManager.getPool(type)
    if (pool == null) {
      // non-reusable view
      return creator.createView(context, params)
    }

    // When the pool has nothing, a fresh view is created below.
    val view = pool.acquire()
    if (view != null) {
      // reusable view
      (view.context as MutableContextWrapper).baseContext = context;
      return view;
    }

    // Wrapped so that a later reuse or release can swap its base context.
    return creator.createView(MutableContextWrapper(context), params)
  }

  fun registerMapping(mapping: ViewMappingProvider) {
    mapping.viewMapping.forEach {
      // A duplicate type throws IllegalArgumentException, and entries from the same mapping
      // already copied before it stay registered.
      require(viewMap[it.key] == null) {
        "view type already registered: ${it.key}, createor = ${it.value}"
      }
      viewMap[it.key as String] = it.value as NXViewFactory
    }
  }
}
