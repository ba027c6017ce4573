/*
 * Binds the preference settings screen. The LinearLayout root holds a HeaderView, a divider, a
 * PreferenceRecyclerView list, and an empty-state container with a description TextView. bind
 * casts the root, then looks up the five children in order and throws on the first absent one. The
 * root is stored as both root and container. inflate and inflateAttach inflate
 * wm_appbox_perference_setting_activity and pass the result to bind.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.PreferenceRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class PreferenceSettingBinding implements ViewBinding {
	private final LinearLayout root;
	/**
	 * The same LinearLayout as root, exposed as a public field.
	 */
	public final LinearLayout container;
	/**
	 * Held as a plain View, so bind enforces no type for R.id.dividerLine.
	 */
	public final View dividerLine;
	/**
	 * The view under R.id.emptyContainer must be a LinearLayoutCompat or a subclass for the cast
	 * in bind to succeed.
	 */
	public final LinearLayoutCompat emptyContainer;
	public final HeaderView headerView;
	public final PreferenceRecyclerView settingList;
	public final TextView tvEmptyDesc;

	private PreferenceSettingBinding(LinearLayout root, LinearLayout container,
			View dividerLine,
			LinearLayoutCompat emptyContainer,
			HeaderView headerView,
			PreferenceRecyclerView settingList,
			TextView tvEmptyDesc) {
		this.root = root;
		this.container = container;
		this.dividerLine = dividerLine;
		this.emptyContainer = emptyContainer;
		this.headerView = headerView;
		this.settingList = settingList;
		this.tvEmptyDesc = tvEmptyDesc;
	}

	@NonNull
	public static PreferenceSettingBinding bind(@NonNull View rootView) {
		// Set from rootView by cast before any lookup. A root that is not a LinearLayout therefore
		// fails with ClassCastException before any child is checked.
		LinearLayout container;
		int id;

		// View rootView
		container = (LinearLayout)rootView;

		// View R.id.dividerLine
		id = R.id.dividerLine;
		// Checks run in the order dividerLine, emptyContainer, headerView, settingList,
		// tvEmptyDesc. If both emptyContainer and tvEmptyDesc are missing, the message names only
		// emptyContainer.
		View dividerLine = ViewBindings.findChildViewById(rootView, id);
		if (dividerLine == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.emptyContainer
		id = R.id.emptyContainer;
		LinearLayoutCompat emptyContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
		if (emptyContainer == null) {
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

		// View R.id.settingList
		id = R.id.settingList;
		PreferenceRecyclerView settingList = (PreferenceRecyclerView) ViewBindings.findChildViewById(rootView, id);
		if (settingList == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.tvEmptyDesc
		id = R.id.tvEmptyDesc;
		TextView tvEmptyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (tvEmptyDesc == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// container fills both the root and container parameters, so getRoot() == container; the
		// remaining arguments must follow the constructor's parameter order.
		return new PreferenceSettingBinding(container, container, dividerLine, emptyContainer, headerView, settingList, tvEmptyDesc);
	}

	@NonNull
	public static PreferenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
		return PreferenceSettingBinding.inflateAttach(inflater, null, false);
	}

	@NonNull
	public static PreferenceSettingBinding inflateAttach(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		int layoutId = R.layout.wm_appbox_perference_setting_activity;
		// root, when given, only supplies layout parameters. The view is added to it solely when
		// attachToRoot is true, and in that case root must be non-null.
		View view = inflater.inflate(layoutId, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return PreferenceSettingBinding.bind(view);
	}

	@Override
	public LinearLayout getRoot() {
		return this.root;
	}
}
