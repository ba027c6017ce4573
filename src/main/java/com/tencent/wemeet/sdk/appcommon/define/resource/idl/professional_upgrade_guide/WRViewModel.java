/*
 * Lists the int ids for the professional upgrade guide, four actions followed by one property; the
 * five values are distinct, and no string keys are defined.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.professional_upgrade_guide;

public class WRViewModel {
  public static final int Action_ProfessionalUpgradeGuide_kBindBusinessInfo = 159337;
  public static final int Action_ProfessionalUpgradeGuide_kClickUpgrade = 880311;
  public static final int Action_ProfessionalUpgradeGuide_kClickClose = 445534;
  public static final int Action_ProfessionalUpgradeGuide_kSettingTipsLinkClick = 1027511;
  public static final int Prop_ProfessionalUpgradeGuide_kUpdateGuideTipInfo = 701779;
}
