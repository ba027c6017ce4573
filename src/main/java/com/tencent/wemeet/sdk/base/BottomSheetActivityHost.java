package com.tencent.wemeet.sdk.base;

/**
 * The activity a bottom sheet is shown from. Declared in Java so that Kotlin code can both call
 * getBaseActivity() and read it as the baseActivity property of a BaseBottomSheetFragment.BottomSheetHost.
 */
public interface BottomSheetActivityHost {
    BaseActivity getBaseActivity();
}
