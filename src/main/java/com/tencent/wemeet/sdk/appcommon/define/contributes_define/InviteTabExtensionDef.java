/*
 * Declares an empty public class with no members at all.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class InviteTabExtensionDef {
}
