/*
 * Carries the four strings one patch needs (old file, diff file, output file, expected MD5 of the
 * new APK) and can be written to and rebuilt from a Parcel.
 */
package com.tencent.wemeet.sdk.upgrade.delta

import android.os.Parcel
import android.os.Parcelable

data class PatchParam(
    val oldFile: String,
    val diffFile: String,
    val outNewFile: String,
    val newApkMd5: String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a null string throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldFile)
        parcel.writeString(diffFile)
        parcel.writeString(outNewFile)
        parcel.writeString(newApkMd5)
    }

    companion object CREATOR : Parcelable.Creator<PatchParam> {
        override fun createFromParcel(parcel: Parcel): PatchParam {
            return PatchParam(parcel)
        }

        override fun newArray(size: Int): Array<PatchParam?> {
            return arrayOfNulls(size)
        }
    }
}
