/*
 * Binds the seventeen named child views of the wm_quick_record_record_view layout, whose root must
 * be a ConstraintLayout, and keeps them in final public fields. inflate creates the layout
 * detached, optionally adds it to the parent, and passes the new root to bind. bind checks the IDs
 * one at a time from access_button through video_layout, so the first absent view decides the
 * error; only after all are found is the root cast and the binding built. Two fields use module
 * view classes, RecordViewCardMoreButtonForDetail and RecordVideoView, so those IDs must carry
 * exactly those types.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;
import com.tencent.wemeet.module.beldalio.view.RecordVideoView;
import com.tencent.wemeet.module.beldalio.view.RecordViewCardMoreButtonForDetail;

import androidx.viewbinding.ViewBindings;

public final class RecordViewBinding implements ViewBinding {
  /**
   * Same object that bind received; the cast at construction means bind rejects any root that is
   * not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessButton;

  @NonNull
  public final ImageView chooseViewArrow;

  @NonNull
  public final ImageView coverStack1;

  @NonNull
  public final ImageView coverStack2;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final RecordViewCardMoreButtonForDetail moreButton;

  @NonNull
  public final ImageView permissionDot;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView processStatus;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView shareLink;

  @NonNull
  public final ImageView statusDot;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final RecordVideoView videoLayout;

  private RecordViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accessButton,
      @NonNull ImageView chooseViewArrow, @NonNull ImageView coverStack1,
      @NonNull ImageView coverStack2, @NonNull TextView dateInfo,
      @NonNull RecordViewCardMoreButtonForDetail moreButton, @NonNull ImageView permissionDot,
      @NonNull LinearLayout permissionLayout, @NonNull TextView permissionText,
      @NonNull TextView processStatus, @NonNull TextView recordTitle,
      @NonNull ImageView rightArrow, @NonNull LinearLayout rightLayout,
      @NonNull ImageView shareLink, @NonNull ImageView statusDot,
      @NonNull ConstraintLayout statusLayout, @NonNull RecordVideoView videoLayout) {
    this.rootView = rootView;
    this.accessButton = accessButton;
    this.chooseViewArrow = chooseViewArrow;
    this.coverStack1 = coverStack1;
    this.coverStack2 = coverStack2;
    this.dateInfo = dateInfo;
    this.moreButton = moreButton;
    this.permissionDot = permissionDot;
    this.permissionLayout = permissionLayout;
    this.permissionText = permissionText;
    this.processStatus = processStatus;
    this.recordTitle = recordTitle;
    this.rightArrow = rightArrow;
    this.rightLayout = rightLayout;
    this.shareLink = shareLink;
    this.statusDot = statusDot;
    this.statusLayout = statusLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent's type shape the root's layout params
    // without adding it, which leaves adding under the caller's control.
    View root = inflater.inflate(R.layout.wm_quick_record_record_view, parent, false);
    // The view is added only here, after inflation, so with attachToParent false the caller
    // receives a root that has no parent yet.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it still identifies the view that
    // failed; breaking out of the block is the only way to reach the error code.
    missingId: {
      id = R.id.access_button;
      // Lookups search only descendants of rootView through ViewBindings.findChildViewById, so an
      // ID carried by rootView itself never satisfies one.
      TextView accessButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accessButton == null) {
        break missingId;
      }

      id = R.id.choose_view_arrow;
      ImageView chooseViewArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chooseViewArrow == null) {
        break missingId;
      }

      id = R.id.coverStack1;
      ImageView coverStack1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverStack1 == null) {
        break missingId;
      }

      id = R.id.coverStack2;
      ImageView coverStack2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverStack2 == null) {
        break missingId;
      }

      id = R.id.date_info;
      TextView dateInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.more_button;
      // A view with ID more_button that exists but is not a RecordViewCardMoreButtonForDetail
      // makes this cast throw ClassCastException rather than the missing-view error.
      RecordViewCardMoreButtonForDetail moreButton =
          (RecordViewCardMoreButtonForDetail) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.permission_dot;
      ImageView permissionDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permissionDot == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.process_status;
      TextView processStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (processStatus == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.share_link;
      ImageView shareLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.status_dot;
      ImageView statusDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // status_layout must itself be a ConstraintLayout, separate from the root ConstraintLayout.
      ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RecordVideoView videoLayout = (RecordVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups succeed, so for a root that lacks a
      // child and is also not a ConstraintLayout, the missing-view error is the one thrown.
      return new RecordViewBinding((ConstraintLayout) rootView, accessButton, chooseViewArrow,
          coverStack1, coverStack2, dateInfo, moreButton, permissionDot, permissionLayout,
          permissionText, processStatus, recordTitle, rightArrow, rightLayout, shareLink, statusDot,
          statusLayout, videoLayout);
    }
    // Example: if every view exists except status_dot, the checks up to share_link pass, id holds
    // R.id.status_dot, and the message names that resource as package:id/status_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
