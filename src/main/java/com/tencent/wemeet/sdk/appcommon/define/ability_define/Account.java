/*
 * Declares int ids for profile configuration entries. Each id follows a source-retained marker
 * annotation that the compiler drops, so nothing checks the values.
 */
package com.tencent.wemeet.sdk.appcommon.define.ability_define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Account {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfileConfigId {}
    static  public final int Profile_kWelfareCenter = 0;
    static  public final int Profile_kIdPracticeCenter = 1;
    /**
     * This constant shares the value 1 with Profile_kIdPracticeCenter, so a comparison against one
     * also matches the other.
     */
    static  public final int Profile_kPointsCenter = 1;
    static  public final int Profile_kIdShareToFriend = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProfilePracticeCenterTemplateType {}


}
