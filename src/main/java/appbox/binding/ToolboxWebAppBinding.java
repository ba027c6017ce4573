/*
 * Binds a ToolboxWebAppView root to five required children: a ConstraintLayout iconParent, two
 * ImageViews iv and newIcon, a CommonRedDotView toolboxRedDot and a TextView tv. bind resolves
 * them in that order and stops at the first missing id with a NullPointerException naming it. A
 * returned binding therefore has every field non-null. The root cast is applied last, after all
 * lookups succeed.
 */
package appbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.ToolboxWebAppView;
import androidx.viewbinding.ViewBindings;

public final class ToolboxWebAppBinding implements ViewBinding {
	private final ToolboxWebAppView root;
	public final ConstraintLayout iconParent;
	public final ImageView iv;
	public final ImageView newIcon;
	public final CommonRedDotView toolboxRedDot;
	public final TextView tv;

	private ToolboxWebAppBinding(ToolboxWebAppView root,
			ConstraintLayout iconParent,
			ImageView iv,
			ImageView newIcon,
			CommonRedDotView toolboxRedDot,
			TextView tv) {
		this.root = root;
		this.iconParent = iconParent;
		this.iv = iv;
		this.newIcon = newIcon;
		this.toolboxRedDot = toolboxRedDot;
		this.tv = tv;
	}

	/**
	 * Every lookup starts from rootView and none depends on another; iconParent is not used as the
	 * base for the later searches.
	 */
	public static ToolboxWebAppBinding bind(View rootView) {
		int id;

		// View R.id.iconParent
		id = R.id.iconParent;
		ConstraintLayout iconParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
		if (iconParent == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.iv
		id = R.id.iv;
		// If both iv and tv were missing, the message would name iv, because iv is checked first.
		ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (iv == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.newIcon
		id = R.id.newIcon;
		ImageView newIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (newIcon == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.toolboxRedDot
		id = R.id.toolboxRedDot;
		CommonRedDotView toolboxRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
		if (toolboxRedDot == null) {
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
		// iv and newIcon share the ImageView type, so their order here must match the constructor
		// by hand; a swap would still compile.
		return new ToolboxWebAppBinding((ToolboxWebAppView)rootView, iconParent, iv, newIcon, toolboxRedDot, tv);
	}

	@Override
	public ToolboxWebAppView getRoot() {
		// The return type is narrowed to ToolboxWebAppView, so callers need no cast.
		return root;
	}
}
