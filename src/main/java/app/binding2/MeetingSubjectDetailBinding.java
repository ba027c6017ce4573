/*
 * Binds the meeting subject detail screen: a ConstraintLayout root holding the subject text and
 * its copy text. The one-argument inflate delegates with no parent and attachToParent false. The
 * three-argument inflate builds the activity_meeting_subject_detail layout, optionally adds it to
 * a parent, and binds the new root. bind needs the root itself to be a ConstraintLayout and both
 * text views present under it, and throws otherwise.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class MeetingSubjectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subjectDetail;

  @NonNull
  public final TextView subjectDetailCopy;

  private MeetingSubjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subjectDetail,
      @NonNull TextView subjectDetailCopy) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subjectDetail = subjectDetail;
    this.subjectDetailCopy = subjectDetailCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent, when given, only supplies layout
    // parameters and root is the layout's own top view. Attaching is done separately below, only
    // when requested.
    View root = inflater.inflate(R.layout.activity_meeting_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingSubjectDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the text views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.tvSubjectDetail;
      TextView subjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (subjectDetail == null) {
        break missingId;
      }

      id = R.id.tvSubjectDetailCopy;
      TextView subjectDetailCopy = ViewBindings.findChildViewById(rootView, id);
      if (subjectDetailCopy == null) {
        break missingId;
      }

      // Reached only when both text views were found under the root.
      return new MeetingSubjectDetailBinding((ConstraintLayout) rootView, contentLayout,
          subjectDetail, subjectDetailCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
