/*
 * Groups attribute IDs from R$attr into one int array per custom view, and gives each attribute a
 * constant that holds its slot in that array. A view passes the array to obtainStyledAttributes
 * and reads each value from the returned TypedArray at the slot constant, so the array and the
 * constants must agree. Each array is in ascending ID order, and the slots follow that order, not
 * the order of the constants or their names. For example, WMMessage_message_text_gravity is 5
 * because its ID, 0x7f04033b, is the largest in WMMessage.
 */
package com.tencent.wemeet.uikit;

/**
 * Neither the slot constants nor the arrays are final, so their values are read on each access at
 * run time rather than being fixed into callers at compile time.
 */
public final class R$styleable {
    /**
     * Slots 0 to 21 (0x15) cover all 22 entries of DynamicSwitch, one for each ksw attribute in
     * R$attr; here the alphabetical order of the names matches the ID order.
     */
    public static int DynamicSwitch_kswAnimationDuration = 0x00000000;
    public static int DynamicSwitch_kswBackColor = 0x00000001;
    public static int DynamicSwitch_kswBackDrawable = 0x00000002;
    public static int DynamicSwitch_kswBackRadius = 0x00000003;
    public static int DynamicSwitch_kswFadeBack = 0x00000004;
    public static int DynamicSwitch_kswTextAdjust = 0x00000005;
    public static int DynamicSwitch_kswTextExtra = 0x00000006;
    public static int DynamicSwitch_kswTextOff = 0x00000007;
    public static int DynamicSwitch_kswTextOn = 0x00000008;
    public static int DynamicSwitch_kswTextThumbInset = 0x00000009;
    public static int DynamicSwitch_kswThumbColor = 0x0000000a;
    public static int DynamicSwitch_kswThumbDrawable = 0x0000000b;
    public static int DynamicSwitch_kswThumbHeight = 0x0000000c;
    public static int DynamicSwitch_kswThumbMargin = 0x0000000d;
    public static int DynamicSwitch_kswThumbMarginBottom = 0x0000000e;
    public static int DynamicSwitch_kswThumbMarginLeft = 0x0000000f;
    public static int DynamicSwitch_kswThumbMarginRight = 0x00000010;
    public static int DynamicSwitch_kswThumbMarginTop = 0x00000011;
    public static int DynamicSwitch_kswThumbRadius = 0x00000012;
    public static int DynamicSwitch_kswThumbRangeRatio = 0x00000013;
    public static int DynamicSwitch_kswThumbWidth = 0x00000014;
    public static int DynamicSwitch_kswTintColor = 0x00000015;
    /**
     * Entry i equals the ID of the attribute whose slot constant is i. For example, slot 0x0c,
     * kswThumbHeight, holds 0x7f0403e0. Changing an entry without changing its constant would make
     * reads return another attribute's value.
     */
    public static int[] DynamicSwitch = {
        0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8,
        0x7f0403d9, 0x7f0403da, 0x7f0403db, 0x7f0403dc, 0x7f0403dd,
        0x7f0403de, 0x7f0403df, 0x7f0403e0, 0x7f0403e1, 0x7f0403e2,
        0x7f0403e3, 0x7f0403e4, 0x7f0403e5, 0x7f0403e6, 0x7f0403e7,
        0x7f0403e8, 0x7f0403e9
    };
    /**
     * The three checkbox slots, checked, state and text, match IDs 0x7f04007b to 0x7f04007d in
     * that order.
     */
    public static int WMCheckBox_checkbox_checked = 0x00000000;
    public static int WMCheckBox_checkbox_state = 0x00000001;
    public static int WMCheckBox_checkbox_text = 0x00000002;
    public static int[] WMCheckBox = {
        0x7f04007b, 0x7f04007c, 0x7f04007d
    };
    /**
     * A one-entry array still needs its slot constant, and 0 is the only valid index.
     */
    public static int WMDivider_divider_color_token = 0x00000000;
    public static int[] WMDivider = {
        0x7f0400d9
    };
    /**
     * Eight consecutive IDs, 0x7f0400f9 to 0x7f040100, so slot 7, expand_table_title_text, holds
     * 0x7f040100.
     */
    public static int WMExpandTableItem_expand_table_collapse_text = 0x00000000;
    public static int WMExpandTableItem_expand_table_expand_more_text = 0x00000001;
    public static int WMExpandTableItem_expand_table_expand_text = 0x00000002;
    public static int WMExpandTableItem_expand_table_left_icon_res_id = 0x00000003;
    public static int WMExpandTableItem_expand_table_show_info_button = 0x00000004;
    public static int WMExpandTableItem_expand_table_show_left_icon = 0x00000005;
    public static int WMExpandTableItem_expand_table_state = 0x00000006;
    public static int WMExpandTableItem_expand_table_title_text = 0x00000007;
    public static int[] WMExpandTableItem = {
        0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f0400fc, 0x7f0400fd,
        0x7f0400fe, 0x7f0400ff, 0x7f040100
    };
    public static int WMIconImageButton_icon_image_button_res_id = 0x00000000;
    public static int WMIconImageButton_icon_image_button_state = 0x00000001;
    public static int[] WMIconImageButton = {
        0x7f040140, 0x7f040141
    };
    /**
     * These are declared out of slot order. message_text_gravity is 5 and message_type is 4
     * because type's ID, 0x7f0401c2, is below gravity's 0x7f04033b. Reading by the constant rather
     * than by position in the declarations keeps the lookup correct.
     */
    public static int WMMessage_message_action_text = 0x00000000;
    public static int WMMessage_message_show_close_icon = 0x00000001;
    public static int WMMessage_message_show_info_icon = 0x00000002;
    public static int WMMessage_message_text = 0x00000003;
    public static int WMMessage_message_text_gravity = 0x00000005;
    public static int WMMessage_message_type = 0x00000004;
    public static int[] WMMessage = {
        0x7f0401be, 0x7f0401bf, 0x7f0401c0, 0x7f0401c1, 0x7f0401c2,
        0x7f04033b
    };
    public static int WMPasswordBox_password_box_hint_text = 0x00000000;
    public static int WMPasswordBox_password_box_state = 0x00000001;
    public static int[] WMPasswordBox = {
        0x7f0401dc, 0x7f0401dd
    };
    public static int WMPushButton_push_button_size = 0x00000000;
    public static int[] WMPushButton = {
        0x7f04020d
    };
    /**
     * enable_divider is slot 3 and subtitle_list is slot 4 because their IDs, 0x7f0403fc and
     * 0x7f0403fd, come after title_list's 0x7f040214 at slot 2.
     */
    public static int WMRadioButton_radio_button_enable_divider = 0x00000003;
    public static int WMRadioButton_radio_button_selection_count = 0x00000000;
    public static int WMRadioButton_radio_button_selection_index = 0x00000001;
    public static int WMRadioButton_radio_button_subtitle_list = 0x00000004;
    public static int WMRadioButton_radio_button_title_list = 0x00000002;
    public static int[] WMRadioButton = {
        0x7f040212, 0x7f040213, 0x7f040214, 0x7f0403fc, 0x7f0403fd
    };
    public static int WMRoundLinearLayout_linear_round_layout_radius = 0x00000000;
    public static int[] WMRoundLinearLayout = {
        0x7f0403f5
    };
    public static int WMSearchBox_search_box_action_text = 0x00000000;
    public static int WMSearchBox_search_box_hint_text = 0x00000001;
    public static int[] WMSearchBox = {
        0x7f04022b, 0x7f04022c
    };
    /**
     * The three attributes with IDs in the 0x7f04033x range take slots 6, 7 and 8:
     * info_button_text is 0x7f040336, left_icon_drawable is 0x7f040337 and table_title_text_color
     * is 0x7f04033c. The other six fill slots 0 to 5.
     */
    public static int WMSettingItem_setting_item_info_button_text = 0x00000006;
    public static int WMSettingItem_setting_item_left_icon_drawable = 0x00000007;
    public static int WMSettingItem_setting_item_left_icon_res_id = 0x00000000;
    public static int WMSettingItem_setting_item_show_info_button = 0x00000001;
    public static int WMSettingItem_setting_item_show_left_icon = 0x00000002;
    public static int WMSettingItem_setting_item_state = 0x00000003;
    public static int WMSettingItem_setting_item_switch_on = 0x00000004;
    public static int WMSettingItem_setting_item_table_title_text = 0x00000005;
    public static int WMSettingItem_setting_item_table_title_text_color = 0x00000008;
    public static int[] WMSettingItem = {
        0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237,
        0x7f040238, 0x7f040336, 0x7f040337, 0x7f04033c
    };
    /**
     * button_drawable is slot 3, the last, because its ID 0x7f040335 is above button_state,
     * button_text and button_type at 0x7f040066 to 0x7f040068.
     */
    public static int WMStatefulButton_button_drawable = 0x00000003;
    public static int WMStatefulButton_button_state = 0x00000000;
    public static int WMStatefulButton_button_text = 0x00000001;
    public static int WMStatefulButton_button_type = 0x00000002;
    public static int[] WMStatefulButton = {
        0x7f040066, 0x7f040067, 0x7f040068, 0x7f040335
    };
    /**
     * WMSwitch2 and WMSwitch use the same five slot numbers for matching names, but their arrays
     * hold different IDs. A slot constant from one must only be used with a TypedArray obtained
     * from that same array.
     */
    public static int WMSwitch2_switch_off_text2 = 0x00000000;
    public static int WMSwitch2_switch_on2 = 0x00000001;
    public static int WMSwitch2_switch_on_text2 = 0x00000002;
    public static int WMSwitch2_switch_state2 = 0x00000003;
    public static int WMSwitch2_switch_type2 = 0x00000004;
    public static int[] WMSwitch2 = {
        0x7f040409, 0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040d
    };
    public static int WMSwitch_switch_off_text = 0x00000000;
    public static int WMSwitch_switch_on = 0x00000001;
    public static int WMSwitch_switch_on_text = 0x00000002;
    public static int WMSwitch_switch_state = 0x00000003;
    public static int WMSwitch_switch_type = 0x00000004;
    public static int[] WMSwitch = {
        0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275
    };
    public static int WMTabBar_tab_bar_selection_index = 0x00000000;
    public static int WMTabBar_tab_bar_tabs_count = 0x00000001;
    public static int[] WMTabBar = {
        0x7f040291, 0x7f040292
    };
    /**
     * Sixteen slots, 0 to 15 (0x0f). The first eight follow IDs 0x7f040293 to 0x7f04029a, and the
     * rest follow by rising ID, so table_desc_text_color is 8 with 0x7f040338 and
     * table_left_icon_background is 14 with 0x7f040386.
     */
    public static int WMTableItem_table_desc_text = 0x00000000;
    public static int WMTableItem_table_desc_text_color = 0x00000008;
    public static int WMTableItem_table_info_button_text = 0x0000000b;
    public static int WMTableItem_table_left_icon_background = 0x0000000e;
    public static int WMTableItem_table_left_icon_drawable = 0x00000009;
    public static int WMTableItem_table_left_icon_res_id = 0x00000001;
    public static int WMTableItem_table_operation_text = 0x00000002;
    public static int WMTableItem_table_right_arrow_margin_end = 0x0000000f;
    public static int WMTableItem_table_right_icon_res_id = 0x00000003;
    public static int WMTableItem_table_show_info_button = 0x0000000c;
    public static int WMTableItem_table_show_left_icon = 0x00000004;
    public static int WMTableItem_table_show_right_arrow = 0x0000000a;
    public static int WMTableItem_table_show_right_icon = 0x00000005;
    public static int WMTableItem_table_state = 0x00000006;
    public static int WMTableItem_table_title_text = 0x00000007;
    public static int WMTableItem_table_title_text_color = 0x0000000d;
    public static int[] WMTableItem = {
        0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297,
        0x7f040298, 0x7f040299, 0x7f04029a, 0x7f040338, 0x7f040339,
        0x7f04033a, 0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040386,
        0x7f0403b0
    };
    public static int WMTag_tag_type = 0x00000000;
    public static int[] WMTag = {
        0x7f04029b
    };
    public static int WMTextBox_text_box_hint_text = 0x00000000;
    public static int WMTextBox_text_box_state = 0x00000001;
    public static int[] WMTextBox = {
        0x7f0402ba, 0x7f0402bb
    };
    /**
     * The array holds only IDs, so the length limit for text_field_max_text_length, at slot 1,
     * comes from the value that a layout or style supplies for that attribute.
     */
    public static int WMTextField_text_field_hint_text = 0x00000000;
    public static int WMTextField_text_field_max_text_length = 0x00000001;
    public static int WMTextField_text_field_state = 0x00000002;
    public static int[] WMTextField = {
        0x7f0402bc, 0x7f0402bd, 0x7f0402be
    };
    public static int WMTextLink_text_link_custom_size = 0x00000000;
    public static int[] WMTextLink = {
        0x7f0402bf
    };
    /**
     * The four title slots follow ID order, 0x7f04004f, 0x7f040240, 0x7f040241 and 0x7f0402e9,
     * which here matches the alphabetical order of the names.
     */
    public static int WMTitleLayout_bottom_title_text = 0x00000000;
    public static int WMTitleLayout_show_bottom_title = 0x00000001;
    public static int WMTitleLayout_show_top_title = 0x00000002;
    public static int WMTitleLayout_top_title_text = 0x00000003;
    public static int[] WMTitleLayout = {
        0x7f04004f, 0x7f040240, 0x7f040241, 0x7f0402e9
    };
    public static int WMToolbarImageButton_toolbar_image_button_res_id = 0x00000000;
    public static int WMToolbarImageButton_toolbar_image_button_state = 0x00000001;
    public static int WMToolbarImageButton_toolbar_image_button_text = 0x00000002;
    public static int[] WMToolbarImageButton = {
        0x7f0402e3, 0x7f0402e4, 0x7f0402e5
    };
    /**
     * Private, so the class is never instantiated and only holds static arrays and slot constants.
     */
    private R$styleable() {
    }
}
