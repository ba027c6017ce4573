/*
 * Holds integer-keyed tag values for MVVMView objects in a WeakHashMap, so the map keeps no strong
 * hold on the views it is keyed by.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.internal

import android.util.SparseArray
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import java.util.WeakHashMap

internal object MVVMViewTags {

    private val tags = WeakHashMap<MVVMView<*>, SparseArray<Any?>>()

    fun all(view: MVVMView<*>) = tags[view]

    fun get(view: MVVMView<*>, id: Int): Any? {
        return tags[view]?.get(id)
    }

    fun set(view: MVVMView<*>, id: Int, value: Any?) {
        // The array is created on the first write; reads for a view never written return null.
        tags.getOrPut(view) {
            android.util.SparseArray()
        }.put(id, value)
    }
}
