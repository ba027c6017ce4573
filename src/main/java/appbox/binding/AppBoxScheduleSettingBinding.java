/*
 * Holds an AppBoxScheduleSettingView together with its required WMTableItem child, both fixed at
 * construction by bind.
 */
package appbox.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AppBoxScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;
import androidx.viewbinding.ViewBindings;

public final class AppBoxScheduleSettingBinding implements ViewBinding {
	private final AppBoxScheduleSettingView root;
	public final WMTableItem tableItem;

	private AppBoxScheduleSettingBinding(AppBoxScheduleSettingView root,
			WMTableItem tableItem) {
		this.root = root;
		this.tableItem = tableItem;
	}

	public static AppBoxScheduleSettingBinding bind(View rootView) {
		int id;

		// View R.id.tableItem
		id = R.id.tableItem;
		WMTableItem tableItem = (WMTableItem) ViewBindings.findChildViewById(rootView, id);
		// A missing child is reported by the full resource name from getResourceName, so the
		// message identifies the absent id without showing only the raw integer.
		if (tableItem == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// The root cast comes last, so a root of the wrong type raises ClassCastException only
		// after the child lookup has succeeded.
		return new AppBoxScheduleSettingBinding((AppBoxScheduleSettingView)rootView, tableItem);
	}

	@Override
	public AppBoxScheduleSettingView getRoot() {
		return root;
	}
}
