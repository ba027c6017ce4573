/*
 * Declares an empty class with no members for the custom layout area.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.custom_layout;

public class RProp {
}
