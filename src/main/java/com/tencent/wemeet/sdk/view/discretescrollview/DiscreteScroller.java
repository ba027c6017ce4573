package com.tencent.wemeet.sdk.view.discretescrollview;

/** Moves the laid-out children of a DiscreteScrollView along one axis. */
interface DiscreteScroller {
    void offsetHorizontal(int offset);

    void offsetVertical(int offset);
}
