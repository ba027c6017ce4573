/*
 * Holds one non-final static int id, wemeet_app_name, in a class that cannot be instantiated.
 */
package com.tencent.wemeet.sdk.wmp;

public final class R$string {
    public static int wemeet_app_name = 2131690334;

    private R$string(){}
}
