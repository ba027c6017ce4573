/*
 * Abstract class with no members, usable only as a superclass.
 */
package com.tencent.wemeet.sdk.base;

public abstract class BaseAdapter2 {
}
