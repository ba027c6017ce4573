/*
 * Binds the three text views of a crop bottom bar. inflate adds the layout into a parent and then
 * binds that parent, so the parent itself becomes the root. Lookups run in a fixed order, and the
 * first missing view ends binding with a NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

/** Binding class for view wm_crop_bottom_bar. */
public final class CropBottomBarBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any root, and inflate passes in the caller's parent
   * group itself.
   */
  @NonNull private final View rootView;

  @NonNull public final TextView cancelText;

  @NonNull public final TextView completeText;

  @NonNull public final TextView resetText;

  private CropBottomBarBinding(@NonNull View rootView, @NonNull TextView cancelText,
      @NonNull TextView completeText, @NonNull TextView resetText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.completeText = completeText;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.completeTextView;
      TextView completeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.resetTextView;
      TextView resetText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      return new CropBottomBarBinding(rootView, cancelText, completeText, resetText);
    }
    // If, say, completeTextView is missing, id still holds that id at the break, so the message
    // names it and resetTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CropBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the layout's views children of the parent, which is why bind is
    // then given the parent rather than a returned view.
    inflater.inflate(R.layout.wm_crop_bottom_bar, parent);
    return bind(parent);
  }
}
