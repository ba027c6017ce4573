/*
 * Static integer handles for view identifiers, read by field name; the fields are mutable, not
 * final.
 */
package com.tencent.wemeet.sdk.auth;

public final class R$id {
    public static int ivWeWorkIcon = 2131301422;

    public static int tvWeWorkName = 2131301928;

    public static int tvWeworkTypeSelect = 2131301931;

    public static int viewBg = 2131301957;

    public static int weworkTypeList = 2131301994;

    private R$id() {}
}
