/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.user_behavior_analysis;

public class RProp {
}
