/*
 * Gives typed access to the ten required views of the wm_company_contacts_arch_list_view layout: a
 * list, loading and load-failed panels with their icons and tips, a reload button, an
 * empty-contacts stub and a tips text. inflate adds the layout's views into a caller-supplied
 * parent and passes that parent to bind. bind looks up each child by id in a fixed order and
 * builds the instance only when every lookup succeeds. The root is typed as a plain View because
 * it is whatever parent was supplied, not a view the layout creates.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.nxui.NXViewStub;
import com.tencent.wemeet.uikit.widget.button.WMPushButton;

import androidx.viewbinding.ViewBindings;

public final class ArchListViewBinding implements ViewBinding {
	/**
	 * The view given to bind; when built through inflate this is the caller's parent ViewGroup, so
	 * getRoot returns that parent.
	 */
	@NonNull
	private final View rootView;

	/**
	 * Filled from R.id.bvReload, not from an id matching the field name, so renaming either side
	 * must keep this pairing.
	 */
	@NonNull
	public final WMPushButton reloadButton;

	@NonNull
	public final NXViewStub clEmptyContactsGuide;

	@NonNull
	public final ConstraintLayout clLoadFailed;

	@NonNull
	public final LinearLayout clLoading;

	@NonNull
	public final ImageView ivLoadFailed;

	@NonNull
	public final ImageView ivLoading;

	@NonNull
	public final RecyclerView rvArchListView;

	@NonNull
	public final TextView tvCloseAddressTips;

	@NonNull
	public final TextView tvLoadFailedTips;

	@NonNull
	public final TextView tvLoadingTips;

	/**
	 * Private, so instances come only from bind, which passes a view for every argument only after
	 * all lookups succeed.
	 */
	private ArchListViewBinding(@NonNull View rootView, @NonNull WMPushButton reloadButton,
			@NonNull NXViewStub clEmptyContactsGuide, @NonNull ConstraintLayout clLoadFailed,
			@NonNull LinearLayout clLoading, @NonNull ImageView ivLoadFailed, @NonNull ImageView ivLoading,
			@NonNull RecyclerView rvArchListView, @NonNull TextView tvCloseAddressTips,
			@NonNull TextView tvLoadFailedTips, @NonNull TextView tvLoadingTips) {
		this.rootView = rootView;
		this.reloadButton = reloadButton;
		this.clEmptyContactsGuide = clEmptyContactsGuide;
		this.clLoadFailed = clLoadFailed;
		this.clLoading = clLoading;
		this.ivLoadFailed = ivLoadFailed;
		this.ivLoading = ivLoading;
		this.rvArchListView = rvArchListView;
		this.tvCloseAddressTips = tvCloseAddressTips;
		this.tvLoadFailedTips = tvLoadFailedTips;
		this.tvLoadingTips = tvLoadingTips;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	/**
	 * The parent must be non-null: the check runs before any inflation and throws a
	 * NullPointerException with the message parent. Inflating with a root attaches the new views
	 * to viewGroup. bind then searches the parent's children in order, so a view already in the
	 * parent with one of these ids would be found before the new one.
	 */
	public static ArchListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		if (viewGroup == null) {
			throw new NullPointerException("parent");
		} else {
			layoutInflater.inflate(R.layout.wm_company_contacts_arch_list_view, viewGroup);
			return bind(viewGroup);
		}
	}

	@NonNull
	public static ArchListViewBinding bind(@NonNull View rootView) {
		// Holds the id being looked up, so after a failed lookup breaks out of the labelled block
		// the exception can name the exact missing view.
		int id;
		// Each lookup is checked at once, and the first null skips the return. Views are therefore
		// checked in this order, and only the first missing one is reported.
		missingId: {
			id = R.id.bvReload;
			// findChildViewById searches the views below rootView and returns null rather than
			// throwing when the id is absent.
			WMPushButton reloadButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (reloadButton == null) {
				break missingId;
			}

			id = R.id.clEmptyContactsGuide;
			NXViewStub clEmptyContactsGuide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (clEmptyContactsGuide == null) {
				break missingId;
			}

			id = R.id.clLoadFailed;
			ConstraintLayout clLoadFailed = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (clLoadFailed == null) {
				break missingId;
			}

			id = R.id.clLoading;
			LinearLayout clLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (clLoading == null) {
				break missingId;
			}

			id = R.id.ivLoadFailed;
			ImageView ivLoadFailed = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (ivLoadFailed == null) {
				break missingId;
			}

			id = R.id.ivLoading;
			ImageView ivLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (ivLoading == null) {
				break missingId;
			}

			id = R.id.rvArchListView;
			RecyclerView rvArchListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (rvArchListView == null) {
				break missingId;
			}

			id = R.id.tvCloseAddressTips;
			TextView tvCloseAddressTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvCloseAddressTips == null) {
				break missingId;
			}

			id = R.id.tvLoadFailedTips;
			TextView tvLoadFailedTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvLoadFailedTips == null) {
				break missingId;
			}

			id = R.id.tvLoadingTips;
			TextView tvLoadingTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvLoadingTips == null) {
				break missingId;
			}

			// Reached only when all ten lookups returned a view.
			return new ArchListViewBinding(rootView, reloadButton, clEmptyContactsGuide, clLoadFailed, clLoading,
					ivLoadFailed, ivLoading, rvArchListView, tvCloseAddressTips, tvLoadFailedTips, tvLoadingTips);
		}
		// getResourceName turns the int id into its package:type/entry name, so the message names
		// the view, such as a missing clLoading, rather than giving a bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
