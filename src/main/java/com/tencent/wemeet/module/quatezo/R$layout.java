/*
 * Maps fourteen after-meeting layout names to integer resource ids in static, non-final fields
 * behind a private constructor. Several screens have a plain layout and a bind layout with
 * adjacent ids, such as 2131494692 and 2131494693 for the close-meeting container.
 */
package com.tencent.wemeet.module.quatezo;

public final class R$layout {
    private R$layout(){

    }
    public static int wm_after_meeting_close_meeting_container_bind_layout = 2131494692;

    public static int wm_after_meeting_close_meeting_container_layout = 2131494693;

    public static int wm_after_meeting_conclusion_home_bind_layout = 2131494694;

    public static int wm_after_meeting_conclusion_home_layout = 2131494695;

    public static int wm_after_meeting_conclusion_layout_skeleton = 2131494697;

    public static int wm_after_meeting_conclusion_layout_time = 2131494698;

    public static int wm_after_meeting_feedback_binding_layout = 2131494699;

    public static int wm_after_meeting_feedback_other_question_view = 2131494700;

    public static int wm_after_meeting_feedback_question_select = 2131494701;

    public static int wm_after_meeting_layout_feedback_submit_complete_view = 2131494702;

    public static int wm_after_meeting_layout_feedback_title_view = 2131494703;

    /**
     * The three operation-item layouts, for AI assistant, common and feedback items, take
     * consecutive ids from 2131494704 to 2131494706.
     */
    public static int wm_after_meeting_operation_item_ai_assistant = 2131494704;

    public static int wm_after_meeting_operation_item_common = 2131494705;

    public static int wm_after_meeting_operation_item_feedback = 2131494706;

}
