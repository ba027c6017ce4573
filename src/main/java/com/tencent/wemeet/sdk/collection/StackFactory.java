/*
 * Creates each new Stack as an ArrayStack backed by a fresh, empty ArrayList.
 */
package com.tencent.wemeet.sdk.collection;

import java.util.ArrayList;

public abstract class StackFactory {
	
	public static final Stack newStack() {
		return new ArrayStack(new ArrayList());
	}
}
