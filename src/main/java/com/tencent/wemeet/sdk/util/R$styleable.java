/*
 * Groups custom view attributes into ordered arrays and gives each attribute its index within its
 * group. A view passes an array such as TipsLayout to Context.obtainStyledAttributes, reads each
 * value from the returned TypedArray at the matching index field, and then has to call recycle on
 * it. Array entries are the attribute IDs from R$attr, or framework attribute IDs for the android_
 * fields, so an index field and its array must change together.
 */
package com.tencent.wemeet.sdk.util;

public final class R$styleable {
    public static int DiscreteScrollView_dsv_orientation = 0;

    /**
     * Index fields follow array position, not name order. android_maxLines is 3 and reads entry
     * 16843091, while android_textSize is 0 and reads entry 16842901.
     */
    public static int HomeTextWithChildFlowLayout_android_maxLines = 3;

    public static int HomeTextWithChildFlowLayout_android_text = 2;

    public static int HomeTextWithChildFlowLayout_android_textColor = 1;

    public static int HomeTextWithChildFlowLayout_android_textSize = 0;

    public static int HomeTipsLayout_home_tips_action_button_text = 0;

    public static int HomeTipsLayout_home_tips_checkbox_text = 1;

    public static int HomeTipsLayout_home_tips_content = 2;

    public static int HomeTipsLayout_home_tips_content_color = 3;

    public static int HomeTipsLayout_home_tips_content_max_lines = 4;

    public static int HomeTipsLayout_home_tips_icon_resource = 5;

    public static int HomeTipsLayout_home_tips_right_button_resource = 6;

    public static int HomeTipsLayout_home_tips_show_action_button = 7;

    public static int HomeTipsLayout_home_tips_show_checkbox = 8;

    public static int HomeTipsLayout_home_tips_show_close_button = 9;

    public static int MaxWidthRecyclerView_android_maxWidth = 0;

    public static int RippleView_circleColor = 0;

    public static int RippleView_circleDensity = 1;

    public static int RippleView_circleIsAlpha = 2;

    public static int RippleView_circleIsFill = 3;

    public static int RippleView_circleMinRadius = 4;

    public static int RippleView_circleSpeed = 5;

    public static int TipsLayout_tips_action_button_text = 0;

    public static int TipsLayout_tips_checkbox_text = 1;

    /**
     * For example, TipsLayout_tips_content is 2, and TipsLayout[2] is 2130969293, the same number
     * as R$attr.tips_content. typedArray.getString(2) then returns the tips_content value written
     * in XML, or null when the attribute is absent.
     */
    public static int TipsLayout_tips_content = 2;

    public static int TipsLayout_tips_content_color = 3;

    public static int TipsLayout_tips_content_max_lines = 4;

    public static int TipsLayout_tips_icon_resource = 5;

    public static int TipsLayout_tips_right_button_resource = 6;

    public static int TipsLayout_tips_show_action_button = 7;

    public static int TipsLayout_tips_show_checkbox = 8;

    public static int TipsLayout_tips_show_close_button = 9;

    public static int WaitingDotView_alphaFrom = 0;

    public static int WaitingDotView_alphaTo = 1;

    public static int WaitingDotView_autoplay = 2;

    public static int WaitingDotView_dotColor = 3;

    public static int WaitingDotView_dotCount = 4;

    public static int WaitingDotView_dotPadding = 5;

    public static int WaitingDotView_dotSize = 6;

    public static int WaitingDotView_period = 7;

    /**
     * WmView puts its framework attribute, 16843296, at index 0, ahead of the four R$attr entries
     * 2130969359 to 2130969362 at indices 1 to 4. Every array in this file lists its IDs in
     * ascending numeric order.
     */
    public static int WmView_android_inputType = 0;

    public static int WmView_wm_bottom_divider = 1;

    public static int WmView_wm_content_hint = 2;

    public static int WmView_wm_title = 3;

    public static int WmView_wm_top_divider = 4;

    /**
     * These arrays are mutable objects held in non-final fields. Writing into one changes what
     * every later obtainStyledAttributes call with that array reads.
     */
    public static int[] DiscreteScrollView = new int[] {2130968807};

    public static int[] HomeTextWithChildFlowLayout = new int[] {
            16842901, 16842904, 16843087, 16843091
    };

    public static int[] HomeTipsLayout = new int[] {
            2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937,
            2130969938, 2130969939
    };

    public static int[] MaxWidthRecyclerView = new int[] {16843039};

    public static int[] RippleView = new int[] {
            2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441
    };

    public static int[] TipsLayout = new int[] {
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300
    };

    public static int[] WaitingDotView = new int[] {
            2130969526, 2130969527, 2130969529, 2130969541, 2130969542, 2130969543, 2130969544, 2130969592
    };

    public static int[] WmView = new int[] {
            16843296, 2130969359, 2130969360, 2130969361, 2130969362
    };

    private R$styleable() {}
}
