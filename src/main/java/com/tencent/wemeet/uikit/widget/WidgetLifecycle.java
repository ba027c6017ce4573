package com.tencent.wemeet.uikit.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import uikit.ThemeAware;

/**
 * Base Widget interface
 *
 */
public interface WidgetLifecycle extends ThemeAware {

    /**
     * Same as {@link #postOnViewReady}: the action runs once the view can be shown.
     *
     * @param closeAction action to run
     */
    default void setCloseAction(Function0<Unit> closeAction) {
        postOnViewReady(closeAction);
    }

    /** Runs func once the view can be shown (its window attached and its drawables loaded). */
    void postOnViewReady(Function0<Unit> func);

    /**
     * Default implementations
     */
    static abstract class WidgetDefaults {
        /**
         * 调用 {@link ThemeAware.ThemeViewKt#applyCurrentTheme(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void initDefaults(WidgetLifecycle self) {
            // Each helper forwards self unchanged to one ThemeViewKt call; the helper's name and
            // the call it makes do not match, so check the target before reusing one.
            uikit.ThemeViewKt.applyCurrentTheme(self);
        }

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#refreshThemeIfChanged(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void bindDefaults(WidgetLifecycle self) {
            uikit.ThemeViewKt.refreshThemeIfChanged(self);
        }

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#unregisterView(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void refreshDefaults(WidgetLifecycle self) {
            // Despite the name, refreshDefaults unregisters the view rather than refreshing it.
            uikit.ThemeViewKt.unregisterView(self);
        }

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#registerAttachListener(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void resetDefaults(WidgetLifecycle self) {
            // Despite the name, resetDefaults registers an attach listener rather than resetting
            // state.
            uikit.ThemeViewKt.registerAttachListener(self);
        }

        /**
         * 调用 {@link ThemeAware.ThemeViewKt#releaseView(ThemeAware)}
         *
         * @param self 实现此类的子类需要传入自身 this
         */
        public static void releaseDefaults(WidgetLifecycle self) {
            uikit.ThemeViewKt.releaseView(self);
        }
    }
}
