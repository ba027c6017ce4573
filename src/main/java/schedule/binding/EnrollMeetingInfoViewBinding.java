/*
 * Binds the two required buttons inside an EnrollMeetingInfoView: bind finds both by id, then
 * builds the instance through the private constructor, which stores them alongside the root.
 */
package schedule.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.EnrollMeetingInfoView;

import androidx.viewbinding.ViewBindings;

public final class EnrollMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final EnrollMeetingInfoView rootView;

  @NonNull
  public final Button btnCancelEnroll;

  @NonNull
  public final Button btnReEnroll;

  private EnrollMeetingInfoViewBinding(@NonNull EnrollMeetingInfoView rootView,
      @NonNull Button btnCancelEnroll, @NonNull Button btnReEnroll) {
    this.rootView = rootView;
    this.btnCancelEnroll = btnCancelEnroll;
    this.btnReEnroll = btnReEnroll;
  }

  @Override
  @NonNull
  public EnrollMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollMeetingInfoViewBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so the exception after the block names the absent
    // button. btnCancelEnroll is checked first, so if both are missing only it is reported.
    int id;
    // Leaving this block means a required child view was not found.
    missingId: {
      id = R.id.btnCancelEnroll;
      Button btnCancelEnroll = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEnroll == null) {
        break missingId;
      }

      id = R.id.btnReEnroll;
      Button btnReEnroll = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReEnroll == null) {
        break missingId;
      }

      // Both arguments are Buttons, so their order here must match the constructor's; otherwise
      // the fields would be swapped without any error.
      return new EnrollMeetingInfoViewBinding((EnrollMeetingInfoView) rootView, btnCancelEnroll,
          btnReEnroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
