/*
 * Binds a ToolBoxMoreAppView root to four required children: ivMore and newIcon (ImageViews),
 * toolboxRedDot (a CommonRedDotView) and tvMore (a TextView). bind looks them up by id in that
 * order and throws NullPointerException naming the first missing one. An instance is created only
 * once all four are found.
 */
package appbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.ToolBoxMoreAppView;
import androidx.viewbinding.ViewBindings;

public final class ToolBoxMoreAppBinding implements ViewBinding {
	private final ToolBoxMoreAppView root;
	/**
	 * Found under R.id.iv_more. The ids for ivMore and tvMore use the underscore form, so
	 * searching the layout needs the id spelling, not the field name.
	 */
	public final ImageView ivMore;
	public final ImageView newIcon;
	public final CommonRedDotView toolboxRedDot;
	public final TextView tvMore;

	private ToolBoxMoreAppBinding(ToolBoxMoreAppView root,
			ImageView ivMore,
			ImageView newIcon,
			CommonRedDotView toolboxRedDot,
			TextView tvMore) {
		this.root = root;
		this.ivMore = ivMore;
		this.newIcon = newIcon;
		this.toolboxRedDot = toolboxRedDot;
		this.tvMore = tvMore;
	}

	public static ToolBoxMoreAppBinding bind(View rootView) {
		int id;

		// View R.id.iv_more
		id = R.id.iv_more;
		// Casts throw ClassCastException if the found view is of another type. A null result
		// passes the cast and is caught by the check below.
		ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (ivMore == null) {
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

		// View R.id.tv_more
		id = R.id.tv_more;
		TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (tvMore == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// Arguments follow constructor order by hand; ivMore and newIcon are both ImageView, so
		// swapping them would still compile.
		return new ToolBoxMoreAppBinding((ToolBoxMoreAppView)rootView, ivMore, newIcon, toolboxRedDot, tvMore);
	}

	@Override
	public ToolBoxMoreAppView getRoot() {
		return root;
	}
}
