/*
 * Constants for the NicknameViewModel: int ids for one action and two properties, plus three
 * String keys declared beside the kMapUiData id.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.nickname_view_model;

public class WRViewModel {

    public static final int Action_NicknameViewModel_kIntegerNicknameContentWidthUpdate = 267944;

    /**
     * Each key value is the constant name without Prop_ and the underscore after
     * NicknameViewModel, so renaming the identifier leaves the key unchanged.
     */
    public static final String Prop_NicknameViewModel_UiDataFields_kIntegerUiDataTextColor = "NicknameViewModelUiDataFields_kIntegerUiDataTextColor";
    public static final String Prop_NicknameViewModel_UiDataFields_kIntegerUiDataFontSize = "NicknameViewModelUiDataFields_kIntegerUiDataFontSize";
    public static final String Prop_NicknameViewModel_UiDataFields_kStringUiDataText = "NicknameViewModelUiDataFields_kStringUiDataText";
    public static final int Prop_NicknameViewModel_kMapUiData = 276724;

    public static final int Prop_NicknameViewModel_kShowNicknameEditor = 241719;

}
