/*
 * Holds one scan result (reader type code, corner points, possibility score) and moves it across
 * Android Parcels. writeToParcel writes an int, a typed Point list and a float, and CREATOR's
 * private Parcel constructor reads them back, so a new field must be added at the same position on
 * both sides.
 */
package com.tencent.scanlib.model

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

/**
 * QBar扫码结果
 *
 * @param codeReader  二维码类型
 * @param points  二维码结果的各个顶点
 * @param possibility  二维码数据的可能性指数
 */
class DetectCode(private var codeReader: Int, var points: List<Point>, private var possibility: Float) :
    Parcelable {

    override fun toString(): String {
        var newVal = "DetectCode{"
        newVal += "DetectCode:$codeReader,possibility:$possibility,points:["
        val size: Int = this.points.size
        var cnt = 0
        for (point: Point in this.points) {
            newVal += point
            // cnt++ compares the old value, so with 3 points commas follow only indices 0 and 1,
            // leaving no trailing comma.
            if (cnt++ < size - 1) {
                newVal += ","
            }
        }
        newVal += "]}"
        return newVal
    }

    // 读取顺序与 writeToParcel 的写入顺序一致
    private constructor(parcel: Parcel) : this(parcel.readInt(), ArrayList<Point>().also {
        parcel.readTypedList(it, Point.CREATOR)
    }, parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codeReader)
        parcel.writeTypedList(points)
        parcel.writeFloat(possibility)
    }

    override fun describeContents(): Int {
        // Zero is right because the fields hold no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetectCode> = object : Parcelable.Creator<DetectCode> {
            override fun createFromParcel(parcel: Parcel): DetectCode? {
                return DetectCode(parcel)
            }

            override fun newArray(size: Int): Array<DetectCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
