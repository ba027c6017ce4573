/*
 * Holds per-view NX state inside the Android view's tag under nxui_context. It caches event
 * bindings and other objects by class, so each is created once per attached view and shared by
 * every caller that asks with the same class.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.view.View

class NXContext(
    val nxView: NXView<*>,
    private val androidContext: Context,
    var boundId: Long? = null
) {

    /**
     * cache for event bindings
     */
    private val eventBindings = HashMap<Class<*>, NXEventBindings<*>>()

    /**
     * The first call for a class runs creator and stores its result. Later calls return the cached
     * instance, cast unchecked to the requested view type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> getOrCreateEventBinding(clazz: Class<*>, creator: () -> NXEventBindings<V>): NXEventBindings<V> =
        eventBindings.getOrPut(clazz) {
            creator()
        } as NXEventBindings<V>

    /** Per-view state of other kinds, cached by class the same way. */
    private val states = HashMap<Class<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreate(clazz: Class<*>, creator: () -> T): T = states.getOrPut(clazz) { creator() } as T

    companion object {
        fun attach(view: View, nxView: NXView<*>, androidContext: Context) {
            // Attaching twice to the same view throws, so detach must run first to replace the
            // context.
            if (view.getTag(R.id.nxui_context) != null) {
                throw IllegalStateException("view has already attached to NXContext")
            }
            view.setTag(R.id.nxui_context, NXContext(nxView, androidContext))
        }

        fun detach(view: View) {
            view.setTag(R.id.nxui_context, null)
        }

        fun get(view: View): NXContext? = view.getTag(R.id.nxui_context) as NXContext?

        fun require(view: View): NXContext = get(view) ?: throw IllegalStateException("no NXContext attached: $view")

        /** The context attached to the view; the name the bindings call it by. */
        fun of(view: View): NXContext = require(view)
    }
}
