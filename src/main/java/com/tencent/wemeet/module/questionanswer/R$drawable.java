/*
 * Holds Android drawable resource identifiers for the questionanswer module; each field is a
 * static int passed to Resources or view methods that load a drawable by identifier.
 */
package com.tencent.wemeet.module.questionanswer;

public final class R$drawable {
    /**
     * The private constructor prevents instantiation; callers only read the static fields, for
     * example R$drawable.wm_question_answer_webview_bg.
     */
    private R$drawable() {
    }

    public static int wm_question_answer_ic_back_settings = 2131234653;
    public static int wm_question_answer_ic_close_settings = 2131234654;
    public static int wm_question_answer_ic_sort_settings = 2131233927;
    public static int wm_question_answer_ic_sort_settings_pressed = 2131233928;
    public static int wm_question_answer_icon_webinar_trail_question = 2131233929;
    public static int wm_question_answer_icon_webinar_trail_question_tips = 2131233930;
    public static int wm_question_answer_selector_sort_settings = 2131233931;
    public static int wm_question_answer_toolbar_icon_question_answer_normal = 2131233932;
    public static int wm_question_answer_webview_bg = 2131233933;
    public static int wm_question_answer_webview_bottom_btn_back = 2131234655;
}
