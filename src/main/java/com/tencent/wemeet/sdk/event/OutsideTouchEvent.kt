package com.tencent.wemeet.sdk.event

/** Posted on the event bus for a touch at raw screen position (x, y) outside the touched panel. */
class OutsideTouchEvent(private val x: Int, private val y: Int) {
    fun x(): Int = x

    fun y(): Int = y

    override fun toString(): String = "OutsideTouchEvent(x=$x, y=$y)"
}
