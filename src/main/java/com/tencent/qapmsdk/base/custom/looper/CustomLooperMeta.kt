/*
 * Holds one sampled looper run: its duration and per-thread CPU slices with raw stack lines.
 */
package com.tencent.qapmsdk.base.custom.looper

class CustomLooperMeta {
    class TimeSliceMeta(val name: String, val id: Int, val cpuUsage: Float, val stacks: Array<String>?)
    var duration : Long = 0
    var timeSlice : ArrayList<TimeSliceMeta>? = null
}
