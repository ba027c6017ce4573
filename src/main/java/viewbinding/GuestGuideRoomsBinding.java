/*
 * Binds a layout whose root is a GuestGuideRoomsView to its close button, guide container and
 * three text views, so callers reach them through typed fields instead of lookups. Inflation goes
 * through bind, which finds each child by ID in a fixed order and fails on the first one missing;
 * the root is cast only once all five are found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.converttmr.R;
import com.tencent.wemeet.module.converttmr.view.GuestGuideRoomsView;
import androidx.viewbinding.ViewBindings;

public final class GuestGuideRoomsBinding implements ViewBinding {
  @NonNull
  private final GuestGuideRoomsView rootView;

  @NonNull
  public final View btnRoomsGuideClose;

  @NonNull
  public final View layoutRoomsGuide;

  @NonNull
  public final TextView tvRoomsGuideContent;

  @NonNull
  public final TextView tvRoomsGuideExperience;

  @NonNull
  public final TextView tvRoomsGuideTitle;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private GuestGuideRoomsBinding(@NonNull GuestGuideRoomsView rootView, @NonNull View btnRoomsGuideClose, @NonNull View layoutRoomsGuide, @NonNull TextView tvRoomsGuideContent, @NonNull TextView tvRoomsGuideExperience, @NonNull TextView tvRoomsGuideTitle) {
    this.rootView = rootView;
    this.btnRoomsGuideClose = btnRoomsGuideClose;
    this.layoutRoomsGuide = layoutRoomsGuide;
    this.tvRoomsGuideContent = tvRoomsGuideContent;
    this.tvRoomsGuideExperience = tvRoomsGuideExperience;
    this.tvRoomsGuideTitle = tvRoomsGuideTitle;
  }

  @Override
  @NonNull
  public GuestGuideRoomsView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestGuideRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestGuideRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters for the root
    // while leaving attachment to the next step; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wm_convert_tmr_layout_guest_guide_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestGuideRoomsBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so when a lookup returns null and breaks out
    // of the labeled block, id still names the view that failed.
    int id;
    missingId: {
      id = R.id.btnRoomsGuideClose;
      View btnRoomsGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomsGuideClose == null) {
        break missingId;
      }

      id = R.id.layoutRoomsGuide;
      View layoutRoomsGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomsGuide == null) {
        break missingId;
      }

      id = R.id.tvRoomsGuideContent;
      TextView tvRoomsGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsGuideContent == null) {
        break missingId;
      }

      id = R.id.tvRoomsGuideExperience;
      TextView tvRoomsGuideExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsGuideExperience == null) {
        break missingId;
      }

      id = R.id.tvRoomsGuideTitle;
      TextView tvRoomsGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsGuideTitle == null) {
        break missingId;
      }

      // A root of any other view type throws ClassCastException here, and only after all children
      // were found.
      return new GuestGuideRoomsBinding((GuestGuideRoomsView) rootView, btnRoomsGuideClose, layoutRoomsGuide, tvRoomsGuideContent, tvRoomsGuideExperience, tvRoomsGuideTitle);
    }
    // For example, if tvRoomsGuideContent is absent, the first two lookups succeed, the third
    // breaks out, and the message ends with that ID's resource name rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
