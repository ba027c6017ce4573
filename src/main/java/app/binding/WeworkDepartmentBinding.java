/*
 * Binds a department display built from a FrameLayout container and two TextViews under a
 * ConstraintLayout root. bind looks up each child in order, throwing a NullPointerException that
 * names the first missing ID. Once all three are found, it casts the root and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/**
 * WeworkDepartment ViewBinding
 */
public final class WeworkDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout departmentContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private WeworkDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout departmentContainer, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.departmentContainer = departmentContainer;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeworkDepartmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a break out of the labeled block leaves the
      // missing view's ID there.
      id = R.id.flWeworkDepartmentContainer;
      FrameLayout departmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentContainer == null) {
        break missingId;
      }

      id = R.id.fullContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.fullTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new WeworkDepartmentBinding((ConstraintLayout) rootView, departmentContainer,
          contentText, titleText);
    }
    // getResourceName converts the saved ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
