/*
 * Only bind creates this binding, from a root the caller has already inflated; it finds the Button
 * with ID actionButton below that root and keeps both.
 */
package schedule.binding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.wemeet.module.schedulemeeting.R;

/**
 * Binding for the bottom action bar of the schedule screen (`bottomActionLayout`); its only
 * looked-up view is the action button.
 */
public final class ScheduleBottomActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  private ScheduleBottomActionBinding(@NonNull View rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBottomActionBinding bind(@NonNull View rootView) {
    int id = R.id.actionButton;
    // Searches only rootView's children, so a root that is not a ViewGroup yields null; a view
    // with this ID that is not a Button throws ClassCastException here instead.
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ScheduleBottomActionBinding(rootView, actionButton);
  }
}
