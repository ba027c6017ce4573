/*
 * Holds dimension resource IDs for spacings and text sizes; each is a key that
 * Resources.getDimension or getDimensionPixelSize turns into a value for the current screen
 * density.
 */
package com.tencent.wemeet.uikit;

public final class R$dimen {
    public static int uikit_common_space_width=0x7f0702ff;
    /**
     * The number in a name is not part of the ID. uikit_dimen_2 is 0x7f0704cc, above
     * uikit_dimen_10 at 0x7f070331, so sizes cannot be compared or sorted by ID; compare the
     * resolved values instead.
     */
    public static int uikit_dimen_0=0x7f07057d;
    public static int uikit_dimen_10=0x7f070331;
    public static int uikit_dimen_12=0x7f070332;
    public static int uikit_dimen_14=0x7f07042d;
    public static int uikit_dimen_16=0x7f07042e;
    public static int uikit_dimen_18=0x7f07042f;
    public static int uikit_dimen_2=0x7f0704cc;
    public static int uikit_dimen_20=0x7f070430;
    public static int uikit_dimen_22=0x7f070431;
    public static int uikit_dimen_24=0x7f070432;
    public static int uikit_dimen_26=0x7f0707f1;
    public static int uikit_dimen_28=0x7f0704cd;
    public static int uikit_dimen_3=0x7f070433;
    public static int uikit_dimen_30=0x7f0704ce;
    public static int uikit_dimen_32=0x7f0704cf;
    public static int uikit_dimen_4=0x7f07045f;
    public static int uikit_dimen_5=0x7f070434;
    public static int uikit_dimen_6=0x7f0704d0;
    public static int uikit_dimen_7=0x7f070435;
    public static int uikit_dimen_8=0x7f070333;
    public static int uikit_left_space_width=0x7f070300;
    /**
     * The text size entries are only IDs as well; the unit and its scaling are set by the
     * resource, and getDimension applies that scaling when it resolves the value.
     */
    public static int uikit_text_size_10=0x7f07033a;
    public static int uikit_text_size_12=0x7f07033b;
    public static int uikit_text_size_13=0x7f07033c;
    public static int uikit_text_size_14=0x7f07033d;
    public static int uikit_text_size_16=0x7f07033e;
    public static int uikit_text_size_17=0x7f07033f;
    public static int uikit_text_size_18=0x7f070340;
    public static int uikit_text_size_20=0x7f070341;
    public static int uikit_text_size_22=0x7f070342;
    public static int uikit_text_size_24=0x7f070343;
    public static int uikit_text_size_30=0x7f0707b7;
    public static int uikit_text_size_8=0x7f070344;
    public static int wm_ex_tv_text_size=0x7f070301;
    private R$dimen() {
    }
}
