/*
 * Declares an abstract class with no members, so it is only usable through subclasses.
 */
package com.tencent.wemeet.module.appbox.view;

public abstract class AppBoxBaseHolder {
}
