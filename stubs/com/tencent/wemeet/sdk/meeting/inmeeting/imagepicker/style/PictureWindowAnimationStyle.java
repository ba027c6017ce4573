// Stand-in for the picture selector library's window animation settings (not served); only the
// members the app calls.
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.style;

import java.io.Serializable;

public class PictureWindowAnimationStyle implements Serializable {
    /** Enter animation of the picker; 0 means the default one. */
    public int enterAnimation;
}
