package com.tencent.wemeet.sdk.behavior;

public interface SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {

  void onStateChanged(int state);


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
