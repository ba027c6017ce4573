/*
 * Holds direct references to the three views of the enroll-tips layout. bind receives the layout's
 * root LinearLayout, finds the icon and text children by id, and stores them with the root in an
 * immutable object. getRoot hands that root back.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;

import androidx.viewbinding.ViewBindings;

public final class EnrollTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView enrollTipsIcon;

  @NonNull
  public final TextView enrollStateTips;

  private EnrollTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView enrollTipsIcon, @NonNull TextView enrollStateTips) {
    this.rootView = rootView;
    this.layout = layout;
    this.enrollTipsIcon = enrollTipsIcon;
    this.enrollStateTips = enrollStateTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollTipsBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout, or this cast throws ClassCastException; the same
    // object fills both rootView and layout.
    LinearLayout layout = (LinearLayout) rootView;

    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivEnrollTips;
      ImageView enrollTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (enrollTipsIcon == null) {
        break missingId;
      }

      id = R.id.tvEnrollStateTips;
      TextView enrollStateTips = ViewBindings.findChildViewById(rootView, id);
      if (enrollStateTips == null) {
        break missingId;
      }

      return new EnrollTipsBinding((LinearLayout) rootView, layout, enrollTipsIcon,
          enrollStateTips);
    }
    // Reached only through a break, so id holds the first absent id. If both children are missing,
    // ivEnrollTips is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
