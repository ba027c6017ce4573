/*
 * Lets invite list screen code reach its views through typed fields instead of repeated lookups.
 * inflate adds the layout's views to a required parent and binds that parent as root. bind looks
 * up six children in a fixed order and throws naming the first absent id. The results are assigned
 * to the concrete types EditText, HeaderView and InviteListInternalView, so a view of another type
 * under one of those ids fails with a ClassCastException at assignment rather than through the
 * missing-id path.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteListInternalView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the invite list screen: headerView, search input with its buttons, the list, and the
 * empty-state tip.
 */
public final class InviteListViewBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ImageView btnClear;

  @NonNull public final HeaderView headerView;

  @NonNull public final InviteListInternalView inviteListView;

  @NonNull public final TextView tvEmptyInviteListTip;

  /**
   * Field searchButton comes from id btnSearch and searchInput from id etSearch; error messages
   * use those ids, not the field names.
   */
  @NonNull public final ImageView searchButton;

  @NonNull public final EditText searchInput;

  /**
   * Parameter order follows the lookup order (btnClear, btnSearch, etSearch, headerView, …) rather
   * than the field order.
   */
  private InviteListViewBinding(@NonNull View rootView, @NonNull ImageView btnClear,
      @NonNull ImageView searchButton, @NonNull EditText searchInput, @NonNull HeaderView headerView,
      @NonNull InviteListInternalView inviteListView, @NonNull TextView tvEmptyInviteListTip) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.headerView = headerView;
    this.inviteListView = inviteListView;
    this.tvEmptyInviteListTip = tvEmptyInviteListTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused because the layout's views must be added to it before bind can find
    // them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent, so parent becomes the binding's root.
    inflater.inflate(R.layout.invite_list_view, parent);
    return InviteListViewBinding.bind(parent);
  }

  @NonNull
  public static InviteListViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      // Each step sets id before searching; e.g. with btnClear present but btnSearch absent, the
      // break leaves id = R.id.btnSearch and the message names it.
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.inviteListView;
      InviteListInternalView inviteListView = ViewBindings.findChildViewById(rootView, id);
      if (inviteListView == null) {
        break missingId;
      }

      id = R.id.tvEmptyInviteListTip;
      TextView tvEmptyInviteListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInviteListTip == null) {
        break missingId;
      }

      return new InviteListViewBinding(rootView, btnClear, searchButton, searchInput, headerView,
          inviteListView, tvEmptyInviteListTip);
    }
    // Reached only through a break, so id is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
