/*
 * Empty abstract class with no members, carrying no state or behavior.
 */
package com.tencent.wemeet.module.base;

public abstract class ModuleBaseMarkerSix {
}
