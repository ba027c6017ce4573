/*
 * Wraps a layout whose root is itself a ReportViolationView, so this binding exposes only that
 * root and no child views. Both inflate overloads create the activity_report_violation layout
 * detached and add it to a parent only when asked, then pass the root to bind, which casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ReportViolationView;

public final class ReportViolationBinding implements ViewBinding {
  @NonNull
  private final ReportViolationView rootView;

  private ReportViolationBinding(@NonNull ReportViolationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReportViolationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller has to place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportViolationBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ReportViolationView.
    return new ReportViolationBinding((ReportViolationView) rootView);
  }
}
