/*
 * Wraps a Class object so it can be passed in a Parcel. writeToParcel stores the class with
 * writeSerializable, and CREATOR rebuilds it through the Parcel constructor, which reads the value
 * back and casts it to Class.
 */
package com.tencent.wemeet.sdk.lang

import android.os.Parcel
import android.os.Parcelable

/**
 * 仅用于class的序列化
 */
class ParcelableClass(private val clazz: Class<*>) : Parcelable {

    /**
     * The cast throws if the value read is null or is not a Class.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as Class<*>) {
    }

    override fun toString(): String {
        return "ParcelableClass(clazz=$clazz)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(clazz)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableClass> {
        override fun createFromParcel(parcel: Parcel): ParcelableClass {
            return ParcelableClass(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableClass?> {
            return arrayOfNulls(size)
        }
    }

}
