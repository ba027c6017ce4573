/*
 * Binds a WMRadioButton child found under R.id.permissionRadioButton, with any View accepted as
 * root. inflateInto inflates a layout straight into the given parent and then binds the parent
 * itself. getRoot therefore returns that parent, not a view created by the inflation.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.uikit.widget.WMRadioButton;
import androidx.viewbinding.ViewBindings;

public final class PermissionRadioButtonBinding implements ViewBinding {
	private final View root;
	public final WMRadioButton permissionRadioButton;

	private PermissionRadioButtonBinding(View root,
			WMRadioButton permissionRadioButton) {
		this.root = root;
		this.permissionRadioButton = permissionRadioButton;
	}

	public static PermissionRadioButtonBinding bind(View rootView) {
		int id;

		// View R.id.permissionRadioButton
		id = R.id.permissionRadioButton;
		WMRadioButton permissionRadioButton = (WMRadioButton) ViewBindings.findChildViewById(rootView, id);
		if (permissionRadioButton == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		return new PermissionRadioButtonBinding(rootView, permissionRadioButton);
	}

	public static PermissionRadioButtonBinding inflateInto(LayoutInflater inflater,
			ViewGroup parent) {
		// parent is required because it is both the inflation target and the root of the returned
		// binding.
		if (parent == null) {
			throw new NullPointerException("parent");
		}

		int layoutId = R.layout.wm_appbox_permission_setting_detail_view;
		// With a non-null parent, the two-argument inflate attaches the inflated content to
		// parent, so the lookup in bind searches parent's subtree.
		inflater.inflate(layoutId, parent);
		return PermissionRadioButtonBinding.bind(parent);
	}

	@Override
	public View getRoot() {
		return this.root;
	}
}
