/*
 * Binds a layout that is inflated straight into a caller's parent, so the parent itself serves as
 * the root and the three guide views are found beneath it. inflate requires a parent, attaches the
 * layout's views to it, then hands the parent to bind, which checks each ID in order and reports
 * the first missing one.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.converttmr.R;
import androidx.viewbinding.ViewBindings;

public final class QuateZoExtensionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View layoutRoomsGuide;

  @NonNull
  public final TextView tvRoomsGuideContent;

  @NonNull
  public final TextView tvRoomsGuideJumpText;

  private QuateZoExtensionBinding(@NonNull View rootView, @NonNull View layoutRoomsGuide, @NonNull TextView tvRoomsGuideContent, @NonNull TextView tvRoomsGuideJumpText) {
    this.rootView = rootView;
    this.layoutRoomsGuide = layoutRoomsGuide;
    this.tvRoomsGuideContent = tvRoomsGuideContent;
    this.tvRoomsGuideJumpText = tvRoomsGuideJumpText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateZoExtensionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check keeps a null parent from reaching the inflater, since the parent is what
    // gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become its children and
    // bind below searches the parent.
    inflater.inflate(R.layout.quate_zo_extension, parent);
    return bind(parent);
  }

  @NonNull
  public static QuateZoExtensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tvRoomsGuideJumpText;
      TextView tvRoomsGuideJumpText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsGuideJumpText == null) {
        break missingId;
      }

      return new QuateZoExtensionBinding(rootView, layoutRoomsGuide, tvRoomsGuideContent, tvRoomsGuideJumpText);
    }
    // If tvRoomsGuideJumpText alone is missing, id still holds its ID when the block is left, and
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
