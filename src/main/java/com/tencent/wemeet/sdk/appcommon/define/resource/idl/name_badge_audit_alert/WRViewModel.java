/*
 * Declares the ids and String keys for a name badge audit alert. These are one UiData group of
 * eleven keys, one image id and three Action_ ints. Each key value is its Java name without
 * "Prop_" and with the module and group joined, as in
 * NameBadgeAuditAlertUiDataFields_kStringTitle.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.name_badge_audit_alert;

public class WRViewModel {
    /**
     * The five int values in this class are all distinct, so none can be mistaken for another by
     * value.
     */
    public static final int Prop_NameBadgeAuditAlert_kMapUiData = 882027;
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kBooleanIsCorpCertification = "NameBadgeAuditAlertUiDataFields_kBooleanIsCorpCertification";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kBooleanIsLandscope = "NameBadgeAuditAlertUiDataFields_kBooleanIsLandscope";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kBooleanUseResImage = "NameBadgeAuditAlertUiDataFields_kBooleanUseResImage";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kBooleanIsInMeeting = "NameBadgeAuditAlertUiDataFields_kBooleanIsInMeeting";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kStringTitle = "NameBadgeAuditAlertUiDataFields_kStringTitle";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kStringContent = "NameBadgeAuditAlertUiDataFields_kStringContent";
    /**
     * The two button keys belong to the same UiData group as the flag and text keys, and their
     * values follow the same prefix-dropping rule.
     */
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kNegtiveButton = "NameBadgeAuditAlertUiDataFields_kNegtiveButton";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kPositiveButton = "NameBadgeAuditAlertUiDataFields_kPositiveButton";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kBooleanIsCenterInmeeting = "NameBadgeAuditAlertUiDataFields_kBooleanIsCenterInmeeting";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kBooleanIsEn = "NameBadgeAuditAlertUiDataFields_kBooleanIsEn";
    public static final String Prop_NameBadgeAuditAlert_UiDataFields_kStringImagePath = "NameBadgeAuditAlertUiDataFields_kStringImagePath";
    public static final int Prop_NameBadgeAuditAlert_kImageResId = 419008;
    /**
     * The three Action_ ids are compile-time constants and are copied into callers when those
     * compile. A new value therefore needs those callers rebuilt.
     */
    public static final int Action_NameBadgeAuditAlert_kNegtiveButtonClicked = 728088;
    public static final int Action_NameBadgeAuditAlert_kClose = 531689;
    public static final int Action_NameBadgeAuditAlert_kPositiveButtonClicked = 273836;
}
