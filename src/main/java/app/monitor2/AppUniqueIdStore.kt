/*
 * Keeps one app-wide id cached in memory. The getter fills the cache lazily from f_2.d under a
 * fixed key. If nothing comes back, it creates a random UUID and hands it to f_2.g. The setter
 * ignores empty or unchanged values, replaces the cache and passes the new id to f_2.g.
 */
package app.monitor2

import android.text.TextUtils
import com.tencent.qmethod.monitor.base.util.f_2
import java.util.UUID

class AppUniqueIdStore {
    private var appUniqueId: String? = null

    fun getAppUniqueId(): String {
        if (TextUtils.isEmpty(appUniqueId)) {
            appUniqueId = query()
        }
        // Not null here, because query returns either a non-empty stored value or a fresh UUID.
        return appUniqueId!!
    }

    fun setAppUniqueId(appUniqueID: String) {
        if (TextUtils.isEmpty(appUniqueID)) return
        if (TextUtils.equals(appUniqueId, appUniqueID)) return
        appUniqueId = appUniqueID
        f_2.g(lastSaveAppUniqueId, appUniqueID)
    }

    private fun query(): String {
        var appUniqueId: String? = f_2.d(lastSaveAppUniqueId)
        if (TextUtils.isEmpty(appUniqueId)) {
            appUniqueId = UUID.randomUUID().toString()
            f_2.g(lastSaveAppUniqueId, appUniqueId)
        }
        return appUniqueId!!
    }

    companion object {
        private const val lastSaveAppUniqueId = "last_save_app_unique_id"
    }
}
