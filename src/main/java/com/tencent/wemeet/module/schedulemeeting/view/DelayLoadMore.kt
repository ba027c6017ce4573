package com.tencent.wemeet.module.schedulemeeting.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits for the medium animation duration, then refreshes the list on the main thread
suspend fun HomeMeetingListView.delayLoadMore() {
    val duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    // The pause lets a running animation finish before reloading.
    delay(duration)
    withContext(Dispatchers.Main) {
        this@delayLoadMore.refreshMeetingList()
    }
}
