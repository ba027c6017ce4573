/*
 * Binds eight child views of the wm_quick_record_single_record_view_for_after layout into a
 * caller-supplied parent, which becomes the binding's root. inflate requires a non-null parent,
 * attaches the layout's content to it and binds that parent; bind can also be called directly on
 * any view that already holds these children. Lookups follow a fixed order and the first missing
 * ID ends the search with a NullPointerException naming that resource.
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

import androidx.viewbinding.ViewBindings;

public final class SingleRecordViewForAfterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accessButton;

  @NonNull
  public final ImageView coverStack1;

  @NonNull
  public final ImageView coverStack2;

  @NonNull
  public final LinearLayout detailInfo;

  @NonNull
  public final TextView permissionTips;

  @NonNull
  public final ConstraintLayout recordCardCl;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final RecordVideoView videoLayout;

  private SingleRecordViewForAfterBinding(@NonNull View rootView, @NonNull TextView accessButton,
      @NonNull ImageView coverStack1, @NonNull ImageView coverStack2,
      @NonNull LinearLayout detailInfo, @NonNull TextView permissionTips,
      @NonNull ConstraintLayout recordCardCl, @NonNull TextView recordTitle,
      @NonNull RecordVideoView videoLayout) {
    this.rootView = rootView;
    this.accessButton = accessButton;
    this.coverStack1 = coverStack1;
    this.coverStack2 = coverStack2;
    this.detailInfo = detailInfo;
    this.permissionTips = permissionTips;
    this.recordCardCl = recordCardCl;
    this.recordTitle = recordTitle;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRecordViewForAfterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is parent,
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind(parent) below finds the new
    // children inside it.
    inflater.inflate(R.layout.wm_quick_record_single_record_view_for_after, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleRecordViewForAfterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks out with id still set to
    // the ID that was searched, and only a complete set reaches the return.
    missingId: {
      id = R.id.access_button;
      TextView accessButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accessButton == null) {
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

      id = R.id.detail_info;
      LinearLayout detailInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.permissionTips;
      TextView permissionTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionTips == null) {
        break missingId;
      }

      id = R.id.record_card_cl;
      // record_card_cl is the only ConstraintLayout looked up here; the root itself stays a plain
      // View and is never cast.
      ConstraintLayout recordCardCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordCardCl == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.video_layout;
      // videoLayout must be the module's RecordVideoView class; another view type with this ID
      // throws ClassCastException.
      RecordVideoView videoLayout = (RecordVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new SingleRecordViewForAfterBinding(rootView, accessButton, coverStack1, coverStack2,
          detailInfo, permissionTips, recordCardCl, recordTitle, videoLayout);
    }
    // Example: with permissionTips absent, the first four lookups succeed, id is
    // R.id.permissionTips, and getResourceName turns it into text ending in id/permissionTips for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
