// Stand-in for the picture selector library's shared options (not served): the fields
// app.imagepicker.PictureSelectionBuilder writes and the picker activities read.
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.style.PictureWindowAnimationStyle;

import java.io.Serializable;

import app.imageloader.ImageLoader;
import app.imageloader.PathResolver;
import listeners.OnResultListener;
import pickermedia.PictureEngine;

public final class PictureSelectionConfig implements Serializable {
    /** Single-item selection mode; 2 is multiple. */
    public static final int SINGLE = 1;

    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    /** Resolves a readable copy of a picked item on Android 10 and later; null copies it. */
    public static PathResolver pathResolver;
    /** Loads thumbnails; the system picker draws its own, so it is only kept. */
    public static ImageLoader imageEngine;
    /** Receives the result in callback mode. */
    public static OnResultListener resultListener;

    public int chooseMode = PictureEngine.TYPE_IMAGE;
    public boolean isCamera;
    public boolean isCallbackMode;
    public int selectionMode = 2;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int maxVideoNum;
    public int maxVideoCount;
    public int pageSize = 60;
    /** Largest item in MB that a pick returns; 0 sets no limit. */
    public float fileSizeLimit;
    /** Video previews play by themselves; the system picker draws its own, so it is only kept. */
    public boolean isAutoVideoPlay;
    public int gridColumns = 4;
    public boolean previewEnabled = true;
    public boolean rotateEnabled;
    public boolean cameraEnabled = true;
    public boolean dragEnabled;
    public boolean multiCheckEnabled;
    public boolean singleSelectEnabled;
    public boolean isOriginalControl;
    public boolean compressEnabled;
    /** Images up to this size in KB are left uncompressed. */
    public float minimumCompressSize;
    /** Folder of the compressed and copied files; the app's cache folder when empty. */
    public String outputPath;
    public String customFilename;
    // Crop options: kept for the callers; the stand-in pickers do not crop.
    public boolean cropEnabled;
    public int cropWidth;
    public int cropHeight;
    public float aspectRatio;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropFrame;
    public boolean scaleEnabled;
    // Looks of the gallery screen: the system picker draws its own, so they are only kept.
    public String finishText;
    public int themeStyleId;
    public PictureWindowAnimationStyle windowAnimationStyle;

    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }
}
