/*
 * Binds a button made of a background view and a text label on a ConstraintLayout root. The root
 * is cast only after both children are found, so missing children are reported before a wrong root
 * type. The background is accepted as any kind of View.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class CollectButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final TextView collectText;

  private CollectButtonBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull TextView collectText) {
    this.root = root;
    this.background = background;
    this.collectText = collectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectButtonBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress for the error message below.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      id = R.id.bgView;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ConstraintLayout throws
      // ClassCastException only after bgView and tvCollect were both found.
      return new CollectButtonBinding((ConstraintLayout) rootView, background, collectText);
    }
    // The message names bgView or tvCollect, whichever was checked first and was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
