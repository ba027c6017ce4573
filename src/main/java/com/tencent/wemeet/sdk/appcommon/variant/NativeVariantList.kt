/*
 * Adapts a native-backed variant to the list API. Most reads and writes pass the variant's native
 * pointer to a VariantJNI call inside the list guard, which throws once the variant has been
 * recycled. Elements read back are rebuilt with Variant.fromNative. Copies come from
 * SubVariantPool, wrapped around a copied native variant.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.pooling.SubVariantPool

/**
 * [NativeVariantList] 是 [Variant] 在数组场景下由 c++ 的数据实现的版本.
 */
class NativeVariantList(v: Variant) : Variant.List(v) {
    /**
     * Casts on every access, so a wrapper built around a variant that is not a NativeVariant
     * throws ClassCastException here.
     */
    internal val nativeVariant: NativeVariant
        get() = variant as NativeVariant

    override val size: Int
        get() = checkASyncCalling {
            // An invalid native variant reports size 0 without calling into VariantJNI.
            if ((variant as NativeVariant).isValid()) {
                VariantJNI.size((variant as NativeVariant).pointer)
            } else {
                0
            }
        }

    /**
     * This path skips the recycle guard; the element from VariantJNI.getAt goes through fromNative
     * with false, inside wrapAsContainerElement.
     */
    override fun get(index: Int): Variant =
        nativeVariant.wrapAsContainerElement {
            Variant.fromNative(
                VariantJNI.getAt(
                    (variant as NativeVariant).pointer,
                    index
                ),
                false
            )
        }

    override fun set(index: Int, element: Variant): Variant =
        checkASyncCalling {
            // The old element is copied before setAt writes the slot, so the value returned is
            // taken from the element as it stood before the write.
            val oldValue = get(index).copy()
            VariantJNI.setAt((variant as NativeVariant).pointer, index, element.nativePtr())
            oldValue
        }

    override fun add(element: Variant): Boolean {
        return checkASyncCalling {
            VariantJNI.addVariant((variant as NativeVariant).pointer, element.nativePtr())
            // Returns true whatever addVariant does, since no result from it is checked.
            true
        }
    }

    override fun add(value: Variant.Map) {
        checkASyncCalling {
            // Map and List arguments are added through their underlying variant's native pointer,
            // the same call used for a plain Variant.
            VariantJNI.addVariant((variant as NativeVariant).pointer, value.variant.nativePtr())
        }
    }

    override fun add(value: Variant.List) {
        checkASyncCalling {
            VariantJNI.addVariant((variant as NativeVariant).pointer, value.variant.nativePtr())
        }
    }

    override fun add(value: Boolean) {
        checkASyncCalling {
            VariantJNI.addBoolean((variant as NativeVariant).pointer, value)
        }
    }

    override fun add(value: Int) {
        checkASyncCalling {
            VariantJNI.addInt((variant as NativeVariant).pointer, value)
        }
    }

    override fun add(value: Long) {
        checkASyncCalling {
            // Long values go to addInteger, while Int values above go to addInt, a separate native
            // entry point.
            VariantJNI.addInteger((variant as NativeVariant).pointer, value)
        }
    }

    override fun add(value: Double) {
        checkASyncCalling {
            VariantJNI.addDouble((variant as NativeVariant).pointer, value)
        }
    }

    override fun add(value: String) {
        checkASyncCalling {
            VariantJNI.addString((variant as NativeVariant).pointer, value)
        }
    }

    override fun addAll(elements: Collection<Variant>): Boolean {
        return checkASyncCalling {
            // A Variant.List argument is merged with one native call; any other collection is
            // added element by element, and each add passes through the guard again.
            if (elements is Variant.List) {
                // 如果是 List 则可以直接调用 c++ 的接口合并内容
                VariantJNI.addVariantList(
                    (variant as NativeVariant).pointer,
                    elements.variant.nativePtr()
                )
            } else {
                elements.forEach { add(it) }
            }
            // Reports true even when the collection is empty and nothing was added.
            true
        }
    }

    override fun clear() {
        checkASyncCalling { VariantJNI.clear((variant as NativeVariant).pointer) }
    }

    override fun copy(): Variant.List {
        return checkASyncCalling {
            // The native data is copied first and then wrapped by a pooled list, so the result
            // does not share storage with this list.
            SubVariantPool.obtainList((variant as NativeVariant).copy())
        }
    }
}
