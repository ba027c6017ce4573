/*
 * Carries an account's profile and sign-in fields (nickname, gender, toid, avatar URL, auth mode
 * and type) between Android components as a Parcelable. writeToParcel writes the six fields in a
 * fixed order, and the Parcel constructor starts from the defaults and overwrites them in that
 * same order. CREATOR builds instances through that constructor.
 */
package com.tencent.wemeet.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

class AccountInfo(
    private var nickname: String = "",
    private var gender: Int = 0xffffffff.toInt(),
    private var toid: String = "",
    private var avatarUrl: String = "",
    private var authMode: Int = 0,
    private var authType: Int = 1
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order of string, int, string, string, int, int; reordering
     * either side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        nickname = parcel.readString()!!
        gender = parcel.readInt()
        toid = parcel.readString()!!
        avatarUrl = parcel.readString()!!
        authMode = parcel.readInt()
        authType = parcel.readInt()
    }

    override fun toString(): String {
        return "AccountInfo(nickname='$nickname', gender=$gender, toid='$toid', authMode='$authMode', authType='$authType, avatarUrl='$avatarUrl')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeInt(gender)
        parcel.writeString(toid)
        parcel.writeString(avatarUrl)
        parcel.writeInt(authMode)
        parcel.writeInt(authType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            return AccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
