/*
 * Holds three layout resource identifiers as static int fields on a class other classes cannot
 * instantiate.
 */
package com.tencent.wemeet.module.ring;

public final class R$layout {
    
    public static int ring_activity_ringing = 2131493731;
    
    public static int ring_ringing_view = 2131493732;
    
    public static int wm_ring_activity_nx_notification = 2131494786;
    
    private R$layout() {
    }
}
