package startup

import android.os.SystemClock

/**
 * Marks when the application's creation began (elapsed realtime, milliseconds); 0 until start()
 * is called. Later calls keep the first mark.
 */
object StartupMarker {
    var startTime = 0L
        private set

    fun start() {
        if (startTime == 0L) startTime = SystemClock.elapsedRealtime()
    }
}
