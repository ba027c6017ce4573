package com.tencent.wemeet.sdk.base.widget.bottomsheet;

/**
 * Receives why a panel was dismissed, as a BottomSheetFragment.DismissReason value.
 */
public interface PanelListener {
    /**
     *
     * @param mCancelReason {@link BottomSheetFragment}
     */
    void onDismissReason(@BottomSheetFragment.DismissReason int mCancelReason);
}
