/*
 * Checks that a Variant map keeps the values put into it, converts to a plain Java map and copies
 * deeply. It also checks that a single value converts to a remote map tagged with its type.
 */
package com.tencent.wemeet.sdk.appcommon

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariantMapTest {
    @Test
    fun mapRoundTripsValuesAndItsCopyIsIndependent() {
        val map = Variant.ofMap("name" to "Alice", "count" to 3)
        map["nested"] = Variant.ofMap("on" to true)

        assertEquals("Alice", map.getString("name"))
        assertEquals(3, map.getInt("count"))
        // toJavaMap returns integers as Long (3 becomes 3L) and nested Variant maps as Java maps.
        assertEquals(
            mapOf("name" to "Alice", "count" to 3L, "nested" to mapOf("on" to true)),
            map.toJavaMap()
        )

        val copy = map.copy()
        copy["count"] = 4
        copy.getMap("nested")!!["on"] = false
        // The copy is deep: changing count and the nested flag in the copy leaves both unchanged
        // in the original.
        assertEquals(3, map.getInt("count"))
        assertEquals(true, map.getMap("nested")!!.getBoolean("on"))
        assertEquals(4, copy.getInt("count"))
        assertFalse(copy.getMap("nested")!!.getBoolean("on"))
    }

    @Test
    fun toRemoteMapTagsTheValueWithItsType() {
        assertEquals(
            mapOf("type" to Variant.TYPE_INTEGER, "value" to 5L),
            Variant.ofInt(5).variant.toRemoteMap()
        )
    }
}
