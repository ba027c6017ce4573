/*
 * Wraps native variant pointers in NativeVariantList, NativeVariantMap and Variant.Primitive
 * objects, reusing recycled wrappers from three main-thread CommonObjectPools that hold up to 50
 * each. Each obtain takes a pooled wrapper and points its variant field at the new inner variant.
 * When the pool is empty or the caller is off the main thread, it builds a fresh wrapper instead.
 * The pointer overloads first create the inner NativeVariant through SimpleVariantPool.obtain,
 * while the other overloads take an existing inner variant. The recycle calls hand wrappers back,
 * and the Variant.List and Variant.Map overloads pool only native-backed instances.
 */
package com.tencent.wemeet.sdk.appcommon.pooling

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.variant.NativeVariant
import com.tencent.wemeet.sdk.appcommon.variant.NativeVariantList
import com.tencent.wemeet.sdk.appcommon.variant.NativeVariantMap

object SubVariantPool {
    private val mMapPool = CommonObjectPool<NativeVariantMap>(maxSize = 50)

    private val mPrimitivePool = CommonObjectPool<Variant.Primitive>(maxSize = 50)

    private val mListPool = CommonObjectPool<NativeVariantList>(maxSize = 50)

    fun obtainList(nativePtr: Long, shouldReleasePtr: Boolean = false): NativeVariantList {
        // The inner variant is created before the pool is consulted, so every call yields a new
        // NativeVariant even when the wrapper is reused.
        val outerVariant = SimpleVariantPool.obtain(nativePtr, shouldReleasePtr)

        val listVariant = mListPool.obtain()
        if (listVariant != null) {
            // Reassigning variant is the only re-initialisation done here; any other reset relies
            // on onBackToPool having run when the wrapper was recycled.
            listVariant.variant = outerVariant
            return listVariant
        }

        return NativeVariantList(outerVariant)
    }

    fun obtainMap(nativePtr: Long, shouldReleasePtr: Boolean = false): NativeVariantMap {
        val outerVariant = SimpleVariantPool.obtain(nativePtr, shouldReleasePtr)
        val mapVariant = mMapPool.obtain()
        mapVariant?.let {
            mapVariant.variant = outerVariant
            return mapVariant
        }

        return NativeVariantMap(outerVariant)
    }

    fun obtainPrimitive(nativePtr: Long, shouldReleasePtr: Boolean = false): Variant.Primitive {
        val outerVariant = SimpleVariantPool.obtain(nativePtr, shouldReleasePtr)

        val primitiveVariant = mPrimitivePool.obtain()
        primitiveVariant?.let {
            primitiveVariant.variant = outerVariant
            return primitiveVariant
        }
        return Variant.Primitive(outerVariant)
    }

    fun recycleList(listVariant: NativeVariantList) {
        mListPool.recycle(listVariant)
    }

    fun recycleMap(mapVariant: NativeVariantMap) {
        mMapPool.recycle(mapVariant)
    }

    fun recyclePrimitive(primitiveVariant: Variant.Primitive) {
        mPrimitivePool.recycle(primitiveVariant)
    }

    // the Object type version

    fun recycleList(listVariant: Variant.List) {
        // Any other Variant.List implementation is ignored, because this pool holds only
        // NativeVariantList.
        if (listVariant is NativeVariantList) {
            mListPool.recycle(listVariant)
        }
    }

    fun recycleMap(mapVariant: Variant.Map) {
        if (mapVariant is NativeVariantMap) {
            mMapPool.recycle(mapVariant)
        }
    }

    fun obtainList(innerVariant: NativeVariant): NativeVariantList {
        val listVariant = mListPool.obtain()
        listVariant?.let {
            listVariant.variant = innerVariant
            return listVariant
        }

        return NativeVariantList(innerVariant)
    }

    fun obtainMap(innerVariant: NativeVariant): NativeVariantMap {
        val mapVariant = mMapPool.obtain()
        mapVariant?.let {
            mapVariant.variant = innerVariant
            return mapVariant
        }

        return NativeVariantMap(innerVariant)
    }

    fun obtainPrimitive(innerVariant: Variant): Variant.Primitive {
        val primitiveVariant = mPrimitivePool.obtain()
        primitiveVariant?.let {
            primitiveVariant.variant = innerVariant
            return primitiveVariant
        }

        return Variant.Primitive(innerVariant)
    }
}
