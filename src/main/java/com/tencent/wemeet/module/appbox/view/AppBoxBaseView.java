/*
 * Declares an empty abstract class that cannot be instantiated and can only be extended.
 */
package com.tencent.wemeet.module.appbox.view;

public abstract class AppBoxBaseView {
}
