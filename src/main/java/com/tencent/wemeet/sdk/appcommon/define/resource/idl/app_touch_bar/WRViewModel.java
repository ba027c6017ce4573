/*
 * Defines two action codes, one array property code and two parallel sets of String keys for touch
 * bar items. One set is named for the stateless-holder array entries and the other for the
 * click-item action payload. Both sets list the same eight fields: index, title, type, subtype,
 * state, level, destructive and hidden. Their String values carry different group names, so a key
 * from one set never equals its counterpart in the other. All members are compile-time constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.app_touch_bar;

public class WRViewModel {

    // clang-format off
    public static final int Action_AppTouchBar_kMapClickItem = 652760;

    public static final int Action_AppTouchBar_kRefreshData = 741652;

    public static final int Prop_AppTouchBar_kArrayStatelessHolder = 453570;

    /**
     * For example, the index key here is
     * "AppTouchBarStatelessHolderFields_kIntegerClickItemInfoIndex", while the matching click-item
     * key is "AppTouchBarClickItemFields_kIntegerClickItemInfoIndex". Using a key from the wrong
     * set therefore yields a different string.
     */
    public static final String Prop_AppTouchBar_StatelessHolderFields_kIntegerClickItemInfoIndex = "AppTouchBarStatelessHolderFields_kIntegerClickItemInfoIndex";
    public static final String Prop_AppTouchBar_StatelessHolderFields_kStringClickItemInfoTitle = "AppTouchBarStatelessHolderFields_kStringClickItemInfoTitle";
    public static final String Prop_AppTouchBar_StatelessHolderFields_kIntegerClickItemInfoType = "AppTouchBarStatelessHolderFields_kIntegerClickItemInfoType";
    public static final String Prop_AppTouchBar_StatelessHolderFields_kIntegerClickItemInfoSubtype = "AppTouchBarStatelessHolderFields_kIntegerClickItemInfoSubtype";
    public static final String Prop_AppTouchBar_StatelessHolderFields_kIntegerClickItemInfoState = "AppTouchBarStatelessHolderFields_kIntegerClickItemInfoState";
    public static final String Prop_AppTouchBar_StatelessHolderFields_kIntegerClickItemInfoLevel = "AppTouchBarStatelessHolderFields_kIntegerClickItemInfoLevel";
    public static final String Prop_AppTouchBar_StatelessHolderFields_kBooleanClickItemInfoDestructive = "AppTouchBarStatelessHolderFields_kBooleanClickItemInfoDestructive";
    public static final String Prop_AppTouchBar_StatelessHolderFields_kBooleanClickItemInfoHidden = "AppTouchBarStatelessHolderFields_kBooleanClickItemInfoHidden";

    /**
     * This set mirrors the eight StatelessHolderFields entries one for one and in the same order,
     * under the Action_ prefix. Adding a field to one set without the other breaks that pairing.
     */
    public static final String Action_AppTouchBar_ClickItemFields_kIntegerClickItemInfoIndex = "AppTouchBarClickItemFields_kIntegerClickItemInfoIndex";
    public static final String Action_AppTouchBar_ClickItemFields_kStringClickItemInfoTitle = "AppTouchBarClickItemFields_kStringClickItemInfoTitle";
    public static final String Action_AppTouchBar_ClickItemFields_kIntegerClickItemInfoType = "AppTouchBarClickItemFields_kIntegerClickItemInfoType";
    public static final String Action_AppTouchBar_ClickItemFields_kIntegerClickItemInfoSubtype = "AppTouchBarClickItemFields_kIntegerClickItemInfoSubtype";
    public static final String Action_AppTouchBar_ClickItemFields_kIntegerClickItemInfoState = "AppTouchBarClickItemFields_kIntegerClickItemInfoState";
    public static final String Action_AppTouchBar_ClickItemFields_kIntegerClickItemInfoLevel = "AppTouchBarClickItemFields_kIntegerClickItemInfoLevel";
    public static final String Action_AppTouchBar_ClickItemFields_kBooleanClickItemInfoDestructive = "AppTouchBarClickItemFields_kBooleanClickItemInfoDestructive";
    public static final String Action_AppTouchBar_ClickItemFields_kBooleanClickItemInfoHidden = "AppTouchBarClickItemFields_kBooleanClickItemInfoHidden";

    // clang-format on
}
