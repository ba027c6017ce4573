/*
 * Sorts activity records newest first, keyed on the latest of each record's created, resumed and
 * started times; a null record throws.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.ProcessActivityManager
import kotlin.comparisons.compareValues

class ActivityRecencyComparator : Comparator<ProcessActivityManager.ProcessActivityRecord> {

    override fun compare(
        o1: ProcessActivityManager.ProcessActivityRecord?,
        o2: ProcessActivityManager.ProcessActivityRecord?
    ): Int {
        val c1 = maxOf(
            o2!!.record.createdAt,
            o2.record.resumedAt,
            o2.record.startedAt
        )
        val c2 = maxOf(
            o1!!.record.createdAt,
            o1.record.resumedAt,
            o1.record.startedAt
        )
        // The operands are swapped, so if o1 peaks at 100 and o2 at 200, the result is positive
        // and o2 sorts first.
        return compareValues(c1, c2)
    }
}
