// Stand-in for the picture selector library's result callback (not served).
package pickercallback;

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia;

import java.util.List;

public interface OnResultListener {
    /** The media the user picked, in the order picked. */
    void onPicked(List<LocalMedia> result);

    /** The user left the picker without picking. */
    void onCancel();
}
