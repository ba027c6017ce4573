/*
 * Declares an empty RoomsController class in the ability define package, with no fields or
 * methods.
 */
package com.tencent.wemeet.sdk.appcommon.define.ability_define;

public class RoomsController {
}
