/*
 * Empty abstract base type with no members, shared by this package.
 */
package com.tencent.thumbplayer.core.datatransport.apiinner;

public abstract class ApiInnerBase {
}
