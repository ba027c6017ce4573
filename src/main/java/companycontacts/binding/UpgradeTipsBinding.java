/*
 * Binds the layout wm_company_contacts_arch_upgrade_tips_view, whose root must be a
 * ConstraintLayout, to two icons and two text views. inflate builds a fresh root, optionally adds
 * it to parent, and binds against that root, so getRoot is the new ConstraintLayout and not
 * parent. bind looks up ivClose, ivInfo, tvTips and tvUpgrade in that order and returns a binding
 * only when all four are present. It casts the root last.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class UpgradeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Private, so every instance has passed the four non-null checks in bind.
   */
  private UpgradeTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivInfo, @NonNull TextView tvTips, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.tvTips = tvTips;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is false the result is detached, and the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static UpgradeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater derive the root's layout params from
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.wm_company_contacts_arch_upgrade_tips_view, parent, false);
    if (attachToParent) {
      // Adds the root with the params already set by the inflate call.
      parent.addView(root);
    }
    // bind searches only the new root, so other views already in parent are never considered.
    return UpgradeTipsBinding.bind(root);
  }

  @NonNull
  public static UpgradeTipsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failure reports the correct view.
    int id;
    // A failed lookup breaks out of this labelled block to the error path, and a complete run
    // returns from inside it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new UpgradeTipsBinding((ConstraintLayout) rootView, ivClose, ivInfo, tvTips,
          tvUpgrade);
    }
    // For example, if tvTips is absent, ivClose and ivInfo are found first and the message ends in
    // "id/tvTips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
