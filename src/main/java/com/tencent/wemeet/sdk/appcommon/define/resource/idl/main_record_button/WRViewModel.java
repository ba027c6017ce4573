/*
 * Holds only numeric identifier constants for the MainRecordButton group: int values for the
 * properties and the action, and long values for the keys inside the UiData map.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.main_record_button;

public class WRViewModel {
    // MainRecordButton
    public static final int Prop_MainRecordButton_kBooleanShowSwitchMenu = 650009;
    public static final int Prop_MainRecordButton_kBooleanShowNewIcon = 650010;
    public static final int Prop_MainRecordButton_kMapUiData = 650011;
    public static final int Action_MainRecordButton_kBooleanButtonClicked = 650022;
    /**
     * Unlike the int identifiers above, these two UiData keys are long literals, so code that
     * reads them needs a long rather than an int.
     */
    public static final long Prop_MainRecordButton_UiDataFields_kIntegerMainBtnType = 650014L;
    public static final long Prop_MainRecordButton_UiDataFields_kStringMainBtnText = 650015L;

}
