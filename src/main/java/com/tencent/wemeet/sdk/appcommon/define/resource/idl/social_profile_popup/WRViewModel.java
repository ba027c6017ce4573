/*
 * Holds the social profile popup's property and action codes, all distinct ints with no string
 * keys. Prop_ kVisible and kUidata have matching Action_ kUpdateVisible and kUpdateUidata codes
 * under different values.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.social_profile_popup;

public class WRViewModel {
    public static final int Prop_SocialProfilePopup_kVisible = 271944;
    public static final int Prop_SocialProfilePopup_kUidata = 776772;
    public static final int Prop_SocialProfilePopup_kAnchor = 227510;
    public static final int Prop_SocialProfilePopup_kScreenRect = 154533;
    public static final int Action_SocialProfilePopup_kHover = 550921;
    public static final int Prop_SocialProfilePopup_kActiveWindow = 545823;
    public static final int Action_SocialProfilePopup_kUpdateVisible = 1029321;
    public static final int Action_SocialProfilePopup_kUpdateUidata = 363079;
}
