/*
 * Holds only int constants for the upgrade info display: eight Action_ codes and two Prop_ codes.
 * All ten names start with kUpgradeInfoDisplay after the view name, and no two values are equal.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.upgrade_info_dispaly;

public class WRViewModel {
    static public final int Action_UpgradeInfoDisplay_kUpgradeInfoDisplaySeeDetailBtnClick = 185230;
    static public final int Action_UpgradeInfoDisplay_kUpgradeInfoDisplayPageExpose = 240702;
    static public final int Action_UpgradeInfoDisplay_kUpgradeInfoDisplayCloseSelf = 264963;
    static public final int Action_UpgradeInfoDisplay_kUpgradeInfoDisplayOpenurl = 382126;
    static public final int Action_UpgradeInfoDisplay_kUpgradeInfoDisplayTryNowBtnClick = 835426;
    static public final int Action_UpgradeInfoDisplay_kUpgradeInfoDisplayCloseBtnClick = 396545;
    static public final int Action_UpgradeInfoDisplay_kUpgradeInfoDisplayIsInmeeting = 513417;
    static public final int Action_UpgradeInfoDisplay_kUpgradeInfoDisplayShow = 965587;
    /**
     * These Prop_ names have no type word after k, so the kind of value they go with is not stated
     * here.
     */
    static public final int Prop_UpgradeInfoDisplay_kUpgradeInfoDisplayDisabled = 252987;
    static public final int Prop_UpgradeInfoDisplay_kUpgradeInfoDisplayInmeetingStatus = 279081;
}
