/*
 * Holds one non-final static int id, fade_out_long_time, in a class that cannot be instantiated.
 */
package com.tencent.wemeet.sdk.wmp;

public final class R$anim {
    public static int fade_out_long_time = 2130772125;

    private R$anim(){}
}
