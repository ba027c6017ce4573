/*
 * Holds int identifiers for custom view attributes, listed in character-code name order. The int[]
 * arrays in R$styleable repeat these values, so spread_distance's 2130969474 is also
 * SpreadView[2].
 */
package com.tencent.wemeet.module.settings;

public final class R$attr {
    public static int cColor = 2130969447;
    public static int cDensity = 2130969448;
    public static int cIsAlpha = 2130969449;
    public static int cIsFill = 2130969450;
    public static int cSpeed = 2130969451;
    public static int imageViewHeigth = 2130969463;
    public static int imageViewWidth = 2130969464;
    public static int item_content_color = 2130969552;
    public static int show_spacing_time = 2130969471;
    public static int spread_center_color = 2130969472;
    public static int spread_delay_milliseconds = 2130969473;
    public static int spread_distance = 2130969474;
    public static int spread_max_radius = 2130969475;
    public static int spread_radius = 2130969476;
    public static int spread_spread_color = 2130969477;

    /**
     * The private constructor blocks instances from outside; only the static fields are used.
     */
    private R$attr() {}
}
