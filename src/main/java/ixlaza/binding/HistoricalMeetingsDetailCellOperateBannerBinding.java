/*
 * Binds the banner cell's layout by looking up the banner image and the close button under the
 * given root, then casting the root to ConstraintLayout. If a view is missing, bind stops the
 * lookups and throws a NullPointerException that names that view's resource.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.operating_activities.MaskedImageView;

/**
 * Holds the banner image and its close button; the root must be a ConstraintLayout.
 */
public final class HistoricalMeetingsDetailCellOperateBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedImageView banner;

  @NonNull
  public final ImageView close;

  private HistoricalMeetingsDetailCellOperateBannerBinding(@NonNull ConstraintLayout rootView, @NonNull MaskedImageView banner,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.banner = banner;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoricalMeetingsDetailCellOperateBannerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor and leaves the
    // id of that lookup in place.
    missingId: {
      id = R.id.banner;
      MaskedImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when both child views were found.
      return new HistoricalMeetingsDetailCellOperateBannerBinding((ConstraintLayout) rootView, banner, close);
    }
    // id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
