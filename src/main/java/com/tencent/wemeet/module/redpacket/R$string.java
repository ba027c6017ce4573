/*
 * Static handles for the module's text resources, fetched through getString or set on views by id.
 * The stored int is not the text, so concatenating a field directly into a message prints the
 * number instead of the words.
 */
package com.tencent.wemeet.module.redpacket;

public final class R$string {
    /**
     * The four bind-wechat strings are separate resources, one per field.
     */
    public static int bonus_bind_wechat_cancel = 2131689588;

    public static int bonus_bind_wechat_content = 2131689589;

    public static int bonus_bind_wechat_ok = 2131689590;

    public static int bonus_bind_wechat_title = 2131689591;

    public static int bonus_chinese_yuan_symbol = 2131689592;

    public static int close_red_packet_hint = 2131689625;

    public static int meet_header_left_back = 2131689833;

    /**
     * The three pay result strings are separate handles; callers pick one per outcome.
     */
    public static int pay_cancelled = 2131689924;

    public static int pay_failed = 2131689925;

    public static int pay_success = 2131689926;

    public static int red_packet = 2131690099;

    public static int red_packet_best_lucky = 2131690100;

    public static int red_packet_new_coming_hint = 2131690105;

    public static int red_packet_suffix = 2131690106;

    public static int wm_red_packet_wish_words_hint = 2131691219;

    private R$string() {
    }
}
