/*
 * Groups eight drawable resource identifiers as static int fields on a class that other classes
 * cannot instantiate.
 */
package com.tencent.wemeet.module.ring;

public final class R$drawable {
    
    /**
     * These fields are not final, so they are not compile-time constants and cannot be used as
     * switch case labels.
     */
    public static int ring_button_accept_bg = 2131232379;
    
    public static int ring_button_accept_icon = 2131232380;
    
    public static int ring_button_accept_normal = 2131232381;
    
    public static int ring_button_accept_pressed = 2131232382;
    
    public static int ring_button_decline_bg = 2131232383;
    
    public static int ring_button_decline_icon = 2131232384;
    
    public static int ring_button_decline_normal = 2131232385;
    
    public static int ring_button_decline_pressed = 2131232386;
    
    private R$drawable() {
    }
}
