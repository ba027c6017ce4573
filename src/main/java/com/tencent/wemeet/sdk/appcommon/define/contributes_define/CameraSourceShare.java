/*
 * Holds the camera source share container id and the id of the annotation container extension
 * inside it.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class CameraSourceShare {

    public static final String kCameraSourceShareContributesId = "screen_share:contributes:app.camera_source_share";
    public static final String kAnnotationContainerEntensionId = "screen_share:extension:app.camera_source_share.annotation_container";
}
