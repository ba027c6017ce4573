/*
 * Binds a password dialog layout, whose root is a ConstraintLayout, to its clear button, negative
 * and positive buttons, password field, progress bar, remember-password checkbox, error hint and
 * title. There is no inflate method, so the caller inflates the layout elsewhere and passes its
 * root to bind. bind resolves the eight ids in order, throws naming the first missing one, and
 * only then casts the root.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class PasswordDialogBinding implements ViewBinding {
  /**
   * Same object the caller passed to bind, typed as ConstraintLayout for getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView btnClearPassword;

  /**
   * The negative and positive buttons are typed as TextView, so any TextView subclass with these
   * ids binds.
   */
  @NonNull public final TextView btnNegative;

  @NonNull public final TextView btnPositive;

  @NonNull public final EditText etPassword;

  @NonNull public final ProgressBar pbLoading;

  @NonNull public final CheckBox rememberPasswordCb;

  @NonNull public final TextView tvErrorHint;

  @NonNull public final TextView tvTitle;

  private PasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearPassword, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull EditText etPassword, @NonNull ProgressBar pbLoading,
      @NonNull CheckBox rememberPasswordCb, @NonNull TextView tvErrorHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClearPassword = btnClearPassword;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etPassword = etPassword;
    this.pbLoading = pbLoading;
    this.rememberPasswordCb = rememberPasswordCb;
    this.tvErrorHint = tvErrorHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must supply a view that already holds this layout, since nothing here inflates it; a
   * root that is not a ViewGroup has no children to search and fails on the first id,
   * btnClearPassword.
   */
  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: with both etPassword and tvTitle absent, the message names
    // etPassword because it is checked first.
    missingId: {
      id = R.id.btnClearPassword;
      ImageView btnClearPassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      TextView btnNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rememberPasswordCb;
      CheckBox rememberPasswordCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordCb == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type surfaces as ClassCastException
      // only when every child id was found.
      return new PasswordDialogBinding((ConstraintLayout) rootView, btnClearPassword, btnNegative,
          btnPositive, etPassword, pbLoading, rememberPasswordCb, tvErrorHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
