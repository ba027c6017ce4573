/*
 * Holds integer IDs for three attributes as static fields; R$styleable repeats these same three
 * values in its array.
 */
package com.tencent.wemeet.module.record;

public final class R$attr {

    public static int wm_record_subtitle = 2130970356;

    public static int wm_record_subtitle_margin_top = 2130970357;

    public static int wm_record_title = 2130970358;

    private R$attr() {
    }
}
