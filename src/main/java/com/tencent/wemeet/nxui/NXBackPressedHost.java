package com.tencent.wemeet.nxui;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.functions.Function0;

public interface NXBackPressedHost {
    OnBackPressedDispatcher getBackPressedDispatcher();
    /**
     * The function is run when back is pressed on this host.
     */
    void setBackHandler(Function0 func);
    void setPadding(int i, int i2);
    void setInteractive(boolean interactive);
    void setDisplayMode(int i);
    /**
     * Static helpers that take the host as an explicit first argument instead of being called on
     * it.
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
