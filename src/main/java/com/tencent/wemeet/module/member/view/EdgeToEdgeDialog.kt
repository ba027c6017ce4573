/*
 * Provides default methods that make a BottomSheetDialog's window draw edge-to-edge, under the
 * status bar, the navigation bar and any display cutout. configureDialogWindow sets the window and
 * container layout flags. applyEdgeToEdge picks bar styling by orientation, reads the current
 * status-bar and navigation-bar insets from the decor view, pads the sheet views with them and
 * passes the same values to the caller's callback. setInsetsListener runs a callback each time
 * insets are dispatched to the decor view, which is a point where root insets can be read.
 */
package com.tencent.wemeet.module.member.view

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.util.R

interface EdgeToEdgeDialog {

    /**
     * The dialog must be null or a BottomSheetDialog, because the cast throws ClassCastException
     * for any other Dialog; applyEdgeToEdge instead skips other types without error.
     */
    fun configureDialogWindow(dialog: Dialog?) {
        (dialog as BottomSheetDialog?)?.let { wmDialog ->
            // 关闭各容器 view 的 fitsSystemWindows，让内容区域延伸到状态栏与导航栏之下
            wmDialog.containerView?.fitsSystemWindows = false
            wmDialog.coordinatorView?.fitsSystemWindows = false
            wmDialog.bottomSheetView?.fitsSystemWindows = false

            // Android 9.0+ 使用短边模式，内容可延伸至刘海区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                wmDialog.window?.attributes?.let {
                    it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }

            // Android 10 (API 29+)禁用系统自动对比度强制调整
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wmDialog.window?.isNavigationBarContrastEnforced = false
                wmDialog.window?.isStatusBarContrastEnforced = false
            }

            // FILL stretches the window on both axes, so the content can reach under both system
            // bars.
            wmDialog.window?.setGravity(Gravity.FILL);
        }
    }

    fun applyEdgeToEdge(
        dialog: Dialog?,
        activity: Activity?,
        fuc: (isPortrait: Boolean, statusInset: Insets, navInset: Insets) -> Unit
    ) {
        // With a null activity or a non-BottomSheetDialog nothing is changed and the callback is
        // never invoked.
        activity?.let { act ->
            val isPortrait: Boolean = act.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            (if (dialog is BottomSheetDialog) dialog else null)?.let { d ->
                d.window?.let { win ->
                    win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // Assigning replaces any earlier visibility flags; the branches below only OR
                    // in or clear single flags on top of this base.
                    win.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                    // In landscape on API 23+, dark status-bar icons are requested.
                    if (!isPortrait && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        win.decorView.systemUiVisibility =
                            win.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The light navigation-bar flag is cleared only in landscape rotated 270°.
                        // For example, portrait, or landscape at 90°, sets the flag.
                        if (!isPortrait && act.windowManager.defaultDisplay.rotation == Surface.ROTATION_270) {
                            win.decorView.systemUiVisibility = win.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                        } else {
                            win.decorView.systemUiVisibility = win.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        }

                        // Portrait gets an opaque background color and landscape gets a
                        // transparent bar; below API 26 the portrait bar is black.
                        win.navigationBarColor = ContextCompat.getColor(
                            win.context,
                            if (isPortrait) R.color.wm_color_background_senary else BaseR.color.transparent)
                    } else {
                        win.navigationBarColor = ContextCompat.getColor(
                            win.context,
                            if (isPortrait) BaseR.color.black else BaseR.color.transparent
                        )
                    }
                    val v1 = (if (dialog is BottomSheetDialog) dialog else null)?.containerView
                    val v2 = (if (dialog is BottomSheetDialog) dialog else null)?.bottomSheetView
                    // If the decor view is not attached yet, the root insets are null, so
                    // Insets.NONE is used and all padding below becomes 0.
                    val statusInset: Insets = ViewCompat.getRootWindowInsets(win.decorView)?.getInsets(WindowInsetsCompat.Type.statusBars()) ?: Insets.NONE
                    val navInset: Insets = ViewCompat.getRootWindowInsets(win.decorView)?.getInsets((WindowInsetsCompat.Type.navigationBars())) ?: Insets.NONE
                    if (isPortrait) {
                        // In portrait the navigation bar sits at the bottom, so only the sheet
                        // gets bottom padding and only the container gets top padding.
                        v2?.setPadding(0, 0, 0, navInset.bottom)
                        v1?.setPadding(0, statusInset.top, 0, 0)
                    } else {
                        // In landscape the navigation bar may sit at the side. For example, a
                        // right inset of 48 and a bottom inset of 0 give the sheet right padding
                        // 48, while the container's status-bar padding is reset to 0.
                        v2?.setPadding(0, 0, navInset.right, navInset.bottom)
                        v1?.setPadding(0, 0, 0, 0)
                    }
                    // Runs after the padding is applied and receives the same inset values.
                    fuc.invoke(isPortrait, statusInset, navInset)
                }
            }
        }
    }

    /**
     * A null dialog, window or decor view means no listener is set.
     */
    fun setInsetsListener(dialog: Dialog?, fuc: () -> Unit) {
        dialog?.window?.decorView?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                fuc.invoke()
                // The insets are returned unconsumed, so normal dispatch to child views continues.
                insets
            }
        }
    }
}
