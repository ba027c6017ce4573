/*
 * Maps view names of this module to int IDs held in static fields. The fields are not final, so
 * every use reads the field at run time and none of them can serve as a switch case label.
 */
package com.tencent.wemeet.module.aisummary;

public final class R$id {
    /**
     * The fields from aiSummaryBtnCheck to aiSummaryTriangleIcon take the consecutive values
     * 2131302797 to 2131302818, one per field in name order.
     */
    public static int aiSummaryBtnCheck = 2131302797;
    public static int aiSummaryBtnPause = 2131302798;
    public static int aiSummaryCheckArrowBtn = 2131302799;
    public static int aiSummaryContent = 2131302800;
    public static int aiSummaryContentLayout = 2131302801;
    public static int aiSummaryDesc = 2131302802;
    public static int aiSummaryNotCurrentUseBtn = 2131302803;
    public static int aiSummaryPauseStatusExpandView = 2131302804;
    public static int aiSummaryPauseText = 2131302805;
    public static int aiSummaryPopupLayout = 2131302806;
    public static int aiSummaryRoot = 2131302807;
    public static int aiSummaryStart = 2131302808;
    public static int aiSummaryStartNew = 2131302809;
    public static int aiSummaryStatusIcon = 2131302810;
    public static int aiSummaryStatusIconAnimation = 2131302811;
    public static int aiSummaryStatusImage = 2131302812;
    public static int aiSummaryStatusView = 2131302813;
    public static int aiSummaryTile = 2131302814;
    public static int aiSummaryTipsLayout = 2131302815;
    public static int aiSummaryTitleDesc = 2131302816;
    public static int aiSummaryTitleLayout = 2131302817;
    public static int aiSummaryTriangleIcon = 2131302818;
    /**
     * The remaining fields leave that run: statusText jumps to 2131302937, and the numbering skips
     * again before each of the last two.
     */
    public static int statusText = 2131302937;
    public static int statusTipsText = 2131302938;
    public static int swAllowAiSummarySwitch = 2131302941;
    public static int tvAllowAiSummarySwitchTitle = 2131302956;

    private R$id() {
    }
}
