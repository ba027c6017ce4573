/*
 * Binds an invitation status bar whose root is a ConstraintLayout holding an icon, an arrow, a
 * title and a subtitle. Here inflate() builds the layout as its own tree, optionally attaches it,
 * and binds that inflated root. getRoot() therefore returns the ConstraintLayout, not the caller's
 * parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class InvitationStatusBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private InvitationStatusBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationStatusBarBinding bind(@NonNull View rootView) {
    int id;
    // The order arrow, icon, subTitle, title decides which ID the exception names when several
    // views are missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InvitationStatusBarBinding((ConstraintLayout) rootView, arrow, icon, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InvitationStatusBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so attachment is left to the flag below.
    View root = inflater.inflate(R.layout.invitation_status_bar_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with false, parent may be null
      // and the view is returned detached.
      parent.addView(root);
    }
    return bind(root);
  }
}
