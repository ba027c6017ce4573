/*
 * Adds a single show operation to the sub-entry contract it extends.
 */
package com.tencent.wemeet.nxui.app;

public interface Showable extends NXSubEntry {
    void show();
}
