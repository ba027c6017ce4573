/*
 * Binds a feedback form: an edit field, a submit button, a tag container with a list, a question
 * label, and a nested header binding. bind walks the children in order, and the first missing id
 * ends in an exception naming it. The header is first located as a plain view, then handed to
 * QuateZoHeaderBinding.bind, so its close button and title must also be present for this bind to
 * succeed.
 */
package quatezo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;
import com.tencent.wemeet.module.quatezo.view.QuateZoConclusionTargetView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout whose root is an QuateZoConclusionTargetView; every field is resolved
 * once in bind and never reassigned.
 */
public final class QuateZoConclusionBinding implements ViewBinding {
  @NonNull
  private final QuateZoConclusionTargetView rootView;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final Button ibSubmit;

  /**
   * Always the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final QuateZoConclusionTargetView llFeedback;

  @NonNull
  public final LinearLayoutCompat llTag;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * A nested binding rather than a view; its own fields are resolved when this binding is built.
   */
  @NonNull
  public final QuateZoHeaderBinding vLayoutFeedbackMeetingExperienceTitleView;

  private QuateZoConclusionBinding(@NonNull QuateZoConclusionTargetView rootView,
      @NonNull AppCompatEditText etQuestion, @NonNull Button ibSubmit,
      @NonNull QuateZoConclusionTargetView llFeedback, @NonNull LinearLayoutCompat llTag,
      @NonNull RecyclerView rvTagList, @NonNull AppCompatTextView tvQuestion,
      @NonNull QuateZoHeaderBinding vLayoutFeedbackMeetingExperienceTitleView) {
    this.rootView = rootView;
    this.etQuestion = etQuestion;
    this.ibSubmit = ibSubmit;
    this.llFeedback = llFeedback;
    this.llTag = llTag;
    this.rvTagList = rvTagList;
    this.tvQuestion = tvQuestion;
    this.vLayoutFeedbackMeetingExperienceTitleView = vLayoutFeedbackMeetingExperienceTitleView;
  }

  @Override
  @NonNull
  public QuateZoConclusionTargetView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateZoConclusionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etQuestion;
      AppCompatEditText etQuestion = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ibSubmit;
      Button ibSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ibSubmit == null) {
        break missingId;
      }

      // Not an id lookup, so it can never cause a break. Because the cast runs here, a root of the
      // wrong type throws ClassCastException before llTag and the later children are checked.
      QuateZoConclusionTargetView llFeedback = (QuateZoConclusionTargetView) rootView;

      id = R.id.llTag;
      LinearLayoutCompat llTag = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rvTagList;
      RecyclerView rvTagList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vLayoutFeedbackMeetingExperienceTitleView;
      // Found as an untyped View, since only the nested binding needs its children.
      View vLayoutFeedbackMeetingExperienceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutFeedbackMeetingExperienceTitleView == null) {
        break missingId;
      }
      // If the header lacks closeBtn or title, QuateZoHeaderBinding.bind throws its own exception
      // naming that inner id, and the exception propagates from this method unchanged.
      QuateZoHeaderBinding binding_vLayoutFeedbackMeetingExperienceTitleView = QuateZoHeaderBinding.bind(vLayoutFeedbackMeetingExperienceTitleView);

      return new QuateZoConclusionBinding((QuateZoConclusionTargetView) rootView,
          etQuestion, ibSubmit, llFeedback, llTag, rvTagList, tvQuestion,
          binding_vLayoutFeedbackMeetingExperienceTitleView);
    }
    // Reached only through a break. id names the outer view that was missing, never an id inside
    // the nested header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
