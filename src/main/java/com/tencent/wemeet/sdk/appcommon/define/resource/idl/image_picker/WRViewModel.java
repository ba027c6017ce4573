/*
 * Holds identifiers for an image picker view model: two Action_ map identifiers, one for the
 * gallery and one for the camera, each followed by six String field keys, plus one Prop_
 * identifier for the pick result. The two groups use the same six field suffixes but have distinct
 * values, because each value embeds its own PickFromGallery or PickFromCamera segment.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.image_picker;

public class WRViewModel {
    public static final int Action_ImagePicker_kMapPickFromGallery = 239632;

    public static final String Action_ImagePicker_PickFromGalleryFields_kIntegerPickOptionsCount = "ImagePickerPickFromGalleryFields_kIntegerPickOptionsCount";

    public static final String Action_ImagePicker_PickFromGalleryFields_kBooleanPickOptionsCrop = "ImagePickerPickFromGalleryFields_kBooleanPickOptionsCrop";

    public static final String Action_ImagePicker_PickFromGalleryFields_kIntegerPickOptionsRatioWidth = "ImagePickerPickFromGalleryFields_kIntegerPickOptionsRatioWidth";

    public static final String Action_ImagePicker_PickFromGalleryFields_kIntegerPickOptionsRatioHeight = "ImagePickerPickFromGalleryFields_kIntegerPickOptionsRatioHeight";

    public static final String Action_ImagePicker_PickFromGalleryFields_kIntegerPickOptionsImageMaxSize = "ImagePickerPickFromGalleryFields_kIntegerPickOptionsImageMaxSize";

    public static final String Action_ImagePicker_PickFromGalleryFields_kStringPickOptionsGalleryConfirmText = "ImagePickerPickFromGalleryFields_kStringPickOptionsGalleryConfirmText";

    /**
     * Gallery keys do not match camera keys; for example, the count key here is
     * ImagePickerPickFromCameraFields_kIntegerPickOptionsCount, while above it is
     * ImagePickerPickFromGalleryFields_kIntegerPickOptionsCount.
     */
    public static final int Action_ImagePicker_kMapPickFromCamera = 959629;

    public static final String Action_ImagePicker_PickFromCameraFields_kIntegerPickOptionsCount = "ImagePickerPickFromCameraFields_kIntegerPickOptionsCount";

    public static final String Action_ImagePicker_PickFromCameraFields_kBooleanPickOptionsCrop = "ImagePickerPickFromCameraFields_kBooleanPickOptionsCrop";

    public static final String Action_ImagePicker_PickFromCameraFields_kIntegerPickOptionsRatioWidth = "ImagePickerPickFromCameraFields_kIntegerPickOptionsRatioWidth";

    public static final String Action_ImagePicker_PickFromCameraFields_kIntegerPickOptionsRatioHeight = "ImagePickerPickFromCameraFields_kIntegerPickOptionsRatioHeight";

    public static final String Action_ImagePicker_PickFromCameraFields_kIntegerPickOptionsImageMaxSize = "ImagePickerPickFromCameraFields_kIntegerPickOptionsImageMaxSize";

    public static final String Action_ImagePicker_PickFromCameraFields_kStringPickOptionsGalleryConfirmText = "ImagePickerPickFromCameraFields_kStringPickOptionsGalleryConfirmText";

    /**
     * The result identifier has no type tag and no field keys, so its payload shape is not
     * described here.
     */
    public static final int Prop_ImagePicker_kPickResult = 182001;
}
