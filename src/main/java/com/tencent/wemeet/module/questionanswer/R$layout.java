/*
 * Holds Android layout resource identifiers for the questionanswer module, each usable where a
 * layout is inflated by identifier.
 */
package com.tencent.wemeet.module.questionanswer;

public final class R$layout {
    private R$layout() {
    }

    public static int wm_question_answer_browser_layout = 2131494483;
    public static int wm_question_answer_icon_view = 2131494484;
    public static int wm_question_answer_layout_webinar_trail_question_answer_tips = 2131494485;
    public static int wm_question_answer_toolbar_question_answer_view = 2131494486;
}
