/*
 * Gathers twelve view identifier constants as static int fields; a private constructor blocks
 * instantiation from outside the class.
 */
package com.tencent.wemeet.module.ring;

public final class R$id {
    
    /**
     * Each field here is non-final, so its value is read at run time rather than inlined, and none
     * of them can serve as a switch case label.
     */
    public static int avatar = 2131299793;
    
    public static int btnAccept = 2131296492;
    
    public static int btnDecline = 2131299795;
    
    public static int container = 2131296811;
    
    public static int eyebrowHeadline = 2131299816;
    
    public static int headline = 2131299821;
    
    public static int labelAccept = 2131299886;
    
    public static int labelDecline = 2131299887;
    
    public static int nickname = 2131299845;
    
    public static int ringingView = 2131299850;
    
    public static int rippleView = 2131299851;
    
    public static int rootBackgroundView = 2131302060;
    
    private R$id() {
    }
}
