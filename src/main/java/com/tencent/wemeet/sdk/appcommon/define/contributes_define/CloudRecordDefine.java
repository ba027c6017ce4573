/*
 * Holds the view name for the default cloud record authority view.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class CloudRecordDefine {
    public static final String kRecordAuthorityNxViewName = "record:nxview:default_authority";
}
