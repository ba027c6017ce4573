/*
 * Holds a single action code, 273003, for social profile contributes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.social_profile_contributes;

public class WRViewModel {
    public static final int Action_SocialProfileContributes_kInitItem = 273003;

}
