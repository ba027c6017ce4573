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
 * Holds one device row. The root ConstraintLayout is also exposed as recordDeviceRoot.
 */
public final class RecordDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recordDeviceRoot;

  @NonNull
  public final ImageView recordDeviceSelectedIcon;

  @NonNull
  public final ImageView recordDeviceIcon;

  @NonNull
  public final ConstraintLayout recordDeviceLayout;

  @NonNull
  public final TextView recordDeviceSelectedDes;

  @NonNull
  public final TextView recordDeviceSelectedIconText;

  @NonNull
  public final TextView recordDeviceTitle;

  private RecordDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recordDeviceRoot,
      @NonNull ImageView recordDeviceSelectedIcon, @NonNull ImageView recordDeviceIcon,
      @NonNull ConstraintLayout recordDeviceLayout, @NonNull TextView recordDeviceSelectedDes,
      @NonNull TextView recordDeviceSelectedIconText, @NonNull TextView recordDeviceTitle) {
    this.rootView = rootView;
    this.recordDeviceRoot = recordDeviceRoot;
    this.recordDeviceSelectedIcon = recordDeviceSelectedIcon;
    this.recordDeviceIcon = recordDeviceIcon;
    this.recordDeviceLayout = recordDeviceLayout;
    this.recordDeviceSelectedDes = recordDeviceSelectedDes;
    this.recordDeviceSelectedIconText = recordDeviceSelectedIconText;
    this.recordDeviceTitle = recordDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDeviceBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout never reaches
    // the missing-ID error.
    ConstraintLayout recordDeviceRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The generic ivSelected ID binds to recordDeviceSelectedIcon, an ImageView.
      id = R.id.ivSelected;
      ImageView recordDeviceSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordDeviceSelectedIcon == null) {
        break missingId;
      }

      id = R.id.recordDeviceIcon;
      ImageView recordDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordDeviceIcon == null) {
        break missingId;
      }

      id = R.id.recordDeviceLayout;
      ConstraintLayout recordDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordDeviceLayout == null) {
        break missingId;
      }

      id = R.id.recordDeviceSelectedDes;
      TextView recordDeviceSelectedDes = ViewBindings.findChildViewById(rootView, id);
      if (recordDeviceSelectedDes == null) {
        break missingId;
      }

      // The recordDeviceSelectedIcon ID binds to the TextView recordDeviceSelectedIconText, not to
      // the ImageView field of the same name. Swapping these IDs would throw ClassCastException.
      id = R.id.recordDeviceSelectedIcon;
      TextView recordDeviceSelectedIconText = ViewBindings.findChildViewById(rootView, id);
      if (recordDeviceSelectedIconText == null) {
        break missingId;
      }

      id = R.id.recordDeviceTitle;
      TextView recordDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordDeviceTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new RecordDeviceBinding((ConstraintLayout) rootView, recordDeviceRoot,
          recordDeviceSelectedIcon, recordDeviceIcon, recordDeviceLayout, recordDeviceSelectedDes,
          recordDeviceSelectedIconText, recordDeviceTitle);
    }
    // The resource name makes the exception name the missing view, for example an absent
    // recordDeviceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
