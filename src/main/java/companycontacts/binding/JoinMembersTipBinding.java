/*
 * Binds the layout wm_company_contacts_new_join_members_tip_view, whose root must be a
 * LinearLayout, to its three TextViews. Unlike the bindings that use the parent as root, inflate
 * creates a new root view, adds it to parent only when asked, and returns a binding whose getRoot
 * is that new LinearLayout. bind checks the three ids in order and casts the root only after all
 * of them are found.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class JoinMembersTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvShowDetail;

  /**
   * Private, so every instance has passed the non-null checks in bind.
   */
  private JoinMembersTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvSettingTitle, @NonNull TextView tvShowDetail) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSettingTitle = tvSettingTitle;
    this.tvShowDetail = tvShowDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent decides whether the new root is added to parent; either way, the returned
   * binding wraps the new root, not parent.
   */
  @NonNull
  public static JoinMembersTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the inflater build layout params for the
    // root from parent without adding the root to it.
    View root = inflater.inflate(R.layout.wm_company_contacts_new_join_members_tip_view, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params from the step above. When attachToParent is false the
      // root stays detached, and the caller must add it.
      parent.addView(root);
    }
    // bind receives the new root rather than parent, so the lookups search only the freshly
    // inflated layout.
    return JoinMembersTipBinding.bind(root);
  }

  @NonNull
  public static JoinMembersTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tvShowDetail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though all
      // three children were found.
      return new JoinMembersTipBinding((LinearLayout) rootView, tvContent, tvSettingTitle,
          tvShowDetail);
    }
    // For example, if tvShowDetail is absent, the first two lookups succeed and the message ends
    // in "id/tvShowDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
