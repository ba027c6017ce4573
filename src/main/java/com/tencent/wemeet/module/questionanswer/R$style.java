/*
 * Holds one Android style resource identifier for the questionanswer module.
 */
package com.tencent.wemeet.module.questionanswer;

public final class R$style {
    private R$style() {
    }

    public static int WMQuestionAnswerActivityStyle = 2131755779;
}
