/*
 * Names the two kinds of multi-device icon on a member item, 0 for text and 1 for image, grouped
 * by an annotation kept only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.member;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    public static final int MemberItem_kMultiDeviceIconTypeText = 0;
    public static final int MemberItem_kMultiDeviceIconTypeImage = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMemberItemMultiDeviceIconType{}
}
