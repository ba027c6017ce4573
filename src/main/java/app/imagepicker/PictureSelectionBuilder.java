/*
 * Collects options for an image or video pick into a PictureSelectionConfig and then launches the
 * picker activity. A PictureSelector creates the builder, which takes its config from
 * PictureSelectionConfig.getInstance(); each setter writes one or two fields and returns this for
 * chaining. The image engine, path resolver and result listener live in class-level fields of
 * PictureSelectionConfig rather than on the instance. One of three start methods ends the chain:
 * each picks the camera or gallery activity from isCamera, launches it through the selector's
 * fragment when there is one, else its activity, and applies an enter animation.
 */
package app.imagepicker;

import listeners.OnResultListener;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.PictureSelectorCameraEmptyActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.PictureSelectorWeChatStyleActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config.PictureSelectionConfig;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.style.PictureWindowAnimationStyle;

import util.AndroidVersionChecker;
import util.ClickUtils;

import app.imageloader.ImageLoader;
import app.imageloader.PathResolver;

import java.lang.ref.WeakReference;

/**
 * Image selection builder class
 */
public class PictureSelectionBuilder {
    /**
     * Options target; every setter changes this object in place rather than building a copy.
     */
    private final PictureSelectionConfig config;
    /**
     * Source of the launching Activity and optional Fragment; PictureSelector holds both weakly,
     * so either may be gone by the time a start method runs.
     */
    private final PictureSelector selector;

    /**
     * Gallery constructor: sets only chooseMode and leaves isCamera as the config already has it.
     */
    public PictureSelectionBuilder(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        config = PictureSelectionConfig.getInstance();
        config.chooseMode = chooseMode;
    }

    /**
     * Camera constructor: also sets isCamera, which decides which activity the start methods open.
     */
    public PictureSelectionBuilder(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        config = PictureSelectionConfig.getInstance();
        config.isCamera = camera;
        config.chooseMode = chooseMode;
    }

    public PictureSelectionBuilder setPageSize(int pageSize) {
        config.pageSize = pageSize;
        return this;
    }

    public PictureSelectionBuilder setPreviewEnabled(boolean isPreviewEnabled) {
        config.previewEnabled = isPreviewEnabled;
        return this;
    }

    public PictureSelectionBuilder setRotateEnabled(boolean rotateEnabled) {
        config.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionBuilder setCameraEnabled(boolean isOpenCamera) {
        config.cameraEnabled = isOpenCamera;
        return this;
    }

    public PictureSelectionBuilder setSelectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionBuilder setMaxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionBuilder setMinSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionBuilder setDragEnabled(boolean isDragSort) {
        config.dragEnabled = isDragSort;
        return this;
    }

    public PictureSelectionBuilder setMaxVideoNum(int maxVideoNum) {
        config.maxVideoNum = maxVideoNum;
        return this;
    }

    /**
     * Writes maxVideoCount, a separate field from the maxVideoNum set by setMaxVideoNum; the two
     * are not kept in step.
     */
    public PictureSelectionBuilder setMaxVideoCount(int maxV) {
        config.maxVideoCount = maxV;
        return this;
    }

    /**
     * Only applied when the version check passes.
     */
    public PictureSelectionBuilder setInterceptor(PathResolver interceptor) {
        if (AndroidVersionChecker.isSupportedVersion()) {
            // The reference check skips the write when the same resolver is already installed; on
            // an unsupported version any earlier resolver stays in place.
            if (PictureSelectionConfig.pathResolver != interceptor) {
                PictureSelectionConfig.pathResolver = new WeakReference<>(interceptor).get();
            }
        }
        return this;
    }

    public PictureSelectionBuilder isAutoVideoPlay(boolean autoPlay) {
        config.isAutoVideoPlay = autoPlay;
        return this;
    }

    /**
     * @param sizeMb largest item in MB that the pick returns
     */
    public PictureSelectionBuilder fileSizeLimit(float sizeMb) {
        config.fileSizeLimit = sizeMb;
        return this;
    }

    public PictureSelectionBuilder setCompressEnabled(boolean isEnabled) {
        config.compressEnabled = isEnabled;
        return this;
    }

    /**
     * @param width  crop width
     * @param height crop height
     */
    public PictureSelectionBuilder setCropSize(int width, int height) {
        config.cropWidth = width;
        config.cropHeight = height;
        return this;
    }

    /**
     * @param ratio crop aspectRatio
     */
    public PictureSelectionBuilder setAspectRatio(float ratio) {
        config.aspectRatio = ratio;
        return this;
    }

    /**
     * @param ratioX crop aspect ratio width
     * @param ratioY crop aspect ratio height; either side 0 or less leaves the ratio free (0)
     */
    public PictureSelectionBuilder setAspectRatio(int ratioX, int ratioY) {
        // Example: (16, 9) gives 16f / 9 ≈ 1.778 and (4, 0) gives 0; the float cast keeps (4, 3)
        // from becoming integer 1.
        config.aspectRatio = ratioX > 0 && ratioY > 0 ? (float) ratioX / ratioY : 0f;
        return this;
    }

    public PictureSelectionBuilder setFreeStyleCropEnabled(boolean isEnabled) {
        config.freeStyleCropEnabled = isEnabled;
        return this;
    }

    public PictureSelectionBuilder setCircleDimmedLayer(boolean isCircle) {
        config.circleDimmedLayer = isCircle;
        return this;
    }

    public PictureSelectionBuilder setShowCropFrame(boolean isShow) {
        config.showCropFrame = isShow;
        return this;
    }

    public PictureSelectionBuilder setScaleEnabled(boolean isEnabled) {
        config.scaleEnabled = isEnabled;
        return this;
    }

    /**
     * @param sizeKb images up to this size in KB are left uncompressed
     */
    public PictureSelectionBuilder setMinimumCompressSize(float sizeKb) {
        config.minimumCompressSize = sizeKb;
        return this;
    }

    /**
     * @param text text of the gallery's finish button
     */
    public PictureSelectionBuilder setFinishText(String text) {
        config.finishText = text;
        return this;
    }

    /**
     * @param themeStyleId style resource of the gallery
     */
    public PictureSelectionBuilder setTheme(int themeStyleId) {
        config.themeStyleId = themeStyleId;
        return this;
    }

    /**
     * @param newFileName new file name
     */
    public PictureSelectionBuilder setCustomFilename(String newFileName) {
        config.customFilename = newFileName;
        return this;
    }

    public PictureSelectionBuilder setCropEnabled(boolean isEnabled) {
        config.cropEnabled = isEnabled;
        return this;
    }

    // only takes effect when the selection mode is 1
    public PictureSelectionBuilder setSingleSelectEnabled(boolean singleSelecEnabled) {
        // Reads selectionMode at call time, so call setSelectionMode first; with selectionMode 2
        // and true, singleSelectEnabled stays false.
        config.singleSelectEnabled = config.selectionMode == 1 && singleSelecEnabled;
        // isOriginalControl is forced false only when single select actually switches on;
        // otherwise its current value is kept.
        config.isOriginalControl = (config.selectionMode != 1 || !singleSelecEnabled) && config.isOriginalControl;
        return this;
    }

    /**
     * @param grid span count
     */
    public PictureSelectionBuilder setGridColumns(int grid) {
        config.gridColumns = grid;
        return this;
    }

    public PictureSelectionBuilder setImageEngine(ImageLoader engine) {
        // Class-level, so the engine set here is used by every later pick, not only by this
        // builder.
        if (PictureSelectionConfig.imageEngine != engine) {
            PictureSelectionConfig.imageEngine = engine;
        }
        return this;
    }

    public PictureSelectionBuilder setMultiCheckEnabled(boolean isEnabled) {
        config.multiCheckEnabled = isEnabled;
        return this;
    }

    public PictureSelectionBuilder setOutputPath(String path) {
        config.outputPath = path;
        return this;
    }

    /**
     * @param requestCode                A unique code identifier for startActivityForResult()
     */
    public void startForResult(int requestCode) {
        // A rapid repeat tap returns without launching anything and without any callback.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Activity activity = selector.getActivity();
        // An activity already collected from the weak reference makes the call a silent no-op.
        if (activity == null || config == null) {
            return;
        }
        // isCamera true opens the camera activity; otherwise the gallery activity opens.
        Class<?> clazz = config.isCamera ? PictureSelectorCameraEmptyActivity.class : PictureSelectorWeChatStyleActivity.class;
        Intent intent = new Intent(activity, clazz);
        // Clears callback mode that an earlier startWithCallback may have left on the same config.
        config.isCallbackMode = false;
        Fragment fragment = selector.getFragment();
        // Starting through the fragment routes the result to the fragment's onActivityResult
        // instead of the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        PictureWindowAnimationStyle windowAnimationStyle = config.windowAnimationStyle;
        // Uses the style's enter animation when a style is set and its id is nonzero; a null style
        // or 0 falls back to picture_selector_anim_enter, and the second argument is always
        // picture_selector_anim_fade_in.
        int enterAnim = windowAnimationStyle != null && windowAnimationStyle.enterAnimation != 0
                ? windowAnimationStyle.enterAnimation : R.anim.picture_selector_anim_enter;
        activity.overridePendingTransition(enterAnim, R.anim.picture_selector_anim_fade_in);
    }

    public void startForResultWithConfig(int requestCode) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Activity activity = selector.getActivity();
        if (activity == null || config == null) {
            return;
        }
        Class<?> clazz = config.isCamera ? PictureSelectorCameraEmptyActivity.class : PictureSelectorWeChatStyleActivity.class;
        Intent intent = new Intent(activity, clazz);
        // Unlike startForResult, this ships the config itself in the intent under the key
        // PictureSelectorConfig.
        intent.putExtra("PictureSelectorConfig", config);
        config.isCallbackMode = false;
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        PictureWindowAnimationStyle windowAnimationStyle = config.windowAnimationStyle;
        int enterAnim = windowAnimationStyle != null && windowAnimationStyle.enterAnimation != 0
                ? windowAnimationStyle.enterAnimation : R.anim.picture_selector_anim_enter;
        // Same transition rule as startForResult.
        activity.overridePendingTransition(enterAnim, R.anim.picture_selector_anim_fade_in);
    }

    /**
     * @param listener Image selection result callback
     */
    public void startWithCallback(OnResultListener listener) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Activity activity = selector.getActivity();
        if (activity == null || config == null) {
            return;
        }
        // Stored in a class-level field before launch, replacing any listener left by an earlier
        // pick.
        PictureSelectionConfig.resultListener = new WeakReference<>(listener).get();
        // Set before starting, since startActivity below takes no request code and sends nothing
        // to onActivityResult, leaving the listener as the result path.
        config.isCallbackMode = true;
        Class<?> clazz = config.isCamera ? PictureSelectorCameraEmptyActivity.class : PictureSelectorWeChatStyleActivity.class;
        Intent intent = new Intent(activity, clazz);
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
        PictureWindowAnimationStyle windowAnimationStyle = config.windowAnimationStyle;
        int enterAnim = windowAnimationStyle != null && windowAnimationStyle.enterAnimation != 0
                ? windowAnimationStyle.enterAnimation : R.anim.picture_selector_anim_enter;
        // Same enter and fade-in transition rule as the result-based starts.
        activity.overridePendingTransition(enterAnim, R.anim.picture_selector_anim_fade_in);
    }
}
