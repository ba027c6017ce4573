package com.tencent.wemeet.module.video.view

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wemeet.components.namebadge.NameBadgeView
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.runner.AppStart
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A video item's left-bottom name badge in the meeting screen: the core hands the item its user,
 * the badge asks its own view model, which pushes what to show; the nickname shows in the badge,
 * or, when the badge is drawn independently, the item reports that to its view model instead.
 */
@RunWith(RobolectricTestRunner::class)
class VideoItemNameBadgeTest {
    @Test
    fun pushedNameBadgeShowsTheNicknameOnTheVideoItem() {
        AppStart.acceptPrivacy()
        val activity: InMeetingActivity = AppStart.route("wemeet://page/inmeeting")
        val main = activity.findViewById<ViewGroup>(com.tencent.wemeet.sdk.R.id.mainContainer)!!
        val item = activity.layoutInflater.inflate(R.layout.video_item_left_bottom, main, false) as VideoItemLeftBottomView
        main.addView(item)
        shadowOf(getMainLooper()).idle()

        // the item's user goes on to the mix badge's view model
        AppStart.vm(item).setProp(826066, mapOf("user_id" to "u1"))
        val mix = item.binding.nameBadgeView
        val mixVm = AppStart.vm(mix)
        assertEquals(589163, AppStart.last(mixVm).action)
        assertEquals("u1", (AppStart.last(mixVm).params as Map<*, *>)["user_id"])

        // the mix view model shows the name badge inline: the badge gets the user and its own push
        mixVm.setProp(286238, mapOf(
            "NameBadgeMixUpdateUiFields_kStringItemList" to listOf("name_badge"),
            "user_info" to mapOf("user_id" to "u1")))
        val badge = mix.findViewById<NameBadgeView>(com.tencent.wemeet.components.namebadge.R.id.nameBadge)!!
        assertEquals(View.VISIBLE, badge.visibility)
        val badgeVm = AppStart.vm(badge)
        assertEquals(listOf(582832, 262528), badgeVm.actions.takeLast(2).map { it.action })
        badgeVm.setProp(321401, mapOf(
            "NameBadgeItemUpdateUiFields_kBooleanNeedShow" to true,
            "NameBadgeItemUpdateUiFields_kStringNickname" to "Alice",
            "style_content" to mapOf("style_structure_type" to 3)))
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(badge)
        assertEquals(listOf("Alice"), texts)

        // a push with another structure type shows only that type's badge
        badgeVm.setProp(321401, mapOf(
            "NameBadgeItemUpdateUiFields_kBooleanNeedShow" to true,
            "NameBadgeItemUpdateUiFields_kStringNickname" to "Bob",
            "style_content" to mapOf("style_structure_type" to 1)))
        texts.clear()
        collect(badge)
        assertEquals(listOf("Bob"), texts)

        // drawn independently: hidden inline, reported to the item's view model
        mixVm.setProp(286238, mapOf(
            "NameBadgeMixUpdateUiFields_kStringItemList" to listOf("name_badge"),
            "NameBadgeMixUpdateUiFields_kBooleanShowIndependentNameBadge" to true))
        assertEquals(View.GONE, badge.visibility)
        val report = AppStart.last(AppStart.vm(item))
        assertEquals(781832, report.action)
        assertEquals(true, (report.params as Map<*, *>)["VideoItemLeftBottomShowIndependentNameBadgeFields_kBooleanIsShow"])
    }
}
