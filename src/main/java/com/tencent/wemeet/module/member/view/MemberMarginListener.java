/*
 * Lets an implementer adjust the given margin layout parameters separately for portrait and for
 * landscape orientation.
 */
package com.tencent.wemeet.module.member.view;

import android.view.ViewGroup;

public interface MemberMarginListener {
    void applyPortraitLayoutParams(ViewGroup.MarginLayoutParams layoutParam);

    void applyLandscapeLayoutParams(ViewGroup.MarginLayoutParams layoutParam);
}
