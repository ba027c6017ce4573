/*
 * Wraps the PictureInPictureParams.Builder constructor, which exists only from API 26.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.app.PictureInPictureParams;

public abstract class PipParamsFactory {
    public static PictureInPictureParams.Builder createBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
