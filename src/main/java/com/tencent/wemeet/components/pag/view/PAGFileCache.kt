/*
 * Caches PAGFile objects by path, building missing ones through creator and keeping at most
 * capacity entries.
 */
package com.tencent.wemeet.components.pag.view

import org.libpag.PAGFile

internal class PAGFileCache(private val capacity: Int) {
    /**
     * The true flag orders entries by access, so reads also refresh recency before eviction.
     */
    private val lruMap = object : LinkedHashMap<String, PAGFile>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, PAGFile>?): Boolean {
            return size > capacity
        }
    }

    @Synchronized
    fun getOrCreate(path: String, creator: () -> PAGFile): PAGFile {
        return lruMap[path] ?: creator().also { lruMap[path] = it }
    }
}
