/*
 * Callback that receives ConstraintLayout parameters so an implementer can set an item's layout
 * and spacing on them.
 */
package com.tencent.wemeet.module.member.view.itemview;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface ItemViewLayoutListener {
    void applyItemLayout(ConstraintLayout.LayoutParams layoutParam);

    void applyItemSpacing(ConstraintLayout.LayoutParams layoutParam);
}
