/*
 * Abstract class with no members, usable only as a superclass.
 */
package com.tencent.wemeet.sdk.base.router;

public abstract class RouterBase {
}
