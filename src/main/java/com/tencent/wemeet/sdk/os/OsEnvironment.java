/*
 * Abstract class with no members or state of its own.
 */
package com.tencent.wemeet.sdk.os;

public abstract class OsEnvironment {}
