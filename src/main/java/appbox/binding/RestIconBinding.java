/*
 * Binds a RestIconView root to its three required children: an ImageView, a CommonRedDotView and a
 * TextView found under R.id.iv, R.id.redDot and R.id.tv. bind checks them in that order and throws
 * NullPointerException naming the first missing id. There is no inflate method, so the caller
 * supplies an already built view.
 */
package appbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.RestIconView;
import androidx.viewbinding.ViewBindings;

public final class RestIconBinding implements ViewBinding {
	private final RestIconView root;
	public final ImageView iv;
	public final CommonRedDotView redDot;
	public final TextView tv;

	private RestIconBinding(RestIconView root,
			ImageView iv,
			CommonRedDotView redDot,
			TextView tv) {
		this.root = root;
		this.iv = iv;
		this.redDot = redDot;
		this.tv = tv;
	}

	public static RestIconBinding bind(View rootView) {
		int id;

		// View R.id.iv
		id = R.id.iv;
		// Each cast raises ClassCastException if the view under that id has a different type. A
		// null result passes the cast and is caught by the check below.
		ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (iv == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.redDot
		id = R.id.redDot;
		CommonRedDotView redDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
		if (redDot == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.tv
		id = R.id.tv;
		TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (tv == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// The RestIconView cast comes after all three children are found, so a wrong root type is
		// detected only once every id has resolved.
		return new RestIconBinding((RestIconView)rootView, iv, redDot, tv);
	}

	@Override
	public RestIconView getRoot() {
		return root;
	}
}
