/*
 * Turns the big-view header, item list, view mode and selected index into a TiledGridList and
 * hands it to a ListHost together with a DiffUtil result. Each setter stores its value and calls
 * updateVideoList, which runs one coroutine at a time on the supplied scope: it builds a snapshot,
 * diffs it against the host's current list on Dispatchers.Default, then submits both. Changes that
 * arrive while a coroutine runs only set needUpdate, so a single follow-up rebuild runs after the
 * submit. setBigView has a synchronous path, used while the host does not report its list as
 * ready.
 */
package com.tencent.wemeet.module.video.view

import android.os.SystemClock
import androidx.recyclerview.widget.DiffUtil
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListBuilder(
    private val pageSize: Int,
    private val adapter: ListHost,
    private val enableAnimation: Boolean,
    private val scope: CoroutineScope
) : CoroutineScope by scope {

    companion object {
        /**
         * Shared empty list used for the initial item and header lists and whenever a view mode
         * hides the items.
         */
        private val EMPTY_VARIANT_LIST = Variant.newList()
    }

    /**
     * Requested selected position in the item list; buildSnapshot falls back to 0 when it is out
     * of range.
     */
    private var currentIndex = 0
    private var indexFocused = false
    private var hasPendingChange = false
    private var viewMode = 0
    /**
     * Set when a change arrives while currentUpdater is non-null; checked after submitList to
     * decide whether to rebuild with the latest state.
     */
    private var needUpdate = false
    /**
     * Non-null from launch until the coroutine has submitted its list; its presence is what keeps
     * updates from overlapping.
     */
    private var currentUpdater: Updater? = null

    /**
     * Big-view data; an empty map means no big-view header is produced.
     */
    private var bigViewMap: Variant.Map = Variant.newMap()
    private var lastHeaderList: Variant.List = EMPTY_VARIANT_LIST

    /**
     * Header item for view mode 1, created once and reused for every snapshot.
     */
    private val secondBigSmallMap = VideoViewType.putType(Variant.newMap(), VideoViewType.SecondBigSmall)

    private var itemList: Variant.List = EMPTY_VARIANT_LIST

    /**
     * Compares list entries, which are expected to be Variant maps carrying a VideoViewType;
     * entries of different types never match, and entries of the same type use that type's own
     * comparison.
     */
    private class ItemDiffCallback : BaseBindableAdapter.DiffItemCallback {
        override fun areItemsTheSame(oldAny: Any?, newAny: Any?): Boolean {
            val oldItem = oldAny as Variant
            val newItem = newAny as Variant
            val oldType = VideoViewType.fromMap(oldItem.asMap())
            val newType = VideoViewType.fromMap(newItem.asMap())
            return oldType == newType && oldType.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldAny: Any?, newAny: Any?): Boolean {
            val oldItem = oldAny as Variant
            val newItem = newAny as Variant
            val oldType = VideoViewType.fromMap(oldItem.asMap())
            val newType = VideoViewType.fromMap(newItem.asMap())
            return oldType == newType && oldType.areContentsTheSame(oldItem, newItem)
        }
    }

    /**
     * Recomputes only the header part of an existing list: a fresh big-view entry first if
     * bigViewMap is non-empty, then one of the old headers. For example, old headers [bigView,
     * secondBigSmall] give [newBigView, secondBigSmall], or just [secondBigSmall] if the big view
     * was cleared.
     */
    private fun buildHeaderList(list: List<Variant>): List<Variant> {
        return mutableListOf<Variant>().apply {
            if (bigViewMap.isNotEmpty()) {
                add(createBigViewVariant())
            }
            // A lone old header is kept only when it is SecondBigSmall, so an old big-view header
            // is discarded; with two headers the first is dropped and the second kept.
            when (list.size) {
                1 -> if (VideoViewType.fromMap(list[0].asMap()) == VideoViewType.SecondBigSmall) {
                    add(list[0])
                }
                2 -> add(list[1])
            }
        }
    }

    /**
     * Tracks one update run: its coroutine job and a description of the list it builds; the data
     * class toString is what the log lines print.
     */
    private data class Updater(
        var job: Job? = null,
        var listInfo: String = ""
    )

    /**
     * Runs the diff with ItemDiffCallback and logs its start, its end and the elapsed uptime in
     * milliseconds; it is called on Dispatchers.Default from the coroutine and directly on the
     * caller's thread from setBigView.
     */
    private fun calcDiff(oldList: TiledGridList, newList: TiledGridList, updater: Updater): DiffUtil.DiffResult {
        val startTime = SystemClock.uptimeMillis()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "VideoListBuilderKeyLog start calcDiff $updater", null,
            "VideoListBuilder.kt", "calcDiff", 215)
        val result = oldList.calculateDiff(newList, ItemDiffCallback())
        val elapsedTime = SystemClock.uptimeMillis() - startTime
        LoggerHolder.log(6, LogTag.DEFAULT.name, "VideoListBuilderKeyLog end calcDiff spent $elapsedTime $updater", null,
            "VideoListBuilder.kt", "calcDiff", 233)

        return result
    }

    fun setBigView(map: Variant.Map) {
        // An equal map is ignored, so setting the same big view again triggers no rebuild.
        if (map != bigViewMap) {
            bigViewMap = map.copy()
            if (adapter.isListReady()) {
                updateVideoList()
            } else {
                // Drop any running update and apply the new header synchronously
                currentUpdater?.job?.cancel()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "VideoListBuilderKeyLog sync cancel $currentUpdater", null,
                    "VideoListBuilder.kt", "setBigView", 55)
                val oldList = adapter.getCurrentList()
                // Only the headers are recomputed, by passing the current list's headers through
                // buildHeaderList.
                val newList = oldList.withConvertedHeaders { buildHeaderList(it as List<Variant>) }
                val updater = Updater(null, newList.describe())
                val diffResult = calcDiff(oldList, newList, updater)
                adapter.submitList(newList, diffResult)
                // The list just submitted already carries the new big view, so no follow-up is
                // needed for it.
                needUpdate = false
                // The cancelled run would otherwise leave currentUpdater set and block every later
                // update, so it is cleared and a full rebuild is started.
                if (currentUpdater != null) {
                    currentUpdater = null
                    updateVideoList()
                }
            }
        }
    }

    private fun createBigViewVariant(): Variant {
        return VideoViewType.putType(
            Variant.ofMap("big_view" to bigViewMap),
            VideoViewType.BigSmall
        ).variant
    }

    fun setViewMode(m: Int) {
        viewMode = m
        updateVideoList()
    }

    fun setCurrentIndex(index: Int, focused: Boolean) {
        currentIndex = index
        indexFocused = focused
        updateVideoList()
    }

    fun setItemList(list: Variant.List) {
        itemList = list.copy()
        updateVideoList()
    }

    private fun updateVideoList() {
        val running = currentUpdater
        if (running != null) {
            // An update is in progress; run again once it has finished
            needUpdate = true
        } else {
            val updater = Updater()
            updater.job = launch {
                // Cleared at the start so that changes made while the snapshot is built or diffed
                // set it again; for example, a setItemList call during the diff causes a second
                // run after this submit.
                needUpdate = false
                val oldList = adapter.getCurrentList()
                val newList = buildSnapshot()
                updater.listInfo = newList.describe()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "VideoListBuilderKeyLog pre calcDiff $updater", null,
                    "VideoListBuilder.kt", "invokeSuspend", 194)
                // Only the diff runs off the scope's dispatcher; building the snapshot and
                // submitList run on it.
                val diff = withContext(Dispatchers.Default) {
                    calcDiff(oldList, newList, updater)
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "VideoListBuilderKeyLog post calcDiff needUpdate=$needUpdate $updater", null,
                    "VideoListBuilder.kt", "invokeSuspend", 200)
                adapter.submitList(newList, diff)
                // Cleared only after submitting, so a queued rerun diffs against the list just
                // submitted.
                currentUpdater = null
                if (needUpdate) {
                    updateVideoList()
                }
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "VideoListBuilderKeyLog start $updater", null,
                "VideoListBuilder.kt", "updateVideoList", 207)
            currentUpdater = updater
        }
    }

    /**
     * Builds the target list from the current fields without touching the host.
     */
    fun buildSnapshot(): TiledGridList {
        val headerList = mutableListOf<Variant>()
        if (bigViewMap.isNotEmpty()) {
            headerList.add(createBigViewVariant())
        }
        var list = itemList
        // Mode 0 shows no items; mode 1 shows the second big/small header instead of items
        when (viewMode) {
            0 -> list = EMPTY_VARIANT_LIST
            1 -> {
                list = EMPTY_VARIANT_LIST
                headerList.add(secondBigSmallMap.variant)
            }
        }
        // For example, currentIndex 5 with three items becomes 0 and is logged; with no items it
        // becomes 0 without a log, which is always the case in modes 0 and 1.
        var index = currentIndex
        if (index !in list.indices) {
            if (list.size() > 0) {
                LoggerHolder.log(3, LogTag.DEFAULT.name,
                    "VideoListBuilderKeyLog $currentIndex not in [0, ${list.size()})", null,
                    "VideoListBuilder.kt", "commit", 175)
            }
            index = 0
        }
        return TiledGridList(
            headerList, list, index, indexFocused, pageSize, enableAnimation
        )
    }

    /**
     * Copies this builder's display state into another builder and cancels this builder's running
     * update; the target gets no update call here.
     */
    fun transferTo(newList: VideoListBuilder) {
        newList.bigViewMap = bigViewMap
        newList.lastHeaderList = lastHeaderList
        newList.itemList = itemList
        newList.currentIndex = currentIndex
        newList.hasPendingChange = hasPendingChange
        newList.viewMode = viewMode
        newList.indexFocused = indexFocused
        LoggerHolder.log(6, LogTag.DEFAULT.name, "VideoListBuilderKeyLog transfer cancel $currentUpdater", null,
            "VideoListBuilder.kt", "transferTo", 142)
        currentUpdater?.job?.cancel()
    }
}
