/*
 * Holds Android view identifiers for the questionanswer module; as static non-final ints, each
 * read returns the field's current value.
 */
package com.tencent.wemeet.module.questionanswer;

public final class R$id {
    private R$id() {
    }

    public static int iv = 2131297192;
    public static int limitFreeTv = 2131297422;
    public static int llContent = 2131297456;
    public static int nameTV = 2131297625;
    public static int newIcon = 2131297632;
    public static int tvContent = 2131298186;
    public static int tvNext = 2131300103;
    public static int tvPercentage = 2131300110;
    public static int unReadCount = 2131298640;
}
