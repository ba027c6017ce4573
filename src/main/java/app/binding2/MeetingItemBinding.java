/*
 * Caches an ImageView, a ProgressBar and five TextViews from a layout whose root is a
 * ConstraintLayout. bind is the only way to build an instance: it resolves each child by id under
 * the supplied root, in the declared order, and returns a binding only when all seven are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not find. Beyond these final references, an instance holds no state.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class MeetingItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iVThumbnail;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvExtentOfCompetence;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvSetPermission;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, with all seven children already checked as
   * non-null.
   */
  private MeetingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iVThumbnail,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvExtentOfCompetence,
      @NonNull TextView tvMeetingTime, @NonNull TextView tvSetPermission,
      @NonNull TextView tvStatusText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iVThumbnail = iVThumbnail;
    this.pbLoading = pbLoading;
    this.tvExtentOfCompetence = tvExtentOfCompetence;
    this.tvMeetingTime = tvMeetingTime;
    this.tvSetPermission = tvSetPermission;
    this.tvStatusText = tvStatusText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step overwrites id before searching, so the value left when the block breaks is the id
    // that failed. For example, a missing tvStatusText means five lookups succeeded, id holds
    // R.id.tvStatusText, and tvTitle is skipped.
    missingId: {
      id = R.id.iVThumbnail;
      ImageView iVThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (iVThumbnail == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvExtentOfCompetence;
      TextView tvExtentOfCompetence = ViewBindings.findChildViewById(rootView, id);
      if (tvExtentOfCompetence == null) {
        break missingId;
      }

      id = R.id.tvMeetingTime;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tvSetPermission;
      TextView tvSetPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPermission == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes, so a non-ConstraintLayout root surfaces
      // as ClassCastException.
      return new MeetingItemBinding((ConstraintLayout) rootView, iVThumbnail, pbLoading,
          tvExtentOfCompetence, tvMeetingTime, tvSetPermission, tvStatusText, tvTitle);
    }
    // getResourceName turns the integer id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
