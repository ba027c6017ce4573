/*
 * One mipmap resource id, 0x7f0d0004, as a mutable static field; not instantiable.
 */
package com.tencent.wemeet.module.base;

public final class R$mipmap {

	private R$mipmap() {
	}

	public static int notification_small_icon = 0x7f0d0004;
}
