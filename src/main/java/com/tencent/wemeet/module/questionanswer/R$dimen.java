/*
 * Holds Android dimension resource identifiers for the questionanswer module, read as static ints.
 */
package com.tencent.wemeet.module.questionanswer;

public final class R$dimen {
    private R$dimen() {
    }

    public static int wm_question_answer_web_head_horizontal_padding = 2131166570;
    public static int wm_question_answer_web_padding_bottom = 2131166571;
}
