/*
 * Maps each custom view attribute name to an integer resource ID, all in the 0x7f04 range. The
 * same IDs fill the arrays in R$styleable, where a view reads each attribute back by its slot
 * index rather than by this value. The fields are public static but not final, so they are not
 * compile-time constants: code reads them at run time and cannot use them as switch case labels.
 */
package com.tencent.wemeet.uikit;

/**
 * Fields are in name order, not value order: button_drawable (0x7f040335) sits between
 * bottom_title_text (0x7f04004f) and button_state (0x7f040066), so no code may assume that
 * neighbouring fields have neighbouring IDs.
 */
public final class R$attr {
    public static int bottom_title_text=0x7f04004f;
    public static int button_drawable=0x7f040335;
    public static int button_state=0x7f040066;
    public static int button_text=0x7f040067;
    public static int button_type=0x7f040068;
    public static int checkbox_checked=0x7f04007b;
    public static int checkbox_state=0x7f04007c;
    public static int checkbox_text=0x7f04007d;
    public static int divider_color_token=0x7f0400d9;
    public static int expand_table_collapse_text=0x7f0400f9;
    public static int expand_table_expand_more_text=0x7f0400fa;
    public static int expand_table_expand_text=0x7f0400fb;
    public static int expand_table_left_icon_res_id=0x7f0400fc;
    public static int expand_table_show_info_button=0x7f0400fd;
    public static int expand_table_show_left_icon=0x7f0400fe;
    public static int expand_table_state=0x7f0400ff;
    public static int expand_table_title_text=0x7f040100;
    public static int icon_image_button_res_id=0x7f040140;
    public static int icon_image_button_state=0x7f040141;
    /**
     * The twenty-two ksw attributes run without a gap from 0x7f0403d4 to 0x7f0403e9, and
     * R$styleable.DynamicSwitch lists them in this same order, so kswAnimationDuration is slot 0
     * and kswTintColor is slot 21 (0x15).
     */
    public static int kswAnimationDuration=0x7f0403d4;
    public static int kswBackColor=0x7f0403d5;
    public static int kswBackDrawable=0x7f0403d6;
    public static int kswBackRadius=0x7f0403d7;
    public static int kswFadeBack=0x7f0403d8;
    public static int kswTextAdjust=0x7f0403d9;
    public static int kswTextExtra=0x7f0403da;
    public static int kswTextOff=0x7f0403db;
    public static int kswTextOn=0x7f0403dc;
    public static int kswTextThumbInset=0x7f0403dd;
    public static int kswThumbColor=0x7f0403de;
    public static int kswThumbDrawable=0x7f0403df;
    public static int kswThumbHeight=0x7f0403e0;
    public static int kswThumbMargin=0x7f0403e1;
    public static int kswThumbMarginBottom=0x7f0403e2;
    public static int kswThumbMarginLeft=0x7f0403e3;
    public static int kswThumbMarginRight=0x7f0403e4;
    public static int kswThumbMarginTop=0x7f0403e5;
    public static int kswThumbRadius=0x7f0403e6;
    public static int kswThumbRangeRatio=0x7f0403e7;
    public static int kswThumbWidth=0x7f0403e8;
    public static int kswTintColor=0x7f0403e9;
    public static int linear_round_layout_radius=0x7f0403f5;
    /**
     * message_text_gravity (0x7f04033b) lies far above the other message IDs (0x7f0401be to
     * 0x7f0401c2), so it takes the last slot, 5, in R$styleable.WMMessage even though message_type
     * is declared after it.
     */
    public static int message_action_text=0x7f0401be;
    public static int message_show_close_icon=0x7f0401bf;
    public static int message_show_info_icon=0x7f0401c0;
    public static int message_text=0x7f0401c1;
    public static int message_text_gravity=0x7f04033b;
    public static int message_type=0x7f0401c2;
    public static int password_box_hint_text=0x7f0401dc;
    public static int password_box_state=0x7f0401dd;
    public static int push_button_size=0x7f04020d;
    /**
     * radio_button_enable_divider and radio_button_subtitle_list have higher IDs than the other
     * radio_button attributes, so in R$styleable.WMRadioButton they take slots 3 and 4, after
     * title_list at slot 2.
     */
    public static int radio_button_enable_divider=0x7f0403fc;
    public static int radio_button_selection_count=0x7f040212;
    public static int radio_button_selection_index=0x7f040213;
    public static int radio_button_subtitle_list=0x7f0403fd;
    public static int radio_button_title_list=0x7f040214;
    public static int search_box_action_text=0x7f04022b;
    public static int search_box_hint_text=0x7f04022c;
    /**
     * setting_item_info_button_text, setting_item_left_icon_drawable and
     * setting_item_table_title_text_color have IDs in the 0x7f04033x range, above the rest of this
     * group, which puts them at slots 6, 7 and 8 of R$styleable.WMSettingItem.
     */
    public static int setting_item_info_button_text=0x7f040336;
    public static int setting_item_left_icon_drawable=0x7f040337;
    public static int setting_item_left_icon_res_id=0x7f040233;
    public static int setting_item_show_info_button=0x7f040234;
    public static int setting_item_show_left_icon=0x7f040235;
    public static int setting_item_state=0x7f040236;
    public static int setting_item_switch_on=0x7f040237;
    public static int setting_item_table_title_text=0x7f040238;
    public static int setting_item_table_title_text_color=0x7f04033c;
    public static int show_bottom_title=0x7f040240;
    public static int show_top_title=0x7f040241;
    /**
     * Each switch attribute has a twin ending in 2 with its own ID; for example switch_on is
     * 0x7f040272 and switch_on2 is 0x7f04040a. R$styleable.WMSwitch holds the first set and
     * WMSwitch2 the second, so a value given for one set never shows up in the other array's
     * slots.
     */
    public static int switch_off_text=0x7f040271;
    public static int switch_off_text2=0x7f040409;
    public static int switch_on=0x7f040272;
    public static int switch_on2=0x7f04040a;
    public static int switch_on_text=0x7f040273;
    public static int switch_on_text2=0x7f04040b;
    public static int switch_state=0x7f040274;
    public static int switch_state2=0x7f04040c;
    public static int switch_type=0x7f040275;
    public static int switch_type2=0x7f04040d;
    public static int tab_bar_selection_index=0x7f040291;
    public static int tab_bar_tabs_count=0x7f040292;
    /**
     * The table IDs form a low run from 0x7f040293 to 0x7f04029a plus scattered higher ones.
     * R$styleable.WMTableItem orders them by value, so table_right_arrow_margin_end, the highest
     * at 0x7f0403b0, takes the last slot, 15.
     */
    public static int table_desc_text=0x7f040293;
    public static int table_desc_text_color=0x7f040338;
    public static int table_info_button_text=0x7f04033d;
    public static int table_left_icon_background=0x7f040386;
    public static int table_left_icon_drawable=0x7f040339;
    public static int table_left_icon_res_id=0x7f040294;
    public static int table_operation_text=0x7f040295;
    public static int table_right_arrow_margin_end=0x7f0403b0;
    public static int table_right_icon_res_id=0x7f040296;
    public static int table_show_info_button=0x7f04033e;
    public static int table_show_left_icon=0x7f040297;
    public static int table_show_right_arrow=0x7f04033a;
    public static int table_show_right_icon=0x7f040298;
    public static int table_state=0x7f040299;
    public static int table_title_text=0x7f04029a;
    public static int table_title_text_color=0x7f04033f;
    public static int tag_type=0x7f04029b;
    public static int text_box_hint_text=0x7f0402ba;
    public static int text_box_state=0x7f0402bb;
    public static int text_field_hint_text=0x7f0402bc;
    public static int text_field_max_text_length=0x7f0402bd;
    public static int text_field_state=0x7f0402be;
    public static int text_link_custom_size=0x7f0402bf;
    public static int toolbar_image_button_res_id=0x7f0402e3;
    public static int toolbar_image_button_state=0x7f0402e4;
    public static int toolbar_image_button_text=0x7f0402e5;
    public static int top_title_text=0x7f0402e9;
    /**
     * Private, so the class is never instantiated and serves only as a holder of static IDs.
     */
    private R$attr() {
    }
}
