package com.tencent.wemeet.sdk.base.widget.bottomsheet;

import android.view.View;

/**
 * A panel shown in a bottom sheet: its optional buttons, its drag and full-size state, and its
 * visibility.
 */
public interface BottomSheetPanel {

    View getPanelBackButton();

    View getPanelCloseButton();

    View getPanelFullButton();

    boolean isPanelDraggable();

    boolean isPanelFull();

    boolean isPanelVisible();

    /**
     * 隐藏面板
     */
    void hidePanel();

    /**
     * 显示面板
     */
    void showPanel();

     /**
      * Defaults an implementation can delegate to: no back button, not full, not visible, not
      * draggable, and hide and show do nothing.
      */
     abstract class BottomSheetViewDefaults {

        public static View defaultPanelBackButton(BottomSheetPanel bottomSheetDialogView) {
            return null;
        }

        public static boolean defaultIsPanelFull(BottomSheetPanel bottomSheetDialogView) {
            return false;
        }

        public static boolean defaultIsPanelVisible(BottomSheetPanel bottomSheetDialogView) {
            return false;
        }

        public static void defaultHidePanel(BottomSheetPanel bottomSheetDialogView) {
        }

        public static void defaultShowPanel(BottomSheetPanel bottomSheetDialogView) {
        }

        public static boolean defaultCanPanelDrag(BottomSheetPanel bottomSheetDialogView) {
            return false;
        }
    }
}
