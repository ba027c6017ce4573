/*
 * Maps animation names to int identifiers, held in public static fields of a final class that
 * can't be instantiated. Nothing is computed here: callers read a field by name and pass the int
 * on. Fields are listed by name, not by value, so neighbouring names can carry far-apart numbers.
 * Refer to the field rather than copying its literal.
 */
package com.tencent.wemeet.module.base;

/**
 * anims
 */
public final class R$anim {
    /**
     * Together with the final class, this private constructor leaves the static fields as the only
     * use of this type.
     */
    private R$anim() {
    }

    /**
     * The fields are static but not final, so each value is read at run time and can be
     * reassigned. None is a constant expression, so none can serve as a switch case label.
     */
    public static int actionsheet_enter = 0x7f01000c;
    public static int actionsheet_exit = 0x7f01000d;
    public static int activity_anim_enter_up = 0x7f010061;
    public static int activity_anim_exit_down = 0x7f010062;
    public static int alpha_anim_in = 0x7f01005d;
    public static int decelerate_cubic = 0x7f010021;
    public static int hold = 0x7f010026;
    public static int image_preview_anim_out = 0x7f010029;
    public static int meeting_fragment_slide_in_from_left = 0x7f01006a;
    public static int meeting_fragment_slide_in_from_right = 0x7f01006b;
    public static int meeting_fragment_slide_out_to_left = 0x7f01006c;
    public static int meeting_fragment_slide_out_to_right = 0x7f01006d;
    public static int meeting_horizontal_bottom_sheet_dialog_enter = 0x7f01006e;
    public static int meeting_horizontal_bottom_sheet_dialog_out = 0x7f01006f;
    public static int meeting_title_icon_zoom_in_out_animation = 0x7f010070;
    public static int meeting_title_slide_in_animation = 0x7f010071;
    public static int meeting_title_slide_in_immediately = 0x7f010072;
    public static int meeting_title_slide_out_animation = 0x7f010073;
    public static int meeting_title_slide_out_immediately = 0x7f010074;
    public static int meeting_title_slide_show = 0x7f010075;
    public static int meeting_vertical_bottom_sheet_dialog_enter = 0x7f010076;
    public static int meeting_vertical_bottom_sheet_dialog_out = 0x7f010077;
    public static int no_action_anim = 0x7f01005e;
    public static int pickerview_dialog_scale_in = 0x7f01002c;
    public static int pickerview_dialog_scale_out = 0x7f01002d;
    public static int pickerview_slide_in_bottom = 0x7f01002e;
    public static int pickerview_slide_out_bottom = 0x7f01002f;
    public static int slide_down = 0x7f010043;
    public static int slide_enter_left = 0x7f010044;
    public static int slide_exit_left = 0x7f010045;
    /**
     * Numbers do not follow name order: slide_in_from_right is 0x7f0100a5, while slide_exit_left
     * just above is 0x7f010045.
     */
    public static int slide_in_from_right = 0x7f0100a5;
    public static int slide_out_to_right = 0x7f0100a6;
    public static int slide_up = 0x7f010046;
    /**
     * unipay
     */
    public static int unipay_anim_in_from_left = 0x7f010047;
    public static int unipay_anim_in_from_right = 0x7f010048;
    public static int unipay_anim_out_to_left = 0x7f010049;
    public static int unipay_anim_out_to_right = 0x7f01004a;
    public static int wemeet_fade_in = 0x7f010051;
    public static int wemeet_fade_out = 0x7f010052;
}
