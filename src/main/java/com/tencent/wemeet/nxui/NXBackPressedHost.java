/*
 * Declares a host that supplies an OnBackPressedDispatcher and a decor-fits-system-windows setter.
 * Its back-handler, padding and display-mode defaults pass the host itself, along with their
 * arguments, to same-named static methods of the nested NXBackPressedDelegates class. Implementers
 * therefore only need to provide the two abstract methods.
 */
package com.tencent.wemeet.nxui;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NXBackPressedHost {
    OnBackPressedDispatcher getBackPressedDispatcher();
    default void setBackHandler(Function0<Unit> func) {
        NXBackPressedDelegates.setBackHandler(this, func);
    }
    default void setPadding(int x, int width) {
        NXBackPressedDelegates.setPadding(this, x, width);
    }
    /**
     * Whether the host's content fits the system windows; the window bindings set it under this
     * name.
     */
    default void setInteractive(boolean interactive) {
        setDecorFitsSystemWindows(interactive);
    }
    void setDecorFitsSystemWindows(boolean fits);
    default void setDisplayMode(int i) {
        NXBackPressedDelegates.setDisplayMode(this, i);
    }
    /**
     * Holds the static targets of the default methods; being abstract, it cannot be instantiated,
     * only reached through its static members.
     */
    abstract class NXBackPressedDelegates {
        public static void setBackHandler(
                NXBackPressedHost host,
                Function0 func
        ) {
        }

    public static void setPadding(NXBackPressedHost t, int x, int width) {
    }

        public static void setDisplayMode(
                NXBackPressedHost host,
                int mode
        ) {
        }

    }
}
