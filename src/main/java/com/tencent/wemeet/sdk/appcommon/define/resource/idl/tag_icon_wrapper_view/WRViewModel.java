/*
 * Declares int codes and String keys for the tag icon wrapper view, with no methods or state. The
 * six String keys share the UpdateTagIconFields part of their names with kMapUpdateTagIcon. Each
 * key's value is its constant name with the Action_ prefix removed and the underscore after
 * TagIconWrapperView removed.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.tag_icon_wrapper_view;

public class WRViewModel {
    static public final int Action_TagIconWrapperView_kMapUpdateTagIcon = 603671;
    static public final int Action_TagIconWrapperView_kGetTagIconInfoByScene = 120870;
    /**
     * Boolean or String after k states the kind of value each key names. Only the first of the six
     * names a boolean; the other five name strings.
     */
    static public final String Action_TagIconWrapperView_UpdateTagIconFields_kBooleanRebindPathOrId = "TagIconWrapperViewUpdateTagIconFields_kBooleanRebindPathOrId";
    static public final String Action_TagIconWrapperView_UpdateTagIconFields_kStringContent = "TagIconWrapperViewUpdateTagIconFields_kStringContent";
    static public final String Action_TagIconWrapperView_UpdateTagIconFields_kStringResId = "TagIconWrapperViewUpdateTagIconFields_kStringResId";
    static public final String Action_TagIconWrapperView_UpdateTagIconFields_kStringScenePath = "TagIconWrapperViewUpdateTagIconFields_kStringScenePath";
    static public final String Action_TagIconWrapperView_UpdateTagIconFields_kStringBizGuideScene = "TagIconWrapperViewUpdateTagIconFields_kStringBizGuideScene";
    static public final String Action_TagIconWrapperView_UpdateTagIconFields_kStringUpdateToken = "TagIconWrapperViewUpdateTagIconFields_kStringUpdateToken";
    static public final int Prop_TagIconWrapperView_kBooleanVisibleTagTips = 754457;
    static public final int Prop_TagIconWrapperView_kPtrCreateTagIcon = 719921;
    static public final int Prop_TagIconWrapperView_kBooleanVisibleStateChanged = 112318;
    /**
     * This code sits after the Prop_ codes rather than with the other Action_ codes. Its position
     * has no effect, since each member is an independent static constant.
     */
    static public final int Action_TagIconWrapperView_kTagIconClick = 1036828;
}
