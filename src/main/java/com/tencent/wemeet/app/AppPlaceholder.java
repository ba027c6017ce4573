/*
 * An empty abstract class with no fields, methods or behavior.
 */
package com.tencent.wemeet.app;

public abstract class AppPlaceholder {}
