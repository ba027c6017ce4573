package timing

import android.os.SystemClock

/** Elapsed-time helpers on the monotonic clock, in milliseconds. */
object CostTimer {

    /** Runs block and gives how long it took. */
    inline fun measure(block: () -> Unit): Long {
        val start = SystemClock.elapsedRealtime()
        block()
        return SystemClock.elapsedRealtime() - start
    }

    /** Time passed since start, a value read earlier from SystemClock.elapsedRealtime(). */
    fun elapsedSince(start: Long): Long = SystemClock.elapsedRealtime() - start
}
