/*
 * One raw resource id, 0x7f0e0002, as a mutable static field; not instantiable.
 */
package com.tencent.wemeet.module.base;

public final class R$raw {

	private R$raw() {
	}

	public static int ring = 0x7f0e0002;
}
