// The host's part: Robolectric's own ViewAnimator shadow moves showNext and showPrevious through
// its own setDisplayedChild, which passes over a subclass's override (the meeting's panel stack
// tells its panels there that they show); this shadow leaves ViewAnimator to the framework's
// code, as on a device.
package com.tencent.wemeet.runner;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(ViewAnimator.class)
public class ShadowFrameworkViewAnimator extends ShadowViewGroup {
}
