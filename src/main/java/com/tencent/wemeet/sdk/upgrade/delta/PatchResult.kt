/*
 * Holds the outcome of one patch attempt: an integer code, a message, and sizes and durations that
 * default to zero. It can be written to and rebuilt from a Parcel.
 */
package com.tencent.wemeet.sdk.upgrade.delta

import android.os.Parcel
import android.os.Parcelable

/**
 * 补丁构造结果，其中的 code 表示补丁构造的最终结果
 */
data class PatchResult(
    val code: Int,
    val data: String,
    val deltaSize: Long = 0,
    val fullSize: Long = 0,
    val duration: Long = 0,
    val remoteDuration: Long = 0
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly: one int, one string, then deltaSize,
     * fullSize, duration and remoteDuration as longs. A null string throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(data)
        parcel.writeLong(deltaSize)
        parcel.writeLong(fullSize)
        parcel.writeLong(duration)
        parcel.writeLong(remoteDuration)
    }

    companion object CREATOR : Parcelable.Creator<PatchResult> {
        override fun createFromParcel(parcel: Parcel): PatchResult {
            return PatchResult(parcel)
        }

        override fun newArray(size: Int): Array<PatchResult?> {
            return arrayOfNulls(size)
        }
    }
}
