/*
 * Binds the permission-setting detail screen: a LinearLayout root holding a HeaderView and a
 * PermissionChooseView. bind casts the root once and stores it in both root and container, so the
 * two are one object. inflate and inflateAttach inflate
 * wm_appbox_permission_setting_detail_activity and pass the new view to bind.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.activity.PermissionChooseView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class PermissionSettingDetailBinding implements ViewBinding {
	private final LinearLayout root;
	/**
	 * The same object as root, offered as a second public way to reach the root LinearLayout.
	 */
	public final LinearLayout container;
	public final PermissionChooseView chooseView;
	public final HeaderView headerView;

	private PermissionSettingDetailBinding(LinearLayout root, LinearLayout container,
			PermissionChooseView chooseView,
			HeaderView headerView) {
		this.root = root;
		this.container = container;
		this.chooseView = chooseView;
		this.headerView = headerView;
	}

	@NonNull
	public static PermissionSettingDetailBinding bind(@NonNull View rootView) {
		// Assigned from rootView by cast before any child lookup. A root of another type therefore
		// fails with ClassCastException before either child is checked.
		LinearLayout container;
		int id;

		// View rootView
		container = (LinearLayout)rootView;

		// View R.id.chooseView
		id = R.id.chooseView;
		PermissionChooseView chooseView = (PermissionChooseView) ViewBindings.findChildViewById(rootView, id);
		if (chooseView == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.headerView
		id = R.id.headerView;
		HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
		if (headerView == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// Passing container for both parameters makes getRoot() and container identical
		// references.
		return new PermissionSettingDetailBinding(container, container, chooseView, headerView);
	}

	@NonNull
	public static PermissionSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return PermissionSettingDetailBinding.inflateAttach(inflater, null, false);
	}

	@NonNull
	public static PermissionSettingDetailBinding inflateAttach(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		int layoutId = R.layout.wm_appbox_permission_setting_detail_activity;
		// root only supplies layout parameters here. It receives the view through addView only
		// when attachToRoot is true, and that case needs a non-null root despite the @Nullable
		// annotation.
		View view = inflater.inflate(layoutId, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return PermissionSettingDetailBinding.bind(view);
	}

	@Override
	public LinearLayout getRoot() {
		return this.root;
	}
}
