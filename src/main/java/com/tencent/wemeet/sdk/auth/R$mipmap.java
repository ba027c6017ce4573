/*
 * Holds one static integer handle for a mipmap resource.
 */
package com.tencent.wemeet.sdk.auth;

public final class R$mipmap {
    public static int ic_logo = 2131558400;

    private R$mipmap() {}
}
