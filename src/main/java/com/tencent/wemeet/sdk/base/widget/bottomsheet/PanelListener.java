package com.tencent.wemeet.sdk.base.widget.bottomsheet;

/**
 * Receives why a panel was dismissed, as a BottomSheetFragment.DismissReason value, and shows
 * panels by id.
 */
public interface PanelListener {
    /**
     *
     * @param mCancelReason {@link BottomSheetFragment}
     */
    default void onDismissReason(@BottomSheetFragment.DismissReason int mCancelReason) {
    }

    /**
     * Shows the panel whose view has the given id.
     */
    void showPanelById(int panelId);
}
