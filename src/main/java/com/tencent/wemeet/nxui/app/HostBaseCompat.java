/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.tencent.wemeet.nxui.app;

public abstract class HostBaseCompat {
}
