/*
 * Binds the time block of a meeting detail screen, rooted at a ConstraintLayout. It holds start
 * and end times with their dates, a minutes text, a state text, a time zone text and four plain
 * views. bind looks up all eleven children by ID in alphabetical order of the ID names and stops
 * at the first missing one. Only when every lookup succeeds is the binding built, so no field is
 * null afterwards.
 */
package schedule.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;

import androidx.viewbinding.ViewBindings;

public final class MeetingDetailTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * endTimeCD, leftDecorator, rightDecorator and startTimeCD are typed as plain View, so a view of
   * any class with these IDs binds without a cast.
   */
  @NonNull
  public final View endTimeCD;

  @NonNull
  public final View leftDecorator;

  @NonNull
  public final View rightDecorator;

  @NonNull
  public final View startTimeCD;

  @NonNull
  public final TextView tvMeetingDetailMinutes;

  @NonNull
  public final TextView tvMeetingDetailTimeEnd;

  @NonNull
  public final TextView tvMeetingDetailTimeEndDate;

  @NonNull
  public final TextView tvMeetingDetailTimeStart;

  @NonNull
  public final TextView tvMeetingDetailTimeStartDate;

  @NonNull
  public final TextView tvMeetingState;

  @NonNull
  public final TextView tvTimeZone;

  private MeetingDetailTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View endTimeCD,
      @NonNull View leftDecorator, @NonNull View rightDecorator, @NonNull View startTimeCD,
      @NonNull TextView tvMeetingDetailMinutes, @NonNull TextView tvMeetingDetailTimeEnd,
      @NonNull TextView tvMeetingDetailTimeEndDate, @NonNull TextView tvMeetingDetailTimeStart,
      @NonNull TextView tvMeetingDetailTimeStartDate, @NonNull TextView tvMeetingState,
      @NonNull TextView tvTimeZone) {
    this.rootView = rootView;
    this.endTimeCD = endTimeCD;
    this.leftDecorator = leftDecorator;
    this.rightDecorator = rightDecorator;
    this.startTimeCD = startTimeCD;
    this.tvMeetingDetailMinutes = tvMeetingDetailMinutes;
    this.tvMeetingDetailTimeEnd = tvMeetingDetailTimeEnd;
    this.tvMeetingDetailTimeEndDate = tvMeetingDetailTimeEndDate;
    this.tvMeetingDetailTimeStart = tvMeetingDetailTimeStart;
    this.tvMeetingDetailTimeStartDate = tvMeetingDetailTimeStartDate;
    this.tvMeetingState = tvMeetingState;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDetailTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at exactly the view that
    // was not found. For example, if rightDecorator is missing, the first two lookups succeed, id
    // equals R.id.rightDecorator, and the message carries its resource name.
    missingId: {
      id = R.id.endTimeCD;
      // These untyped lookups can only fail by returning null. The TextView lookups below can also
      // throw ClassCastException when a view with the ID exists but is not a TextView.
      View endTimeCD = ViewBindings.findChildViewById(rootView, id);
      if (endTimeCD == null) {
        break missingId;
      }

      id = R.id.leftDecorator;
      View leftDecorator = ViewBindings.findChildViewById(rootView, id);
      if (leftDecorator == null) {
        break missingId;
      }

      id = R.id.rightDecorator;
      View rightDecorator = ViewBindings.findChildViewById(rootView, id);
      if (rightDecorator == null) {
        break missingId;
      }

      id = R.id.startTimeCD;
      View startTimeCD = ViewBindings.findChildViewById(rootView, id);
      if (startTimeCD == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailMinutes;
      // From here on, every lookup is cast to TextView, matching the seven TextView fields in the
      // same order.
      TextView tvMeetingDetailMinutes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailMinutes == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeEnd;
      TextView tvMeetingDetailTimeEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeEndDate;
      TextView tvMeetingDetailTimeEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeEndDate == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeStart;
      TextView tvMeetingDetailTimeStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeStart == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeStartDate;
      TextView tvMeetingDetailTimeStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeStartDate == null) {
        break missingId;
      }

      id = R.id.tvMeetingState;
      TextView tvMeetingState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingState == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The arguments follow the constructor's
      // parameter order, which matches the field order above.
      return new MeetingDetailTimeBinding((ConstraintLayout) rootView, endTimeCD, leftDecorator,
          rightDecorator, startTimeCD, tvMeetingDetailMinutes, tvMeetingDetailTimeEnd,
          tvMeetingDetailTimeEndDate, tvMeetingDetailTimeStart, tvMeetingDetailTimeStartDate,
          tvMeetingState, tvTimeZone);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
