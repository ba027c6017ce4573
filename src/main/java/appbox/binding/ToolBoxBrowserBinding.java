/*
 * Wraps a layout whose root is a ToolBoxBrowserView and which has no child fields. inflate and
 * inflateAttach inflate appbox_tool_box_browser_activity and pass it to bind, which rejects null
 * and casts the root.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.ToolBoxBrowserView;

public final class ToolBoxBrowserBinding implements ViewBinding {
	private final ToolBoxBrowserView root;

	private ToolBoxBrowserBinding(ToolBoxBrowserView root) {
		this.root = root;
	}

	public static ToolBoxBrowserBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ToolBoxBrowserBinding((ToolBoxBrowserView)rootView);
	}

	public static ToolBoxBrowserBinding inflate(LayoutInflater inflater) {
		return ToolBoxBrowserBinding.inflateAttach(inflater, null, false);
	}

	public static ToolBoxBrowserBinding inflateAttach(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		int layoutId = R.layout.appbox_tool_box_browser_activity;
		// root, if given, only supplies layout parameters. The view is added to it solely when
		// attachToRoot is true, and in that case root must be non-null.
		View view = inflater.inflate(layoutId, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return ToolBoxBrowserBinding.bind(view);
	}

	@Override
	public ToolBoxBrowserView getRoot() {
		return this.root;
	}
}
