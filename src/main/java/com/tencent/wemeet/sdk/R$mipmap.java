/*
 * Maps four mipmap resource names to IDs 0x7f0d0000 through 0x7f0d0003, which callers read as
 * static fields.
 */
package com.tencent.wemeet.sdk;

public final class R$mipmap {
    public static int ic_logo=0x7f0d0000;
    public static int ic_logo_private=0x7f0d0001;
    public static int ic_logo_round=0x7f0d0002;
    public static int ic_logo_round_private=0x7f0d0003;
    private R$mipmap() {
    }
}
