/*
 * Holds a parcelable snapshot of one activity: its class and process, current lifecycle state,
 * last lifecycle event, URI, pid, per-stage timestamps and optional extras. writeToParcel and the
 * Parcel constructor mirror each other field by field. Enum values are carried as ordinals and
 * mapped back through LifecycleConverters. equals, hashCode and toString are written out by hand
 * over every property, and the CREATOR companion lets Android rebuild records from a parcel.
 */
package com.tencent.wemeet.sdk.app

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle

/**
 * The var properties can change after construction, and equals and hashCode read them. A record
 * mutated while stored in a hash-based set or map can then no longer be found there.
 */
data class ActivityRecord(
    var id: Int = 0,
    val className: String,
    val processName: String,
    var lifecycleState: Lifecycle.State,
    var lastLifecycleEvent: Lifecycle.Event,
    var uri: String?,
    val pid: Int,
    val createdAt: Long,
    var startedAt: Long = 0,
    var resumedAt: Long = 0,
    var pausedAt: Long = 0,
    var stoppedAt: Long = 0,
    var destroyedAt: Long = 0,
    var userExtras: Bundle?,
) : Parcelable {

    /**
     * Kotlin evaluates named arguments in the order written, so these reads follow writeToParcel
     * exactly even though lastLifecycleEvent is out of declaration position. className and
     * processName throw if the parcel holds null there, while uri may be null.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        className = parcel.readString()!!,
        processName = parcel.readString()!!,
        lifecycleState = LifecycleConverters.toLifecycleState(parcel.readInt()),
        uri = parcel.readString(),
        pid = parcel.readInt(),
        createdAt = parcel.readLong(),
        startedAt = parcel.readLong(),
        resumedAt = parcel.readLong(),
        pausedAt = parcel.readLong(),
        stoppedAt = parcel.readLong(),
        destroyedAt = parcel.readLong(),
        userExtras = parcel.readBundle(ActivityRecord::class.java.classLoader),
        lastLifecycleEvent = LifecycleConverters.toLifecycleEvent(parcel.readInt()),
    )

    /**
     * The order of these writes is the wire format. Moving or adding a write without the same
     * change in the reading constructor shifts every later value. Writing ordinals also ties the
     * format to the enum declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(className)
        parcel.writeString(processName)
        parcel.writeInt(lifecycleState.ordinal)
        parcel.writeString(uri)
        parcel.writeInt(pid)
        parcel.writeLong(createdAt)
        parcel.writeLong(startedAt)
        parcel.writeLong(resumedAt)
        parcel.writeLong(pausedAt)
        parcel.writeLong(stoppedAt)
        parcel.writeLong(destroyedAt)
        parcel.writeBundle(userExtras)
        parcel.writeInt(lastLifecycleEvent.ordinal)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all fourteen properties. userExtras uses Bundle equality, which Bundle does not
     * override, so only the same Bundle instance or two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivityRecord) {
            return false
        }
        val that: ActivityRecord = other
        if (id != that.id) {
            return false
        }
        if (className != that.className) {
            return false
        }
        if (processName != that.processName) {
            return false
        }
        if (lifecycleState != that.lifecycleState) {
            return false
        }
        if (lastLifecycleEvent != that.lastLifecycleEvent) {
            return false
        }
        if (uri != that.uri) {
            return false
        }
        if (pid != that.pid) {
            return false
        }
        if (createdAt != that.createdAt) {
            return false
        }
        if (startedAt != that.startedAt) {
            return false
        }
        if (resumedAt != that.resumedAt) {
            return false
        }
        if (pausedAt != that.pausedAt) {
            return false
        }
        if (stoppedAt != that.stoppedAt) {
            return false
        }
        if (destroyedAt != that.destroyedAt) {
            return false
        }
        if (userExtras != that.userExtras) {
            return false
        }
        return true
    }

    /**
     * Folds in each property with the usual 31 multiplier, and a null uri or userExtras
     * contributes 0. For id 1, the running value starts at 1 and becomes 31 + className.hashCode()
     * after the next step.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + className.hashCode()
        result = 31 * result + processName.hashCode()
        result = 31 * result + lifecycleState.hashCode()
        result = 31 * result + lastLifecycleEvent.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + pid
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + startedAt.hashCode()
        result = 31 * result + resumedAt.hashCode()
        result = 31 * result + pausedAt.hashCode()
        result = 31 * result + stoppedAt.hashCode()
        result = 31 * result + destroyedAt.hashCode()
        result = 31 * result + userExtras.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityRecord(id=$id, className=$className, processName=$processName, lifecycleState=$lifecycleState, lastLifecycleEvent=$lastLifecycleEvent, uri=$uri, pid=$pid, createdAt=$createdAt, startedAt=$startedAt, resumedAt=$resumedAt, pausedAt=$pausedAt, stoppedAt=$stoppedAt, destroyedAt=$destroyedAt, userExtras=$userExtras)"
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which
     * the Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ActivityRecord> {

        override fun createFromParcel(parcel: Parcel): ActivityRecord {
            return ActivityRecord(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<ActivityRecord?> {
            return arrayOfNulls(size)
        }
    }
}
