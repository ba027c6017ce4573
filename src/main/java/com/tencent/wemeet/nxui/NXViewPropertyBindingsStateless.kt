/*
 * Maps property names to setters, parent-property names to parent-aware setters, and event ids to
 * handler factories, all supplied by subclasses. Each apply method looks up the name and returns
 * false when it has no entry. Event bindings are cached per view and per bindings class through
 * ViewBindingsStore, and are built on the first applyEvent or notifyEvent call for that view.
 */
package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.nxui.NXContainerView.EventDispatcher
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * 无状态的属性绑定，所有的属性设置都是无状态的，即不会读取已有的属性来做特殊逻辑
 * **/
abstract class NXViewPropertyBindingsStateless<V : View> : NXViewBindings<V> {

    /**
     * A name missing from this map makes applyProperty return false without touching the view.
     */
    abstract val propertyBindings: Map<String, PropertyBinding<V>>

    open val parentPropertyBindings: Map<String, ParentPropertyBinding<View, V>> = mapOf()

    /**
     * This map is passed to EventBindings once, when that view's cached bindings are first built.
     */
    open val eventHandlers: Map<Long, (V, EventDispatcher) -> NXEventHandler<V>> = mapOf()

    // 事件绑定按视图和绑定类缓存，首次使用时才创建
    private fun getEventBindings(view: V): EventBindings<V> =
        ViewBindingsStore.of(view).getOrCreate(javaClass) { EventBindings(eventHandlers) }

    /**
     * Returns true only when this binding owns the property; the value goes to the child view,
     * with the parent passed alongside.
     */
    override fun applyParentProperty(view: View, parent: V, property: String, value: Variant): Boolean {
        val setter = parentPropertyBindings[property]
        if (setter != null) {
            setter.bind(view, parent, value)
            return true
        }
        return false
    }

    override fun applyProperty(view: V, property: String, value: Variant): Boolean {
        val setter = propertyBindings[property]
        if (setter != null) {
            setter.apply(view, value)
            return true
        }
        return false
    }

    override fun applyEvent(view: V, event: NXEvent, eventDispatcher: EventDispatcher): Boolean =
        getEventBindings(view).handle(view, event, eventDispatcher)

    override fun notifyEvent(view: V, event: NXEvent): Boolean =
        getEventBindings(view).dispatch(view, event)

}
