/*
 * Binds a text label that sits between two divider views. bind casts the root to ConstraintLayout,
 * then requires the left divider, the right divider and the description text, in that order. The
 * dividers are typed only as View, so any kind of view with those ids is accepted, while the
 * description must be a TextView. A missing child ends in a NullPointerException that names its
 * resource.
 */
package bratevik.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.bratevik.R;

import androidx.viewbinding.ViewBindings;

public final class DividerDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  private DividerDescBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull TextView desc, @NonNull View leftDivider, @NonNull View rightDivider) {
    this.root = root;
    this.container = container;
    this.desc = desc;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerDescBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // The cast comes before the lookups, so a wrong root type is reported before any missing
      // child. container is the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.leftDiv;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.rightDiv;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // Checked last even though desc is declared first among the children. The order of checks
      // only decides which missing id gets reported.
      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new DividerDescBinding((ConstraintLayout) rootView, container, desc, leftDivider,
          rightDivider);
    }
    // The message names the first absent id among leftDiv, rightDiv and tvDesc, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
