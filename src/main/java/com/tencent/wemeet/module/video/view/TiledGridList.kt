/*
 * Presents a header list followed by grid tiles as one read-only list, where tiles are reordered
 * through an integer index map. Reads go through get, which serves header positions directly and
 * translates tile positions through the map into tileList. The map either comes from the caller or
 * is generated from the tile count, selfIndex, fillRowFirst, videosPerPage and alignToPage.
 * calculateDiff compares two instances for a RecyclerView update. It takes a headers-only path
 * when both share the same tileList instance, selfIndex and map contents.
 */
package com.tencent.wemeet.module.video.view

import androidx.recyclerview.widget.DiffUtil
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter

class TiledGridList(
    private val headerList: List<Any?>,
    private val tileList: List<Any?>,
    private val selfIndex: Int,
    private val fillRowFirst: Boolean,
    val videosPerPage: Int,
    alignToPage: Boolean,
    indexMap: IntArray? = null
) : MutableList<Any?> {
    val headerSize = headerList.size
    /**
     * Each map entry is an index into tileList, and tile position i reads tileList[indexMap[i]].
     * When a map is passed in it is reused as given, and alignToPage and the other layout
     * arguments are not consulted.
     */
    private val indexMap: IntArray = indexMap ?: GridIndexMapUtils.generateGridIndexMap(tileList.size, selfIndex, fillRowFirst, videosPerPage, alignToPage)
    val mappedTileCount: Int
        get() = indexMap.size
    /**
     * Size is fixed at construction from the header count plus the map length, not tileList.size.
     * For example, 2 headers and a 9-entry map give size 11.
     */
    private val totalSize = headerSize + mappedTileCount

    override val size: Int
        get() = totalSize

    /**
     * Forward-only iterator built on get, so iteration follows the same header-then-mapped-tile
     * order as indexed access.
     */
    class MixedListIterator(private val list: TiledGridList) : MutableIterator<Any?> {
        private var position = 0

        override fun hasNext(): Boolean = position < list.size

        override fun next(): Any? {
            // Calling next past the end fails here with IllegalStateException instead of reaching
            // get.
            check(position in 0 until list.size)
            val item = list[position]
            position++
            return item
        }

        override fun remove() {
            throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun describe() = "selfIndex=$selfIndex tileCount=${tileList.size} headerSize=${headerList.size}"

    /**
     * get embeds this text in its out-of-range message, so it prints the full header list.
     */
    override fun toString() = "selfIndex=$selfIndex videosPerPage=$videosPerPage tileCount=${tileList.size} $headerList"

    /**
     * Keeps the same tileList instance, selfIndex and indexMap, so diffing the result against this
     * list takes the headers-only path in calculateDiff. The false alignToPage has no effect
     * because the existing map is passed along.
     */
    fun withConvertedHeaders(converter: (List<Any?>) -> List<Any?>): TiledGridList {
        return TiledGridList(converter(headerList), tileList, selfIndex, fillRowFirst, videosPerPage,false, indexMap)
    }

    /**
     * Returns a diff over the full list; when tileList is the same instance and selfIndex and the
     * index map are unchanged, only headers are compared.
     */
    fun calculateDiff(newList: TiledGridList, callback: BaseBindableAdapter.DiffItemCallback): DiffUtil.DiffResult {
        // Same tile list, self position and index map mean the mapped tiles are identical, so only
        // the header positions need diffing.
        return if (tileList === newList.tileList && selfIndex == newList.selfIndex && indexMap.contentEquals(newList.indexMap)) {
            // 自己没变
            DiffUtil.calculateDiff(
                object : DiffUtil.Callback() {
                    // Headers occupy the leading positions in both lists, so header-only positions
                    // line up with full-list positions, and the identical tiles after them need no
                    // comparison. Move detection is turned off for both paths.
                    override fun getOldListSize(): Int = headerList.size
                    override fun getNewListSize(): Int = newList.headerList.size

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        callback.areItemsTheSame(headerList[oldItemPosition], newList.headerList[newItemPosition])

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        callback.areContentsTheSame(headerList[oldItemPosition], newList.headerList[newItemPosition])
                },
                false
            )!!
        } else {
            // Falls back to comparing every position through get, headers and mapped tiles alike,
            // so cost grows with both lists' full sizes.
            DiffUtil.calculateDiff(
                object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = size
                    override fun getNewListSize(): Int = newList.size

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        callback.areItemsTheSame(this@TiledGridList[oldItemPosition], newList[newItemPosition])

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        callback.areContentsTheSame(this@TiledGridList[oldItemPosition], newList[newItemPosition])
                },
                false
            )!!
        }
    }

    /**
     * With 2 headers, index 1 returns headerList[1], while index 5 returns tileList[indexMap[3]].
     */
    override fun get(index: Int): Any? {
        if (index !in 0 until size) {
            // Out-of-range indices, negatives included, raise ArrayIndexOutOfBoundsException
            // rather than the usual list exception.
            throw ArrayIndexOutOfBoundsException("$index not in [0, $size), $this")
        }
        if (index in 0 until headerList.size) {
            return headerList[index]
        }
        return tileList[indexMap[index - headerList.size]]
    }

    override fun contains(element: Any?): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun containsAll(elements: Collection<Any?>): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun indexOf(element: Any?): Int { throw UnsupportedOperationException("Not yet implemented") }

    override fun isEmpty(): Boolean = size == 0

    /**
     * Supplies the only working traversal besides get, which is what for-loops over this list rely
     * on.
     */
    override fun iterator(): MutableIterator<Any?> = MixedListIterator(this)

    override fun lastIndexOf(element: Any?): Int { throw UnsupportedOperationException("Not yet implemented") }

    override fun listIterator(): MutableListIterator<Any?> { throw UnsupportedOperationException("Not yet implemented") }

    override fun listIterator(index: Int): MutableListIterator<Any?> { throw UnsupportedOperationException("Not yet implemented") }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> { throw UnsupportedOperationException("Not yet implemented") }

    override fun add(element: Any?): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun add(index: Int, element: Any?) { throw UnsupportedOperationException("Not yet implemented") }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun addAll(elements: Collection<Any?>): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun clear() { throw UnsupportedOperationException("Not yet implemented") }

    override fun remove(element: Any?): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun removeAll(elements: Collection<Any?>): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun removeAt(index: Int): Any? { throw UnsupportedOperationException("Not yet implemented") }

    override fun retainAll(elements: Collection<Any?>): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun set(index: Int, element: Any?): Any? { throw UnsupportedOperationException("Not yet implemented") }

    override fun equals(other: Any?): Boolean { throw UnsupportedOperationException("Not yet implemented") }

    override fun hashCode(): Int { throw UnsupportedOperationException("Not yet implemented") }

}
