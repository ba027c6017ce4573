/*
 * Holds integer resource ids for a container and a root background view.
 */
package com.tencent.wemeet.nxui.app;

public final class R$id {
    public static int container = 2131296811;
    public static int rootBackgroundView = 2131302060;

    private R$id() {
    }
}
