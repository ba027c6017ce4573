/*
 * Binds a generic card view: a ConstraintLayout root with a divider, two icons, a description and
 * a title. bind is the only factory. It finds each child by id in a set order and either returns a
 * fully filled binding or throws, naming the first missing id, so no field of a returned binding
 * is ever null.
 */
package quatezo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;

import androidx.viewbinding.ViewBindings;

public final class CommonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCommonDesc;

  @NonNull
  public final TextView tvCommonTitle;

  private CommonCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivGo, @NonNull ImageView ivIcon, @NonNull TextView tvCommonDesc,
      @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivGo = ivGo;
    this.ivIcon = ivIcon;
    this.tvCommonDesc = tvCommonDesc;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that comes back null breaks out of this block, with id still set to that
    // lookup's id, and falls through to the throw below.
    missingId: {
      id = R.id.bottomLine;
      // bottomLine is left as a plain View, so whatever view carries this id is accepted without a
      // cast.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivGo;
      // The children are looked up in the same order as the constructor's parameters, so the first
      // missing one in that order is the one reported.
      ImageView ivGo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCommonDesc;
      TextView tvCommonDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDesc == null) {
        break missingId;
      }

      id = R.id.tvCommonTitle;
      TextView tvCommonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after all five children have been found.
      return new CommonCardBinding((ConstraintLayout) rootView, bottomLine, ivGo, ivIcon,
          tvCommonDesc, tvCommonTitle);
    }
    // For example, if tvCommonDesc is absent, id is R.id.tvCommonDesc at this point, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
