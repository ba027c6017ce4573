/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class TordeDexDefine {
}
