package com.tencent.wemeet.module.video.view

import android.os.Looper.getMainLooper
import android.view.ViewGroup
import androidx.core.view.children
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.runner.AppStart
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/**
 * The meeting's video grid: in the meeting screen, the core pushes the big view, the grid mode
 * and the video users; the list shows the speaker page first and then the users as tiles, four to
 * a page.
 */
@RunWith(RobolectricTestRunner::class)
class InMeetingVideoGridTest {
    @Test
    fun pushedVideoUsersMakeTilesAfterTheSpeakerPage() {
        AppStart.acceptPrivacy()
        val activity: InMeetingActivity = AppStart.route("wemeet://page/inmeeting")
        // the video module's container (its layout video_container), added to the meeting's main container
        val main = activity.findViewById<ViewGroup>(com.tencent.wemeet.sdk.R.id.mainContainer)!!
        val container = activity.layoutInflater.inflate(R.layout.video_container, main, false) as InMeetingVideoContainer
        main.addView(container)
        val list = container.findViewById<InMeetingVideosRecyclerView>(R.id.inMeetingVideosRecyclerView)
        shadowOf(getMainLooper()).idle()
        val vm = Shadow.extract<ShadowLocalStatefulViewModel>(getViewModel(list as MVVMView<*>))

        vm.setProp(400128996, mapOf("user_id" to "u0", "stream_id" to "s0")) // big view
        vm.setProp(792957762, 2) // second page type: the grid
        vm.setProp(63737988, (1..6).map { mapOf("user_id" to "u$it", "nickname" to "User $it") }) // tile views
        settle { list.getCurrentList().size == 7 }

        val shown = list.getCurrentList()
        assertEquals(1, shown.headerSize)
        assertEquals(VideoViewType.BigSmall, VideoViewType.fromMap((shown[0] as Variant).asMap()))
        assertEquals((1..6).map { "u$it" }, (1..6).map { (shown[it] as Variant).asMap().getString("user_id") })
        // the speaker page, then 6 tiles at 4 a page
        assertEquals(3, (list.layoutManager as PageLayoutManager).pageCount)

        // the core switches the view to the grid: the tiles show, each handing its user to its own view model
        vm.setProp(480983072, 2) // change view mode
        settle { list.children.any { it is VideoTileItemView } }
        val tiles = list.children.filterIsInstance<VideoTileItemView>().toList()
        val handed = tiles.map { Shadow.extract<ShadowLocalStatefulViewModel>(getViewModel(it as MVVMView<*>)).actions[0] }
        assertEquals(List(6) { 1 }, handed.map { it.action })
        assertEquals((1..6).map { "u$it" }, handed.map { (it.params as Map<*, *>)["user_id"] })
    }

    /** The list is diffed off the main thread and submitted back on it. */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        shadowOf(getMainLooper()).idle()
    }
}
