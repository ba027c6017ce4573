/*
 * Parcelable holder for a boolean flag and an optional Variant payload. The flag is written as one
 * byte (1 or 0) before the Variant, and the Parcel constructor reads them back in that order.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wemeet.sdk.appcommon.Variant

data class InviteItems(
    val itemInNative: Boolean,
    val items: Variant?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(Variant::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (itemInNative) 1 else 0)
        // A null items value is passed straight to writeParcelable.
        parcel.writeParcelable(items, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteItems> {
        override fun createFromParcel(parcel: Parcel): InviteItems {
            return InviteItems(parcel)
        }

        override fun newArray(size: Int): Array<InviteItems?> {
            return arrayOfNulls(size)
        }
    }
}
