/*
 * Helpers for extension views. createExtensionView builds a view through the context's observable
 * inflater and tags it with its creation context. The list helpers apply properties to, or extract
 * the views from, collections of ExtensionViewItem.
 */
@file:JvmName("ExtensionViewLifecycleKt")

package com.tencent.wemeet.sdk.appcommon.mvvm

import android.content.Context
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.observableLayoutInflater
import com.tencent.wemeet.sdk.wmp.R

fun <V : View> Context.createExtensionView(viewCreatedContext: Variant.Map, creator: () -> V): V {
    // Throws IllegalStateException when the context has no observable inflater.
    val inflater = this.observableLayoutInflater
        ?: throw IllegalStateException("illegal inflater on context: $this")
    return inflater.createView {
        creator().apply {
            // The tag is set inside the block passed to createView, before the view is returned to
            // the caller.
            setTag(R.id.tag_view_created_context, viewCreatedContext)
        }
    }
}

fun Iterable<ExtensionViewItem>.applyPropertiesToViews() {
    forEach {
        it.applyPropertiesToView()
    }
}

internal fun Iterable<ExtensionViewItem>.toViews(): List<View> {
    return map {
        it.view
    }
}
