/*
 * Maps custom XML attribute names to the integer IDs that Android's resource system uses for them.
 * The same numbers appear again, in the same order, inside the arrays of R$styleable, where custom
 * views read their attributes by index. Changing a value here without changing the matching array
 * entry breaks that link.
 */
package com.tencent.wemeet.sdk.util;

public final class R$attr {
    public static int alphaFrom = 2130969526;

    public static int alphaTo = 2130969527;

    public static int autoplay = 2130969529;

    /**
     * bottomDialogTheme is in none of the R$styleable arrays, so no index field reads it through a
     * TypedArray.
     */
    public static int bottomDialogTheme = 2130969530;

    /**
     * The six circle attributes, 2130969436 to 2130969441, make up R$styleable.RippleView in this
     * same order.
     */
    public static int circleColor = 2130969436;

    public static int circleDensity = 2130969437;

    public static int circleIsAlpha = 2130969438;

    public static int circleIsFill = 2130969439;

    public static int circleMinRadius = 2130969440;

    public static int circleSpeed = 2130969441;

    /**
     * dotColor, 2130969541, is entry 3 of R$styleable.WaitingDotView, which matches the index
     * field WaitingDotView_dotColor = 3.
     */
    public static int dotColor = 2130969541;

    public static int dotCount = 2130969542;

    public static int dotPadding = 2130969543;

    public static int dotSize = 2130969544;

    public static int dsv_orientation = 2130968807;

    public static int home_tips_action_button_text = 2130969930;

    public static int home_tips_checkbox_text = 2130969931;

    public static int home_tips_content = 2130969932;

    public static int home_tips_content_color = 2130969933;

    public static int home_tips_content_max_lines = 2130969934;

    public static int home_tips_icon_resource = 2130969935;

    public static int home_tips_right_button_resource = 2130969936;

    public static int home_tips_show_action_button = 2130969937;

    public static int home_tips_show_checkbox = 2130969938;

    public static int home_tips_show_close_button = 2130969939;

    public static int period = 2130969592;

    /**
     * The tips_ group and the home_tips_ group each hold ten consecutive IDs that fill
     * R$styleable.TipsLayout and R$styleable.HomeTipsLayout. An attribute added to either group
     * also needs its array entry and its index field.
     */
    public static int tips_action_button_text = 2130969291;

    public static int tips_checkbox_text = 2130969292;

    public static int tips_content = 2130969293;

    public static int tips_content_color = 2130969294;

    public static int tips_content_max_lines = 2130969295;

    public static int tips_icon_resource = 2130969296;

    public static int tips_right_button_resource = 2130969297;

    public static int tips_show_action_button = 2130969298;

    public static int tips_show_checkbox = 2130969299;

    public static int tips_show_close_button = 2130969300;

    public static int wm_bottom_divider = 2130969359;

    public static int wm_content_hint = 2130969360;

    public static int wm_title = 2130969361;

    public static int wm_top_divider = 2130969362;

    private R$attr() {}
}
