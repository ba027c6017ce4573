/*
 * Binds four children under a plain View root: two ImageViews (ivLeave, ivPlay) and two TextViews
 * (tvContent, tvJoin). inflateInto inflates merge_third_app_cooperation directly into a
 * caller-supplied parent and then binds that parent. The parent thus becomes the root, and the
 * four children are found among the views just added. bind can also be used alone on any view that
 * already holds these ids.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import androidx.viewbinding.ViewBindings;

public final class ThirdAppCooperationBinding implements ViewBinding {
	/**
	 * Typed as View, so bind does no cast on the root and accepts any view type.
	 */
	private final View root;
	public final ImageView ivLeave;
	public final ImageView ivPlay;
	public final TextView tvContent;
	public final TextView tvJoin;

	private ThirdAppCooperationBinding(View root,
			ImageView ivLeave,
			ImageView ivPlay,
			TextView tvContent,
			TextView tvJoin) {
		this.root = root;
		this.ivLeave = ivLeave;
		this.ivPlay = ivPlay;
		this.tvContent = tvContent;
		this.tvJoin = tvJoin;
	}

	public static ThirdAppCooperationBinding bind(View rootView) {
		int id;

		// View R.id.ivLeave
		id = R.id.ivLeave;
		ImageView ivLeave = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (ivLeave == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.ivPlay
		id = R.id.ivPlay;
		ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (ivPlay == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.tvContent
		id = R.id.tvContent;
		TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (tvContent == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}

		// View R.id.tvJoin
		id = R.id.tvJoin;
		TextView tvJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (tvJoin == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: "
					.concat(missingId));
		}
		// rootView is stored as passed. The arguments must match the constructor's order: ivLeave
		// and ivPlay share a type, as do tvContent and tvJoin, so a swap within either pair would
		// still compile.
		return new ThirdAppCooperationBinding(rootView, ivLeave, ivPlay, tvContent, tvJoin);
	}

	public static ThirdAppCooperationBinding inflateInto(LayoutInflater inflater,
			ViewGroup parent) {
		// parent cannot be null because the layout is inflated into it and it then serves as the
		// binding root.
		if (parent == null) {
			throw new NullPointerException("parent");
		}

		int layoutId = R.layout.merge_third_app_cooperation;
		// Because parent is non-null, the two-argument inflate attaches the content to parent, and
		// bind then finds the children there.
		inflater.inflate(layoutId, parent);
		return ThirdAppCooperationBinding.bind(parent);
	}

	@Override
	public View getRoot() {
		return this.root;
	}
}
