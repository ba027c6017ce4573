/*
 * Maps view id names used in the caption module's layouts to integer Android resource identifiers.
 * Code passes these to view lookup calls to find a widget inside an inflated layout, so each id
 * must match an android:id declared in a layout. A lookup with an id that the current layout lacks
 * finds no view.
 */
package com.tencent.wemeet.module.caption;

public final class R$id {
    public static int addBtn = 2131301069;
    public static int bgView = 2131300733;
    public static int bgViewNx = 2131302822;
    public static int bgViewNxClickView = 2131302823;
    public static int btnShowWholeCaption = 2131298939;
    public static int captionTip = 2131300200;
    public static int captionTipView = 2131300743;
    public static int clearButton = 2131301219;
    public static int contentTv = 2131300762;
    public static int deleteText = 2131301234;
    public static int edHotWords = 2131301246;
    public static int headerView = 2131297022;
    public static int iv = 2131297192;
    public static int ivTranscription = 2131300364;
    public static int ln_message_parent = 2131297486;
    public static int newIcon = 2131297632;
    /**
     * The original and target groups form parallel sets, each with a layout, a view and a first
     * and second avatar id.
     */
    public static int originalFirstAvatar = 2131300856;
    public static int originalLayout = 2131300857;
    public static int originalSecondAvatar = 2131300858;
    public static int originalView = 2131300471;
    /**
     * Ids for the hot-word and settings lists, which sit beside the hot-word input, add and clear
     * controls declared above.
     */
    public static int rvHotWords = 2131301721;
    public static int rvSettings = 2131301723;
    public static int targetFirstAvatar = 2131300888;
    public static int targetLayout = 2131300889;
    public static int targetSecondAvatar = 2131300890;
    public static int targetView = 2131300583;
    public static int transcriptionRedDot = 2131300606;
    public static int trialView = 2131300901;
    public static int tvCaptionTipsContent = 2131301828;
    public static int tvCaptionTotals = 2131301829;
    public static int tvLabel = 2131301866;
    public static int tvLine = 2131298942;
    public static int tvShowControlCaption = 2131298943;
    public static int tvShowWholeCaption = 2131298944;
    public static int tvTips = 2131298521;
    public static int tvTranscription = 2131300664;
    public static int wholeCaptionRedDot = 2131298945;
    public static int wm_caption_imageview = 2131302006;
    public static int wm_caption_linearlayout = 2131302007;

    /**
     * Private constructor, so the class only groups static identifiers and cannot be instantiated
     * from outside it.
     */
    private R$id() {
    }
}
