/*
 * Exposes a Java list of variants as a Variant.List. The plain MutableList members are delegated
 * straight to that list. The typed add overloads wrap each value through CREATOR and append its
 * underlying variant, so the owner passed as v sees every change.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.CREATOR
import com.tencent.wemeet.sdk.appcommon.Variant.List
import com.tencent.wemeet.sdk.appcommon.Variant.Map

internal class JVMVariantList(private val list: MutableList<Variant>, v: Variant) : Variant.List(v), MutableList<Variant> by list {
    /**
     * The trailing let { } drops the Boolean from list.add so each add returns Unit.
     */
    override fun add(value: List)          = list.add(value.variant).let { }
    override fun add(value: Map)           = list.add(value.variant).let { }
    override fun add(value: Boolean)       = list.add(CREATOR.ofBoolean(value).variant).let { }
    override fun add(value: Int)           = list.add(CREATOR.ofInt(value).variant).let { }
    override fun add(value: Long)          = list.add(CREATOR.ofInteger(value).variant).let { }
    override fun add(value: Double)        = list.add(CREATOR.ofDouble(value).variant).let { }
    override fun add(value: String)        = list.add(CREATOR.ofString(value).variant).let { }
    override fun copy(): List {
        return JVMVariantList(list.toMutableList(), variant.copy())
    }
}
