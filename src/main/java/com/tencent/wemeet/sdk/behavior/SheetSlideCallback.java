package com.tencent.wemeet.sdk.behavior;

public interface SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {

  default void onStateChanged(int state) {
    StateListenerDefaults.notifyStateChanged(this, state);
  }

  /**
   * The sheet's top (or left) edge moved to the given offset; by default passed on to
   * onStateChanged(int).
   */
  default void onOffsetChanged(int top) {
    onStateChanged(top);
  }

  /**
   * What the behaviors call when the sheet's edge moves; by default passed on to onOffsetChanged.
   */
  default void onTopChanged(int top) {
    onOffsetChanged(top);
  }


  /**
   * Default implementation of onStateChanged.
   */
  abstract class StateListenerDefaults {
    /**
     * Static no-op fallback for implementers with nothing to do on a state change.
     */
    public static void notifyStateChanged(SheetSlideCallback listener, int state) {
      // DO NOTHING BY DEFAULT
    }
  }

}
