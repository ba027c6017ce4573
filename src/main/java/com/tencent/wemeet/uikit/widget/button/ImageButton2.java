package com.tencent.wemeet.uikit.widget.button;

import com.tencent.wemeet.uikit.widget.ViewStateHolder;
import uikit.ThemeAware;

/**
 * Image button
 *
 */
public interface ImageButton2 extends ThemeAware, ViewStateHolder {

    /**
     * Specify the button's icon by its resource name.
     *
     * @return String
     */
    String getImageResId();

    /**
     * {@link ImageButton2#getImageResId()}
     *
     * @param resId the new resId
     */
    void setImageResId(String resId);

    /**
     * Default implementations
     */
    static abstract class ImageButtonDefaults {

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#applyCurrentTheme(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void initDefaults(ImageButton2 self) {
            // Same forwarding as the widget defaults; self must be the implementing instance.
            uikit.ThemeViewKt.applyCurrentTheme(self);
        }

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#refreshThemeIfChanged(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void bindDefaults(ImageButton2 self) {
            uikit.ThemeViewKt.refreshThemeIfChanged(self);
        }

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#unregisterView(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void refreshDefaults(ImageButton2 self) {
            // refreshDefaults unregisters the view from theme updates.
            uikit.ThemeViewKt.unregisterView(self);
        }

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#registerAttachListener(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void resetDefaults(ImageButton2 self) {
            // resetDefaults registers an attach listener for the view.
            uikit.ThemeViewKt.registerAttachListener(self);
        }

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#releaseView(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void releaseDefaults(ImageButton2 self) {
            uikit.ThemeViewKt.releaseView(self);
        }
    }

}
