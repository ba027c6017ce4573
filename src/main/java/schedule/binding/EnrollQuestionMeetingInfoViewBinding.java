/*
 * Gives typed access to four required children of an EnrollQuestionMeetingInfoView: a
 * ConstraintLayout, an ImageView and two TextViews. bind locates each by resource id. Only when
 * every one exists does it cast the root and call the private constructor, which keeps all of them
 * in final fields. getRoot then returns that same root.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.EnrollQuestionMeetingInfoView;

import androidx.viewbinding.ViewBindings;

public final class EnrollQuestionMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final EnrollQuestionMeetingInfoView rootView;

  @NonNull
  public final ConstraintLayout clEnrollQuestion;

  @NonNull
  public final ImageView ivEnrollQuestion;

  @NonNull
  public final TextView tvEnrollQuestion;

  @NonNull
  public final TextView tvEnrollQuestionPromp;

  /**
   * tvEnrollQuestion and tvEnrollQuestionPromp are both TextView, so swapping them here or in the
   * call from bind would compile yet point each field at the other view.
   */
  private EnrollQuestionMeetingInfoViewBinding(@NonNull EnrollQuestionMeetingInfoView rootView,
      @NonNull ConstraintLayout clEnrollQuestion, @NonNull ImageView ivEnrollQuestion,
      @NonNull TextView tvEnrollQuestion, @NonNull TextView tvEnrollQuestionPromp) {
    this.rootView = rootView;
    this.clEnrollQuestion = clEnrollQuestion;
    this.ivEnrollQuestion = ivEnrollQuestion;
    this.tvEnrollQuestion = tvEnrollQuestion;
    this.tvEnrollQuestionPromp = tvEnrollQuestionPromp;
  }

  @Override
  @NonNull
  public EnrollQuestionMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollQuestionMeetingInfoViewBinding bind(@NonNull View rootView) {
    // Set before each lookup and left untouched on a break, so the message built after the block
    // names the first child, in checking order, that could not be found.
    int id;
    // Leaving this block means a required child view was not found.
    missingId: {
      id = R.id.clEnrollQuestion;
      ConstraintLayout clEnrollQuestion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEnrollQuestion == null) {
        break missingId;
      }

      id = R.id.ivEnrollQuestion;
      ImageView ivEnrollQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnrollQuestion == null) {
        break missingId;
      }

      id = R.id.tvEnrollQuestion;
      TextView tvEnrollQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollQuestion == null) {
        break missingId;
      }

      id = R.id.tvEnrollQuestionPromp;
      TextView tvEnrollQuestionPromp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollQuestionPromp == null) {
        break missingId;
      }

      // The cast requires rootView to be an EnrollQuestionMeetingInfoView; any other view type
      // fails here with ClassCastException even though all children were present.
      return new EnrollQuestionMeetingInfoViewBinding((EnrollQuestionMeetingInfoView) rootView,
          clEnrollQuestion, ivEnrollQuestion, tvEnrollQuestion, tvEnrollQuestionPromp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
