/*
 * Gives the ViewMapping base class a fixed table from string layout identifiers to this module's
 * layout resources, covering enrollment, enrollment count, webinar settings, pay order, enrollment
 * questions, the home meeting list and a promotion card. getViewMapping returns that table.
 */
package app.schedule

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * 需要替换的组件配置。
 */
object ScheduleViewMapping : ViewMapping() {

    /**
     * Built once when the object is first initialised; mapOf keeps insertion order, and a repeated
     * key would keep only its last value. Every key but the home meeting list starts with the
     * extension: prefix.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
            // 活动报名
            LayoutId.of("extension:enroll.meeting_info") to R.layout.enroll_meeting_info_view,
            // 报名计数
            LayoutId.of("extension:enrollCount.meeting_info") to R.layout.enroll_count_meeting_info_view,
            // 报名设置
            LayoutId.of("extension:webinarSetting.meeting_info") to R.layout.webinar_setting_meeting_info_view,
            // 订单
            LayoutId.of("extension:payorder.meeting_info") to R.layout.pay_order_meeting_info_view,
            // 会议首页
            LayoutId.of("schedule_meeting:extension:schedule_meeting.home_meeting_list") to R.layout.home_meeting_list,
            // 报名问题
            LayoutId.of("extension:enrollQuestion.meeting_info") to R.layout.enroll_question_meeting_info_view,
            // 营销广告
            LayoutId.of("extension:app.schedule_meeting.promotion_card") to R.layout.wm_schedule_meeting_promotion_card_schedule_view,
    )

    /**
     * Returns the same read-only map instance on every call.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
