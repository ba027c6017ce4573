package com.tencent.wemeet.module.ring;

/**
 * Collects eight style resource identifiers as static int fields; the private constructor prevents
 * other classes from creating instances.
 */
public final class R$style {
    
    /**
     * As the fields lack final, they are not compile-time constants and cannot be used as switch
     * case labels.
     */
    public static int NXRingAcceptShieldTheme = 2131756441;
    
    public static int NXRingAppFadeAni = 2131756442;
    
    public static int NXRingAppTheme = 2131756443;
    
    public static int NXRingNotificationAppFadeout = 2131756444;
    
    public static int NXRingNotificationAppTheme = 2131756445;
    
    public static int RingAppTheme_Ring = 2131755690;
    
    public static int RingAppTheme_Transparent = 2131755701;
    
    public static int TranslucentDialogTheme = 2131755472;
    
    private R$style() {
    }
}
