/*
 * Hands a RelativeLayout.LayoutParams to the implementer to adjust in place, with one method for
 * portrait and one for landscape orientation.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup;

import android.widget.RelativeLayout;

public interface OnInteractiveResolveParamsCallback {
    void resolvePortraitParams(RelativeLayout.LayoutParams layoutParams);

    void resolveLandscapeParams(RelativeLayout.LayoutParams layoutParams);
}
