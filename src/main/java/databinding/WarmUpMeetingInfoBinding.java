package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.warmupmedia.R;
import androidx.viewbinding.ViewBindings;

public final class WarmUpMeetingInfoBinding implements ViewBinding {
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

  private WarmUpMeetingInfoBinding(@NonNull View rootView, @NonNull ImageView ivCopyMeetingCode, @NonNull AppCompatTextView tvMeetingCodeContent, @NonNull AppCompatTextView tvMeetingCodeTitle, @NonNull AppCompatTextView tvMeetingSubjectContent, @NonNull AppCompatTextView tvMeetingSubjectTitle, @NonNull AppCompatTextView tvMeetingTimeContent, @NonNull AppCompatTextView tvMeetingTimeTitle) {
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
  public static WarmUpMeetingInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.warm_up_meeting_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WarmUpMeetingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCopyMeetingCode;
      ImageView ivCopyMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvMeetingCodeContent;
      AppCompatTextView tvMeetingCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingCodeContent == null) {
        break missingId;
      }

      id = R.id.tvMeetingCodeTitle;
      AppCompatTextView tvMeetingCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvMeetingSubjectContent;
      AppCompatTextView tvMeetingSubjectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingSubjectContent == null) {
        break missingId;
      }

      id = R.id.tvMeetingSubjectTitle;
      AppCompatTextView tvMeetingSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tvMeetingTimeContent;
      AppCompatTextView tvMeetingTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTimeContent == null) {
        break missingId;
      }

      id = R.id.tvMeetingTimeTitle;
      AppCompatTextView tvMeetingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTimeTitle == null) {
        break missingId;
      }

      return new WarmUpMeetingInfoBinding(rootView, ivCopyMeetingCode, tvMeetingCodeContent, tvMeetingCodeTitle, tvMeetingSubjectContent, tvMeetingSubjectTitle, tvMeetingTimeContent, tvMeetingTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
