/*
 * Binds a cancel-tip layout whose root is a ConstraintLayout. bind looks up an icon, a progress
 * bar and a text view beneath the given root and keeps them, with the root, in final fields. If
 * any of them is absent, bind throws instead.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class CancelTipBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final ImageView cancelIcon;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView tipText;

  private CancelTipBinding(@NonNull ConstraintLayout root, @NonNull ImageView cancelIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView tipText) {
    this.root = root;
    this.cancelIcon = cancelIcon;
    this.progressBar = progressBar;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CancelTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // so the code after the block reports exactly the missing view. For example, if ivCancel is
    // found but progressBar is not, the message names progressBar and tipTextView is never
    // searched.
    missingId: {
      id = R.id.ivCancel;
      ImageView cancelIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new CancelTipBinding((ConstraintLayout) rootView, cancelIcon, progressBar, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
