/*
 * Holds one static integer handle for an XML resource.
 */
package com.tencent.wemeet.sdk.auth;

public final class R$xml {
    public static int wm_auth_xhs_file_share_provider_paths = 2131951632;

    private R$xml() {}
}
