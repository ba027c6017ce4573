// Stand-in for the shrunk name of the picture selector's option builder, which ImagePickChannel
// calls (not served); each member hands on to app.imagepicker.PictureSelectionBuilder.
package rf;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;

import java.util.List;

import ag.h_2;
import app.imagepicker.PictureSelectionBuilder;
import app.imagepicker.PictureSelector;
import listeners.OnResultListener;

public class n_2 extends PictureSelectionBuilder {

    public n_2(PictureSelector selector, int chooseMode, boolean camera) {
        super(selector, chooseMode, camera);
    }

    /** Selection mode: 1 single, 2 multiple. */
    public n_2 s(int selectionMode) {
        setSelectionMode(selectionMode);
        return this;
    }

    public n_2 p(int maxSelectNum) {
        setMaxSelectNum(maxSelectNum);
        return this;
    }

    /** Text of the gallery's finish button. */
    public n_2 f(String finishText) {
        setFinishText(finishText);
        return this;
    }

    public n_2 i(int gridColumns) {
        setGridColumns(gridColumns);
        return this;
    }

    public n_2 j(boolean compress) {
        setCompressEnabled(compress);
        return this;
    }

    public n_2 l(boolean cameraEnabled) {
        setCameraEnabled(cameraEnabled);
        return this;
    }

    /** Folder the compressed copies are written to. */
    public n_2 a(String outputPath) {
        setOutputPath(outputPath);
        return this;
    }

    public n_2 x(int ratioX, int ratioY) {
        setAspectRatio(ratioX, ratioY);
        return this;
    }

    public n_2 m(boolean cropEnabled) {
        setCropEnabled(cropEnabled);
        return this;
    }

    public n_2 e(boolean freeStyle) {
        setFreeStyleCropEnabled(freeStyle);
        return this;
    }

    public n_2 u(boolean circle) {
        setCircleDimmedLayer(circle);
        return this;
    }

    public n_2 v(boolean showFrame) {
        setShowCropFrame(showFrame);
        return this;
    }

    public n_2 k(boolean scaleEnabled) {
        setScaleEnabled(scaleEnabled);
        return this;
    }

    /** Images up to this size in KB are left uncompressed. */
    public n_2 h(int sizeKb) {
        setMinimumCompressSize(sizeKb);
        return this;
    }

    /** Starts the picker; the result or the cancel comes to the callback. */
    public void c(final h_2<LocalMedia> callback) {
        startWithCallback(new OnResultListener() {
            @Override
            public void onResult(List<LocalMedia> result) {
                callback.a(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
