/*
 * Base class for binding a View's properties and events to NXUI messages. handleMessage looks up
 * the named property in getProperties and applies the value with the binder kind it finds; it logs
 * and rethrows any failure. Events go through an NXEventBindings built from eventMap and cached in
 * the view's NXContext, with one per concrete subclass.
 */
package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class NXViewPropertyBindings<V : View>(val view: V) : NXContainerView(view) {
  /** Values are NXViewVariantBinder or PropertyBinding of V; both kinds are applied. */
  abstract fun getProperties(): Map<String, Any>
  open val eventMap: Map<Long, (V, NXContainerView.EventDispatcher) -> ViewEventHandler> = emptyMap()

  /**
   * Keyed by this::class.java, so eventMap is read only when a subclass's bindings are first
   * created for that NXContext.
   */
  private fun eventBindings(view: View) = NXContext.of(view).getOrCreateEventBinding<V>(this::class.java) {
    NXEventBindings(eventMap)
  }

  override fun handleMessage(property: String, value: Variant): Boolean {
    // An unknown property returns false, so the caller can tell that nothing was applied.
    val binder = getProperties()[property] ?: return false

    try {
      @Suppress("UNCHECKED_CAST")
      if (binder is PropertyBinding<*>) (binder as PropertyBinding<V>).apply(view, value)
      else (binder as NXViewVariantBinder).bindVariant(wrappedView, value)
    } catch (e: Throwable) {
      val tag = LogTag.DEFAULT
      LoggerHolder.log(3, tag.name, "property: $property, view: $wrappedView, value: $value", e, "NXViewPropertyBindings.kt", "applyProperty", 78)
      // Rethrown after logging so that the caller still sees the failure.
      throw e
    }

    return true
  }

  override fun handleEvent(event: NXEvent, eventDispatcher: NXContainerView.EventDispatcher): Boolean {
    return eventBindings(wrappedView).dispatch(view, event, eventDispatcher)
  }

  override fun canHandle(event: NXEvent): Boolean {
    return eventBindings(wrappedView).cancel(view, event)
  }

  protected fun refreshView() {
    // Goes through the owning NXView's content update instead of invalidating the View directly.
    NXViewHelpers.requireNXView(wrappedView).requestContentUpdate()
  }

  protected fun handleNativeEvent(subscribeId: Long): Boolean {
    return eventBindings(wrappedView).cancelById(view, subscribeId)
  }

  override fun onAttach() {
    super.onAttach()
  }

  override fun onDetach() {
    super.onDetach()
  }
}
