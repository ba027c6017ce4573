/*
 * Resolves a LayoutId to a ViewCreator that builds a view. getTargetLayout asks the globally
 * registered interceptors first, in registration order, and the first non-null answer wins.
 * Otherwise it reads a table that subclasses fill through getViewCreators and getViewMapping. That
 * table is built lazily on the first lookup and is not rebuilt afterward. An id found nowhere
 * throws ExtensionNotFoundException.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.wemeet.sdk.appcommon.Variant

abstract class ViewMapping {
    interface ViewCreator {
        fun createView(context: Context, parent: ViewGroup): View
    }

    fun LayoutId.Companion.of(viewType: String, contributeId: String = ""): LayoutId = LayoutIdImpl(viewType)

    open fun getViewMapping(): Map<LayoutId, Int>? = null

    open fun getViewCreators(): Map<LayoutId, ViewCreator>? = null

    fun getTargetLayout(layoutId: LayoutId, params: Variant.Map): ViewCreator {
        for (interceptor in interceptors) {
            interceptor.onGetViewCreator(layoutId, params)?.let { return it }
        }
        return persistViewCreators[layoutId]
            ?: throw ExtensionNotFoundException("$layoutId not found in viewMapping $persistViewCreators ($this)")
    }

    /**
     * Layout resource ids from getViewMapping are added after the creators. An id present in both
     * maps therefore ends up with a DefaultViewCreator for that resource.
     */
    private val persistViewCreators: HashMap<LayoutId, ViewCreator> by lazy {
        HashMap<LayoutId, ViewCreator>(getViewCreators() ?: emptyMap()).also { creators ->
            getViewMapping()?.forEach { entry -> creators[entry.key] = DefaultViewCreator(entry.value) }
        }
    }

    class DefaultViewCreator(val resId: Int) : ViewCreator {
        override fun createView(context: Context, parent: ViewGroup): View {
            // Passing false for attachToRoot means the parent only supplies layout parameters. The
            // view is returned without being added to the parent.
            return LayoutInflater.from(context).inflate(resId, parent, false)
        }

        override fun toString(): String {
            return "$resId"
        }
    }

    interface Interceptor {
        fun onGetViewCreator(layoutId: LayoutId, params: Variant.Map): ViewCreator?
    }

    companion object {
        /**
         * This list lives in the companion object, so every registered interceptor applies to all
         * ViewMapping subclasses and instances.
         */
        private val interceptors = ArrayList<Interceptor>(1)

        fun registerInterceptor(interceptor: Interceptor) {
            interceptors.add(interceptor)
        }

        fun unregisterInterceptor(interceptor: Interceptor) {
            interceptors.remove(interceptor)
        }
    }
}
