/*
 * Holds the custom layout pay guide container id and the id of the business extension shown in it.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class CustomLayoutPayGuideContainer {

    public static final String kCustomLayoutPayGuideContributesId = "contributes:app.custom_layout_pay_guide";
    public static final String kCustomLayoutPayGuideExtensionId = "business:extension:custom_layout_pay_guide";

}
