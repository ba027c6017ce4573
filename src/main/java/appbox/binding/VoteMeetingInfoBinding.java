/*
 * bind resolves the R.id.vote child, then casts rootView, and returns a final pair of the two
 * views. It throws NullPointerException naming the resource when the child is absent, and
 * ClassCastException when the child or the root has the wrong type.
 */
package appbox.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.VoteMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for VoteMeetingInfoView. Its single child is exposed as vote.
 */
public final class VoteMeetingInfoBinding implements ViewBinding {
	private final VoteMeetingInfoView root;
	public final WMTableItem vote;

	private VoteMeetingInfoBinding(VoteMeetingInfoView root,
			WMTableItem vote) {
		this.root = root;
		this.vote = vote;
	}

	public static VoteMeetingInfoBinding bind(View rootView) {
		int id;

		// View R.id.vote
		id = R.id.vote;
		WMTableItem vote = (WMTableItem) ViewBindings.findChildViewById(rootView, id);
		if (vote == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// The root cast runs after the child lookup, so a missing child is reported even when the
		// root type is also wrong.
		return new VoteMeetingInfoBinding((VoteMeetingInfoView)rootView, vote);
	}

	@Override
	public VoteMeetingInfoView getRoot() {
		return root;
	}
}
