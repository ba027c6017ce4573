/*
 * Maps attribute names to int identifiers, held in public static, non-final fields of a final
 * class that can't be instantiated. Every value here starts with 0x7f04, so only the low part
 * tells entries apart. Fields follow name order while the numbers follow another order, so related
 * names form number runs that the name order splits up. Look values up by field, never by
 * arithmetic on a neighbour.
 */
package com.tencent.wemeet.module.base;

/**
 * attrs
 */
public final class R$attr {
    /**
     * Private, so the type serves only as a namespace for its static fields.
     */
    private R$attr() {
    }

    /**
     * The twelve acol_ fields run without a gap from 0x7f040315 to 0x7f040320. default_orientation
     * and the plain landscape_ and portrait_ sizes continue that run at 0x7f040321 to 0x7f040325.
     */
    public static int acol_landscape_height = 0x7f040315;
    public static int acol_landscape_padding_bottom = 0x7f040316;
    public static int acol_landscape_padding_left = 0x7f040317;
    public static int acol_landscape_padding_right = 0x7f040318;
    public static int acol_landscape_padding_top = 0x7f040319;
    public static int acol_landscape_width = 0x7f04031a;
    public static int acol_portrait_height = 0x7f04031b;
    public static int acol_portrait_padding_bottom = 0x7f04031c;
    public static int acol_portrait_padding_left = 0x7f04031d;
    public static int acol_portrait_padding_right = 0x7f04031e;
    public static int acol_portrait_padding_top = 0x7f04031f;
    public static int acol_portrait_width = 0x7f040320;
    public static int allow_row_fold = 0x7f0403b5;
    public static int autoDispose = 0x7f040034;
    public static int cbg_buttonBackground = 0x7f040357;
    public static int cbg_buttonCheckedAlpha = 0x7f040358;
    public static int cbg_buttonGap = 0x7f040359;
    public static int cbg_buttonNormalAlpha = 0x7f04035a;
    public static int cbg_buttonPressedAlpha = 0x7f04035b;
    public static int core_wm_wheelview_selector = 0x7f0403c0;
    public static int default_orientation = 0x7f040321;
    public static int hasBorder = 0x7f040127;
    public static int headerViewLayoutId = 0x7f040129;
    public static int ibl_area = 0x7f040340;
    public static int ibl_barId = 0x7f040341;
    /**
     * ibl_dependentIds sits apart at 0x7f040376, while ibl_area, ibl_barId and ibl_flags take
     * 0x7f040340 to 0x7f040342.
     */
    public static int ibl_dependentIds = 0x7f040376;
    public static int ibl_flags = 0x7f040342;
    public static int interval_distance = 0x7f0403cf;
    public static int isCircular = 0x7f04014d;
    public static int item_count = 0x7f0403d1;
    public static int landscape_height = 0x7f040322;
    public static int landscape_width = 0x7f040323;
    public static int layoutType = 0x7f0406f8;
    public static int margin = 0x7f0401b4;
    public static int max_height = 0x7f0403f7;
    public static int micScaleType = 0x7f0406f2;
    public static int needLoading = 0x7f0406f3;
    public static int portrait_height = 0x7f040324;
    public static int portrait_width = 0x7f040325;
    /**
     * sidebar
     */
    public static int sidebar_text_color = 0x7f040242;
    public static int sidebar_text_size = 0x7f040243;
    public static int two_line_first_color = 0x7f0402ee;
    public static int two_line_first_size = 0x7f0402ef;
    public static int two_line_gap = 0x7f0402f0;
    public static int two_line_second_color = 0x7f0402f1;
    public static int two_line_second_size = 0x7f0402f2;
    public static int wemeet_hintTextSize = 0x7f0402f6;
    public static int wemeet_hintTextSizeCast = 0x7f0402f7;
    public static int wemeet_maxNum = 0x7f0402f8;
    public static int wemeet_min_format_length = 0x7f0402f9;
    public static int wemeet_spacing = 0x7f0402fa;
    public static int wemeet_step = 0x7f0402fb;
    public static int wemeet_textEmptyGravity = 0x7f0402fc;
    public static int wemeet_textGravity = 0x7f0402fd;
    /**
     * wm_actionButtonEnable through wm_textColor form one consecutive run, 0x7f04032c to
     * 0x7f040334.
     */
    public static int wm_actionButtonEnable = 0x7f04032c;
    public static int wm_actionTextColor = 0x7f04032d;
    /**
     * The eleven wm_core_ fields take 0x7f040421 through 0x7f04042b in this order.
     * wm_core_cornerRaduis and wm_core_corner_radius are separate entries with distinct values.
     */
    public static int wm_core_backgroundColor = 0x7f040421;
    public static int wm_core_cornerRaduis = 0x7f040422;
    public static int wm_core_corner_radius = 0x7f040423;
    public static int wm_core_deltaX = 0x7f040424;
    public static int wm_core_deltaY = 0x7f040425;
    public static int wm_core_draw_shadow = 0x7f040426;
    public static int wm_core_sameAsTextColor = 0x7f040427;
    public static int wm_core_shadow_color = 0x7f040428;
    public static int wm_core_shadow_radius = 0x7f040429;
    public static int wm_core_strokeColor = 0x7f04042a;
    public static int wm_core_strokeWidth = 0x7f04042b;
    public static int wm_degree = 0x7f04032e;
    public static int wm_expandText = 0x7f04032f;
    public static int wm_foldText = 0x7f040330;
    public static int wm_stroke_color = 0x7f040331;
    public static int wm_stroke_width = 0x7f040332;
    public static int wm_text = 0x7f040333;
    public static int wm_textColor = 0x7f040334;
    public static int wm_wheelview_dividerColor = 0x7f04039e;
    public static int wm_wheelview_gravity = 0x7f04039f;
    public static int wm_wheelview_lineSpacingMultiplier = 0x7f0403a0;
    /**
     * wm_wheelview_rectLocation is 0x7f0406f7, outside the 0x7f04039e to 0x7f0403a3 run of the
     * other wm_wheelview_ fields, so that group does not form one numeric range.
     */
    public static int wm_wheelview_rectLocation = 0x7f0406f7;
    public static int wm_wheelview_textColorCenter = 0x7f0403a1;
    public static int wm_wheelview_textColorOut = 0x7f0403a2;
    public static int wm_wheelview_textSize = 0x7f0403a3;
}
