/*
 * Keeps a static list that is built once at class load and holds only the ClipboardUtil instance.
 */
package com.tencent.wemeet.sdk.permissionutils;

import com.tencent.wemeet.sdk.util.ClipboardUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionConstants {
    private static final List permissions;

    static {
        List list = new ArrayList<>();
        list.add(ClipboardUtil.INSTANCE);
        permissions = list;
    }

    /**
     * Returns the same list object on every call rather than a copy.
     */
    public static final List getPermissions() {
        return permissions;
    }
}
