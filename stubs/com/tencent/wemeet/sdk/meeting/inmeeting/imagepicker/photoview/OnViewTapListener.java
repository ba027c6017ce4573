// Stand-in for the picture selector's photo view library (not served): the tap callback of PhotoView.
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview;

import android.view.View;

/** Called with the tap position in view coordinates when the user taps a PhotoView. */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
