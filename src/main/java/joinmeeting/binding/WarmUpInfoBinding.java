/*
 * Binds the views of a meeting information panel: a copy icon plus three pairs of title and
 * content text views for code, subject and time. inflate adds layout_warm_up_info_view into the
 * given parent and then binds that parent, so the parent acts as the root. bind walks the seven
 * ids in a fixed order and fails on the first one it cannot find, throwing a NullPointerException
 * that carries that id's resource name. All fields are final and set only through the private
 * constructor, so a binding cannot be partly filled.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is one child of the root. Code that sets text or click handlers reaches the
 * views through these fields instead of calling findViewById again.
 */
public final class WarmUpInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCopyMeetingCode;

  @NonNull
  public final AppCompatTextView tvMeetingCodeContent;

  @NonNull
  public final AppCompatTextView tvMeetingCodeTitle;

  @NonNull
  public final AppCompatTextView tvMeetingSubjectContent;

  @NonNull
  public final AppCompatTextView tvMeetingSubjectTitle;

  @NonNull
  public final AppCompatTextView tvMeetingTimeContent;

  @NonNull
  public final AppCompatTextView tvMeetingTimeTitle;

  private WarmUpInfoBinding(@NonNull View rootView, @NonNull ImageView ivCopyMeetingCode,
      @NonNull AppCompatTextView tvMeetingCodeContent,
      @NonNull AppCompatTextView tvMeetingCodeTitle,
      @NonNull AppCompatTextView tvMeetingSubjectContent,
      @NonNull AppCompatTextView tvMeetingSubjectTitle,
      @NonNull AppCompatTextView tvMeetingTimeContent,
      @NonNull AppCompatTextView tvMeetingTimeTitle) {
    this.rootView = rootView;
    this.ivCopyMeetingCode = ivCopyMeetingCode;
    this.tvMeetingCodeContent = tvMeetingCodeContent;
    this.tvMeetingCodeTitle = tvMeetingCodeTitle;
    this.tvMeetingSubjectContent = tvMeetingSubjectContent;
    this.tvMeetingSubjectTitle = tvMeetingSubjectTitle;
    this.tvMeetingTimeContent = tvMeetingTimeContent;
    this.tvMeetingTimeTitle = tvMeetingTimeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it holding the id that was not found.
    int id;
    missingId: {
      id = R.id.ivCopyMeetingCode;
      ImageView ivCopyMeetingCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopyMeetingCode == null) {
        break missingId;
      }

      // Within each pair, the content view is looked up before the title. If both views of a pair
      // are missing, the content id is the one reported.
      id = R.id.tvMeetingCodeContent;
      AppCompatTextView tvMeetingCodeContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingCodeContent == null) {
        break missingId;
      }

      id = R.id.tvMeetingCodeTitle;
      AppCompatTextView tvMeetingCodeTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvMeetingSubjectContent;
      AppCompatTextView tvMeetingSubjectContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingSubjectContent == null) {
        break missingId;
      }

      id = R.id.tvMeetingSubjectTitle;
      AppCompatTextView tvMeetingSubjectTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tvMeetingTimeContent;
      AppCompatTextView tvMeetingTimeContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTimeContent == null) {
        break missingId;
      }

      id = R.id.tvMeetingTimeTitle;
      AppCompatTextView tvMeetingTimeTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTimeTitle == null) {
        break missingId;
      }

      // The argument order here must match the private constructor's parameter order. Two adjacent
      // AppCompatTextView arguments in swapped positions would still compile but would bind the
      // wrong views.
      return new WarmUpInfoBinding(rootView, ivCopyMeetingCode, tvMeetingCodeContent,
          tvMeetingCodeTitle, tvMeetingSubjectContent, tvMeetingSubjectTitle, tvMeetingTimeContent,
          tvMeetingTimeTitle);
    }
    // Turns the failing int id into its readable resource name for the exception, for example one
    // ending in id/tvMeetingTimeTitle if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WarmUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at run time; without a parent there is nothing to attach the
    // layout to or to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the panel's views under parent, and bind(parent) then collects them from beneath
    // it.
    inflater.inflate(R.layout.layout_warm_up_info_view, parent);
    return bind(parent);
  }
}
