package com.tencent.wemeet.sdk.lang

import android.os.Parcel

/**
 * The class a ParcelableClass carries, read back the way createFromParcel reads it.
 */
fun ParcelableClass.toClass(): Class<*> {
    val parcel = Parcel.obtain()
    try {
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return parcel.readSerializable() as Class<*>
    } finally {
        parcel.recycle()
    }
}
