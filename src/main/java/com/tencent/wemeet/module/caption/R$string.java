/*
 * Maps two caption text resource names to integer Android resource identifiers.
 */
package com.tencent.wemeet.module.caption;

public final class R$string {
    public static int caption_desc = 2131691195;
    public static int caption_tips_desc = 2131691196;

    private R$string() {
    }
}
