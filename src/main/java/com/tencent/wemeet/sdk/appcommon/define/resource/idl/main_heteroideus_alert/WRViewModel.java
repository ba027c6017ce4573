/*
 * Defines ids for an image alert with two buttons. It has two map-valued props, kMapUiData and
 * kMapBtnStyle, each with String keys for the fields inside that map, plus four click actions.
 * UiData's kPtrNegativeBtnStyle and kPtrPositiveBtnStyle are named for a button style, and the
 * BtnStyleFields keys (text, background and border colour) name the fields of such a style. Every
 * key value repeats its constant name without the leading "Prop_" and the underscore after the
 * screen name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.main_heteroideus_alert;

public class WRViewModel {
    public static final int Prop_MainHeteroideusAlert_kMapUiData = 645674;
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kStringImagePath = "MainHeteroideusAlertUiDataFields_kStringImagePath";
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kStringImageUrl = "MainHeteroideusAlertUiDataFields_kStringImageUrl";
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kIntegerCloseStyle = "MainHeteroideusAlertUiDataFields_kIntegerCloseStyle";
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kStringNegativeBtnText = "MainHeteroideusAlertUiDataFields_kStringNegativeBtnText";
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kPtrNegativeBtnStyle = "MainHeteroideusAlertUiDataFields_kPtrNegativeBtnStyle";
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kStringPositiveBtnText = "MainHeteroideusAlertUiDataFields_kStringPositiveBtnText";
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kPtrPositiveBtnStyle = "MainHeteroideusAlertUiDataFields_kPtrPositiveBtnStyle";
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kIntegerFileType = "MainHeteroideusAlertUiDataFields_kIntegerFileType";
    public static final int Prop_MainHeteroideusAlert_kMapBtnStyle = 670975;
    public static final String Prop_MainHeteroideusAlert_BtnStyleFields_kStringTextColor = "MainHeteroideusAlertBtnStyleFields_kStringTextColor";
    public static final String Prop_MainHeteroideusAlert_BtnStyleFields_kStringBackgroundColor = "MainHeteroideusAlertBtnStyleFields_kStringBackgroundColor";
    public static final String Prop_MainHeteroideusAlert_BtnStyleFields_kStringBorderColor = "MainHeteroideusAlertBtnStyleFields_kStringBorderColor";
    /**
     * This key is declared after the BtnStyle keys, but its name and value carry the UiDataFields
     * prefix, so it belongs with the kMapUiData keys; declaration order has no effect on the
     * values.
     */
    public static final String Prop_MainHeteroideusAlert_UiDataFields_kDoubleAspectRatio = "MainHeteroideusAlertUiDataFields_kDoubleAspectRatio";
    /**
     * Each of the four click ids matches a visible element by name: the image, the positive
     * button, the negative button and the close control.
     */
    public static final int Action_MainHeteroideusAlert_kMainImageAlertClick = 474089;
    public static final int Action_MainHeteroideusAlert_kPositiveBtnClick = 492087;
    public static final int Action_MainHeteroideusAlert_kNegativeBtnClick = 454634;
    public static final int Action_MainHeteroideusAlert_kCloseClick = 234049;
}
