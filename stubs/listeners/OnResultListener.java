// Stand-in for the picture selector library's result callback (not served), the one that
// app.imagepicker.PictureSelectionBuilder.startWithCallback takes; resultlistener.OnResultListener
// and ag.h_2 hand on to it.
package listeners;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;

import java.util.List;

public interface OnResultListener {
    /** The media the user picked (compressed or copied as the config asked), in the order picked. */
    void onResult(List<LocalMedia> result);

    /** The user left the picker without picking. */
    void onCancel();
}
