/*
 * Builds a reverse index from an activity class to the one scheme that routes to it. addAll keeps
 * only RouterActivityTarget entries. Any activity reached by two or more schemes is dropped from
 * the index and remembered in duplicateActivities, so later addAll calls never add it back.
 * getSchemeByActivity therefore returns null for unmapped activities and for activities with more
 * than one scheme.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object SchemeManager {
    private val gSchemeMap = hashMapOf<Class<*>, String>()
    private val duplicateActivities = hashSetOf<Class<*>>()

    private fun getActivityClass(target: RouterTarget): Class<*>? {
        return when (target) {
            is ActivityBasedRouterTarget -> null
            is RouterActivityTarget -> target.activity
            is CustomRouterTarget -> null
        }
    }

    internal fun addAll(schemeMap: Map<String, RouterTarget>) {
        for (entry in schemeMap) {
            val target = getActivityClass(entry.value) ?: continue
            if (duplicateActivities.contains(target)) {
                continue
            }
            gSchemeMap.put(target, entry.key)?.let {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "More than 2 schemes (${entry.key}, $it, ...) are mapped the same activity $target",
                    null, "RouterService.kt", "addAll\$wmp_productRelease", 151)
                duplicateActivities.add(target)
                gSchemeMap.remove(target)
            }
        }
    }

    fun getSchemeByActivity(clazz: Class<*>): String? {
        return gSchemeMap[clazz]
    }
}
