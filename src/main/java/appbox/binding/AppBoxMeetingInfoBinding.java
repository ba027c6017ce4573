/*
 * Wraps an already inflated AppBoxMeetingInfoView and exposes its one required WMTableItem child.
 * bind is the only way to build an instance, and it throws instead of returning a binding with a
 * null child.
 */
package appbox.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AppBoxMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;
import androidx.viewbinding.ViewBindings;

public final class AppBoxMeetingInfoBinding implements ViewBinding {
	private final AppBoxMeetingInfoView root;
	public final WMTableItem tableItem;

	private AppBoxMeetingInfoBinding(AppBoxMeetingInfoView root,
			WMTableItem tableItem) {
		this.root = root;
		this.tableItem = tableItem;
	}

	public static AppBoxMeetingInfoBinding bind(View rootView) {
		int id;

		// View R.id.tableItem
		id = R.id.tableItem;
		// The cast throws ClassCastException if the view found under R.id.tableItem is not a
		// WMTableItem or a subclass.
		WMTableItem tableItem = (WMTableItem) ViewBindings.findChildViewById(rootView, id);
		if (tableItem == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		return new AppBoxMeetingInfoBinding((AppBoxMeetingInfoView)rootView, tableItem);
	}

	@Override
	public AppBoxMeetingInfoView getRoot() {
		return root;
	}
}
