/*
 * Holds five animation resource identifiers as static int fields.
 */
package com.tencent.wemeet.module.ring;

public final class R$anim {
    
    public static int wm_ring_notification_anim_exit = 2130772128;
    
    public static int wm_ring_notification_anim_into = 2130772129;
    
    public static int wm_ring_page_fade_in = 2130772130;
    
    public static int wm_ring_page_fade_out = 2130772131;
    
    public static int wm_ring_page_show_no_ani = 2130772132;
    
    /**
     * Being private, the constructor keeps other classes from instantiating this holder.
     */
    private R$anim() {
    }
}
