package com.tencent.wemeet.sdk.collection;

import java.util.List;

/**
 * The Stack that StackFactory hands out: the top is the end of the given list; peek and pop on an
 * empty stack return null.
 */
public final class ArrayStack<T> implements Stack<T> {
	private final List<T> list;

	public ArrayStack(List<T> list) {
		this.list = list;
	}

	@Override
	public T peek() {
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}

	@Override
	public T pop() {
		return list.isEmpty() ? null : list.remove(list.size() - 1);
	}

	@Override
	public void push(T element) {
		list.add(element);
	}
}
