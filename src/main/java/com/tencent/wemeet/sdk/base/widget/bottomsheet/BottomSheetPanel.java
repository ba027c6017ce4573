package com.tencent.wemeet.sdk.base.widget.bottomsheet;

import android.view.View;

/**
 * A panel shown in a bottom sheet: its optional buttons, its drag and full-size state, and its
 * visibility.
 */
public interface BottomSheetPanel {

    default View getPanelBackButton() {
        return BottomSheetViewDefaults.defaultPanelBackButton(this);
    }

    default View getPanelCloseButton() {
        return null;
    }

    default View getPanelFullButton() {
        return null;
    }

    default boolean isPanelDraggable() {
        return BottomSheetViewDefaults.defaultCanPanelDrag(this);
    }

    default boolean isPanelFull() {
        return BottomSheetViewDefaults.defaultIsPanelFull(this);
    }

    default boolean isPanelVisible() {
        return BottomSheetViewDefaults.defaultIsPanelVisible(this);
    }

    /**
     * 隐藏面板
     */
    default void hidePanel() {
        BottomSheetViewDefaults.defaultHidePanel(this);
    }

    /**
     * 显示面板
     */
    default void showPanel() {
        BottomSheetViewDefaults.defaultShowPanel(this);
    }

    /** Whether the panel asks for the full-screen form of the sheet. */
    default boolean isPanelFullScreen() {
        return false;
    }

    /** Whether the panel's close button may dismiss the sheet. */
    default boolean isPanelCloseable() {
        return true;
    }

    default boolean isPanelCancelable() {
        return false;
    }

    /** Called after the panel became the visible one of its stack. */
    default void onPanelShown() {
    }

    /** Called after the panel stopped being the visible one of its stack. */
    default void onPanelHidden() {
    }

    /** What a panel stack calls when it shows this panel. */
    default void onPanelShow() {
        onPanelShown();
    }

    /** What a panel stack calls when it hides this panel. */
    default void onPanelHide() {
        onPanelHidden();
    }

    /** Whether the panel handles the back press itself; the stack pops it otherwise. */
    default boolean onBackPressed() {
        return false;
    }

    /** Whether the close button stays visible in landscape too. */
    default boolean isCloseButtonFixed() {
        return false;
    }

    /** Whether the panel takes the close click itself, keeping the sheet open. */
    default boolean interceptClose() {
        return false;
    }

    default boolean updateListButtonLayout() {
        return false;
    }

    default void onPanelClosed() {
    }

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
