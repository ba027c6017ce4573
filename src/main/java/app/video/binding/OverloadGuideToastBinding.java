/*
 * Binds a toast layout whose root is a LinearLayout holding a title text and a button text.
 * inflate always inflates without attaching, optionally adds the root to the parent, and then
 * hands it to bind. bind finds both texts by ID, throws naming the first missing one, and
 * otherwise returns the binding.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;

import androidx.viewbinding.ViewBindings;

public final class OverloadGuideToastBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Comes from R.id.tv_bt, so messages about a missing button name tv_bt, not buttonText.
   */
  public final TextView buttonText;

  public final TextView titleText;

  private OverloadGuideToastBinding(LinearLayout rootView, TextView buttonText,
      TextView titleText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OverloadGuideToastBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bt;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups; a root of another type fails here with
      // ClassCastException.
      return new OverloadGuideToastBinding((LinearLayout) rootView, buttonText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OverloadGuideToastBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  public static OverloadGuideToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, while the
    // attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.wm_video_overload_guide_dialog_toast, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
