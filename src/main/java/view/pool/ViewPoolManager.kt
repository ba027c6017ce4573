package view.pool

import android.os.MessageQueue
import android.view.View
import androidx.appcompat.app.y_2
import androidx.core.util.Pools
import java.util.HashMap
import kotlin.collections.ArrayDeque

/**
 * ViewPoolManager manages the pools of views.
 */
object ViewPoolManager : MessageQueue.IdleHandler {

    private val pools = HashMap<String, Pools.Pool<View>>()

    private val pendingViews = ArrayDeque<View>()

    /**
     * Returns null when no pool is registered under this name.
     */
    fun getPool(name: String): Pools.Pool<View>? {
        return pools[name]
    }

    /**
     * Returns false when no pool exists for the name; otherwise returns the pool's own release
     * result.
     */
    fun releaseView(name: String, view: View): Boolean {
        val pool = pools[name] ?: return false
        return pool.release(view)
    }

    override fun queueIdle(): Boolean {
        // Handles the first pending view, if any, then removes this idle handler.
        pendingViews.firstOrNull()?.let { y_2.a(it) }
        return false
    }
}
