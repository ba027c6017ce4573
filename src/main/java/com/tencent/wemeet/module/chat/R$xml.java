/*
 * Holds one name, x5webview_file_paths, as a static, non-final int identifier.
 */
package com.tencent.wemeet.module.chat;

public final class R$xml {
    public static int x5webview_file_paths = 2131951625;

    private R$xml() {
    }
}
