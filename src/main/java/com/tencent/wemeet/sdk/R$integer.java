/*
 * Holds one non-final static int in a final, non-instantiable class.
 */
package com.tencent.wemeet.sdk;

public final class R$integer {
    public static int cloud_record_sharing_password_max_length = 0x7f0a0007;

    private R$integer() {
    }
}
