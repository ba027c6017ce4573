/*
 * Wraps a layout whose root is a VoteBrowserView and which has no child fields. inflate and
 * inflateAttach inflate vote_browser_activity and pass it to bind, which rejects null and casts
 * the root, throwing ClassCastException if the layout root is of another type.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.VoteBrowserView;

public final class VoteBrowserBinding implements ViewBinding {
	private final VoteBrowserView root;

	private VoteBrowserBinding(VoteBrowserView root) {
		this.root = root;
	}

	public static VoteBrowserBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new VoteBrowserBinding((VoteBrowserView)rootView);
	}

	public static VoteBrowserBinding inflate(LayoutInflater inflater) {
		// With a null root and false, the view is inflated detached, with no parent available to
		// supply layout parameters.
		return VoteBrowserBinding.inflateAttach(inflater, null, false);
	}

	public static VoteBrowserBinding inflateAttach(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		int layoutId = R.layout.vote_browser_activity;
		View view = inflater.inflate(layoutId, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return VoteBrowserBinding.bind(view);
	}

	@Override
	public VoteBrowserView getRoot() {
		return this.root;
	}
}
