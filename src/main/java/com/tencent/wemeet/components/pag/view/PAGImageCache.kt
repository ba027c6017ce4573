/*
 * Caches PAGImage objects by path, evicting least recently used ones whenever an insert pushes
 * estimated bytes past maxBytes.
 */
package com.tencent.wemeet.components.pag.view

import org.libpag.PAGImage

internal class PAGImageCache(private val maxBytes: Long) {
    private var currentBytes: Long = 0

    private val lruMap = object : LinkedHashMap<String, PAGImage>(20, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, PAGImage>?): Boolean {
            // Drop least recently used images until the estimated total size fits the budget.
            val iterator = entries.iterator()
            while (currentBytes > maxBytes && iterator.hasNext()) {
                val entry = iterator.next().value
                currentBytes -= computeBytes(entry)
                iterator.remove()
            }
            // Entries were already removed through the iterator, oldest first, so the map itself
            // must not drop another.
            return false
        }
    }

    private fun computeBytes(image: PAGImage?): Long {
        if (image == null) return 0L
        // Four bytes per pixel, so a 100x50 image counts as 20,000 bytes.
        return image.width().toLong() * image.height() * 4
    }

    @Synchronized
    fun getOrCreate(path: String, creator: () -> PAGImage): PAGImage {
        return lruMap[path] ?: creator().also {
            // Added before the put so the eviction check run by that put already counts this
            // image.
            currentBytes += computeBytes(it)
            lruMap[path] = it
        }
    }
}
