/*
 * Maps six after-meeting dimension names to integer resource ids; the fields are not final, so
 * they are read at run time and cannot serve as switch case labels.
 */
package com.tencent.wemeet.module.quatezo;

public final class R$dimen {
    private R$dimen(){

    }
    public static int wm_after_meeting_dialog_common_padding = 2131167183;

    public static int wm_after_meeting_dialog_max_width = 2131167184;

    public static int wm_after_meeting_dialog_radius = 2131167185;

    public static int wm_after_meeting_experience_et_question_max_height = 2131167186;

    public static int wm_after_meeting_experience_et_question_min_height = 2131167187;

    public static int wm_after_meeting_experience_height = 2131167188;

}
