/*
 * Empty abstract class in the text package that declares no members.
 */
package com.tencent.wemeet.nxui.internal.text;

public abstract class TextInputBaseD {
}
