package com.tencent.wemeet.uikit.widget.button

import com.tencent.wemeet.uikit.widget.ViewStateHolder
import uikit.ThemeAware
import uikit.applyCurrentTheme
import uikit.refreshThemeIfChanged
import uikit.registerAttachListener
import uikit.releaseView
import uikit.unregisterView

/**
 * Image button
 *
 */
interface WMImageButton : ThemeAware, ViewStateHolder {

    /**
     * Specify the button's icon by its resource name.
     */
    var imageResId: String

    /**
     * Default implementations
     */
    abstract class ImageButtonDefaults {
        companion object {

            /**
             * 调用 [applyCurrentTheme]
             *
             * @param self 实现此类的子类需要传入自身 this
             */
            @JvmStatic
            fun initDefaults(self: WMImageButton) {
                // Same forwarding as the widget defaults; self must be the implementing instance.
                self.applyCurrentTheme()
            }

            /**
             * 调用 [refreshThemeIfChanged]
             *
             * @param self 实现此类的子类需要传入自身 this
             */
            @JvmStatic
            fun bindDefaults(self: WMImageButton) {
                self.refreshThemeIfChanged()
            }

            /**
             * 调用 [unregisterView]
             *
             * @param self 实现此类的子类需要传入自身 this
             */
            @JvmStatic
            fun refreshDefaults(self: WMImageButton) {
                // refreshDefaults unregisters the view from theme updates.
                self.unregisterView()
            }

            /**
             * 调用 [registerAttachListener]
             *
             * @param self 实现此类的子类需要传入自身 this
             */
            @JvmStatic
            fun resetDefaults(self: WMImageButton) {
                // resetDefaults registers an attach listener for the view.
                self.registerAttachListener()
            }

            /**
             * 调用 [releaseView]
             *
             * @param self 实现此类的子类需要传入自身 this
             */
            @JvmStatic
            fun releaseDefaults(self: WMImageButton) {
                self.releaseView()
            }
        }
    }

}
