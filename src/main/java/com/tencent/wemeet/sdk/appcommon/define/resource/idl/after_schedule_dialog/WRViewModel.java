/*
 * Defines identifiers for an after-schedule dialog: int codes for its properties and actions, and
 * String keys for the fields inside its map and array properties. The class has no methods or
 * instance state. Every member is a public static final constant with a literal initializer, so
 * Java treats it as a compile-time constant and copies its value into any class that reads it; a
 * changed value reaches those classes only when they are recompiled. Each String value is its
 * constant's name with the leading Prop_ and the underscore after the screen name removed.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.after_schedule_dialog;

public class WRViewModel {

    // clang-format off
    public static final int Prop_AfterScheduleDialog_kArrayimageList = 375621;

    public static final int Prop_AfterScheduleDialog_kArrayImageUrlList = 372520;

    public static final int Prop_AfterScheduleDialog_kArrayUrlList = 730828;

    public static final int Prop_AfterScheduleDialog_kIntegerCountDownTimeRemaining = 269962;

    public static final int Prop_AfterScheduleDialog_kMapImageInfo = 583328;

    public static final int Prop_AfterScheduleDialog_kMapJumpToDetail = 674799;

    public static final int Prop_AfterScheduleDialog_kMapUiData = 687644;

    public static final int Prop_AfterScheduleDialog_kMapUpdateImageSize = 403268;

    public static final int Prop_AfterScheduleDialog_kStringCountDownTime = 228462;

    /**
     * Each key name carries a value-type word after k, such as Integer, Boolean or String. Nothing
     * here enforces that type; it rests on the name alone.
     */
    public static final String Prop_AfterScheduleDialog_UiDataFields_kIntegerButtonLocation = "AfterScheduleDialogUiDataFields_kIntegerButtonLocation";
    public static final String Prop_AfterScheduleDialog_UiDataFields_kBooleanIsCountdown = "AfterScheduleDialogUiDataFields_kBooleanIsCountdown";
    public static final String Prop_AfterScheduleDialog_UiDataFields_kStringOpenUrl = "AfterScheduleDialogUiDataFields_kStringOpenUrl";
    public static final String Prop_AfterScheduleDialog_UiDataFields_kIntegerType = "AfterScheduleDialogUiDataFields_kIntegerType";
    public static final String Prop_AfterScheduleDialog_UiDataFields_kIntegerCountdownTime = "AfterScheduleDialogUiDataFields_kIntegerCountdownTime";

    public static final String Prop_AfterScheduleDialog_UrlListFields_kStringUrlInfoBackgroundUrl = "AfterScheduleDialogUrlListFields_kStringUrlInfoBackgroundUrl";

    /**
     * These four keys are grouped under ImageInfoFields, which matches kMapImageInfo by name only.
     */
    public static final String Prop_AfterScheduleDialog_ImageInfoFields_kIntegerImageInfoImageIndex = "AfterScheduleDialogImageInfoFields_kIntegerImageInfoImageIndex";
    public static final String Prop_AfterScheduleDialog_ImageInfoFields_kStringImageInfoImagePath = "AfterScheduleDialogImageInfoFields_kStringImageInfoImagePath";
    public static final String Prop_AfterScheduleDialog_ImageInfoFields_kBooleanImageInfoCanLeft = "AfterScheduleDialogImageInfoFields_kBooleanImageInfoCanLeft";
    public static final String Prop_AfterScheduleDialog_ImageInfoFields_kBooleanImageInfoCanRight = "AfterScheduleDialogImageInfoFields_kBooleanImageInfoCanRight";

    public static final String Prop_AfterScheduleDialog_UpdateImageSizeFields_kIntegerImageSizeWidth = "AfterScheduleDialogUpdateImageSizeFields_kIntegerImageSizeWidth";
    public static final String Prop_AfterScheduleDialog_UpdateImageSizeFields_kIntegerImageSizeHeight = "AfterScheduleDialogUpdateImageSizeFields_kIntegerImageSizeHeight";

    /**
     * These two values differ only by the word Original, so a slip between them gives the other
     * valid key rather than an unknown one.
     */
    public static final String Prop_AfterScheduleDialog_ImageUrlListFields_kStringImageUrlInfoOriginalBackgroundUrl = "AfterScheduleDialogImageUrlListFields_kStringImageUrlInfoOriginalBackgroundUrl";
    public static final String Prop_AfterScheduleDialog_ImageUrlListFields_kStringImageUrlInfoBackgroundUrl = "AfterScheduleDialogImageUrlListFields_kStringImageUrlInfoBackgroundUrl";
    public static final String Prop_AfterScheduleDialog_ImageUrlListFields_kBooleanImageUrlInfoIsGif = "AfterScheduleDialogImageUrlListFields_kBooleanImageUrlInfoIsGif";

    /**
     * These keys keep a lower-case i in both the constant and the string. A key spelled ImageList
     * or ImageInfo will not match them, and they differ from the ImageInfoFields path key by that
     * case and by their group name.
     */
    public static final String Prop_AfterScheduleDialog_imageListFields_kStringimageInfoImagePath = "AfterScheduleDialogimageListFields_kStringimageInfoImagePath";
    public static final String Prop_AfterScheduleDialog_imageListFields_kStringimageInfoImageType = "AfterScheduleDialogimageListFields_kStringimageInfoImageType";


    /**
     * The Action_ codes start here. They share one int space with the nine Prop_ codes above, and
     * all fifteen values in the class are distinct.
     */
    public static final int Action_AfterScheduleDialog_kClickCloseButton = 804422;

    public static final int Action_AfterScheduleDialog_kClickLeftButton = 609355;

    public static final int Action_AfterScheduleDialog_kClickPictureButton = 226804;

    public static final int Action_AfterScheduleDialog_kClickRightButton = 869068;

    public static final int Action_AfterScheduleDialog_kInitUI = 548352;

    public static final int Action_AfterScheduleDialog_kPageChange = 689092;
    // clang-format on
}
