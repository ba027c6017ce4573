/*
 * Static integer handles for layout resources, held in mutable public fields.
 */
package com.tencent.wemeet.sdk.auth;

public final class R$layout {
    public static int view_item_wework_type_select = 2131494303;

    public static int wework_type_select_view = 2131494307;

    private R$layout() {}
}
