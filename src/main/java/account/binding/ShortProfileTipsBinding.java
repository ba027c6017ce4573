/*
 * Binds the short-profile tips layout, whose ConstraintLayout root is exposed both as the binding
 * root and as contentLayout, alongside one text view found by id. bind throws a
 * NullPointerException naming shortProfileInfoEditTips when that view is absent.
 */
package account.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class ShortProfileTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView editTipsText;

  private ShortProfileTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView editTipsText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editTipsText = editTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortProfileTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-view check runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.shortProfileInfoEditTips;
      TextView editTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editTipsText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter; it is the same object as
      // contentLayout.
      return new ShortProfileTipsBinding((ConstraintLayout) rootView, contentLayout, editTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
