/*
 * Callback that receives LinearLayout parameters so an implementer can apply an interactive layout
 * and its margins.
 */
package com.tencent.wemeet.module.member.view.interactive;

import android.widget.LinearLayout;

public interface InteractiveLayoutListener {
    void applyInteractiveLayout(LinearLayout.LayoutParams layoutParam);

    void applyInteractiveMargin(LinearLayout.LayoutParams layoutParam);
}
