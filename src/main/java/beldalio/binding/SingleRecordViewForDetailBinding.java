/*
 * Binds fourteen child views of the wm_quick_record_single_record_view_for_detail layout and
 * exposes them as final public fields. inflate attaches that layout's content to the parent the
 * caller passes and binds the parent itself, so the binding never creates a root of its own. bind
 * searches for the views in a fixed order, access_button first and video_layout last, and fails on
 * the first one it cannot find by throwing a NullPointerException that names the resource. Two
 * lookups expect module view classes, RecordViewCardMoreButtonForDetail and RecordVideoView.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;
import com.tencent.wemeet.module.beldalio.view.RecordVideoView;
import com.tencent.wemeet.module.beldalio.view.RecordViewCardMoreButtonForDetail;

import androidx.viewbinding.ViewBindings;

public final class SingleRecordViewForDetailBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given, which after inflate is the caller's parent; unlike
   * RecordViewBinding there is no cast, so any View type is accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accessButton;

  @NonNull
  public final ImageView chooseViewArrow;

  @NonNull
  public final ImageView copyLinkButton;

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
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView statusDot;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final RecordVideoView videoLayout;

  private SingleRecordViewForDetailBinding(@NonNull View rootView,
      @NonNull TextView accessButton, @NonNull ImageView chooseViewArrow,
      @NonNull ImageView copyLinkButton, @NonNull TextView dateInfo,
      @NonNull RecordViewCardMoreButtonForDetail moreButton, @NonNull ImageView permissionDot,
      @NonNull LinearLayout permissionLayout, @NonNull TextView permissionText,
      @NonNull TextView processStatus, @NonNull TextView recordTitle,
      @NonNull ConstraintLayout shareLayout, @NonNull ImageView statusDot,
      @NonNull ConstraintLayout statusLayout, @NonNull RecordVideoView videoLayout) {
    this.rootView = rootView;
    this.accessButton = accessButton;
    this.chooseViewArrow = chooseViewArrow;
    this.copyLinkButton = copyLinkButton;
    this.dateInfo = dateInfo;
    this.moreButton = moreButton;
    this.permissionDot = permissionDot;
    this.permissionLayout = permissionLayout;
    this.permissionText = permissionText;
    this.processStatus = processStatus;
    this.recordTitle = recordTitle;
    this.shareLayout = shareLayout;
    this.statusDot = statusDot;
    this.statusLayout = statusLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRecordViewForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation so a null parent fails with the message parent instead of later
    // inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attachToRoot flag the content is attached to parent, and the returned view is not
    // used because parent is what gets bound.
    inflater.inflate(R.layout.wm_quick_record_single_record_view_for_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleRecordViewForDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it holds exactly the ID that produced null; the
    // error code after the block runs only on such a break.
    missingId: {
      id = R.id.access_button;
      // findChildViewById looks only at descendants of rootView, so the IDs must sit below the
      // root rather than on it.
      TextView accessButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accessButton == null) {
        break missingId;
      }

      id = R.id.choose_view_arrow;
      ImageView chooseViewArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chooseViewArrow == null) {
        break missingId;
      }

      id = R.id.copy_link_button;
      ImageView copyLinkButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.date_info;
      TextView dateInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.more_button;
      // The cast expects the module's RecordViewCardMoreButtonForDetail; a different view with ID
      // more_button throws ClassCastException instead of the missing-view error.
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

      id = R.id.share_layout;
      // share_layout and status_layout both resolve to ConstraintLayout children, distinct from
      // the root, which is not required to be one.
      ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.status_dot;
      ImageView statusDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RecordVideoView videoLayout = (RecordVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, so every @NonNull field is
      // filled.
      return new SingleRecordViewForDetailBinding(rootView, accessButton, chooseViewArrow,
          copyLinkButton, dateInfo, moreButton, permissionDot, permissionLayout, permissionText,
          processStatus, recordTitle, shareLayout, statusDot, statusLayout, videoLayout);
    }
    // Example: if date_info is missing, access_button, choose_view_arrow and copy_link_button
    // pass, id equals R.id.date_info, and the exception text ends with that resource's full name,
    // package:id/date_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
