/*
 * Holds integer attribute tables for custom views and layouts. Each int[] field lists attribute
 * ids for one view, and each field named Prefix_attribute holds that attribute's position within
 * the array with the same prefix. A caller looks up styled attributes with an array, then reads
 * each value back by its index field, so an index and its array must stay in step. All fields are
 * public static and non-final, so callers read them at run time rather than inlining them as
 * constants. Ids within every array are in ascending order, and the index fields follow that order
 * rather than the order in which the fields are declared.
 */
package com.tencent.wemeet.module.base;

public final class R$styleable {

    /**
     * AudioToolbarMicView holds a single id, so 0 is its only valid index.
     */
    public static int AudioToolbarMicView_android_src = 0;

    /**
     * Indexes 0 to 12 map one-to-one onto the 13 ids in the AutoChangeOrientationLinearLayout
     * array, with default_orientation reading the last entry, 2130969377.
     */
    public static int AutoChangeOrientationLinearLayout_acol_landscape_height = 0;

    public static int AutoChangeOrientationLinearLayout_acol_landscape_padding_bottom = 1;

    public static int AutoChangeOrientationLinearLayout_acol_landscape_padding_left = 2;

    public static int AutoChangeOrientationLinearLayout_acol_landscape_padding_right = 3;

    public static int AutoChangeOrientationLinearLayout_acol_landscape_padding_top = 4;

    public static int AutoChangeOrientationLinearLayout_acol_landscape_width = 5;

    public static int AutoChangeOrientationLinearLayout_acol_portrait_height = 6;

    public static int AutoChangeOrientationLinearLayout_acol_portrait_padding_bottom = 7;

    public static int AutoChangeOrientationLinearLayout_acol_portrait_padding_left = 8;

    public static int AutoChangeOrientationLinearLayout_acol_portrait_padding_right = 9;

    public static int AutoChangeOrientationLinearLayout_acol_portrait_padding_top = 10;

    public static int AutoChangeOrientationLinearLayout_acol_portrait_width = 11;

    public static int AutoChangeOrientationLinearLayout_default_orientation = 12;

    public static int CastCodeEditText_wemeet_hintTextSizeCast = 0;

    public static int ChooseCountryView_Layout_layoutType = 0;

    public static int CornerButtonGroup_cbg_buttonBackground = 0;

    public static int CornerButtonGroup_cbg_buttonCheckedAlpha = 1;

    public static int CornerButtonGroup_cbg_buttonGap = 2;

    public static int CornerButtonGroup_cbg_buttonNormalAlpha = 3;

    public static int CornerButtonGroup_cbg_buttonPressedAlpha = 4;

    public static int CustomTextGravityInputLayout_wemeet_textEmptyGravity = 0;

    public static int CustomTextGravityInputLayout_wemeet_textGravity = 1;

    public static int ExpandableInfoFlowLayout_allow_row_fold = 0;

    public static int ExpandableInfoFlowLayout_item_count = 1;

    public static int HeaderView_headerViewLayoutId = 0;

    public static int IconsAfterNickName_margin = 0;

    public static int ImmersiveBarsLayout_Layout_ibl_area = 0;

    public static int ImmersiveBarsLayout_Layout_ibl_barId = 1;

    /**
     * dependentIds is 3 while flags is 2, even though flags is declared after it, because the
     * indexes follow array position: dependentIds reads 2130969462 and flags reads 2130969410 from
     * ImmersiveBarsLayout_Layout.
     */
    public static int ImmersiveBarsLayout_Layout_ibl_dependentIds = 3;

    public static int ImmersiveBarsLayout_Layout_ibl_flags = 2;

    public static int LinkedLayout_android_gravity = 0;

    public static int MeetingCodeEditText_wemeet_hintTextSize = 0;

    public static int MeetingCodeEditText_wemeet_maxNum = 1;

    /**
     * Here wemeet_spacing is index 2 and selects 2130969338, but
     * SplitNumberTextView_wemeet_spacing reaches that same id at index 1, so an index is valid
     * only against the array that shares its prefix.
     */
    public static int MeetingCodeEditText_wemeet_spacing = 2;

    public static int MeetingCodeEditText_wemeet_step = 3;

    public static int MicAnimatorView_micScaleType = 0;

    public static int MicAnimatorView_needLoading = 1;

    public static int MultiDeviceIconShowLayout_android_gravity = 0;

    public static int OrientationSensitiveConstraintLayout_landscape_height = 0;

    public static int OrientationSensitiveConstraintLayout_landscape_width = 1;

    public static int OrientationSensitiveConstraintLayout_portrait_height = 2;

    public static int OrientationSensitiveConstraintLayout_portrait_width = 3;

    /**
     * interval_distance at 2 reads 2130969551 and max_height at 3 reads 2130969591, while text
     * color and text size take 0 and 1, again by array position rather than by declaration order.
     */
    public static int SideBar_interval_distance = 2;

    public static int SideBar_max_height = 3;

    public static int SideBar_sidebar_text_color = 0;

    public static int SideBar_sidebar_text_size = 1;

    /**
     * SplitNumberTextView uses indexes 0 to 2, and min_format_length reads the first of its three
     * ids, 2130969337.
     */
    public static int SplitNumberTextView_wemeet_min_format_length = 0;

    public static int SplitNumberTextView_wemeet_spacing = 1;

    public static int SplitNumberTextView_wemeet_step = 2;

    /**
     * maxLines at 4 reads the last of the five ids, 16843091, and textSize at 0 reads the first,
     * 16842901.
     */
    public static int TextWithIconFlowLayout_android_maxLines = 4;

    public static int TextWithIconFlowLayout_android_orientation = 2;

    public static int TextWithIconFlowLayout_android_text = 3;

    public static int TextWithIconFlowLayout_android_textColor = 1;

    public static int TextWithIconFlowLayout_android_textSize = 0;

    /**
     * TopBubbleView shares ids 16842901 and 16843087 with TextWithIconFlowLayout, yet text is
     * index 2 here and index 3 there.
     */
    public static int TopBubbleView_android_maxWidth = 1;

    public static int TopBubbleView_android_text = 2;

    public static int TopBubbleView_android_textSize = 0;

    public static int TwoLineText_two_line_first_color = 0;

    public static int TwoLineText_two_line_first_size = 1;

    public static int TwoLineText_two_line_gap = 2;

    public static int TwoLineText_two_line_second_color = 3;

    public static int TwoLineText_two_line_second_size = 4;

    /**
     * Indexes 0 to 4 cover the five WMCoreRadiusCornerBorderTextView ids, and strokeWidth reads
     * the last one, 2130969643.
     */
    public static int WMCoreRadiusCornerBorderTextView_wm_core_backgroundColor = 0;

    public static int WMCoreRadiusCornerBorderTextView_wm_core_cornerRaduis = 1;

    public static int WMCoreRadiusCornerBorderTextView_wm_core_sameAsTextColor = 2;

    public static int WMCoreRadiusCornerBorderTextView_wm_core_strokeColor = 3;

    public static int WMCoreRadiusCornerBorderTextView_wm_core_strokeWidth = 4;

    /**
     * Indexes 0 to 5 cover the six WMCoreRadiusShadowLayout ids, and shadow_radius reads
     * 2130969641.
     */
    public static int WMCoreRadiusShadowLayout_wm_core_corner_radius = 0;

    public static int WMCoreRadiusShadowLayout_wm_core_deltaX = 1;

    public static int WMCoreRadiusShadowLayout_wm_core_deltaY = 2;

    public static int WMCoreRadiusShadowLayout_wm_core_draw_shadow = 3;

    public static int WMCoreRadiusShadowLayout_wm_core_shadow_color = 4;

    public static int WMCoreRadiusShadowLayout_wm_core_shadow_radius = 5;

    public static int WaterMarkTextView_wm_degree = 0;

    public static int WaterMarkTextView_wm_stroke_color = 1;

    public static int WaterMarkTextView_wm_stroke_width = 2;

    /**
     * selector at 6 and rectLocation at 7 are the last two of the eight core_pickerview entries,
     * while the remaining six attributes take indexes 0 to 5.
     */
    public static int core_pickerview_core_wm_wheelview_selector = 6;

    public static int core_pickerview_wm_wheelview_dividerColor = 0;

    public static int core_pickerview_wm_wheelview_gravity = 1;

    public static int core_pickerview_wm_wheelview_lineSpacingMultiplier = 2;

    public static int core_pickerview_wm_wheelview_rectLocation = 7;

    public static int core_pickerview_wm_wheelview_textColorCenter = 3;

    public static int core_pickerview_wm_wheelview_textColorOut = 4;

    public static int core_pickerview_wm_wheelview_textSize = 5;

    public static int wemeet_expandableTextContainer_wm_actionButtonEnable = 0;

    public static int wemeet_expandableTextContainer_wm_actionTextColor = 1;

    public static int wemeet_expandableTextContainer_wm_expandText = 2;

    public static int wemeet_expandableTextContainer_wm_foldText = 3;

    public static int wemeet_expandableTextContainer_wm_text = 4;

    public static int wemeet_expandableTextContainer_wm_textColor = 5;

    public static int wemeet_webImageView_autoDispose = 0;

    public static int wemeet_webImageView_hasBorder = 1;

    public static int wemeet_webImageView_isCircular = 2;

    /**
     * Each array below is the table for one prefix above, and its length is one more than the
     * largest index carrying that prefix.
     */
    public static int[] AudioToolbarMicView = new int[] {
        16843033
    };

    public static int[] AutoChangeOrientationLinearLayout = new int[] {
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377
    };

    public static int[] CastCodeEditText = new int[] {
        2130969335
    };

    public static int[] ChooseCountryView_Layout = new int[] {
        2130970360
    };

    public static int[] CornerButtonGroup = new int[] {
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435
    };

    public static int[] CustomTextGravityInputLayout = new int[] {
        2130969340,
        2130969341
    };

    public static int[] ExpandableInfoFlowLayout = new int[] {
        2130969525,
        2130969553
    };

    public static int[] HeaderView = new int[] {
        2130968873
    };

    public static int[] IconsAfterNickName = new int[] {
        2130969012
    };

    public static int[] ImmersiveBarsLayout_Layout = new int[] {
        2130969408,
        2130969409,
        2130969410,
        2130969462
    };

    /**
     * LinkedLayout and MultiDeviceIconShowLayout hold the same single id, and each is read at
     * index 0 by its own android_gravity field. They are separate array objects, so changing an
     * element of one leaves the other unchanged.
     */
    public static int[] LinkedLayout = new int[] {
        16842927
    };

    public static int[] MeetingCodeEditText = new int[] {
        2130969334,
        2130969336,
        2130969338,
        2130969339
    };

    public static int[] MicAnimatorView = new int[] {
        2130970354,
        2130970355
    };

    public static int[] MultiDeviceIconShowLayout = new int[] {
        16842927
    };

    public static int[] OrientationSensitiveConstraintLayout = new int[] {
        2130969378,
        2130969379,
        2130969380,
        2130969381
    };

    public static int[] SideBar = new int[] {
        2130969154,
        2130969155,
        2130969551,
        2130969591
    };

    /**
     * Overlaps MeetingCodeEditText in its last two ids but starts with 2130969337, which moves
     * spacing and step one position lower than their MeetingCodeEditText counterparts.
     */
    public static int[] SplitNumberTextView = new int[] {
        2130969337,
        2130969338,
        2130969339
    };

    public static int[] TextWithIconFlowLayout = new int[] {
        16842901,
        16842904,
        16842948,
        16843087,
        16843091
    };

    public static int[] TopBubbleView = new int[] {
        16842901,
        16843039,
        16843087
    };

    public static int[] TwoLineText = new int[] {
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330
    };

    public static int[] WMCoreRadiusCornerBorderTextView = new int[] {
        2130969633,
        2130969634,
        2130969639,
        2130969642,
        2130969643
    };

    public static int[] WMCoreRadiusShadowLayout = new int[] {
        2130969635,
        2130969636,
        2130969637,
        2130969638,
        2130969640,
        2130969641
    };

    public static int[] WaterMarkTextView = new int[] {
        2130969390,
        2130969393,
        2130969394
    };

    public static int[] core_pickerview = new int[] {
        2130969502,
        2130969503,
        2130969504,
        2130969505,
        2130969506,
        2130969507,
        2130969536,
        2130970359
    };

    public static int[] wemeet_expandableTextContainer = new int[] {
        2130969388,
        2130969389,
        2130969391,
        2130969392,
        2130969395,
        2130969396
    };

    public static int[] wemeet_webImageView = new int[] {
        2130968628,
        2130968871,
        2130968909
    };

    /**
     * Private constructor blocks instantiation, so the class serves only as a holder of static
     * fields.
     */
    private R$styleable() {}
}
