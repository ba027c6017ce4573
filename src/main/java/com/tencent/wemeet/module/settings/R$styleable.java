/*
 * Lays out custom attribute sets in the form obtainStyledAttributes takes. Each int[] lists R$attr
 * identifiers, and each index constant gives an attribute's position in the returned TypedArray.
 * For example, SpreadView_spread_max_radius is 3, and SpreadView[3] is 2130969475, the value of
 * R$attr.spread_max_radius.
 */
package com.tencent.wemeet.module.settings;

public final class R$styleable {
    public static int PersonalMeetingSettingItemView_item_content_color = 0;
    public static int SpreadView_spread_center_color = 0;
    public static int SpreadView_spread_delay_milliseconds = 1;
    public static int SpreadView_spread_distance = 2;
    public static int SpreadView_spread_max_radius = 3;
    public static int SpreadView_spread_radius = 4;
    public static int SpreadView_spread_spread_color = 5;
    public static int custume_ripple_imageview_imageViewHeigth = 0;
    public static int custume_ripple_imageview_imageViewWidth = 1;
    public static int custume_ripple_imageview_show_spacing_time = 2;
    /**
     * One-element set: index 0 selects its only entry, 2130969552, which equals
     * R$attr.item_content_color.
     */
    public static int[] PersonalMeetingSettingItemView = {2130969552};
    public static int mRippleView_cColor = 0;
    public static int mRippleView_cDensity = 1;
    public static int mRippleView_cIsAlpha = 2;
    public static int mRippleView_cIsFill = 3;
    public static int mRippleView_cSpeed = 4;
    public static int[] SpreadView = {2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477};
    public static int[] custume_ripple_imageview = {2130969463, 2130969464, 2130969471};
    public static int[] mRippleView = {2130969447, 2130969448, 2130969449, 2130969450, 2130969451};

    private R$styleable() {}
}
