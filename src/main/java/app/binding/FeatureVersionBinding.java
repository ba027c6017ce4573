/*
 * Wraps an already inflated view whose root is a ConstraintLayout and finds its two required text
 * views by id; there is no inflate method, so the caller supplies the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDescription;

  @NonNull
  public final TextView packageVersion;

  private FeatureVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureDescription, @NonNull TextView packageVersion) {
    this.rootView = rootView;
    this.featureDescription = featureDescription;
    this.packageVersion = packageVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tencent.wemeet.module.base.R.id.tvFeatureDescription;
      TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvPackageVersion;
      TextView packageVersion = ViewBindings.findChildViewById(rootView, id);
      if (packageVersion == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported by id
      // before a root of the wrong type can throw ClassCastException.
      return new FeatureVersionBinding((ConstraintLayout) rootView, featureDescription,
          packageVersion);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
