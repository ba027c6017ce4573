/*
 * Lists attribute-id arrays for two custom views with index constants into them;
 * WMCaptionCheckBox[SelectionIndex = 1] is 2130969444, equal to R$attr.SelectionIndex.
 */
package com.tencent.wemeet.module.caption;

public final class R$styleable {
    public static int WMCaptionCheckBox_SelectionCount = 0;
    public static int WMCaptionCheckBox_SelectionIndex = 1;
    public static int WMCaptionCheckBox_TitleList = 2;
    public static int WMCaptionLanguageView_maxViewHeight = 0;
    public static int[] WMCaptionCheckBox = {2130969443, 2130969444, 2130969445};
    public static int[] WMCaptionLanguageView = {2130969467};

    private R$styleable() {
    }
}
