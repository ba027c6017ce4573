package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class NXViewPropertyBindings(view: View) : NXContainerView(view) {
  abstract fun getProperties(): Map<String, NXViewVariantBinder>
  open val eventMap: Map<String, NXEventBinder<*>> = emptyMap()

  /**
   * Event bindings are cached per subclass type, so all instances of one class share one eventMap.
   */
  private fun eventBindings(view: View) = NXContext.of(view).getOrCreateEventBinding(this::class.java) {
    NXEventBindings(eventMap)
  }

  override fun applyProperty(property: String, value: Variant): Boolean {
    // Unknown properties return false so the caller can try other handlers.
    val binder = getProperties()[property] ?: return false

    try {
      binder.bindVariant(wrappedView, value)
    } catch (e: Throwable) {
      val tag = LogTag.DEFAULT
      LoggerHolder.log(3, tag.name, "property: $property, view: $wrappedView, value: $value", e, "NXViewPropertyBindings.kt", "applyProperty", 78)
      throw e
    }

    return true
  }

  override fun handleEvent(event: NXEvent, eventDispatcher: NXContainerView.EventDispatcher): Boolean {
    return eventBindings(wrappedView).dispatch(wrappedView, event, eventDispatcher)
  }

  override fun canHandle(event: NXEvent): Boolean {
    return eventBindings(wrappedView).cancel(wrappedView, event)
  }

  protected fun refreshView() {
    NXViewHelpers.requireNXView(wrappedView).requestContentUpdate()
  }

  protected fun handleNativeEvent(subscribeId: Long): Boolean {
    return eventBindings(wrappedView).cancelById(wrappedView, subscribeId)
  }

  override fun onAttach() {
    super.onAttach()
  }

  override fun onDetach() {
    super.onDetach()
  }
}
