/*
 * Declares a generic stack contract; all behavior lives in implementations.
 */
package com.tencent.wemeet.sdk.collection;

public interface Stack<T> {
	T peek();
	T pop();
	void push(T element);
}
