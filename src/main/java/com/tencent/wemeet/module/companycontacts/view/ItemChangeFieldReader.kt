package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.theme.resolveColor

/**
 * Reads one field of an item-changed map; a missing key gives the type's default (0, 0.0, false,
 * "", or -1 for an unset color).
 */
internal object ItemChangeFieldReader {
    fun readInt(data: Variant.Map, key: String): Int = if (data.has(key)) data.getInt(key) else 0

    fun readBoolean(data: Variant.Map, key: String): Boolean = if (data.has(key)) data.getBoolean(key) else false

    fun readDouble(data: Variant.Map, key: String): Double = if (data.has(key)) data.getDouble(key) else 0.0

    fun readString(data: Variant.Map, key: String): String = if (data.has(key)) data.getString(key) else ""

    fun readColor(data: Variant.Map, context: Context, key: String): Int =
        if (data.has(key)) data.resolveColor(context, key) else -1
}
