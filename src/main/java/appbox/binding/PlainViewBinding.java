/*
 * Wraps any non-null View as a ViewBinding with no child fields; bind rejects null and getRoot
 * returns the same view.
 */
package appbox.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PlainViewBinding implements ViewBinding {
	private final View root;

	private PlainViewBinding(View root) {
		this.root = root;
	}

	public static PlainViewBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new PlainViewBinding(rootView);
	}

	@Override
	public View getRoot() {
		return this.root;
	}
}
