/*
 * Lists two picker item kinds, and fromOrdinal maps an ordinal back through a cached values()
 * array.
 */
package com.tencent.wemeet.module.mediaprocess.activity

internal enum class VbgPicItemType {
    Normal, Title;

    companion object {
        private val VALUES_CACHE = values()
        fun fromOrdinal(value : Int) : VbgPicItemType {
            return VALUES_CACHE[value]
        }
    }
}
