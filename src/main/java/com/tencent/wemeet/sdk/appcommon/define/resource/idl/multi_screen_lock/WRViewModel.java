/*
 * Lists int identifiers and long map keys for the MultiScreenLock group. The lock menu array and
 * each map action are followed by the long keys whose names repeat their name with Fields. The
 * class has no methods or state and only fixes these numbers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.multi_screen_lock;

public class WRViewModel {
    // MultiScreenLock
    public static final int Prop_MultiScreenLock_kArrayLockMenu = 700009;
    public static final long Prop_MultiScreenLock_LockMenuFields_kIntegerLockMenuItemIndex = 700011L;
    public static final long Prop_MultiScreenLock_LockMenuFields_kBooleanLockMenuItemLock = 700012L;
    public static final long Prop_MultiScreenLock_LockMenuFields_kBooleanLockMenuItemEnable = 700013L;
    public static final long Prop_MultiScreenLock_LockMenuFields_kStringLockMenuItemTitle = 700014L;
    public static final long Prop_MultiScreenLock_LockMenuFields_kStringLockMenuItemFrom = 700015L;
    public static final int Action_MultiScreenLock_kClickLockButton = 700022;
    public static final int Action_MultiScreenLock_kRightClickItem = 700023;
    public static final int Action_MultiScreenLock_kMapSelectMenuItem = 700024;
    /**
     * The SelectMenuItem keys repeat the five LockMenu field names but have different values, so
     * one set of keys cannot stand in for the other.
     */
    public static final long Action_MultiScreenLock_SelectMenuItemFields_kIntegerLockMenuItemIndex = 700027L;
    public static final long Action_MultiScreenLock_SelectMenuItemFields_kBooleanLockMenuItemLock = 700028L;
    public static final long Action_MultiScreenLock_SelectMenuItemFields_kBooleanLockMenuItemEnable = 700029L;
    public static final long Action_MultiScreenLock_SelectMenuItemFields_kStringLockMenuItemTitle = 700030L;
    public static final long Action_MultiScreenLock_SelectMenuItemFields_kStringLockMenuItemFrom = 700031L;
    /**
     * This action value, 700025, is lower than the SelectMenuItem keys declared before it, so
     * values do not follow declaration order and cannot be inferred from neighbouring lines.
     */
    public static final int Action_MultiScreenLock_kMapUpdateUserInfo = 700025;
    public static final long Action_MultiScreenLock_UpdateUserInfoFields_kStringUserInfoUserId = 700035L;
    public static final long Action_MultiScreenLock_UpdateUserInfoFields_kStringUserInfoStreamId = 700036L;

}
