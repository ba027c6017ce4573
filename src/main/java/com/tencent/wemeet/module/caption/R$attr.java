/*
 * Holds integer Android resource identifiers for the four custom view attributes that the caption
 * module's views declare.
 */
package com.tencent.wemeet.module.caption;

public final class R$attr {
    public static int SelectionCount = 2130969443;
    public static int SelectionIndex = 2130969444;
    public static int TitleList = 2130969445;
    public static int maxViewHeight = 2130969467;

    private R$attr() {
    }
}
