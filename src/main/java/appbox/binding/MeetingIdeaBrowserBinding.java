/*
 * Wraps a layout whose root is itself a MeetingIdeaBrowserView and which has no child fields.
 * inflate and inflateAttach inflate wm_appbox_meeting_idea_browser_view and pass the result to
 * bind, which rejects null and casts the root.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.MeetingIdeaBrowserView;

public final class MeetingIdeaBrowserBinding implements ViewBinding {
	private final MeetingIdeaBrowserView root;

	private MeetingIdeaBrowserBinding(MeetingIdeaBrowserView root) {
		this.root = root;
	}

	public static MeetingIdeaBrowserBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new MeetingIdeaBrowserBinding((MeetingIdeaBrowserView)rootView);
	}

	public static MeetingIdeaBrowserBinding inflate(LayoutInflater inflater) {
		return MeetingIdeaBrowserBinding.inflateAttach(inflater, null, false);
	}

	public static MeetingIdeaBrowserBinding inflateAttach(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		int layoutId = R.layout.wm_appbox_meeting_idea_browser_view;
		// Inflating with attachToRoot false lets root supply layout parameters without adding the
		// view. The view is added explicitly below only when requested, and root must then be
		// non-null.
		View view = inflater.inflate(layoutId, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return MeetingIdeaBrowserBinding.bind(view);
	}

	@Override
	public MeetingIdeaBrowserView getRoot() {
		return this.root;
	}
}
