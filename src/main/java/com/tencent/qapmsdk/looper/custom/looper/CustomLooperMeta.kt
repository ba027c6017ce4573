/*
 * Holds a measured duration and an optional list of time slices, each with a name, id, CPU usage
 * and optional stacks.
 */
package com.tencent.qapmsdk.looper.custom.looper

class CustomLooperMeta {
    var duration: Long = 0
    var timeSlice: ArrayList<TimeSliceMeta>? = null

    class TimeSliceMeta(val name: String, val id: Int, val cpuUsage: Float, val stacks: Array<String>?)
}
