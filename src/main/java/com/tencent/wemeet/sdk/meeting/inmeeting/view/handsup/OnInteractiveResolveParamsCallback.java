package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup;

import android.widget.RelativeLayout;

/**
 * Both methods receive mutable RelativeLayout params, so implementations can change rules and
 * margins in place.
 */
public interface OnInteractiveResolveParamsCallback {
    void applyLayoutStart(RelativeLayout.LayoutParams layoutParams);

    void applyLayoutEnd(RelativeLayout.LayoutParams layoutParams);
}
