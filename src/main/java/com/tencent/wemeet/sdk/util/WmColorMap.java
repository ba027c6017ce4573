/*
 * Holds a fixed lookup table from color names, written as strings, to the matching R.color
 * resource ids, built once when the class is first initialized. The usual path is to take the
 * shared instance, call getColorMap, then call get with a name to obtain a boxed id, or null when
 * the name is not listed. Each call hands back that one static table instead of building a new
 * one, so all callers read the same data. Every key is spelled exactly like the R.color field it
 * maps to, so a name held only as text can be turned into a resource id.
 */
package com.tencent.wemeet.sdk.util;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * This class has a single instance, because the private constructor stops outside construction and
 * leaves the public instance field as the only object. The table is static, so nothing is stored
 * per instance. getColorMap reads the same static field whichever reference is used, and the
 * instance has no fields of its own.
 */
public final class WmColorMap {
    /**
     * This runs before colorMap is assigned, because static initializers run in the order they are
     * written. That is harmless only while the constructor does not touch colorMap, which would
     * still be null at that moment. Any table access added to the constructor would need the two
     * declarations swapped.
     */
    public static final WmColorMap instance = new WmColorMap();

    /**
     * Kotlin's mapOf builds this from name-to-id pairs, so iteration follows the order written
     * here, and if a name were listed twice the later pair's id would be kept. The map is
     * raw-typed: keys are String, and values are the R.color ints boxed to Integer by TuplesKt.to,
     * so readers must cast. Looking up a name that is not listed, including one that is misspelled
     * or differs only in case, returns null. Unboxing that result to int without a check throws
     * NullPointerException. A new color needs a pair whose string matches its R.color field
     * exactly.
     */
    private static final Map colorMap = MapsKt.mapOf(
            TuplesKt.to("wm_color_transparent", R.color.wm_color_transparent),
            TuplesKt.to("wm_color_primary", R.color.wm_color_primary),
            TuplesKt.to("wm_color_primary_30", R.color.wm_color_primary_30),
            TuplesKt.to("wm_color_primary_hover_pressed", R.color.wm_color_primary_hover_pressed),
            TuplesKt.to("wm_color_primary_disabled", R.color.wm_color_primary_disabled),
            TuplesKt.to("wm_color_primary_on_disabled", R.color.wm_color_primary_on_disabled),
            TuplesKt.to("wm_color_secondary", R.color.wm_color_secondary),
            TuplesKt.to("wm_color_tertiary", R.color.wm_color_tertiary),
            TuplesKt.to("wm_color_quaternary", R.color.wm_color_quaternary),
            TuplesKt.to("wm_color_text_primary", R.color.wm_color_text_primary),
            TuplesKt.to("wm_color_text_primary_10", R.color.wm_color_text_primary_10),
            TuplesKt.to("wm_color_text_primary_30", R.color.wm_color_text_primary_30),
            TuplesKt.to("wm_color_text_primary_40", R.color.wm_color_text_primary_40),
            TuplesKt.to("wm_color_text_secondary", R.color.wm_color_text_secondary),
            TuplesKt.to("wm_color_text_tertiary", R.color.wm_color_text_tertiary),
            TuplesKt.to("wm_color_text_quaternary", R.color.wm_color_text_quaternary),
            TuplesKt.to("wm_color_text_quinary", R.color.wm_color_text_quinary),
            TuplesKt.to("wm_color_text_senary", R.color.wm_color_text_senary),
            TuplesKt.to("wm_color_text_senary_30", R.color.wm_color_text_senary_30),
            TuplesKt.to("wm_color_text_senary_on_disabled", R.color.wm_color_text_senary_on_disabled),
            TuplesKt.to("wm_color_text_septenary", R.color.wm_color_text_septenary),
            TuplesKt.to("wm_color_text_septenary_30", R.color.wm_color_text_septenary_30),
            TuplesKt.to("wm_color_text_octonary", R.color.wm_color_text_octonary),
            TuplesKt.to("wm_color_text_nonary", R.color.wm_color_text_nonary),
            TuplesKt.to("wm_color_text_denary", R.color.wm_color_text_denary),
            TuplesKt.to("wm_color_text_eleventh", R.color.wm_color_text_eleventh),
            TuplesKt.to("wm_color_text_twelfth", R.color.wm_color_text_twelfth),
            TuplesKt.to("wm_color_text_thirteenth", R.color.wm_color_text_thirteenth),
            TuplesKt.to("wm_color_text_disabled", R.color.wm_color_text_disabled),
            TuplesKt.to("wm_color_text_disabled_30", R.color.wm_color_text_disabled_30),
            TuplesKt.to("wm_color_success_primary", R.color.wm_color_success_primary),
            TuplesKt.to("wm_color_success_primary_30", R.color.wm_color_success_primary_30),
            TuplesKt.to("wm_color_success_hover_pressed", R.color.wm_color_success_hover_pressed),
            TuplesKt.to("wm_color_success_disabled", R.color.wm_color_success_disabled),
            TuplesKt.to("wm_color_success_variant", R.color.wm_color_success_variant),
            TuplesKt.to("wm_color_success_outline", R.color.wm_color_success_outline),
            TuplesKt.to("wm_color_warning_primary", R.color.wm_color_warning_primary),
            TuplesKt.to("wm_color_warning_hover_pressed", R.color.wm_color_warning_hover_pressed),
            TuplesKt.to("wm_color_warning_disabled", R.color.wm_color_warning_disabled),
            TuplesKt.to("wm_color_warning_variant", R.color.wm_color_warning_variant),
            TuplesKt.to("wm_color_error_primary", R.color.wm_color_error_primary),
            TuplesKt.to("wm_color_error_primary_30", R.color.wm_color_error_primary_30),
            TuplesKt.to("wm_color_error_hover_pressed", R.color.wm_color_error_hover_pressed),
            TuplesKt.to("wm_color_error_hover_pressed_70", R.color.wm_color_error_hover_pressed_70),
            TuplesKt.to("wm_color_error_disabled", R.color.wm_color_error_disabled),
            TuplesKt.to("wm_color_error_on_disabled", R.color.wm_color_error_on_disabled),
            TuplesKt.to("wm_color_error_text_disabled", R.color.wm_color_error_text_disabled),
            TuplesKt.to("wm_color_error_variant", R.color.wm_color_error_variant),
            TuplesKt.to("wm_color_outline_primary", R.color.wm_color_outline_primary),
            TuplesKt.to("wm_color_outline_primary_30", R.color.wm_color_outline_primary_30),
            TuplesKt.to("wm_color_outline_secondary", R.color.wm_color_outline_secondary),
            TuplesKt.to("wm_color_outline_secondary_35", R.color.wm_color_outline_secondary_35),
            TuplesKt.to("wm_color_outline_secondary_30", R.color.wm_color_outline_secondary_30),
            TuplesKt.to("wm_color_outline_tertiary", R.color.wm_color_outline_tertiary),
            TuplesKt.to("wm_color_outline_quaternary", R.color.wm_color_outline_quaternary),
            TuplesKt.to("wm_color_outline_quinary", R.color.wm_color_outline_quinary),
            TuplesKt.to("wm_color_background_primary", R.color.wm_color_background_primary),
            TuplesKt.to("wm_color_background_secondary", R.color.wm_color_background_secondary),
            TuplesKt.to("wm_color_background_tertiary", R.color.wm_color_background_tertiary),
            TuplesKt.to("wm_color_background_tertiary_6050", R.color.wm_color_background_tertiary_6050),
            TuplesKt.to("wm_color_background_quaternary", R.color.wm_color_background_quaternary),
            TuplesKt.to("wm_color_background_quinary", R.color.wm_color_background_quinary),
            TuplesKt.to("wm_color_background_senary", R.color.wm_color_background_senary),
            TuplesKt.to("wm_color_background_septenary", R.color.wm_color_background_septenary),
            TuplesKt.to("wm_color_background_octonary", R.color.wm_color_background_octonary),
            TuplesKt.to("wm_color_background_denary", R.color.wm_color_background_denary),
            TuplesKt.to("wm_color_background_eleventh", R.color.wm_color_background_eleventh),
            TuplesKt.to("wm_color_background_twelfth", R.color.wm_color_background_twelfth),
            TuplesKt.to("wm_color_background_thirteenth", R.color.wm_color_background_thirteenth),
            TuplesKt.to("wm_color_background_fourteenth", R.color.wm_color_background_fourteenth),
            TuplesKt.to("wm_color_background_fifteenth", R.color.wm_color_background_fifteenth),
            TuplesKt.to("wm_color_background_seventeenth", R.color.wm_color_background_seventeenth),
            TuplesKt.to("wm_color_background_eighteenth", R.color.wm_color_background_eighteenth),
            TuplesKt.to("wm_color_background_nineteenth", R.color.wm_color_background_nineteenth),
            TuplesKt.to("wm_color_background_twentieth", R.color.wm_color_background_twentieth),
            TuplesKt.to("wm_color_background_twenty_first", R.color.wm_color_background_twenty_first),
            TuplesKt.to("wm_color_background_twenty_second", R.color.wm_color_background_twenty_second),
            TuplesKt.to("wm_color_background_twenty_third", R.color.wm_color_background_twenty_third),
            TuplesKt.to("wm_color_alpha_primary", R.color.wm_color_alpha_primary),
            TuplesKt.to("wm_color_alpha_primary_10", R.color.wm_color_alpha_primary_10),
            TuplesKt.to("wm_color_alpha_primary_20", R.color.wm_color_alpha_primary_20),
            TuplesKt.to("wm_color_alpha_primary_8004", R.color.wm_color_alpha_primary_8004),
            TuplesKt.to("wm_color_alpha_primary_10080", R.color.wm_color_alpha_primary_10080),
            TuplesKt.to("wm_color_alpha_secondary", R.color.wm_color_alpha_secondary),
            TuplesKt.to("wm_color_alpha_secondary_0005", R.color.wm_color_alpha_secondary_0005),
            TuplesKt.to("wm_color_alpha_secondary_1016", R.color.wm_color_alpha_secondary_1016),
            TuplesKt.to("wm_color_alpha_secondary_1540", R.color.wm_color_alpha_secondary_1540),
            TuplesKt.to("wm_color_alpha_secondary_60", R.color.wm_color_alpha_secondary_60),
            TuplesKt.to("wm_color_alpha_secondary_80", R.color.wm_color_alpha_secondary_80),
            TuplesKt.to("wm_color_alpha_secondary_90", R.color.wm_color_alpha_secondary_90),
            TuplesKt.to("wm_color_alpha_tertiary", R.color.wm_color_alpha_tertiary),
            TuplesKt.to("wm_color_alpha_tertiary_40", R.color.wm_color_alpha_tertiary_40),
            TuplesKt.to("wm_color_alpha_quaternary", R.color.wm_color_alpha_quaternary),
            TuplesKt.to("wm_color_alpha_quaternary_0204", R.color.wm_color_alpha_quaternary_0204),
            TuplesKt.to("wm_color_alpha_quaternary_04", R.color.wm_color_alpha_quaternary_04),
            TuplesKt.to("wm_color_alpha_quaternary_0612", R.color.wm_color_alpha_quaternary_0612),
            TuplesKt.to("wm_color_alpha_quaternary_06", R.color.wm_color_alpha_quaternary_06),
            TuplesKt.to("wm_color_alpha_quaternary_08", R.color.wm_color_alpha_quaternary_08),
            TuplesKt.to("wm_color_alpha_quaternary_0806", R.color.wm_color_alpha_quaternary_0806),
            TuplesKt.to("wm_color_alpha_quaternary_10", R.color.wm_color_alpha_quaternary_10),
            TuplesKt.to("wm_color_alpha_quaternary_1008", R.color.wm_color_alpha_quaternary_1008),
            TuplesKt.to("wm_color_alpha_quaternary_1610", R.color.wm_color_alpha_quaternary_1610),
            TuplesKt.to("wm_color_alpha_quaternary_0604", R.color.wm_color_alpha_quaternary_0604),
            TuplesKt.to("wm_color_alpha_quaternary_0810", R.color.wm_color_alpha_quaternary_0810),
            TuplesKt.to("wm_color_alpha_quaternary_9020", R.color.wm_color_alpha_quaternary_9020),
            TuplesKt.to("wm_color_alpha_quaternary_1020", R.color.wm_color_alpha_quaternary_1020),
            TuplesKt.to("wm_color_alpha_quaternary_2020", R.color.wm_color_alpha_quaternary_2020),
            TuplesKt.to("wm_color_extra_text_primary", R.color.wm_color_extra_text_primary),
            TuplesKt.to("wm_color_extra_text_secondary", R.color.wm_color_extra_text_secondary),
            TuplesKt.to("wm_color_extra_background_primary", R.color.wm_color_extra_background_primary),
            TuplesKt.to("wm_color_extra_background_secondary", R.color.wm_color_extra_background_secondary),
            TuplesKt.to("wm_color_extra_background_tertiary", R.color.wm_color_extra_background_tertiary),
            TuplesKt.to("wm_color_extra_background_quaternary", R.color.wm_color_extra_background_quaternary),
            TuplesKt.to("wm_color_extra_background_quinary", R.color.wm_color_extra_background_quinary),
            TuplesKt.to("wm_color_extra_background_senary", R.color.wm_color_extra_background_senary),
            TuplesKt.to("wm_color_extra_background_septenary_96", R.color.wm_color_extra_background_septenary_96),
            TuplesKt.to("wm_color_extra_background_octonary_50", R.color.wm_color_extra_background_octonary_50),
            TuplesKt.to("wm_color_extra_background_nonary_60", R.color.wm_color_extra_background_nonary_60),
            TuplesKt.to("wm_color_extra_background_denary", R.color.wm_color_extra_background_denary),
            TuplesKt.to("wm_color_extra_background_eleventh", R.color.wm_color_extra_background_eleventh),
            TuplesKt.to("wm_color_extra_background_twelfth", R.color.wm_color_extra_background_twelfth),
            TuplesKt.to("wm_color_extra_outline_primary", R.color.wm_color_extra_outline_primary),
            TuplesKt.to("wm_color_custom_vip_tag_text", R.color.wm_color_custom_vip_tag_text)
    );

    /**
     * This stays private and empty so that only the static instance exists. It must not read
     * colorMap, for the initialization-order reason noted on the instance field.
     */
    private WmColorMap() {

    }

    /**
     * Returns the static table itself, not a copy, so every caller shares the same object. For
     * example, get("wm_color_primary") yields the boxed value of R.color.wm_color_primary, while
     * get("wm_color_primary_") yields null because that exact string is not a key. A caller that
     * needs its own version to change should copy it first.
     */
    public final Map getColorMap(){
        // From outside the class no null check is needed here, because class initialization
        // assigns colorMap before any outside code can reach the instance and call this method.
        return colorMap;
    }
}
