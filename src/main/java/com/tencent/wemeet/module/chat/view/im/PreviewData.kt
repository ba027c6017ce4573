/*
 * Carries a preview's title, subtitle, status, size and path between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same field order: string,
 * string, long, long, string.
 */
package com.tencent.wemeet.module.chat.view.im

import android.os.Parcel
import android.os.Parcelable

class PreviewData(title: String, subTitle: String, status: Long, size: Long, path: String): Parcelable {
    private var title: String? = title
    private var subTitle: String? = subTitle
    private var status: Long = status
    private var size: Long = size
    private var path: String? = path

    override fun toString(): String {
        return "PreviewData:{title:$title, subTitle:${subTitle}, status:${status},size:${size}, path:${path}}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeLong(status)
        parcel.writeLong(size)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The non-null assertions need
     * every string to have been written non-null, which the primary constructor's String
     * parameters ensure.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        subTitle = parcel.readString()!!,
        status = parcel.readLong(),
        size = parcel.readLong(),
        path = parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<PreviewData> {
        override fun createFromParcel(parcel: Parcel): PreviewData {
            return PreviewData(parcel)
        }

        override fun newArray(size: Int): Array<PreviewData?> {
            return arrayOfNulls(size)
        }
    }
}
