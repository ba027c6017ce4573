/*
 * Binds the layout wm_company_contacts_select_contacts_tips, whose root must be a
 * ConstraintLayout, to its icon and content text. inflate creates a new root, adds it to parent
 * only when attachToParent is true, and binds against that new root. bind finds both children
 * before casting the root and throws a NullPointerException naming the first id it could not find.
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

public final class SelectContactsTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tvContent;

  private SelectContactsTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tipsIcon,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The returned binding always wraps the newly inflated root, whether or not it was added to
   * parent.
   */
  @NonNull
  public static SelectContactsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the new root, while attachment is left to the
    // attachToParent branch below.
    View root = inflater.inflate(R.layout.wm_company_contacts_select_contacts_tips, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, which leaves the caller to place the root.
      parent.addView(root);
    }
    return SelectContactsTipsBinding.bind(root);
  }

  @NonNull
  public static SelectContactsTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tipsIcon;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after both lookups
      // succeeded.
      return new SelectContactsTipsBinding((ConstraintLayout) rootView, tipsIcon, tvContent);
    }
    // For example, if tipsIcon is absent, the failure occurs at the first lookup and the message
    // ends in "id/tipsIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
