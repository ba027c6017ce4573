/*
 * Holds integer resource ids for a button, an update check and a wrapper.
 */
package com.tencent.wemeet.nxui.component;

public final class R$id {
    public static int button = 2131301131;
    public static int checkUpdate = 2131301183;
    public static int wrapper = 2131302728;

    private R$id() {
    }
}
