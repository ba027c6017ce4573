/*
 * Declares a callback with one method, onAction, taking nothing and returning nothing.
 */
package com.tencent.wemeet.module.appbox.view;

public interface ActionCallback {

    void onAction();
}
