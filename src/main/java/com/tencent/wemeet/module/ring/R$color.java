/*
 * Holds a single color resource identifier as a static int field.
 */
package com.tencent.wemeet.module.ring;

public final class R$color {
    
    public static int ring_ringing_page_bg = 2131100193;
    
    private R$color() {
    }
}
