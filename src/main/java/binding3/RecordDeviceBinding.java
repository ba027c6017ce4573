/*
 * Binds one record-device row, rooted at a ConstraintLayout, to typed fields for six required
 * children and the root. bind casts the root, then resolves each child by ID in order and returns
 * a binding only when every lookup succeeds. The first missing ID is reported through a
 * NullPointerException. The selection state is split across an ImageView from ivSelected and a
 * TextView from recordDeviceSelectedIcon.
 */
package binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one device row. The root ConstraintLayout is also exposed as rootLayout.
 */
public final class RecordDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView deviceIcon;

  /**
   * A nested ConstraintLayout found under the root by recordDeviceLayout, separate from
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout recordDeviceLayout;

  @NonNull
  public final TextView selectedDes;

  @NonNull
  public final TextView selectedIconText;

  @NonNull
  public final TextView deviceTitle;

  private RecordDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView selectedIcon, @NonNull ImageView deviceIcon,
      @NonNull ConstraintLayout recordDeviceLayout, @NonNull TextView selectedDes,
      @NonNull TextView selectedIconText, @NonNull TextView deviceTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.selectedIcon = selectedIcon;
    this.deviceIcon = deviceIcon;
    this.recordDeviceLayout = recordDeviceLayout;
    this.selectedDes = selectedDes;
    this.selectedIconText = selectedIconText;
    this.deviceTitle = deviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDeviceBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
    // before any child lookup.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The generic ivSelected ID binds to selectedIcon, an ImageView.
      id = R.id.ivSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Bound from recordDeviceIcon to the shorter field deviceIcon. The description and title IDs
      // below are shortened the same way.
      id = R.id.recordDeviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      // Lookup is by ID among the root's descendants, so this inner layout is found even if it is
      // nested deeper, and null means the layout lacks it.
      id = R.id.recordDeviceLayout;
      ConstraintLayout recordDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordDeviceLayout == null) {
        break missingId;
      }

      id = R.id.recordDeviceSelectedDes;
      TextView selectedDes = ViewBindings.findChildViewById(rootView, id);
      if (selectedDes == null) {
        break missingId;
      }

      // The selectedIcon ID binds to the TextView selectedIconText, not to
      // the ImageView field of the same name. Swapping these IDs would throw ClassCastException.
      id = R.id.recordDeviceSelectedIcon;
      TextView selectedIconText = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconText == null) {
        break missingId;
      }

      id = R.id.recordDeviceTitle;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The constructor stores the fields
      // without further checks.
      return new RecordDeviceBinding((ConstraintLayout) rootView, rootLayout,
          selectedIcon, deviceIcon, recordDeviceLayout, selectedDes,
          selectedIconText, deviceTitle);
    }
    // The resource name makes the exception name the missing view, for example an absent
    // deviceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
