/*
 * Empty abstract component class; it gives subclasses a common supertype and nothing else.
 */
package com.tencent.wemeet.nxui;

public abstract class NXBaseComponent {
}
