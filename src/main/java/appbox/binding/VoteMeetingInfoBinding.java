package appbox.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.VoteMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for VoteMeetingInfoView. Its single child is exposed as tableItem.
 */
public final class VoteMeetingInfoBinding implements ViewBinding {
	private final VoteMeetingInfoView root;
	public final WMTableItem tableItem;

	private VoteMeetingInfoBinding(VoteMeetingInfoView root,
			WMTableItem tableItem) {
		this.root = root;
		this.tableItem = tableItem;
	}

	public static VoteMeetingInfoBinding bind(View rootView) {
		int id;

		// View R.id.vote
		id = R.id.vote;
		WMTableItem tableItem = (WMTableItem) ViewBindings.findChildViewById(rootView, id);
		if (tableItem == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// The root cast runs after the child lookup, so a wrong root type fails only once the vote
		// view has been found.
		return new VoteMeetingInfoBinding((VoteMeetingInfoView)rootView, tableItem);
	}

	@Override
	public VoteMeetingInfoView getRoot() {
		return root;
	}
}
