/*
 * Binds six child views of the invite layout (a header bar, a safety view, a confirm icon and
 * label, a title and a list) to typed fields. The inflate method attaches the layout to a required
 * parent and then hands that parent to bind. Bind looks each view up by ID in a fixed order and
 * stops at the first one it cannot find. It then throws with that view's resource name, so a
 * binding only exists once all six views are found.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ContactsSafetyView;

import androidx.viewbinding.ViewBindings;

public final class WmCompanyContactsInviteViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given, which getRoot returns unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout headBar;

  @NonNull
  public final ContactsSafetyView contactsSafetyView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView rvInviteListView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHeadTitle;

  private WmCompanyContactsInviteViewBinding(@NonNull View rootView, @NonNull ConstraintLayout headBar,
      @NonNull ContactsSafetyView contactsSafetyView, @NonNull ImageView ivConfirm,
      @NonNull RecyclerView rvInviteListView, @NonNull TextView tvConfirm, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.contactsSafetyView = contactsSafetyView;
    this.ivConfirm = ivConfirm;
    this.rvInviteListView = rvInviteListView;
    this.tvConfirm = tvConfirm;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static WmCompanyContactsInviteViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // Inflating always attaches to the parent, so a null parent is rejected before any inflation.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    } else {
      // With a non-null root and no attach flag, inflate adds the layout under viewGroup, and its
      // return value is not kept.
      layoutInflater.inflate(R.layout.wm_company_contacts_invite_view, viewGroup);
      // Binding starts from the parent, so getRoot returns viewGroup rather than the layout's own
      // top view.
      return bind(viewGroup);
    }
  }

  @NonNull
  public static WmCompanyContactsInviteViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing lookup's ID after a break.
    int id;
    missingId: {
      id = R.id.clHeadBar;
      ConstraintLayout headBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.contactsSafetyView;
      ContactsSafetyView contactsSafetyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contactsSafetyView == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rvInviteListView;
      RecyclerView rvInviteListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvInviteListView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new WmCompanyContactsInviteViewBinding(rootView, headBar, contactsSafetyView, ivConfirm, rvInviteListView, tvConfirm,
          tvHeadTitle);
    }
    // For example, if only tvConfirm is missing, id equals R.id.tvConfirm and the message names
    // it; with several missing, the earliest lookup is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
