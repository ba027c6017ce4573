/*
 * Shorthand extension that wraps any Class in a new ParcelableClass.
 */
package parcel

import com.tencent.wemeet.sdk.lang.ParcelableClass

inline fun Class<*>.toParcelableClass(): ParcelableClass {
    return ParcelableClass(this)
}
