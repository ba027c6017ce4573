package com.tencent.wemeet.nxui

import android.view.View

/**
 * A ViewEventHandler that knows its view's type: start attaches the listener, stop detaches it.
 */
abstract class NXEventHandler<V : View>(override val view: V, eventDispatcher: NXContainerView.EventDispatcher) :
    ViewEventHandler(view, eventDispatcher) {
    abstract fun attach()
    abstract fun detach()

    override fun start() = attach()

    override fun stop() = detach()
}

/** The same handler under the name the text, gesture and interaction bindings use. */
typealias EventBinding<V> = NXEventHandler<V>
