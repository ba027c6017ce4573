/*
 * Names every color resource the UI code refers to by an integer resource ID, not by a color
 * value. Before drawing, a caller turns an ID into an ARGB int with Context.getColor or
 * Resources.getColor, or into a ColorStateList with getColorStateList. The result depends on the
 * current configuration. Fields are declared in text order of their names, and that is not the
 * order of their numbers, so no ID can be worked out from the value of a neighbouring field.
 */
package com.tencent.wemeet.sdk.util;

/**
 * The class is final and its constructor is private, so it only groups static fields; nothing
 * creates an instance of it or extends it.
 */
public final class R$color {
    /**
     * Each field is public, static and not final, so none is a compile-time constant. A field
     * cannot label a switch case, and each read returns the value the field holds at that moment
     * rather than a number fixed into the caller. Any code can assign to it, and views that have
     * already resolved a color keep what they read before the change.
     */
    public static int wm_avatar_border_color = 2131100384;

    /**
     * In this numbered series, text order puts wm_b10 to wm_b13 straight after wm_b1, and the
     * numbers do not follow the series either. wm_b10 is 2131100074 but wm_b11 is 2131100527, so
     * code that walks the series has to name each field.
     */
    public static int wm_b1 = 2131100073;

    public static int wm_b10 = 2131100074;

    public static int wm_b11 = 2131100527;

    public static int wm_b12 = 2131100528;

    public static int wm_b13 = 2131101256;

    public static int wm_b2 = 2131100075;

    public static int wm_b3 = 2131100076;

    public static int wm_b4 = 2131100077;

    public static int wm_b5 = 2131100078;

    public static int wm_b6 = 2131100079;

    public static int wm_b7 = 2131100080;

    public static int wm_b8 = 2131100081;

    public static int wm_b9 = 2131100082;

    /**
     * Passing an ID from this class straight to a method that expects a color, such as
     * TextView.setTextColor(int), would use the ID's own bits as the color. Resolve the ID first,
     * for example Context.getColor(R$color.wm_beautiful_code_text_color). That looks up 2131100083
     * and throws Resources.NotFoundException if the running app has no resource with that number.
     */
    public static int wm_beautiful_code_text_color = 2131100083;

    public static int wm_bg_dark = 2131100084;

    public static int wm_bg_dark_alpha_85 = 2131100085;

    public static int wm_bg_light = 2131100086;

    public static int wm_bg_light_new = 2131100529;

    public static int wm_bg_light_setting = 2131100530;

    public static int wm_bg_title = 2131100230;

    /**
     * Every wm_color_ field lies between this one, 2131101279, and wm_color_text_thirteenth,
     * 2131101438, inclusive. The numbers inside that range do not follow name order.
     */
    public static int wm_color_alpha_primary = 2131101279;

    public static int wm_color_alpha_primary_10 = 2131101383;

    /**
     * Digit suffixes such as _10080 or _0204 belong only to the resource name. Nothing in this
     * class gives them a value, so code should not parse them.
     */
    public static int wm_color_alpha_primary_10080 = 2131101280;

    public static int wm_color_alpha_primary_20 = 2131101384;

    public static int wm_color_alpha_primary_8004 = 2131101392;

    public static int wm_color_alpha_quaternary = 2131101281;

    public static int wm_color_alpha_quaternary_0204 = 2131101379;

    public static int wm_color_alpha_quaternary_04 = 2131101283;

    public static int wm_color_alpha_quaternary_06 = 2131101436;

    public static int wm_color_alpha_quaternary_0604 = 2131101393;

    public static int wm_color_alpha_quaternary_0612 = 2131101380;

    public static int wm_color_alpha_quaternary_08 = 2131101284;

    public static int wm_color_alpha_quaternary_0806 = 2131101385;

    public static int wm_color_alpha_quaternary_0810 = 2131101404;

    public static int wm_color_alpha_quaternary_10 = 2131101286;

    public static int wm_color_alpha_quaternary_1008 = 2131101414;

    public static int wm_color_alpha_quaternary_1020 = 2131101388;

    public static int wm_color_alpha_quaternary_1610 = 2131101386;

    public static int wm_color_alpha_quaternary_2020 = 2131101395;

    public static int wm_color_alpha_quaternary_9020 = 2131101396;

    public static int wm_color_alpha_secondary = 2131101288;

    public static int wm_color_alpha_secondary_0005 = 2131101289;

    public static int wm_color_alpha_secondary_1016 = 2131101377;

    public static int wm_color_alpha_secondary_1540 = 2131101397;

    public static int wm_color_alpha_secondary_60 = 2131101415;

    public static int wm_color_alpha_secondary_80 = 2131101290;

    public static int wm_color_alpha_secondary_90 = 2131101416;

    public static int wm_color_alpha_tertiary = 2131101291;

    public static int wm_color_alpha_tertiary_40 = 2131101398;

    public static int wm_color_background_denary = 2131101292;

    public static int wm_color_background_eighteenth = 2131101381;

    public static int wm_color_background_eleventh = 2131101293;

    public static int wm_color_background_fifteenth = 2131101294;

    public static int wm_color_background_fourteenth = 2131101295;

    public static int wm_color_background_nineteenth = 2131101387;

    public static int wm_color_background_octonary = 2131101296;

    public static int wm_color_background_primary = 2131101297;

    public static int wm_color_background_quaternary = 2131101298;

    public static int wm_color_background_quinary = 2131101299;

    public static int wm_color_background_secondary = 2131101300;

    public static int wm_color_background_senary = 2131101301;

    public static int wm_color_background_septenary = 2131101302;

    public static int wm_color_background_seventeenth = 2131101303;

    public static int wm_color_background_tertiary = 2131101304;

    public static int wm_color_background_tertiary_6050 = 2131101399;

    public static int wm_color_background_thirteenth = 2131101305;

    public static int wm_color_background_twelfth = 2131101306;

    public static int wm_color_background_twentieth = 2131101400;

    public static int wm_color_background_twenty_first = 2131101417;

    public static int wm_color_background_twenty_second = 2131101418;

    public static int wm_color_background_twenty_third = 2131101437;

    public static int wm_color_custom_vip_tag_text = 2131101307;

    public static int wm_color_error_disabled = 2131101308;

    public static int wm_color_error_hover_pressed = 2131101309;

    public static int wm_color_error_hover_pressed_70 = 2131101401;

    public static int wm_color_error_on_disabled = 2131101310;

    public static int wm_color_error_primary = 2131101311;

    public static int wm_color_error_primary_30 = 2131101312;

    public static int wm_color_error_text_disabled = 2131101419;

    public static int wm_color_error_variant = 2131101313;

    public static int wm_color_extra_background_denary = 2131101314;

    public static int wm_color_extra_background_eleventh = 2131101315;

    public static int wm_color_extra_background_nonary_60 = 2131101316;

    public static int wm_color_extra_background_octonary_50 = 2131101317;

    public static int wm_color_extra_background_primary = 2131101318;

    public static int wm_color_extra_background_quaternary = 2131101319;

    public static int wm_color_extra_background_quinary = 2131101320;

    public static int wm_color_extra_background_secondary = 2131101321;

    public static int wm_color_extra_background_senary = 2131101322;

    public static int wm_color_extra_background_septenary_96 = 2131101323;

    public static int wm_color_extra_background_tertiary = 2131101324;

    public static int wm_color_extra_background_twelfth = 2131101325;

    public static int wm_color_extra_outline_primary = 2131101326;

    public static int wm_color_extra_text_primary = 2131101327;

    public static int wm_color_extra_text_secondary = 2131101328;

    public static int wm_color_outline_primary = 2131101329;

    public static int wm_color_outline_primary_30 = 2131101330;

    public static int wm_color_outline_quaternary = 2131101331;

    public static int wm_color_outline_quinary = 2131101378;

    public static int wm_color_outline_secondary = 2131101332;

    public static int wm_color_outline_secondary_30 = 2131101333;

    public static int wm_color_outline_secondary_35 = 2131101420;

    public static int wm_color_outline_tertiary = 2131101334;

    public static int wm_color_primary = 2131101335;

    public static int wm_color_primary_30 = 2131101336;

    public static int wm_color_primary_disabled = 2131101337;

    public static int wm_color_primary_hover_pressed = 2131101338;

    public static int wm_color_primary_on_disabled = 2131101339;

    public static int wm_color_quaternary = 2131101340;

    public static int wm_color_secondary = 2131101341;

    public static int wm_color_success_disabled = 2131101342;

    public static int wm_color_success_hover_pressed = 2131101343;

    public static int wm_color_success_outline = 2131101421;

    public static int wm_color_success_primary = 2131101344;

    public static int wm_color_success_primary_30 = 2131101345;

    public static int wm_color_success_variant = 2131101346;

    public static int wm_color_tertiary = 2131101347;

    public static int wm_color_text_denary = 2131101402;

    public static int wm_color_text_disabled = 2131101348;

    public static int wm_color_text_disabled_30 = 2131101349;

    public static int wm_color_text_eleventh = 2131101382;

    public static int wm_color_text_nonary = 2131101350;

    public static int wm_color_text_octonary = 2131101351;

    public static int wm_color_text_primary = 2131101352;

    public static int wm_color_text_primary_10 = 2131101422;

    public static int wm_color_text_primary_30 = 2131101353;

    public static int wm_color_text_primary_40 = 2131101354;

    public static int wm_color_text_quaternary = 2131101355;

    public static int wm_color_text_quinary = 2131101356;

    public static int wm_color_text_secondary = 2131101357;

    public static int wm_color_text_senary = 2131101358;

    public static int wm_color_text_senary_30 = 2131101359;

    public static int wm_color_text_senary_on_disabled = 2131101389;

    public static int wm_color_text_septenary = 2131101360;

    public static int wm_color_text_septenary_30 = 2131101361;

    public static int wm_color_text_tertiary = 2131101362;

    public static int wm_color_text_thirteenth = 2131101438;

    public static int wm_color_text_twelfth = 2131101430;

    public static int wm_color_transparent = 2131101403;

    public static int wm_color_warning_disabled = 2131101363;

    public static int wm_color_warning_hover_pressed = 2131101364;

    public static int wm_color_warning_primary = 2131101365;

    public static int wm_color_warning_variant = 2131101366;

    /**
     * wm_g1 to wm_g5 are consecutive numbers, 2131100087 to 2131100091.
     */
    public static int wm_g1 = 2131100087;

    public static int wm_g2 = 2131100088;

    public static int wm_g3 = 2131100089;

    public static int wm_g4 = 2131100090;

    public static int wm_g5 = 2131100091;

    public static int wm_highlight_background = 2131100385;

    public static int wm_home_list_item_pressed_color = 2131100595;

    /**
     * wm_k0, wm_k1, wm_k10 to wm_k19, wm_k2 and wm_k3 to wm_k9 hold the run 2131100092 to
     * 2131100111 in declaration order, so wm_k2 is numbered after wm_k19. wm_k20 to wm_k26 sit in
     * other ranges, for example wm_k25 at 2131101371.
     */
    public static int wm_k0 = 2131100092;

    public static int wm_k1 = 2131100093;

    public static int wm_k10 = 2131100094;

    public static int wm_k11 = 2131100095;

    public static int wm_k12 = 2131100096;

    public static int wm_k13 = 2131100097;

    public static int wm_k14 = 2131100098;

    public static int wm_k15 = 2131100099;

    public static int wm_k16 = 2131100100;

    public static int wm_k17 = 2131100101;

    public static int wm_k18 = 2131100102;

    public static int wm_k19 = 2131100103;

    public static int wm_k2 = 2131100104;

    public static int wm_k20 = 2131100386;

    public static int wm_k21 = 2131100387;

    public static int wm_k22 = 2131100388;

    public static int wm_k23 = 2131100406;

    public static int wm_k24 = 2131100562;

    public static int wm_k25 = 2131101371;

    public static int wm_k26 = 2131101372;

    public static int wm_k3 = 2131100105;

    public static int wm_k4 = 2131100106;

    public static int wm_k5 = 2131100107;

    public static int wm_k6 = 2131100108;

    public static int wm_k7 = 2131100109;

    public static int wm_k8 = 2131100110;

    public static int wm_k9 = 2131100111;

    public static int wm_meeting_list_join_disabled = 2131100597;

    /**
     * The wm_o numbers are scattered: wm_o1 to wm_o5 run 2131100112 to 2131100116, while wm_o6,
     * wm_o7 and wm_o8 to wm_o11 jump to 2131100164, 2131100231 and 2131100582 onward. Stepping
     * through the series by adding an offset would reach unrelated resources.
     */
    public static int wm_o1 = 2131100112;

    public static int wm_o10 = 2131100582;

    public static int wm_o11 = 2131100583;

    public static int wm_o2 = 2131100113;

    public static int wm_o3 = 2131100114;

    public static int wm_o4 = 2131100115;

    public static int wm_o5 = 2131100116;

    public static int wm_o6 = 2131100164;

    public static int wm_o7 = 2131100231;

    public static int wm_o8 = 2131100584;

    public static int wm_o9 = 2131100585;

    public static int wm_progress_bar_background = 2131100117;

    /**
     * wm_r1 to wm_r7 are consecutive, 2131100118 to 2131100124, unlike the wm_o series above.
     */
    public static int wm_r1 = 2131100118;

    public static int wm_r2 = 2131100119;

    public static int wm_r3 = 2131100120;

    public static int wm_r4 = 2131100121;

    public static int wm_r5 = 2131100122;

    public static int wm_r6 = 2131100123;

    public static int wm_r7 = 2131100124;

    /**
     * The wm_selector_ entries share the color type with plain colors. If the resource behind one
     * is a state list, read it with getColorStateList, because getColor returns only a single
     * color from it.
     */
    public static int wm_selector_black_text = 2131100588;

    public static int wm_selector_blue_text = 2131100127;

    public static int wm_selector_blue_text1 = 2131100128;

    public static int wm_selector_dialog_normal_button_text = 2131101425;

    public static int wm_selector_dialog_positive_button_text = 2131101426;

    public static int wm_selector_gray_text = 2131100129;

    public static int wm_selector_highlight_item_color = 2131100589;

    public static int wm_selector_item_color = 2131100590;

    public static int wm_selector_white_btn_text = 2131101376;

    public static int wm_selector_white_text = 2131100130;

    public static int wm_text_disabled_dark_30 = 2131100131;

    public static int wm_text_disabled_light = 2131100132;

    public static int wm_text_light_dark = 2131100133;

    public static int wm_text_primary_dark = 2131100135;

    public static int wm_text_primary_light = 2131100136;

    public static int wm_text_secondary_dark_60 = 2131100137;

    public static int wm_text_secondary_light = 2131100138;

    public static int wm_tips_background_alert = 2131100139;

    public static int wm_tips_background_prompt = 2131100140;

    public static int wm_tips_bubble_background = 2131100141;

    public static int wm_tips_text_color_alert = 2131100142;

    public static int wm_tips_text_color_prompt = 2131100143;

    public static int wm_title_light = 2131100144;

    public static int wm_toast_background = 2131100145;

    /**
     * The constructor is private so that no instance exists; all access goes through the static
     * fields.
     */
    private R$color() {}
}
